/*
 * Drives the SMS step of account cancellation: it shows the mobile number, lets the user request a
 * code, then submits that code to cancel the account. Taps go to the presenter built in
 * createPresenter, which answers through this activity's view callbacks: requestSucc starts a
 * resend countdown, cancleSucc and cancleFail open the result screens, and the other failures show
 * toasts. The mobile value comes from the launching intent or from saved state and is reused by
 * every request. Back navigation always goes through FinishUtil.writtenOffFinish.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.mine.entity.CancellationVO;
import com.ralrivel.blessonstu.modules.mine.presenter.IWrittenOffMessagePresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.WrittenOffMessagePresenter;
import com.ralrivel.blessonstu.modules.mine.utils.FinishUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.List;

public class WrittenOffMessageActivity extends BaseActivity<IWrittenOffMessageView, IWrittenOffMessagePresenter> implements IWrittenOffMessageView {

    @BindView(R.id.iv_wrritentOff_back)
    ImageView mBackIv;
    @BindView(R.id.tv_written_off_title)
    TextView mOffTitleTv;
    @BindView(R.id.tv_message_phoneNumber)
    TextView mPhoneNumberTv;
    @BindView(R.id.edt_message_inputCode)
    EditText mInputCodeEdt;
    @BindView(R.id.btn_message_requestCode)
    Button mRequestCodeBtn;
    @BindView(R.id.view_drop_line)
    View mLineView;
    @BindView(R.id.btn_wrritentOff_sure)
    Button mSureBtn;
    @BindView(R.id.tv_sendMs_tipTitle)
    TextView mTipTitleTv;

    /**
     * One countdown shared by all code requests. It is replaced on each successful request and
     * cancelled in onDestroy, so its callbacks stop touching the button once the screen is gone.
     */
    private DownCounter mDownCounter;
    private String mobile;

    /**
     * Held so the anonymous listeners can pass the activity itself where a Context or activity is
     * needed.
     */
    private WrittenOffMessageActivity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Saved state takes priority over the intent, so after recreation the value written in
        // onSaveInstanceState is used. If neither holds it, mobile stays null and the requests
        // receive null.
        if (savedInstanceState != null) {
            mobile = savedInstanceState.getString("mobile");
        } else {
            mobile = getIntent().getStringExtra("mobile");
        }
        setContentView(R.layout.activity_written_off_message);
        ButterKnife.bind(this);
    }

    @Override
    protected IWrittenOffMessagePresenter createPresenter() {
        return new WrittenOffMessagePresenter(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so mobile survives recreation.
        outState.putString("mobile", mobile);
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishUtil.writtenOffFinish(mContext);
            }
        });

        mOffTitleTv.getPaint().setFakeBoldText(true);
        mOffTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WrittenOffBindActivity.class);
                startActivity(intent);
            }
        });
        mTipTitleTv.getPaint().setFakeBoldText(true);
        mPhoneNumberTv.getPaint().setFakeBoldText(true);
        mPhoneNumberTv.setText(mobile);

        // The countdown starts only when the presenter reports success through requestSucc, so a
        // failed request leaves the button usable for another try.
        mRequestCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BLessonStuLoadingDialog.show(mContext);
                getPresenter().sendCancellationSMS(mobile);
            }
        });

        mTipTitleTv.setText("已绑定的手机号为");
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked. An entry of 5 characters is refused with a toast,
                // while 6 or more characters of any kind are sent.
                if (TextUtils.isEmpty(mInputCodeEdt.getText().toString()) || mInputCodeEdt.getText().toString().length() < 6) {
                    ToastUtil.show("验证码位数不正确");
                    return;
                }
                BLessonStuLoadingDialog.show(mContext);
                getPresenter().cancellation(mobile, mInputCodeEdt.getText().toString());
            }
        });

    }

    @Override
    public void onBackPressed() {
        FinishUtil.writtenOffFinish(mContext);
    }

    public void startConter() {

        // Any running counter is cancelled first, so two counters never write to the button at the
        // same time.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }

        // Counts down from 60. While it runs, the button is disabled, has the counter background
        // and shows the remaining seconds. Completion restores the request background, the label
        // and the enabled state.
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                mRequestCodeBtn.setEnabled(false);
                mRequestCodeBtn.setBackgroundResource(R.drawable.shape_written_off_code_counter);
            }

            @Override
            public void onTick(int remainingSecond) {
                mRequestCodeBtn.setText(remainingSecond + "s后获取");

            }

            @Override
            public void onComplete() {
                mRequestCodeBtn.setBackgroundResource(R.drawable.shape_written_off_code_request);
                mRequestCodeBtn.setText("获取验证码");
                mRequestCodeBtn.setEnabled(true);
            }

            @Override
            public void onCanceled() {

            }
        });
        mDownCounter.start();
    }

    @Override
    public void onDestroy() {
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void requestSucc() {
        ToastUtil.show("验证码已发送");
        // Changes the tip above the number to the sent wording before the resend countdown begins.
        mTipTitleTv.setText("短信验证码已发送至");
        startConter();
    }

    @Override
    public void requestFail(String message) {
        // Falls back to a fixed message when the server text is null or empty.
        ToastUtil.show(TextUtils.isEmpty(message) ? "验证码请求失败" : message);
    }

    @Override
    public void cancleSucc(CancellationVO cancellationVO) {
        // Stores the returned cancellation id on the shared login info.
        // WrittenOffSubmitFailActivity later reads this id to build its preference key.
        BLessonContext.getInstance().getLoginInfo().getCancellationLog().setId(cancellationVO.getCancellationId());
        Intent intent = new Intent(mContext, WrittenOffSubmitSuccActivity.class);
        intent.putExtra("date", cancellationVO.getCancellationDate());
        startActivity(intent);
    }

    @Override
    public void cancleFail(CancellationVO cancellationVO) {

        // Numbers each reason from 1, one per line: reasons [a, b] become "1、a\n2、b\n". A null or
        // empty list gives an empty string, so the next screen shows no reason text.
        List<String> noticeList = cancellationVO.getFailMassage();
        StringBuilder sb = new StringBuilder();
        if (noticeList != null && noticeList.size() > 0) {
            for (int i = 0; i < noticeList.size(); i++) {
                sb.append((i + 1) + "、" + noticeList.get(i) + "\n");
            }
        }
        Intent intent = new Intent(mContext, WrittenOffNotAllowActivity.class);
        intent.putExtra("msg", sb.toString());
        startActivity(intent);
    }

    @Override
    public void cancleRequestFaile() {
        ToastUtil.show("验证码错误，请重新输入");
    }

    @Override
    protected IWrittenOffMessageView createView() {
        return this;
    }
}
