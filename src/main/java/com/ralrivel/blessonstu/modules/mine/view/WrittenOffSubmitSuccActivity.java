/*
 * Shows the result of a submitted account cancellation and lets the user either revoke it or log
 * out. onCreate reads the launch extras, and initView builds the message and wires the clicks. The
 * presenter reports back through revokeSucc, revokeFail or logoutComplete. The back arrow and the
 * system back key both log out, and canUse decides whether the main button revokes the request or
 * also logs out.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.text.SimpleDateFormat;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class WrittenOffSubmitSuccActivity extends BaseActivity<IWrittenOffSubmitSuccView, IWrittenOffSubmitSuccPresenter>
        implements IWrittenOffSubmitSuccView {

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
    /**
     * The date shown in the message comes from the "date" extra. When that extra is null or empty,
     * initView formats it from the cancellation log's create time instead.
     */
    private String date;
    private WrittenOffSubmitSuccActivity mContext;
    /**
     * In revokeSucc, this flag picks between the post-login routes and simply opening
     * MainActivity.
     */
    private boolean fromLogin = false;
    /**
     * This value defaults to 0 when the extra is missing. revokeSucc uses it to choose a route,
     * and it is passed on to ImproveInfoActivity.
     */
    private int actionCode;
    /**
     * This defaults to true when the extra is absent. When false, the button only logs out and
     * shows a different label.
     */
    private boolean canUse = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        date = getIntent().getStringExtra("date");
        fromLogin = getIntent().getBooleanExtra("fromLogin",false);
        actionCode = getIntent().getIntExtra("actionCode",0);
        canUse = getIntent().getBooleanExtra("canUse",true);
        setContentView(R.layout.activity_written_off_submit_succ);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow logs out instead of just finishing, the same as onBackPressed.
                getPresenter().logout();
            }
        });
        // This is the fallback for a missing date. The yyyy-MM-dd pattern yields a four-digit
        // year, then a two-digit month and day, joined by hyphens.
        if (TextUtils.isEmpty(date)){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = simpleDateFormat.format(BLessonContext.getInstance().getLoginInfo().getCancellationLog().getCreateTime());
        }
        // Html.fromHtml turns the font tags into colored spans, so the date and the number 15 are
        // shown in the accent color.
        mReasonTv.setText(Html.fromHtml("您于<font color='#37A4F3'>"+date+"</font>提交的账号注销申请，已满足注销条件，接下来我们会为您进行执行注销流程。<br>"
                + "<br>在接下来的<font color='#37A4F3'>15</font>个工作日内，我们将通过平台/APP内的系统消息、客户回电、短信等方式告知您的注销结果。"));
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For revocation, the loading dialog is shown first. The id comes from the
                // cancellation log in the current login info.
                if (canUse){
                    BLessonStuLoadingDialog.show(mContext);
                    getPresenter().revokeCancellation(BLessonContext.getInstance().getLoginInfo().getCancellationLog().getId());
                }else {
                    getPresenter().logout();
                }

            }
        });
        mOffTitleTv.getPaint().setFakeBoldText(true);
        // Only the label changes here. The click behaviour for canUse being false was already set
        // in the listener above.
        if (!canUse)mSureBtn.setText("我知道了");
    }

    @Override
    protected IWrittenOffSubmitSuccPresenter createPresenter() {
        return new WrittenOffSubmitSuccPresenter(this, this);
    }

    @Override
    protected IWrittenOffSubmitSuccView createView() {
        return this;
    }

    @Override
    public void revokeSucc() {
        // After a successful revoke, a user coming from login who still needs more info goes to
        // ImproveInfoActivity. Otherwise, action code 0 opens MainActivity as a fresh task. Codes
        // 0x1001 and 0x1002 set result 0x1003, and any other code just finishes.
        LoginVO loginVO = BLessonContext.getInstance().getLoginInfo();
        if (fromLogin){
            if (loginVO.isNeedMoreInfo()) {
                // The grade list is serialised to JSON with fastjson so it can travel as a single
                // string extra.
                final String gradeListJson = String.valueOf(JSON.toJSON(loginVO.getGradeList()));
                Intent intent = new Intent(mContext, ImproveInfoActivity.class);
                intent.putExtra("gradeList", gradeListJson);
                intent.putExtra("action_code", actionCode);
                startActivity(intent);
            } else if (actionCode == 0) {
                ToastUtil.show(getResources().getString(R.string.login_success));
                final Intent intent = new Intent(mContext, MainActivity.class);
                intent.setClassName(mContext.getPackageName(), MainActivity.class.getName());
                // CLEAR_TASK together with NEW_TASK empties the existing back stack, which leaves
                // MainActivity as the only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (actionCode == AuthConstant.AUTH_LOGIN_REQUEST_CODE || actionCode == AuthConstant.AUTH_REGISTER_REQUEST_CODE) {
                // The result is set before finish() below, so the caller that started this screen
                // for a result can read it.
                mContext.setResult(AuthConstant.AUTH_LOGIN_RESULT_CODE);
            }
            finish();
        }else {
            // Outside the login flow, MainActivity is started with no flags, so the existing back
            // stack is kept.
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    public void revokeFail() {
        ToastUtil.show("撤销失败");
    }
    @Override
    public void logoutComplete() {
        // The saved password and session values are blanked before the login context is cleared.
        // Then IntroduceActivity starts in a new task with the old stack removed.
        final AeduPreferenceUtils preferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.login");
        preferenceUtils.save("userPassword", "");

        final AeduPreferenceUtils huaweiSession = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.huaweiSession");
        huaweiSession.save("huaweiSession", "");
        ToastUtil.show(getResources().getString(R.string.logout_success));
        BLessonContext.getInstance().logout();
        Intent intent = new Intent(mContext,IntroduceActivity.class);
        intent.setClassName(getPackageName(), IntroduceActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // The system back key also logs out rather than closing this screen.
        getPresenter().logout();
    }
}
