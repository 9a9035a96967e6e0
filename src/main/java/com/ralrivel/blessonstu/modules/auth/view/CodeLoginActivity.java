/*
 * Phone-number entry for SMS code login and, when started with from set to WX, for binding a
 * mobile number. The get-code button needs the agreement tick first. It then asks the presenter
 * through isInputRandCode whether an extra verification step is needed. The WX path first runs
 * checkMobile and only reaches that request through checkSucc. A reply of "1" sends the code at
 * once, while any other reply opens VerifyCodeDialogFragment. Both paths end in onSendCodeSuccess,
 * which opens CheckCodeActivity with the mobile and action. In WX mode, back opens a confirm
 * dialog whose cancel button logs the user out.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.presenter.CodeLoginPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.ICodeLoginPresenter;
import com.ralrivel.blessonstu.modules.auth.utils.PrivateUtil;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.utils.CodeUtils;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.OtherLoginView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class CodeLoginActivity extends BaseActivity<ICodeLoginView, ICodeLoginPresenter> implements ICodeLoginView {


    private EditText mPhoneNumberEdt;
    private ImageView clearIv;
    private Button getCodeBtn;
    /**
     * Same object as this, kept so anonymous listeners can pass the activity as a Context.
     */
    private CodeLoginActivity mContext;
    /**
     * Entry mode read from the starting Intent. onCreate defaults it to "login", so it is never
     * null or empty afterwards and the later from.equals calls need no null check.
     */
    private String from;
    /**
     * Trimmed phone number taken when a request starts. isInputRandCode, the verify dialog and
     * onSendCodeSuccess all reuse this value instead of re-reading the field.
     */
    private String mMobile;
    private TextView titleTv;
    private TextView tipsTv;
    private ImageView mTagIv;
    /**
     * Agreement tick state. It starts false, so the get-code button refuses until the user taps
     * the agreement row.
     */
    private boolean seleteTag = false;

    private AlertDialog mMsgDialog;   //微信隐藏账号登录提示

    private AlertDialog mDialog; //退出提示弹窗

    private boolean changedMobile = false;  //输入手机号埋点


    private OtherLoginView mOtherLoginView;


    @Override
    protected ICodeLoginPresenter createPresenter() {
        // The activity is handed to the presenter both as context and as its ICodeLoginView.
        return new CodeLoginPresenter(this,this);
    }

    @Override
    protected ICodeLoginView createView() {
        return this;
    }

    @Override
    protected void onResume() {
        // Cleared on every resume so the first keystroke after returning is logged again. It is
        // reset before super.onResume, ahead of the page event below.
        changedMobile = false;
        super.onResume();
        if (from.equals("WX")) {
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "4-Android-BindMobile");
        } else {
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "2-Android-CodeLogin");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_code_login);
        from = getIntent().getStringExtra("from");
        if(TextUtils.isEmpty(from)){
            from = "login";
        }
        init();
    }


    private void init() {

        mOtherLoginView =  (OtherLoginView)findViewById(R.id.view_other_login);
        mOtherLoginView.showWeichat(false);
        // Only onAccount acts, by opening the account login screen. The card, code and WeChat
        // choices do nothing on this screen.
        mOtherLoginView.setOnLoginListener(this, new OtherLoginView.onLoginListener() {
            @Override
            public void onAccount() {
               startActivity(new Intent(mContext,AccountLoginActivity.class));
            }

            @Override
            public void onCard() {

            }

            @Override
            public void onCode() {

            }

            @Override
            public void onWx() {

            }
        });
        findViewById(R.id.iv_ai_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        mPhoneNumberEdt = (EditText) findViewById(R.id.et_login_phone);
        clearIv = (ImageView) findViewById(R.id.iv_login_phone_delete);
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneNumberEdt.setText("");
            }
        });

        getCodeBtn = (Button) findViewById(R.id.btn_login_get_code);
        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request is blocked with a toast until the agreement row has been tapped an
                // odd number of times.
                if(!seleteTag){
                    Toast.makeText(mInstance, "请您仔细阅读并勾选同意《隐私权政策》等相关内容", Toast.LENGTH_SHORT).show();
                    return;
                }


                mMobile = mPhoneNumberEdt.getText().toString().trim();
                // In WX mode the number is sent to checkMobile under the key validMobile. The flow
                // resumes only when the presenter calls checkSucc, which runs inPutCode, or it
                // stops at showDialog.
                if (from.equals("WX")) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "2-Android-GetCode");
