/*
 * Runs a user-name-and-password sign-in screen. The login button only works once both fields are
 * filled and the agreement toggle is ticked; it then hands the credentials, plus a push client id
 * when one exists, to the presenter. The presenter answers through the view callbacks, where
 * loginSuccess checks any cancellation record to decide whether to continue or open a written-off
 * screen. Continuing stores the user name and then, depending on the action code read at creation,
 * opens profile completion, restarts the main screen or returns a result to the caller. While a
 * request is pending the login button stays unclickable until btnCanClick is called.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.presenter.AccountLoginPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IAccountLoginPresenter;
import com.ralrivel.blessonstu.modules.auth.utils.PrivateUtil;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitFailActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitSuccActivity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.OtherLoginView;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

/**
 * Acts as its own view: createView returns this, and the presenter receives this activity both as
 * context and as view.
 */
public class AccountLoginActivity  extends BaseActivity<IAccountLoginView, IAccountLoginPresenter> implements IAccountLoginView {
    private ImageView mUserDeleteIv;
    private ImageView mPasswordShowIv;
    private EditText mUserNameEdt;
    private EditText mPasswordEdt;
    private AccountLoginActivity mContext;
    private boolean showPassWord = false;
    private Button loginBtn;
    private ImageView mTitleIv;
    /**
     * Read from the "action_code" extra in onCreate, defaulting to 0; it decides where a
     * successful login leads and is passed on to the follow-up screens.
     */
    public int actionCode;//动作代码
    private OtherLoginView mOtherLoginView;
    private ImageView mTagIv; //用户协议勾选按钮
    /**
     * These two flags make each field's input analytics event fire once per resume; onResume
     * clears them.
     */
    private boolean changedMobile = false;
    private boolean changedPass = false;
    /**
     * Tracks the agreement toggle; the login click is refused while it is false, and it starts
     * false on each creation.
     */
    private boolean seleteTag = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Reset here so the first edit after returning to the screen logs its input event again.
        changedMobile = false;
        changedPass = false;
        MobclickAgent.onEvent(BLessonStuApp.getInstance(),"5-Android-Account");
    }

    @Override
    protected IAccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter(this, this);
    }

    @Override
    protected IAccountLoginView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Read before init so every listener set up there sees the final value.
        actionCode = getIntent().getIntExtra("action_code", 0);
        setContentView(R.layout.activity_account_login);
        init();
    }

    /**
     * Some listeners here use fields that are assigned later in this method, such as the clear
     * icon, the reveal icon, the header image and the button. This works because those listeners
     * only run after the user acts, once init has returned.
     */
    private void init() {
        mOtherLoginView = findViewById(R.id.view_other_login);
        mOtherLoginView.showWeichat(false);
        mOtherLoginView.setOnLoginListener(this, new OtherLoginView.onLoginListener() {
            @Override
            public void onWx() {

            }

            @Override
            public void onCode() {
                Intent intent = new Intent(mContext, CodeLoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCard() {

            }

            @Override
            public void onAccount() {

            }
        });
        findViewById(R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
            }
        });
        mUserNameEdt = findViewById(R.id.et_login_phone);
        mUserNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!changedMobile) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "5-Android-ImputUserName");

                    changedMobile = true;
                }
                // The clear icon shows only while the user name has text; INVISIBLE keeps its
                // space in the layout.
                if (!editable.toString().equals("")) {
                    mUserDeleteIv.setVisibility(View.VISIBLE);

                } else {
                    mUserDeleteIv.setVisibility(View.INVISIBLE);
                }
                // Both watchers repeat this check, so the button reflects whichever field changed
                // last; it is enabled only when neither field is empty.
                if (!TextUtils.isEmpty(mPasswordEdt.getText().toString()) && !TextUtils.isEmpty(mUserNameEdt.getText().toString())) {
                    loginBtn.setEnabled(true);
                    loginBtn.setBackgroundResource(R.drawable.bg_login_btn_select);
                } else {
                    loginBtn.setEnabled(false);
                    loginBtn.setBackgroundResource(R.drawable.bg_login_btn_normal);
                }
            }
        });
        mPasswordEdt = (EditText) findViewById(R.id.et_login_password);
        mPasswordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!changedPass) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "5-Android-ImputPass");

                    changedPass = true;
                }
                // The reveal icon ends up visible only while the password has text.
                if (!editable.toString().equals("")) {
                    if (mPasswordShowIv.getVisibility() != View.VISIBLE) {
                        mPasswordShowIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mPasswordShowIv.getVisibility() != View.VISIBLE) {
                        mPasswordShowIv.setVisibility(View.VISIBLE);
                    }

                    mPasswordShowIv.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(mPasswordEdt.getText().toString()) && !TextUtils.isEmpty(mUserNameEdt.getText().toString())) {
                    loginBtn.setEnabled(true);
                    loginBtn.setBackgroundResource(R.drawable.bg_login_btn_select);
                } else {
                    loginBtn.setEnabled(false);
                    loginBtn.setBackgroundResource(R.drawable.bg_login_btn_normal);
                }
            }
        });
        mUserDeleteIv = (ImageView) findViewById(R.id.iv_login_phone_delete);
        mUserDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserNameEdt.setText("");
            }
        });

        mPasswordShowIv = (ImageView) findViewById(R.id.iv_login_see_password);
        mPasswordShowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between plain and masked text, swapping the eye icon and the
                // header picture along with it.
                showPassWord = !showPassWord;
                mPasswordShowIv.setImageDrawable(showPassWord ? getDrawable(R.drawable.ic_pass_word_see_open) : getDrawable(R.drawable.ic_pass_word_see_hide));
                mPasswordEdt.setTransformationMethod(showPassWord ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                mPasswordEdt.setSelection(mPasswordEdt.getText().toString().length());
                mTitleIv.setImageDrawable(showPassWord ? getDrawable(R.drawable.ic_login_child) : getDrawable(R.drawable.ic_login_child_close_eye));
            }
        });
        mTitleIv = findViewById(R.id.iv_login_child);
        loginBtn = (Button) findViewById(R.id.btn_login);
        // Stays disabled until a watcher sees text in both fields; the click handler still
        // rechecks both fields before sending.
        loginBtn.setEnabled(false);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mUserNameEdt.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_userid));
                    return;
                }
                if (TextUtils.isEmpty(mPasswordEdt.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_password));
                    return;
                }
                // Without the agreement ticked, a toast asks the user to read and accept the
                // privacy policy, and nothing is sent.
                if (!seleteTag) {
                    Toast.makeText(mInstance, "请您仔细阅读并勾选同意《隐私权政策》等相关内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                MobclickAgent.onEvent(BLessonStuApp.getInstance(),"5-Android-Login");
                // The request holds the user name and password, plus a "cid" entry only when the
                // push SDK reports a non-empty client id.
                Map<String, String> params = new HashMap<>(2);
                params.put("userName", mUserNameEdt.getText().toString());
                params.put("password", mPasswordEdt.getText().toString());
                if (!TextUtils.isEmpty(PushManager.getInstance().getClientid(BLessonStuApp.getInstance()))) {
                    params.put("cid", PushManager.getInstance().getClientid(BLessonStuApp.getInstance()));
                }
                // The request goes out first, then the loading dialog and the unclickable button
                // block repeat taps until btnCanClick restores the button.
                getPresenter().loginByNameAndPassword(params);
                BLessonStuLoadingDialog.show(mInstance);
                loginBtn.setClickable(false);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        PrivateUtil.setPrivateTv(mContext, (TextView) findViewById(R.id.tv_login_agreement));
        mTagIv = findViewById(R.id.iv_agreement_tag);
        findViewById(R.id.ll_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seleteTag = !seleteTag;
                mTagIv.setImageResource(seleteTag ? R.drawable.ic_user_checked : R.drawable.ic_user_unchecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Logs the back event before the default handling; the toolbar back icon calls this method
        // too, so it is logged as well.
        MobclickAgent.onEvent(BLessonStuApp.getInstance(),"5-Android-Back");
        super.onBackPressed();
    }

    @Override
    public void loginSuccess(LoginVO loginVO) {
        // With no cancellation record, the login goes straight to the normal path.
        if (loginVO.getCancellationLog() != null) {
            //按注销申请状态分别处理
            switch (loginVO.getCancellationLog().getStatus()) {
                // Statuses 0, 1, 3 and 8, and any status not listed, continue as a normal login.
                // The other statuses open a written-off screen marked as coming from login, and in
                // those branches this activity is not finished.
                case 0:
                case 1:
                case 3:
                case 8:
                    nomalLogin(loginVO);
                    break;
                case 2:
                    Intent intent = new Intent(mInstance, WrittenOffSubmitSuccActivity.class);
                    intent.putExtra("fromLogin", true);
                    intent.putExtra("actionCode", actionCode);
                    startActivity(intent);
                    break;
                case 4:
                    // Looks up a per-record key in the reminder preferences; for record id 12 the
                    // key is "writtenoffId12". If nothing is stored, the failure screen opens;
                    // otherwise the login continues normally.
                    String id = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.remindId").getString("writtenoffId" + loginVO.getCancellationLog().getId(), "");
                    if (TextUtils.isEmpty(id)) {
                        Intent intent1 = new Intent(mContext, WrittenOffSubmitFailActivity.class);
                        intent1.putExtra("fromLogin", true);
                        intent1.putExtra("actionCode", actionCode);

                        startActivity(intent1);
                    } else {
                        nomalLogin(loginVO);
                    }

                    break;
                case 5:
                case 6:
                case 7:
                    Intent intent2 = new Intent(mContext, WrittenOffSubmitSuccActivity.class);
                    intent2.putExtra("fromLogin", true);
                    intent2.putExtra("actionCode", actionCode);
                    // Opens the same success screen as status 2, but with canUse set to false.
                    intent2.putExtra("canUse", false);
                    startActivity(intent2);
                    break;
                default:
                    nomalLogin(loginVO);
                    break;
            }
        } else {
            nomalLogin(loginVO);
        }

    }

    @Override
    public void btnCanClick() {
        // Undoes the setClickable(false) from the login click; whether the button is enabled is
        // still left to the text watchers.
        loginBtn.setClickable(true);
    }

    private void nomalLogin(LoginVO loginVO) {
        // Saves the typed user name to the login preferences and overwrites the stored password
        // entry.
        AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.login");
        aeduPreferenceUtils.save("userName", mUserNameEdt.getText().toString());
        aeduPreferenceUtils.save("userPassword", "");
        if (loginVO.isNeedMoreInfo()) {
            //需要完善信息
            String gradeListJson = String.valueOf(JSON.toJSON(loginVO.getGradeList()));
            Intent intent = new Intent(mContext, ImproveInfoActivity.class);
            intent.putExtra("gradeList", gradeListJson);
            intent.putExtra("action_code", actionCode);
            startActivity(intent);
        } else {
            // Action code 0, the default when the extra is missing, opens the main screen in a new
            // task and clears the back stack. Either auth request code sets the login result for
            // the caller, and any other code just finishes.
            if (actionCode == 0) {
                ToastUtil.show(getResources().getString(R.string.login_success));
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setClassName(mContext.getPackageName(), MainActivity.class.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (actionCode == AuthConstant.AUTH_LOGIN_REQUEST_CODE || actionCode == AuthConstant.AUTH_REGISTER_REQUEST_CODE) {
                mContext.setResult(AuthConstant.AUTH_LOGIN_RESULT_CODE);
            }
        }
        // Runs in every branch, including after starting the profile completion screen, so this
        // screen never stays behind a normal login.
        mContext.finish();
    }
}
