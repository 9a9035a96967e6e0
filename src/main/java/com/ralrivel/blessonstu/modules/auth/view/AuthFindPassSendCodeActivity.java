/*
 * Resets a password with a phone number, an SMS code and a new password typed twice. The send-code
 * button checks the phone number and opens VerifyCodeDialogFragment. When that dialog reports
 * success, a 60-step countdown disables the button until it ends. The next button checks every
 * field and sends four parameters to the presenter's updatePassword. It shows a loading dialog and
 * blocks repeat taps until requestComplete. A successful request shows a toast and closes the
 * screen.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.presenter.AuthFindPassSendCodePresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IAuthFindPassSendCodePresenter;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码界面
 */
public class AuthFindPassSendCodeActivity extends BaseActivity<IAuthFindPassSendCodeView, IAuthFindPassSendCodePresenter> implements IAuthFindPassSendCodeView, VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback{
    @BindView(R.id.tv_auth_find_pass_phone)
    EditText mFindPassPhoneTv;
    
    @BindView(R.id.tv_auth_find_pass_verify_code)
    EditText mFindPassVerifyCodeTv;
    
    @BindView(R.id.tv_auth_find_pass_new_pass)
    EditText mFirstEd;
    
    @BindView(R.id.tv_auth_find_pass_new_pass_again)
    EditText mSecoundEd;
    
    @BindView(R.id.tv_auth_find_pass_send_code_next)
    TextView mFindPassSendCodeNextTv;
    
    @BindView(R.id.tv_auth_find_pass_send_code)
    TextView mFindPassSendCodeTv;
    
    /**
     * Keeps this activity as the context passed to the loading dialog.
     */
    private AuthFindPassSendCodeActivity mContext;
    /**
     * The countdown currently running, if any; it is replaced on each start and cancelled in
     * onDestroy.
     */
    private DownCounter mDownCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_auth_find_pass_send_code);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected IAuthFindPassSendCodePresenter createPresenter() {
        return new AuthFindPassSendCodePresenter(this, this);
    }

    @OnClick({R.id.tv_auth_find_pass_send_code, R.id.tv_auth_find_pass_send_code_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_find_pass_send_code: {
                // The input is trimmed first, and an empty number and a malformed number get
                // different toasts; the format check reuses AuthRegisterFragment.isMobileNO.
                String phoneNumber = mFindPassPhoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_mobel_number));
                    return;
                }
                if (!AuthRegisterFragment.isMobileNO(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    return;
                }
                // The dialog handles the code request itself and reports back through
                // onVerifyCodeResult, which is why this activity registers as its callback.
                VerifyCodeDialogFragment dialog = VerifyCodeDialogFragment.newInstance(phoneNumber, "2");
                dialog.setOnVerifyCodeDialogFragmentCallback(this);
                dialog.show(getSupportFragmentManager(), "tag_verify_code");
            }
            break;

            case R.id.tv_auth_find_pass_send_code_next: {
                String phoneNumber = mFindPassPhoneTv.getText().toString().trim();
                String verifyCode = mFindPassVerifyCodeTv.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_phone));
                    return;
                }
                if (!AuthRegisterFragment.isMobileNO(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show(getResources().getString(R.string.activity_please_input_verify_code));
                    return;
                }

                String firstPassword = mFirstEd.getText().toString().trim();
                String secoundPassword = mSecoundEd.getText().toString().trim();

                // The length is checked after trimming and must be between 6 and 14 characters
                // inclusive; for example 5 characters is rejected, 14 is accepted and 15 is
                // rejected.
                if (firstPassword.length() < 6 || firstPassword.length() > 14) {
                    ToastUtil.show(getResources().getString(R.string.password_not_good));
                    return;
                }

                // Both entries are trimmed before comparing, so they match even if they differ
                // only in spaces at either end.
                if (!firstPassword.equals(secoundPassword)) {
                    ToastUtil.show(getResources().getString(R.string.password_not_same));
                    return;
                }

                // Both password fields are sent, together with the phone number under
                // "validMobile" and the code under "smsCode".
                Map<String, String> params = new HashMap<String, String>();
                params.put("password", firstPassword);
                params.put("confirmPassword", secoundPassword);
                params.put("validMobile", phoneNumber);
                params.put("smsCode", verifyCode);
                getPresenter().updatePassword(params);
                BLessonStuLoadingDialog.show(mContext);
                // Blocks a second submission while the request runs; requestComplete makes the
                // button clickable again.
                mFindPassSendCodeNextTv.setClickable(false);
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected IAuthFindPassSendCodeView createView() {
        return AuthFindPassSendCodeActivity.this;
    }

    @Override
    public void requestSucc() {
        // Shown only after the presenter reports success; the screen then closes and returns to
        // the auth screen.
        ToastUtil.show("密码修改成功！");	
        finish();
    }

    @Override
    public void requestFail(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
        // Both buttons are made clickable again after any request ends, whether it succeeded or
        // failed.
        mFindPassSendCodeTv.setClickable(true);
        mFindPassSendCodeNextTv.setClickable(true);
    }
    
    @Override
    public void startConter() {
        // Cancelling the old counter first stops two countdowns from both writing to the button
        // text.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        // Starts from 60. Each tick writes the current value followed by the wait suffix onto the
        // button, and completion restores the original label and enables the button again.
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                // The button stays disabled for the whole countdown, so no new code can be
                // requested before it ends.
                mFindPassSendCodeTv.setEnabled(false);
            }

            @Override
            public void onTick(int value) {
                mFindPassSendCodeTv.setText(value + "s后获取");
            }

            @Override
            public void onComplete() {
                mFindPassSendCodeTv.setText("获取验证码");
                mFindPassSendCodeTv.setEnabled(true);
            }

            @Override
            public void onCanceled() {

            }
        });
        mDownCounter.start();
    }
    
    @Override
    public void onDestroy() {
        // The counter is cancelled before super.onDestroy, so no later tick updates the views of a
        // destroyed screen.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the verify-code request starts the countdown; a cancelled or
        // failed dialog changes nothing.
        if (requestCode == VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == Activity.RESULT_OK) {
            ToastUtil.show("验证短信已发送");
            startConter();
        }
        
    }
}
