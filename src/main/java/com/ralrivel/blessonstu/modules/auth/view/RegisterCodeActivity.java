/*
 * Second registration step: it shows the phone number, takes a six-character code and asks the
 * presenter to register the account. A 60-second countdown keeps the resend button disabled. It
 * starts on entry, because the previous screen has already sent a code, and again after each
 * successful resend. The IS_NEED extra picks the resend path: a direct presenter call, or an
 * image-check dialog first. On success the presenter calls back onRegisterAccountSuccess, which
 * forwards the grade list, gift flag, action id and the incoming action_code to
 * AuthImproveInfoActivity.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.auth.presenter.IRegisterCodePresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.RegisterCodePresenter;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.customview.VerificationCodeView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RegisterCodeActivity extends BaseActivity<IRegisterCodeView, IRegisterCodePresenter> implements IRegisterCodeView {
    /**
     * 为1时直接发送验证码，否则先弹出图片验证码
     */
    public static String IS_NEED = "isNeed";
    /**
     * 手机号
     */
    public static String MOBILE = "mobile";
    /**
     * 返回键
     */
    @BindView(R.id.iv_back)
    ImageView mBackIv;
    /**
     * 输入验证码
     */
    @BindView(R.id.codeV_auth_inputVerification)
    VerificationCodeView mInputVerificationCodeV;
    /**
     * 手机号
     */
    @BindView(R.id.tv_phone)
    TextView mPhoneTv;
    /**
     * 重新获取
     */
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    /**
     * 计时器
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 60秒计时器
     */
    private int mTime = 60;
    /**
     * mobile
     */
    private String mPhone;
    /**
     * isNeed
     */
    private int mIsNeed;
    /**
     * actionCode
     */
    private int actionCode;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_code);
        ButterKnife.bind(this);
        mPhone = getIntent().getStringExtra(MOBILE);
        mIsNeed = getIntent().getIntExtra(IS_NEED, 0);
        // Not used on this screen; it is only passed on to AuthImproveInfoActivity once
        // registration succeeds.
        actionCode = getIntent().getIntExtra("action_code", 0);
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "login_register_code");
        initView();
    }

    private void initView() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 如果 mInputVerificationCodeV 输入完成就注册账号
        mInputVerificationCodeV.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Registration is only requested once exactly six characters are entered; any
                // other length leaves the screen waiting.
                if (mInputVerificationCodeV.getInputContent().length() == 6) {
                    getPresenter().registerAccount(ChannelUtil.getChannel(mInstance), mPhone, mInputVerificationCodeV.getInputContent());
                }
            }

            @Override
            public void deleteContent() {

            }
        });
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        mPhoneTv.setText(mPhone);
        // Opens the code input as soon as the screen is built, so the user can type without
        // tapping the field first.
        mInputVerificationCodeV.showInput(this);
        // The countdown starts immediately because the number reaching this screen has already
        // been sent a code.
        startTimer();
    }

    /**
     * 重新获取验证码
     */
    private void getCode() {
        // With 1, the presenter resends directly and the timer restarts in onSendCodeSuccess.
        // Otherwise the dialog handles the send, and the timer restarts only when its callback
        // reports request code 1 with RESULT_OK.
        if (mIsNeed == 1) {
            getPresenter().sendCode(mPhone, "1");
        } else {
            VerifyCodeDialogFragment fragment = VerifyCodeDialogFragment.newInstance(mPhone, "1");
            fragment.setOnVerifyCodeDialogFragmentCallback(new VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback() {
                        @Override
                        public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
                            if (requestCode == VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == Activity.RESULT_OK) {
                                ToastUtil.show("验证短信已发送");
                                startTimer();
                            }
                        }
                    });
            fragment.show(getSupportFragmentManager(), "tag_verify_code");
        }
    }

    /**
     * 开始计时器
     */
    private void startTimer() {
        // Cancels any running countdown first; otherwise two timers would both keep rewriting the
        // button's text and enabled state.
        stopTimer();
        mGetCodeBtn.setEnabled(false);
        mGetCodeBtn.setText(mTime + "秒后重新获取");
        // mTime is only read, so every countdown lasts 60 × 1000 = 60000 ms and ticks once per
        // second.
        mCountDownTimer = new CountDownTimer(mTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, for example 59400 ms left shows as 59.
                mGetCodeBtn.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                stopTimer();
                // Only the end of the countdown enables resending again, so the button stays
                // disabled for the whole 60 seconds.
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("重新获取");
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 结束计时器
     */
    private void stopTimer() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtil.show("验证短信已发送");
        startTimer();
    }

    @Override
    public void onSendCodeError(String errorMessage) {
        ToastUtil.show(errorMessage);

    }

    @Override
    public void onRegisterAccountSuccess(List<GradeEntity> gradeEntityList, boolean hasGifts, String actionId) {
        // The grade list is turned into JSON text because it travels as a single string extra.
        String gradeListStr = String.valueOf(JSON.toJSON(gradeEntityList));
        Intent intent = new Intent(RegisterCodeActivity.this, AuthImproveInfoActivity.class);
        intent.putExtra("gradeList", gradeListStr);
        intent.putExtra("action_code", actionCode);
        intent.putExtra("hasGifts", hasGifts);
        intent.putExtra("actionId", actionId);
        startActivityForResult(intent, AuthConstant.AUTH_REGISTER_REQUEST_CODE);
    }

    @Override
    public void onRegisterAccountError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    @Override
    protected IRegisterCodePresenter createPresenter() {
        return new RegisterCodePresenter(this, this);
    }

    @Override
    protected IRegisterCodeView createView() {
        return this;
    }

    @Override
    public void showLoading() {
        BLessonStuLoadingDialog.show(this);
    }

    @Override
    public void disMissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick or finish callback reaches the button after the
        // activity is destroyed.
        stopTimer();
    }

}
