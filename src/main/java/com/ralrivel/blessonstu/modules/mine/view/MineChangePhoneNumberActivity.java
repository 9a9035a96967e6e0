/*
 * Changes the account's mobile number in two steps. The get-code button validates the trimmed
 * phone field and opens a VerifyCodeDialogFragment. When that dialog reports REQUEST_VERIFY_CODE
 * with RESULT_OK, the code field is cleared and a DownCounter of 60 starts. The confirm button
 * validates phone and code, sends validMobile and smsCode through the presenter, and locks itself
 * behind a loading dialog until requestComplete. On changeMobileSucc the number is written into
 * the shared login info and the screen finishes.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.auth.utils.SystemUtil;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineChangePhoneNumberPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.MineChangePhoneNumberPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class MineChangePhoneNumberActivity extends BaseActivity<IMineChangePhoneNumberView, IMineChangePhoneNumberPresenter> implements IMineChangePhoneNumberView, VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback {

    private MineChangePhoneNumberActivity mContext;
    /**
     * At most one countdown is kept: startConter cancels the previous one before replacing it, and
     * onDestroy cancels the current one.
     */
    private DownCounter mDownCounter;
    private EditText mCodeEdit;
    private TextView mGetCodeTv;
    private TextView mSureTv;
    private EditText mPhoneEdit;

    @Override
    protected IMineChangePhoneNumberPresenter createPresenter() {
        return new MineChangePhoneNumberPresenter(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        mPhoneEdit = findViewById(R.id.tv_auth_find_pass_phone);
        mGetCodeTv = findViewById(R.id.tv_auth_find_pass_send_code);
        mGetCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed, so surrounding spaces neither fail the checks nor reach
                // the dialog.
                String phoneNumber = mPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_mobel_number));
                    return;
                }
                if (!SystemUtil.isMobileNO(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    return;
                }
                // The dialog gets the number and the string "4". Because this activity is set as
                // its callback, its result arrives in onVerifyCodeResult.
                VerifyCodeDialogFragment fragment = VerifyCodeDialogFragment.newInstance(phoneNumber, "4");
                fragment.setOnVerifyCodeDialogFragmentCallback(MineChangePhoneNumberActivity.this);
                fragment.show(getSupportFragmentManager(), "tag_verify_code");
            }
        });
        mSureTv = findViewById(R.id.tv_auth_find_pass_send_code_next);
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mPhoneEdit.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_phone));
                    return;
                }
                if (!SystemUtil.isMobileNO(mPhoneEdit.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    return;
                }
                // mCodeEdit is assigned later in initView, but initView completes inside onCreate
                // before any click can reach this listener, so the field is set by then.
                if (TextUtils.isEmpty(mCodeEdit.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_verify_code));
                    return;
                }
                Map<String, String> params = new HashMap<>(2);
                params.put("validMobile", mPhoneEdit.getText().toString().trim());
                params.put("smsCode", mCodeEdit.getText().toString().trim());
                getPresenter().updateMobile(params);
                // Locks the button until requestComplete, so repeated taps cannot send a second
                // update while one is pending.
                mSureTv.setClickable(false);
                BLessonStuLoadingDialog.show(mContext);
            }
        });
        mCodeEdit = findViewById(R.id.tv_auth_find_pass_verify_code);
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestSucc() {

    }

    @Override
    public void requestFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
        // setClickable(true) does not undo the countdown's setEnabled(false). A disabled view
        // performs no click, so the get-code button stays locked until the countdown completes.
        mGetCodeTv.setClickable(true);
        mSureTv.setClickable(true);
    }

    @Override
    public void startConter() {
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        // Each tick labels the button with the seconds left; for example, second 42 shows 42s后获取.
        // On completion the button shows 获取验证码 and is enabled again.
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                mGetCodeTv.setEnabled(false);
            }

            @Override
            public void onTick(int second) {
                mGetCodeTv.setText(second + "s" + "后获取");
            }

            @Override
            public void onComplete() {
                mGetCodeTv.setText("获取验证码");
                mGetCodeTv.setEnabled(true);
            }

            // Nothing is restored on cancel, so the label and disabled state stay until a new
            // counter's callbacks change them.
            @Override
            public void onCanceled() {

            }
        });
        mDownCounter.start();
    }

    @Override
    public void changeMobileSucc() {
        // Writes the trimmed phone field into the student of the login info held by
        // BLessonContext, then toasts and finishes.
        BLessonContext.getInstance().getLoginInfo().getStudent().setValidMobile(mPhoneEdit.getText().toString().trim());
        ToastUtil.show(getResources().getString(R.string.update_success));
        finish();
    }

    @Override
    protected IMineChangePhoneNumberView createView() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result is ignored, leaving the code field and countdown
        // untouched.
        if (requestCode == VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == Activity.RESULT_OK) {
            ToastUtil.show("验证短信已发送");
            mCodeEdit.setText("");
            startConter();
        }
    }

    private void initData() {

    }
}
