/*
 * Screen where the user types a new password and submits it together with the mobile number and
 * code it was started with. Those two values come from the launching intent, or from saved state
 * after recreation. A text watcher rates the password's strength as it changes and enables the
 * confirm button at six or more characters. The confirm handler rejects the weakest rating and
 * passes a map to the presenter, which calls updateSucc on success to restart at IntroduceActivity
 * in a fresh task. Analytics events are logged at each step.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.presenter.ISetNewPassPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.SetNewPassPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置新密码
 */
public class SetNewPassActivity extends BaseActivity<ISetNewPassView, ISetNewPassPresenter> implements ISetNewPassView {

    private EditText passEdt;
    private ImageView seeIv;
    private ImageView childIv;
    private ImageView levelIv;
    private LinearLayout levelLl;
    private Button sureBtn;
    private TextView titleTv;

    /**
     * Toggled by the eye icon; false means the field masks input with
     * PasswordTransformationMethod.
     */
    private boolean showPassWord = false;
    /**
     * Makes the input analytics event fire once per resume rather than on every keystroke.
     */
    private boolean changedPass = false;

    /**
     * The activity itself, kept so anonymous listeners can pass it to the loading dialog and the
     * intent.
     */
    private SetNewPassActivity mContext;
    private String mMobile;
    private String code;

    @Override
    protected ISetNewPassPresenter createPresenter() {
        return new SetNewPassPresenter(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_set_new_pass);
        // Saved state takes priority so values survive recreation; intent extras are read only on
        // a fresh start.
        if (savedInstanceState != null) {
            mMobile = savedInstanceState.getString("validMobile");
            code = savedInstanceState.getString("code");
        } else {
            mMobile = getIntent().getStringExtra("validMobile");
            code = getIntent().getStringExtra("code");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("validMobile", mMobile);
        outState.putString("code", code);
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "7-Android-Back");
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Reset before resuming so the first edit after each return to this screen logs the input
        // event again.
        changedPass = false;
        super.onResume();
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "7-Android-SetNewPass");
    }

    private void init() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        childIv = (ImageView) findViewById(R.id.iv_login_child);
        passEdt = (EditText) findViewById(R.id.et_login_password);
        // The watcher uses seeIv, levelLl, levelIv and sureBtn, which are assigned later in init,
        // so it depends on no text change firing before init returns.
        passEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!changedPass) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "7-Android-InputNewPass");
                    changedPass = true;
                }
                // Empty text hides the eye icon and strength row and disables confirm.
                if (!s.toString().equals("")) {
                    if (seeIv.getVisibility() != View.VISIBLE) {
                        seeIv.setVisibility(View.VISIBLE);
                    }
                    levelLl.setVisibility(View.INVISIBLE);
                    // No upper length is checked here: "abc12" (5 chars) keeps the row hidden and
                    // confirm disabled, while "abc123" shows a rating and enables confirm.
                    if (s.toString().length() >= 6) {
                        levelLl.setVisibility(View.VISIBLE);
                        levelIv.setImageDrawable(checkPassword(s.toString()));
                        sureBtn.setEnabled(true);
                    } else {
                        levelLl.setVisibility(View.INVISIBLE);
                        sureBtn.setEnabled(false);
                    }
                } else {
                    // The eye icon always ends INVISIBLE for empty input.
                    if (seeIv.getVisibility() != View.VISIBLE) {
                        seeIv.setVisibility(View.VISIBLE);
                    }
                    seeIv.setVisibility(View.INVISIBLE);
                    levelLl.setVisibility(View.INVISIBLE);
                    sureBtn.setEnabled(false);
                }
            }
        });
        levelLl = (LinearLayout) findViewById(R.id.ll_safe_level);
        levelIv = (ImageView) findViewById(R.id.iv_safe_level);
        sureBtn = (Button) findViewById(R.id.btn_newPass_sure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawables loaded separately are distinct objects; compare their shared resource state
                Drawable.ConstantState level = checkPassword(passEdt.getText().toString()).getConstantState();
                // Each getDrawable call yields a new object, so ratings are compared by their
                // ConstantState. For example, "123456" rates ic_safe_one and only shows the toast.
                if (level != null && level.equals(getDrawable(R.drawable.ic_safe_one).getConstantState())) {
                    ToastUtil.show("必须是6-20个英文字母、数字或符号（除空格），且字母、数字和标点符号至少包含两种");
                    return;
                }
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "7-Android-Sure");
                // The keys carry the typed text plus the mobile and code kept from onCreate or
                // saved state.
                Map<String, String> map = new HashMap<>();
                map.put("password", passEdt.getText().toString());
                map.put("validMobile", mMobile);
                map.put("code", code);
                BLessonStuLoadingDialog.show(mContext);
                getPresenter().updatePassword(map);
            }
        });
        seeIv = (ImageView) findViewById(R.id.iv_login_see_password);
        seeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips masking and swaps both the eye icon and the child illustration to
                // match.
                showPassWord = !showPassWord;
                seeIv.setImageDrawable(getDrawable(showPassWord ? R.drawable.ic_pass_word_see_open : R.drawable.ic_pass_word_see_hide));
                passEdt.setTransformationMethod(showPassWord ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                passEdt.setSelection(passEdt.getText().toString().length());
                childIv.setImageDrawable(getDrawable(showPassWord ? R.drawable.ic_login_child : R.drawable.ic_login_child_close_eye));
            }
        });
        titleTv = findViewById(R.id.tv_set_title);
        // Draws the title bold through its paint, whatever the layout's typeface.
        titleTv.getPaint().setFakeBoldText(true);
    }

    /**
     * Rates pwd with regexes tried in order, and the first match wins. Digits only ("123456"),
     * letters only ("abcdef") or non-word characters only ("!!!!") give ic_safe_one. Two kinds
     * give ic_safe_two: no digits ("abc!!!"), digits with symbols ("12!!"), or word characters
     * only ("abc123"). Letters, digits and symbols together ("ab1!") give ic_safe_three. An empty
     * string matches the first rule.
     */
    public Drawable checkPassword(String pwd) {
        if (pwd.matches("\\d*")) return getDrawable(R.drawable.ic_safe_one);
        if (pwd.matches("[a-zA-Z]+")) return getDrawable(R.drawable.ic_safe_one);
        if (pwd.matches("\\W+$")) return getDrawable(R.drawable.ic_safe_one);
        if (pwd.matches("\\D*")) return getDrawable(R.drawable.ic_safe_two);
        if (pwd.matches("[\\d\\W]*")) return getDrawable(R.drawable.ic_safe_two);
        if (pwd.matches("\\w*")) return getDrawable(R.drawable.ic_safe_two);
        if (pwd.matches("[\\w\\W]*")) return getDrawable(R.drawable.ic_safe_three);
        return getDrawable(R.drawable.ic_safe_one);
    }

    @Override
    protected ISetNewPassView createView() {
        return this;
    }

    @Override
    public void updateSucc() {
        ToastUtil.show("修改成功");
        // CLEAR_TASK with NEW_TASK discards the current task, so Back cannot return to this screen
        // after the change.
        Intent intent = new Intent(mContext, IntroduceActivity.class);
        intent.setClassName(getPackageName(), IntroduceActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