//                    判断手机号是否是内部用户（此接口只在微信登陆绑定手机号时用）
                    BLessonStuLoadingDialog.show(mInstance);
                    Map<String, String> params = new HashMap<>();
                    params.put("validMobile", mMobile);
                    getPresenter().checkMobile(params);
                } else {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "4-Android-NextStup");
                    // Plain login skips the mobile check and goes straight to the verification
                    // request.
                    inPutCode();
                }
            }
        });

        mPhoneNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // changedMobile makes this log only the first change after a resume. For example,
                // typing three digits logs one event, not three.
                if (!changedMobile) {
                    if (from.equals("WX")) {
                        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "4-Android-ImputMobile");
                    } else {
                        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "2-Android-ImputMobile");
                    }
                    changedMobile = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the clear icon's space in the layout, so the field does not
                    // shift as text comes and goes.
                    clearIv.setVisibility(View.INVISIBLE);
                }
                // The button is enabled only while CodeUtils.isMobileNO accepts the untrimmed
                // text, so clearing the field also disables it.
                if (CodeUtils.isMobileNO(editable.toString())) {
                    getCodeBtn.setEnabled(true);
                } else {
                    getCodeBtn.setEnabled(false);
                }
            }
        });

        titleTv = (TextView) findViewById(R.id.tv_code_title);
        titleTv.getPaint().setFakeBoldText(true);
        tipsTv = (TextView) findViewById(R.id.tv_code_tips);
        // WX mode hides the other login choices and relabels the title, tips and button for
        // binding.
        if (!TextUtils.isEmpty(from) && from.equals("WX")) {
            mOtherLoginView.setVisibility(View.GONE);
            titleTv.setText("安全绑定");
            tipsTv.setText("为保障您的账户安全，请绑定手机号");
            getCodeBtn.setText("下一步");
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through onBackPressed, so it gets the same logging and the
                // WX confirm dialog as the system back key.
                onBackPressed();
            }
        });

        PrivateUtil.setPrivateTv(mContext,(TextView) findViewById(R.id.tv_login_agreement));
        mTagIv = (ImageView)findViewById(R.id.iv_agreement_tag);
        findViewById(R.id.ll_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the tick state and swaps the icon to match it.
                seleteTag = !seleteTag;
                mTagIv.setImageResource(seleteTag?R.drawable.ic_user_checked:R.drawable.ic_user_unchecked);
            }
        });
    }


    private void inPutCode() {
        // Shows the loading dialog, re-reads the trimmed number into mMobile and asks the
        // presenter, under key mobile, whether verification is needed. The answer arrives in
        // isInputRandCode.
        BLessonStuLoadingDialog.show(mInstance);
        mMobile = mPhoneNumberEdt.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mMobile);
        getPresenter().isInputRandCode(params);

    }

    @Override
    public void isInputRandCode(String isInputRandCode) {
        // type is "3" in WX mode and "9" otherwise. The same value goes unchanged to sendCode and
        // to the dialog.
        String type = "";
        if (from.equals("WX")) {
            type = "3";
        } else {
            type = "9";
        }
        // Exactly "1" sends the code directly, and any other value, including an empty string,
        // shows the verify dialog. The argument must be non-null because equals is called on it.
        if (isInputRandCode.equals("1")) {
            getPresenter().sendCode(mMobile, type);
        } else {
            VerifyCodeDialogFragment verifyCodeDialogFragment = VerifyCodeDialogFragment.newInstance(mMobile, type);
            verifyCodeDialogFragment.setOnVerifyCodeDialogFragmentCallback(new VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback() {
                @Override
                public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
                    // Only requestCode 1 with RESULT_OK counts as a sent code. Any other result
                    // leaves the user on this screen.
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
        // action carries from, which onCreate already defaults to "login".
        if (TextUtils.isEmpty(from)) {
            intent.putExtra("action", "login");
        } else {
            intent.putExtra("action", from);
        }
        startActivity(intent);
    }

    /**
     * 微信绑定页面,弹出提示语
     */
    @Override
    public void showDialog(String msg) {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "4-Android-ChangeMobile");
        // The dialog is built once and cached. Its message is set again on every call after it
        // is shown, so each call shows its own message.
        if (mMsgDialog == null) {
            View customView = LayoutInflater.from(mInstance).inflate(R.layout.dialog_code_wx, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
            TextView msgTv = customView.findViewById(R.id.tv_dialog_msg);
            msgTv.setText(msg);
            Button btn = customView.findViewById(R.id.btn_dialog_dismiss);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMsgDialog.dismiss();
                }
            });

            mMsgDialog = builder.setView(customView).create();
            // The dialog cannot be closed by the back key or an outside touch. Only its own button
            // dismisses it.
            mMsgDialog.setCanceledOnTouchOutside(false);
            mMsgDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mMsgDialog.setCanceledOnTouchOutside(false);
            mMsgDialog.setCancelable(false);
            mMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Dismissal clears the number. Through the text watcher, that hides the clear
                    // icon and disables the button, so another number must be entered.
                    mPhoneNumberEdt.setText("");
                }
            });
        }

        mMsgDialog.show();
        ((TextView) mMsgDialog.findViewById(R.id.tv_dialog_msg)).setText(msg);

    }

    @Override
    public void checkSucc() {
        // A passed mobile check continues the WX flow into the same verification request that
        // plain login uses.
        inPutCode();
    }

    @Override
    public void onBackPressed() {
        // WX mode never closes directly on back. Plain mode finishes without calling
        // super.onBackPressed.
        if (from.equals("WX")) {
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "4-Android-Back");
            dialog();

        } else {
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "2-Android-Back");
            finish();
        }
    }

    /**
     * 微信绑定页面,第三方登录，回退提示
     */
    private void dialog() {
        // The dialog is built once and reused. It is non-cancellable, so the user must pick one of
        // its two buttons.
        if (mDialog == null) {
            View customView = LayoutInflater.from(mInstance).inflate(R.layout.dialog_back_tip, null);


            AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);

            View cancleBtn = customView.findViewById(R.id.btn_dialog_cancle);
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "4-Android-GiveupBind");
                    mDialog.dismiss();
                    // Giving up binding ends the session through the presenter first and then
                    // locally through logout().
                    getPresenter().logout();
                    logout();
                }
            });

            View sureBtn = customView.findViewById(R.id.btn_dialog_sure);
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "4-Android-GoOnBind");
                    // The user stays on this screen to continue binding.
                    mDialog.dismiss();
                }
            });


            mDialog = builder.setView(customView).create();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        }

        mDialog.show();

    }

    /**
     * Empties the stored password and the second preferences file's session value, and tells
     * BLessonContext to log out. It then starts IntroduceActivity with CLEAR_TASK plus NEW_TASK,
     * which removes every activity of the task, and finishes this one.
     */
    public void logout() {
        //清空登录信息
        AeduPreferenceUtils userInfo = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.login");
        userInfo.save("userPassword", "");
        AeduPreferenceUtils huawei = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.huaweiSession");
        huawei.save("huaweiSession", "");
        ToastUtil.show(getResources().getString(R.string.logout_success));
        BLessonContext.getInstance().logout();
        Intent intent = new Intent(mContext, IntroduceActivity.class);
        intent.setClassName(getPackageName(), IntroduceActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


}
