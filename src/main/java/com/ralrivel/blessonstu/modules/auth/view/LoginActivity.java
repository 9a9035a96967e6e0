/*
 * Signs a user in with phone number and password, and also handles the result of the third-party
 * login whose JSON is passed on under HUAWEI_USERINFO_JSONSTRING. TextWatchers keep mUserName and
 * mPassword in step with the two fields and enable the login button only when both are non-empty.
 * The agreement toggle must be on before a request is sent. The presenter answers through
 * loginSuccess, loginFail, the loginByHuawei callbacks and requestComplete, which hides the
 * loading dialog. loginSuccess routes accounts that have a cancellation log by their status; all
 * other cases go through nomalLogin, which uses actionCode to choose between the extra-info form,
 * MainActivity and returning a result to the caller.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.presenter.AuthLoginPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.ILoginPresenter;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitFailActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitSuccActivity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class LoginActivity extends BaseActivity<ILoginView,ILoginPresenter> implements ILoginView {
    @BindView(R.id.iv_back)
    ImageView mBackIv;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_pwd)
    EditText mPwdEt;
    @BindView(R.id.iv_look_pwd)
    ImageView mLookPwdIv;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.tv_forget_pwd)
    TextView mForgetPwd;
    @BindView(R.id.tv_agreement)
    TextView mAgreementTv;
    @BindView(R.id.iv_delete)
    ImageView mDeleteIv;
    @BindView(R.id.iv_agreement)
    ImageView mAgreementIv;

    /**
     * Trimmed copies of the two input fields, kept current by their TextWatchers and sent as
     * userName and password.
     */
    private String mUserName;
    private String mPassword;
    /**
     * Toggled by mLookPwdIv; it starts false, so the first tap shows the password.
     */
    private boolean isShowPwd;
    /**
     * From the "action_code" extra with default 0; in nomalLogin it decides whether to open
     * MainActivity, set a result or just finish, and it is forwarded to every next screen.
     */
    private int actionCode;//动作值
    /**
     * Starts true, so the agreement icon shows as selected and login is allowed until the user
     * turns it off.
     */
    private boolean isSelect = true;//默认是同意服务条款。
    private String huaweiUserInfoJsonString;

    /**
     * Extra key that InputVerificationActivity reads and that is written into the intent for
     * BindPhoneNumActivity.
     */
    public static final String HUAWEI_USERINFO_JSONSTRING = "huaweiUserInfoJsonString";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        actionCode = getIntent().getIntExtra("action_code", 0);//动作值
        initView();
    }

    private void initView() {
        //如果mobile不为空，显示手机号码，清除键可见
        if(!TextUtils.isEmpty(getIntent().getStringExtra("mobile"))){
            mUserName = getIntent().getStringExtra("mobile");
            mPhoneEt.setText(mUserName);
            if(!TextUtils.isEmpty(mUserName)){
                mDeleteIv.setVisibility(View.VISIBLE);
            }else{
                mDeleteIv.setVisibility(View.INVISIBLE);
            }
        }
        mAgreementIv.setSelected(isSelect);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录即代表你同意星光学习站《用户服务协议》和《隐私权限政策》");
        // Offsets count characters of the notice: 13 to 21 covers the first bracketed title
        // including its brackets, and 22 to the end covers the second, so the 和 at 21 stays
        // uncoloured. Any change to the text means recomputing these offsets.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#40a7f8")), 13,21 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#40a7f8")), 22,"登录即代表你同意星光学习站《用户服务协议》和《隐私权限政策》".length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both clickable spans set the colour again and turn off the underline in updateDrawState;
        // otherwise the span would draw its default link colour and underline.
        spannableStringBuilder.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this,
                        AgreementActivity.class);
                intent.putExtra("url", "https://static.learning-site.example/legaldocument/service-agreement.html?noBack=1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#40a7f8"));
                ds.setUnderlineText(false);
            }
        }, 13,21 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this,
                        AgreementActivity.class);
                intent.putExtra("url", "https://static.learning-site.example/legaldocument/privacy.html?noBack=1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#40a7f8"));
                ds.setUnderlineText(false);
            }
        }, 22,"登录即代表你同意星光学习站《用户服务协议》和《隐私权限政策》".length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the tap flash, and LinkMovementMethod is needed for the
        // ClickableSpans to receive clicks.
        mAgreementTv.setHighlightColor(Color.parseColor("#00000000"));
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTv.setText(spannableStringBuilder);


        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the same login_back analytics event as onBackPressed.
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "login_back");
                finish();
            }
        });

        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing " 138 " stores "138"; an entry of only spaces becomes empty, which hides
                // the clear icon and disables login.
                mUserName = String.valueOf(s).trim();
                if(!TextUtils.isEmpty(mUserName)){
                    mDeleteIv.setVisibility(View.VISIBLE);
                }else{
                    mDeleteIv.setVisibility(View.INVISIBLE);
                }
                checkLoginBtnState();
            }
        });

        mPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPassword = String.valueOf(s).trim();
                if(!TextUtils.isEmpty(mPassword)){
                    mLookPwdIv.setVisibility(View.VISIBLE);
                }else{
                    mLookPwdIv.setVisibility(View.INVISIBLE);
                }
                checkLoginBtnState();
            }
        });

        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which already empties mUserName, hides
                // this icon and disables login.
                mPhoneEt.setText("");
                mUserName = "";
            }
        });

        mLookPwdIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPwd = !isShowPwd;
                // HideReturnsTransformationMethod shows the characters;
                // PasswordTransformationMethod masks them again.
                if (isShowPwd) {
                    mLookPwdIv.setImageResource(R.drawable.ic_login_look_pwd);
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mLookPwdIv.setImageResource(R.drawable.ic_login_hide_pwd);
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement, no request is sent and no dialog is shown; otherwise the
                // dialog stays up until requestComplete.
                if(!isSelect){
                    ToastUtil.show("请同意服务条款");
                    return;
                }
                BLessonStuLoadingDialog.show(LoginActivity.this);
                Map<String,String> map = new HashMap<>();
                map.put("userName",mUserName);
                map.put("password",mPassword);
                getPresenter().loginByNameAndPassword(map);
            }
        });

        mAgreementIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = !isSelect;
                mAgreementIv.setSelected(isSelect);
            }
        });

        mForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(LoginActivity.this,AuthFindPassSendCodeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Called from both watchers, so the button follows every edit of either field; both values
     * must be non-empty after trimming.
     */
    private void checkLoginBtnState() {
        if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mPassword)) {
            mLoginBtn.setEnabled(false);
        } else {
            mLoginBtn.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "login_back");
        super.onBackPressed();
    }

    @Override
    public void loginSuccess(LoginVO loginVO) {
        // A null cancellation log means a normal login. Status 2 opens the submit-success screen,
        // 5 to 7 open it with canUse false, and 4 opens the submit-fail screen unless a reminder
        // id is stored for this log. Statuses 0, 1, 3, 8 and any unlisted status log in normally.
        // The other branches neither save the user name nor finish this activity.
        if(loginVO.getCancellationLog()!= null){
            switch (loginVO.getCancellationLog().getStatus()){
                case 0:
                case 1:
                case 3:
                case 8:
                    nomalLogin(loginVO);
                    break;
                case 2:
                    Intent intent=new Intent(LoginActivity.this,WrittenOffSubmitSuccActivity.class);
                    intent.putExtra("fromLogin", true);
                    intent.putExtra("actionCode", actionCode);
                    startActivity(intent);
                    break;
                case 4:
                    // The preference key joins writtenoffId and the log id, so id 42 reads
                    // writtenoffId42; an absent or empty value counts as no reminder and leads to
                    // the fail screen.
                    String  remindId = new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.remindId")
                            .getString("writtenoffId" + String.valueOf(loginVO.getCancellationLog().getId()),"");
                    if(TextUtils.isEmpty(remindId)){
                        Intent submitFailIntent=new Intent(LoginActivity.this, WrittenOffSubmitFailActivity.class);
                        submitFailIntent.putExtra("fromLogin", true);
                        submitFailIntent.putExtra("actionCode", actionCode);
                        startActivity(submitFailIntent);
                    }else {
                        nomalLogin(loginVO);
                    }
                    break;
                case 5:
                case 6:
                case 7:
                    Intent intent1=new Intent(LoginActivity.this,WrittenOffSubmitSuccActivity.class);
                    intent1.putExtra("fromLogin", true);
                    intent1.putExtra("actionCode", actionCode);
                    intent1.putExtra("canUse", false);
                    startActivity(intent1);
                    break;
                default:
                    nomalLogin(loginVO);
                    break;

            }

        }else{
            nomalLogin(loginVO);
        }
    }

    /**
     * 正常登录
     */
    private void nomalLogin(LoginVO loginVO) {
        //************保存用户登录名和密码（这里无论是否已经存在都保存）**********************************************************************
        AeduPreferenceUtils spref = new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.login");
        // The user name is saved on every normal login, and userPassword is written as an empty
        // string.
        spref.save("userName", mUserName);
        spref.save("userPassword", "");

        //************如需要补充信息**********************************************************************
        if(loginVO.isNeedMoreInfo()){//是否需要补充信息
            String gradeList = String.valueOf(JSON.toJSON(loginVO.getGradeList()));//换成json字符串
            Intent intent=new Intent(LoginActivity.this,AuthImproveInfoActivity.class);
            intent.putExtra("gradeList",gradeList);
            intent.putExtra("action_code", actionCode);
            startActivity(intent);
        }else if(actionCode == 0){

            ToastUtil.show(getResources().getString(R.string.login_success));
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.setClassName(this.getPackageName(), MainActivity.class.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if(actionCode == AuthConstant.AUTH_LOGIN_REQUEST_CODE || actionCode == AuthConstant.AUTH_REGISTER_REQUEST_CODE){
            setResult(AuthConstant.AUTH_LOGIN_RESULT_CODE);
        }
        // Every branch finishes this screen, so it does not remain beneath the next one.
        finish();
    }

    @Override
    public void loginFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void loginByHuaweiSucc(LoginVO loginVO) {
        // When a mobile number must be bound, no session is saved here and the JSON is forwarded
        // to BindPhoneNumActivity. Otherwise the session key is saved first, then the extra-info
        // form or a new MainActivity task opens regardless of actionCode. The activity finishes in
        // all cases.
        if(loginVO.isNeedBindMobile()){//未绑定手机号
            Intent intent = new Intent(this, BindPhoneNumActivity.class);
            intent.putExtra(HUAWEI_USERINFO_JSONSTRING, huaweiUserInfoJsonString);
            intent.putExtra("action_code", actionCode);
            startActivity(intent);
        }else {
            new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.huaweiSession").save("huaweiSession", loginVO.getKEYSESSIONID());
            if(loginVO.isNeedMoreInfo()){//是否需要补充信息
                String gradeList = String.valueOf(JSON.toJSON(loginVO.getGradeList()));//换成json字符串
                Intent intent=new Intent(this,AuthImproveInfoActivity.class);
                intent.putExtra("gradeList",gradeList);
                intent.putExtra("action_code", actionCode);
                startActivity(intent);
            }else{
                ToastUtil.show(getResources().getString(R.string.login_success));
                Intent intent = new Intent(this, MainActivity.class);
                intent.setClassName(this.getPackageName(), MainActivity.class.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void loginByHuaweiFail(String errorMsg) {
        // Only shows the message; the loading dialog is hidden by requestComplete.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void requestComplete() {
        // Dismisses the dialog shown when the login button was pressed.
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    protected ILoginPresenter createPresenter() {
        return new AuthLoginPresenter(this, this);
    }

    @Override
    protected ILoginView createView() {
        return this;
    }
}
