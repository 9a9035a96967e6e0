/*
 * Lets the user pick a new password and submit it together with the mobile number passed in by the
 * caller. The confirm button checks the input locally, then hands a two-entry map to the presenter
 * and locks itself behind a loading dialog. The presenter reports back through the view callbacks:
 * requestComplete undoes the lock, requestFail shows the message, and resetPasswordSucc restarts
 * at AuthActivity with a fresh task.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.presenter.AuthFindPassResetPassPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IAuthFindPassResetPassPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class AuthFindPassResetPassActivity extends BaseActivity<IAuthFindPassResetPassView,IAuthFindPassResetPassPresenter> implements IAuthFindPassResetPassView{
    private AuthFindPassResetPassActivity mContext;
    private EditText mFirstEd;
    private EditText mSecoundEd;
    private TextView mSureTv;
    /**
     * Intent extra key under which the caller must put the mobile number; the submit handler sends
     * it as validMobile.
     */
    public static final String USER_MOBILE_NUMBER = "userMobileNumber";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_auth_find_pass_reset_pass);
        mFirstEd = (EditText) findViewById(R.id.tv_auth_find_pass_new_pass);
        mSecoundEd = (EditText) findViewById(R.id.tv_auth_find_pass_new_pass_again);
        mSureTv = (TextView) findViewById(R.id.tv_auth_find_pass_reset_pass);
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts 6 to 14 characters inclusive: a 5-character entry shows
                // password_not_good, a 14-character one passes. Only the first field's length is
                // checked; the second field only has to match it exactly.
                if (mFirstEd.getText().toString().length() < 6 || mFirstEd.getText().toString().length() > 14) {
                    ToastUtil.show(getResources().getString(R.string.password_not_good));
                } else {
                    if (!mFirstEd.getText().toString().equals(mSecoundEd.getText().toString())) {
                        ToastUtil.show(getResources().getString(R.string.password_not_same));
                        return;
                    }
                    Map<String, String> map = new HashMap<>(2);
                    map.put("password", mFirstEd.getText().toString());
                    map.put("validMobile", getIntent().getStringExtra(USER_MOBILE_NUMBER));
                    // The request is sent before the dialog is shown, and the button stays
                    // unclickable until requestComplete re-enables it, so repeated taps cannot
                    // send duplicate requests.
                    getPresenter().updatePassword(map);
                    BLessonStuLoadingDialog.show(mContext);
                    mSureTv.setClickable(false);
                }
            }
        });
        // Returns to login and finishes this screen, so pressing back from login does not come
        // back here.
        findViewById(R.id.tv_auth_find_pass_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,AuthActivity.class));
                finish();
            }
        });
    }

    @Override
    protected IAuthFindPassResetPassPresenter createPresenter() {
        return new AuthFindPassResetPassPresenter(this,this);
    }

    @Override
    protected IAuthFindPassResetPassView createView() {
        return this;
    }

    @Override
    public void requestSucc() {

    }

    @Override
    public void requestFail(String message) {
        // Shows whatever message the presenter passes, with no fallback text for null or empty.
        ToastUtil.show(message);
    }

    @Override
    public void requestComplete() {
        // Undoes both steps the submit handler took, so the user can retry after a failure.
        BLessonStuLoadingDialog.dismiss();
        mSureTv.setClickable(true);
    }

    @Override
    public void resetPasswordSucc() {
        Intent intent = new Intent(mContext, AuthActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so AuthActivity becomes the
        // root and back from login leaves the app instead of returning to the reset flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
