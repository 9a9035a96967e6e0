/*
 * Shows that a cancellation application was found abnormal and decides where the user goes next,
 * depending on whether the screen was reached from login. The fromLogin and actionCode extras read
 * in onCreate steer every exit. From login, back asks the presenter to log out, and logoutComplete
 * then wipes the saved credentials and restarts at the intro screen, while confirm continues the
 * login route. Otherwise back uses FinishUtil.writtenOffFinish and confirm opens the main screen.
 * The application date and the cancellation id are read from the shared login info.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.view.ImproveInfoActivity;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.presenter.IWrittenOffSubmitSuccPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.WrittenOffSubmitSuccPresenter;
import com.ralrivel.blessonstu.modules.mine.utils.FinishUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;

import java.text.SimpleDateFormat;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class WrittenOffSubmitFailActivity extends BaseActivity<IWrittenOffSubmitSuccView, IWrittenOffSubmitSuccPresenter> implements IWrittenOffSubmitSuccView {


    @BindView(R.id.iv_wrritentOff_back)
    ImageView mBackIv;
    @BindView(R.id.tv_written_off_title)
    TextView mOffTitleTv;
    @BindView(R.id.view_drop_line)
    View mLineView;
    @BindView(R.id.tv_submit_title)
    TextView mTitleTv;
    @BindView(R.id.tv_submit_reason)
    TextView mReasonTv;
    @BindView(R.id.btn_wrritentOff_sure)
    Button mSureBtn;

    private WrittenOffSubmitFailActivity mContext;
    /**
     * These default to false and 0 when the extras are absent. That selects the non-login exits
     * and, on the login route, the main-screen branch.
     */
    private boolean fromLogin = false;
    private int actionCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_written_off_submit_fail);
        fromLogin = getIntent().getBooleanExtra("fromLogin", false);
        actionCode = getIntent().getIntExtra("actionCode", 0);
        ButterKnife.bind(this);
    }

    @Override
    protected IWrittenOffSubmitSuccPresenter createPresenter() {
        return new WrittenOffSubmitSuccPresenter(this, this);
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);
        mOffTitleTv.getPaint().setFakeBoldText(true);
        mReasonTv.getPaint().setFakeBoldText(true);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the cancellation log's creation time as zero-padded year-month-day and embeds it
        // in HTML text where the date and hotline are coloured.
        String date = simpleDateFormat.format(BLessonContext.getInstance().getLoginInfo().getCancellationLog().getCreateTime());
        mReasonTv.setText(Html.fromHtml("经核实，您于<font color='#37A4F3'>" + date + "</font>提交的账号注销申请存在异常。如有疑问请拨打客服热线<font color='#37A4F3'>400-0000-000</font>"));

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromLogin) {
                    getPresenter().logout();
                } else {
                    FinishUtil.writtenOffFinish(mContext);
                }
            }
        });

        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginVO loginVO = BLessonContext.getInstance().getLoginInfo();
                AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.remindId");
                // Records the student id under a key built from the cancellation id (id 12 gives
                // the key writtenoffId12). It is saved before any navigation, so every branch
                // below keeps it.
                aeduPreferenceUtils.save("writtenoffId" + loginVO.getCancellationLog().getId(), loginVO.getStudent().getId());
                if (fromLogin) {
                    // Accounts that still need profile data go to ImproveInfoActivity. The grade
                    // list is passed as JSON text, and the received action code is passed on
                    // unchanged.
                    if (loginVO.isNeedMoreInfo()) {
                        //设置需要完善更多资料
                        String gradeListStr = String.valueOf(JSON.toJSON(loginVO.getGradeList()));
                        Intent intent = new Intent(mContext, ImproveInfoActivity.class);
                        intent.putExtra("gradeList", gradeListStr);
                        intent.putExtra("action_code", actionCode);
                        startActivity(intent);
                    } else {
                        // Action code 0 starts the main screen with CLEAR_TASK and NEW_TASK, which
                        // replaces the existing task, this screen included. Codes 4097 or 4098
                        // only set result 4099 for the caller. Any other code just finishes.
                        if (actionCode == 0) {
                            ToastUtil.show(getResources().getString(R.string.login_success));
                            Intent mainIntent = new Intent(mContext, MainActivity.class);
                            mainIntent.setClassName(mContext.getPackageName(), MainActivity.class.getName());
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mainIntent);
                        } else if (actionCode == AuthConstant.AUTH_LOGIN_REQUEST_CODE || actionCode == AuthConstant.AUTH_REGISTER_REQUEST_CODE) {
                            mContext.setResult(AuthConstant.AUTH_LOGIN_RESULT_CODE);
                        }
                    }
                    // Finishing here covers every login branch, so this screen never stays behind
                    // the next one.
                    finish();
                } else {
                    // Outside the login route, the main screen opens without clearing flags and
                    // this screen closes.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (fromLogin) {
            getPresenter().logout();
        } else {
            FinishUtil.writtenOffFinish(mContext);
        }
    }

    /**
     * Runs after the presenter's logout completes. It empties the stored password and session
     * values and clears the shared login context. It then starts IntroduceActivity in a fresh
     * task, so no earlier screen stays reachable.
     */
    @Override
    public void logoutComplete() {
        //清空自动登录标示
        AeduPreferenceUtils loginPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.login");
        loginPreferenceUtils.save("userPassword", "");
        AeduPreferenceUtils huaweiPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.huaweiSession");
        huaweiPreferenceUtils.save("huaweiSession", "");
        ToastUtil.show(getResources().getString(R.string.logout_success));
        BLessonContext.getInstance().logout();
        Intent intent = new Intent(mContext, IntroduceActivity.class);
        intent.setClassName(getPackageName(), IntroduceActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void revokeFail() {

    }

    @Override
    public void revokeSucc() {

    }

    @Override
    protected IWrittenOffSubmitSuccView createView() {
        return this;
    }
}
