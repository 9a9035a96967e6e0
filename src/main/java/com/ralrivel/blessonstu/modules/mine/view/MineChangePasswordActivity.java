/*
 * Lets the user change their password. The confirm button validates the three fields locally,
 * sends oldPassword and newPassword through the presenter, then shows a loading dialog and makes
 * the button unclickable. The presenter reports back through the view methods: requestComplete
 * dismisses the dialog and restores the button, and requestFail toasts the message. requestSucc
 * and changePsdSucc each toast and finish, and requestSucc first blanks the saved password.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineChangePasswordPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.MineChangePasswordPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class MineChangePasswordActivity extends BaseActivity<IMineChangePasswordView, IMineChangePasswordPresenter> implements IMineChangePasswordView {
    /**
     * Holds this activity for the loading dialog and the preferences helper, which both need a
     * Context.
     */
    private MineChangePasswordActivity mContext;
    private EditText mOldEdit;
    private EditText mFirstEdit;
    private EditText mSecoundEdit;
    private TextView mSureTv;

    @Override
    protected IMineChangePasswordPresenter createPresenter() {
        return new MineChangePasswordPresenter(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_change_password);
        initView();
        initData();
    }

    private void initView() {
        mOldEdit = findViewById(R.id.tv_old_password);
        mFirstEdit = findViewById(R.id.edv_first_new_password);
        mSecoundEdit = findViewById(R.id.edv_secound_new_password);
        mSureTv = findViewById(R.id.tv_auth_find_pass_send_code_next);
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with a toast: empty old
                // password, empty first or second new password, mismatch, then length. Example:
                // entering 12345 in both new fields passes the match check and fails the length
                // check.
                if (TextUtils.isEmpty(mOldEdit.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_old_password));
                    return;
                }
                if (TextUtils.isEmpty(mFirstEdit.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_new_password));
                    return;
                }
                if (TextUtils.isEmpty(mSecoundEdit.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_new_password));
                    return;
                }
                if (!mSecoundEdit.getText().toString().equals(mFirstEdit.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.passwords_not_same));
                    return;
                }
                // Lengths are of the untrimmed text, so spaces count toward the six-character
                // minimum.
                if (mFirstEdit.getText().length() < 6 || mSecoundEdit.getText().length() < 6) {
                    ToastUtil.show(getString(R.string.passwords_length_yes));
                    return;
                }
                // newPassword comes from the second field, which equals the first by now; the old
                // password is sent as typed, untrimmed.
                Map<String, String> params = new HashMap<>(2);
                params.put("oldPassword", mOldEdit.getText().toString());
                params.put("newPassword", mSecoundEdit.getText().toString());
                getPresenter().changePassword(params);
                // Showing the dialog and making the button unclickable stops repeat taps from
                // sending duplicate requests until requestComplete undoes both.
                BLessonStuLoadingDialog.show(mContext);
                mSureTv.setClickable(false);
            }
        });
    }

    @Override
    public void requestSucc() {
        ToastUtil.show(getString(R.string.update_success));
        // Overwrites userPassword with an empty string in the preferences file named for login, so
        // the old password no longer stays stored after the change.
        AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.login");
        aeduPreferenceUtils.save("userPassword", "");
        finish();
    }

    @Override
    public void requestFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
        mSureTv.setClickable(true);
    }

    @Override
    public void changePsdSucc() {
        ToastUtil.show(getResources().getString(R.string.password_update_success));
        finish();
    }

    @Override
    protected IMineChangePasswordView createView() {
        return this;
    }

    private void initData() {
    }
}
