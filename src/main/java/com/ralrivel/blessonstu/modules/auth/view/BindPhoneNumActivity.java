/*
 * Collects a phone number to bind and validates it with AuthRegisterFragment.isMobileNO. It then
 * hides the keyboard and opens a verification dialog that reports back through the callback
 * interface rather than a target fragment. When the dialog returns request 1 with RESULT_OK, the
 * number, plus the huaweiUserInfoJsonString and action_code extras this activity received, are
 * passed on to InputVerificationActivity. This activity stays open beneath it.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleBaseActivity;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.utils.ToastUtil;

/**
 * 绑定手机号
 */
public class BindPhoneNumActivity extends SimpleBaseActivity implements VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback{
    @BindView(R.id.et_auth_bindPhoneNum)
    EditText mBindPhoneNumEt;
    @BindView(R.id.btn_auth_getVeryfication)
    Button mGetVeryficationBtn;
    /**
     * Extra key under which the trimmed phone number is handed to InputVerificationActivity.
     */
    public static final String BIND_PHONE_NUM = "bindPhoneNum";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTemplate(1);
        setTitle("");
        // setContentView has to come before ButterKnife.bind, because the bind looks up the views
        // in the inflated layout.
        setContentView(R.layout.activity_bind_phone_num);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_auth_getVeryfication)
    public void onViewClicked() {
        String phone = mBindPhoneNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getResources().getString(R.string.please_input_mobel_number));
        } else {
            if (!AuthRegisterFragment.isMobileNO(phone)) {
                ToastUtil.show(getResources().getString(R.string.please_input_right_number));

            } else {
                hintKeyBoard();
                // The callback is set directly on the dialog, so the result arrives in
                // onVerifyCodeResult, not in onActivityResult.
                VerifyCodeDialogFragment dlgFrg = VerifyCodeDialogFragment.newInstance(phone, "6");
                dlgFrg.setOnVerifyCodeDialogFragmentCallback(this);
                dlgFrg.show(getSupportFragmentManager(), "tag_verify_code");
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取验证码后回调
     */
    @Override
    public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored. The phone number is read again from the
        // field at this point and trimmed.
        if(requestCode ==VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == Activity.RESULT_OK){
            ToastUtil.show("验证短信已发送");
            Intent intent = new Intent(this, InputVerificationActivity.class);
            // 手机号及上一个界面传过来的华为登录信息、action code 一并传给下一个页面
            intent.putExtra(BIND_PHONE_NUM, mBindPhoneNumEt.getText().toString().trim());
            intent.putExtra("huaweiUserInfoJsonString",getIntent().getStringExtra("huaweiUserInfoJsonString"));
            // A missing action_code extra is forwarded as 0.
            intent.putExtra("action_code", getIntent().getIntExtra("action_code", 0));
            startActivity(intent);


        }
    }
}
