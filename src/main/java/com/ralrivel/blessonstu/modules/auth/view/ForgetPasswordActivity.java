/*
 * Password recovery entry. The user types a phone number and completes the CheckLoadingView check,
 * which asks the presenter whether an extra verification step is needed. A reply of "1" sends the
 * code with type "2" directly, and anything else shows VerifyCodeDialogFragment with the same
 * type. Both paths end in onSendCodeSuccess, which opens CheckCodeActivity with action newPass.
 * The text watcher keeps mMobile current, so requests send that trimmed copy rather than reading
 * the EditText again.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.presenter.ForgetPasswordPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IForgetPasswordPresenter;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.utils.CodeUtils;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.CheckLoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordView,IForgetPasswordPresenter> implements IForgetPasswordView{

    private ForgetPasswordActivity mContext;
    private CheckLoadingView mCheckLoadingView;

    private EditText mobileEdt;
    /**
     * Trimmed copy of the field, updated on every change by the watcher. It stays null until the
     * first text change.
     */
    private String mMobile;

    private ImageView deleteIv; //清除手机号
    /**
     * Makes the input event log only once per resume, because onResume resets it to false.
     */
    private boolean changedMobile = false;

    @Override
    protected IForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this,this);
    }

    @Override
    protected IForgetPasswordView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_forget_password);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        changedMobile = false;
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "6-Android-FindPass");
    }

    private void init() {
        mCheckLoadingView = (CheckLoadingView)findViewById(R.id.view_check_loading);
        mCheckLoadingView.setOnCheckListener(new CheckLoadingView.onCheckListener() {

            @Override
            public void onSuccess() {
                // Validity is checked on the raw field text, while the request sends the trimmed
                // mMobile. reset runs in both branches so the check can be repeated.
                if (CodeUtils.isMobileNO(mobileEdt.getText().toString())) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "6-Android-GetCode");
                    mCheckLoadingView.reset();
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", mMobile);
                    getPresenter().isInputRandCode(params);
                } else {
                    ToastUtil.show("请输入11位手机号");
                    mCheckLoadingView.reset();
                }
            }
        });

        mobileEdt = (EditText)findViewById(R.id.edt_forget_mobile);
        mobileEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!changedMobile){
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "6-Android-ImputMobile");
                    changedMobile = true;
                }
                // GONE removes the clear icon from the layout when the field is empty. deleteIv is
                // assigned after this listener is added, and the field is not changed before init
                // returns.
                deleteIv.setVisibility(TextUtils.isEmpty(editable)?View.GONE:View.VISIBLE);
                mMobile = editable.toString().trim();

            }
        });

        deleteIv = (ImageView) findViewById(R.id.iv_login_phone_delete);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileEdt.setText("");
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "6-Android-Back");
        // Logs the back event, then keeps the default back behaviour.
        super.onBackPressed();
    }

    @Override
    public void isInputRandCode(String isInputRandCode) {
        // Exactly "1" skips the verify dialog. The argument must be non-null because equals is
        // called on it.
        if(isInputRandCode.equals("1")){
            getPresenter().sendCode(mMobile,"2");
        }else {
            VerifyCodeDialogFragment verifyCodeDialogFragment = VerifyCodeDialogFragment.newInstance(mMobile, "2");
            verifyCodeDialogFragment.setOnVerifyCodeDialogFragmentCallback(new VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback() {
                @Override
                public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
                    // Only requestCode 1 with RESULT_OK continues to the code screen.
                    if (requestCode == VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == Activity.RESULT_OK) {
                        onSendCodeSuccess();
                    }
                }
            });
            verifyCodeDialogFragment.show(getSupportFragmentManager(), "tag_verify_code");
        }
    }

    @Override
    public void onSendCodeSuccess() {
        Intent intent = new Intent(this, CheckCodeActivity.class);
        intent.putExtra("mobile", mMobile);
        // The action is always newPass here, unlike the code login screen, which forwards its from
        // value.
        intent.putExtra("action","newPass");
        startActivity(intent);
    }
}
