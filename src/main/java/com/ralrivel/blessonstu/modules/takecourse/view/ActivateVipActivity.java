/*
 * Screen where the user enters an experience-card password and an image captcha, then submits both
 * for activation. initView asks the presenter for a captcha image, and the presenter answers
 * through initVerifyCodeImg, activateCardSuccess, activateCardError or captchaError. Submitting
 * first checks both fields locally. Without login info it opens a login/register popup, and when
 * that flow returns result 4099 the activation is retried with the text still in the fields. The
 * two PopupWindow fields are shared between the show methods and their click handlers, and each is
 * replaced every time it is shown.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.modules.takecourse.dict.ActivateVipStatusCodeEnum;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ActivateVipPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.IActivateVipPresenter;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

/**
 * Acts as its own IActivateVipView: createView returns this, and the presenter is built with this
 * activity as both context and view.
 */
public class ActivateVipActivity extends BaseActivity<IActivateVipView, IActivateVipPresenter> implements IActivateVipView {

    @BindView(R.id.et_activate_vip_password)
    EditText mVipPassWordEt;
    @BindView(R.id.tv_activate_vip_input_error)
    TextView mVipPassWordErrorTv;
    @BindView(R.id.et_activate_vip_captcha)
    EditText mCaptchaEt;
    @BindView(R.id.iv_activate_vip_captcha)
    ImageView mCaptchaIv;
    @BindView(R.id.tv_activate_vip_captcha_error)
    TextView mCaptchaErrorTv;
    @BindView(R.id.tv_activate_vip_activate_card)
    TextView mActivateCardTv;

    /**
     * Current login/register popup; showLoginPop replaces it and its buttons dismiss it.
     */
    private PopupWindow mLoginPop;
    /**
     * Current activation-success popup; showActivateSuccessPop replaces it on every success
     * callback.
     */
    private PopupWindow mActivatePop;
    private String TAG = "=ActivateVipActivity=";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_vip);
        ButterKnife.bind(this);
    }

    /**
     * The first captcha request is made here, so an image can arrive before the user types
     * anything.
     */
    @Override
    protected void initView(View view) {
        getPresenter().requestVerifyCodeImg();
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setTitle(getResources().getString(R.string.activate_title));
        mVipPassWordEt.addTextChangedListener(new TextWatcher() {
            // Holds the text captured just before each edit, so onTextChanged can tell whether the
            // content really changed.
            private String beforeStr = null;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //输入前监听
                beforeStr = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged always runs before onTextChanged, so beforeStr is set here. An
                // edit that leaves the text identical (replacing "a" with "a") keeps the error
                // message visible.
                if (!beforeStr.equals(charSequence.toString())) {
                    mVipPassWordErrorTv.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mCaptchaEt.addTextChangedListener(new TextWatcher() {
            private String beforeStr = null;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //输入前监听
                beforeStr = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the password watcher; calling equals on the new text means a null
                // beforeStr would simply count as a change.
                if (!charSequence.toString().equals(beforeStr)) {
                    mCaptchaErrorTv.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Tapping the captcha image hides the keyboard and fetches a new image; the old one stays
     * until initVerifyCodeImg replaces it.
     */
    @OnClick(R.id.iv_activate_vip_captcha)
    protected void onUpdateCode(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        getPresenter().requestVerifyCodeImg();
    }

    @OnClick(R.id.tv_activate_vip_activate_card)
    protected void onActivateCode(View view) {
       InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        // The password is checked before the captcha, so only the first empty field gets a
        // message, and the early return keeps any request from being sent.
        if (TextUtils.isEmpty(mVipPassWordEt.getText().toString())) {
            mVipPassWordErrorTv.setText(getResources().getString(R.string.activate_input_exprience_card_password));
            return;
        }
        if (TextUtils.isEmpty(mCaptchaEt.getText().toString())) {
            mCaptchaErrorTv.setText(getResources().getString(R.string.activate_input_captcha));
            return;
        }
        // Without login info nothing is sent. The typed values stay in the fields so
        // onActivityResult can submit them after login.
        if (BLessonContext.getInstance().getLoginInfo() == null) {
            showLoginPop();
        } else {
            getPresenter().requestActivateExperienceCard(mVipPassWordEt.getText().toString(), mCaptchaEt.getText().toString());
        }

    }

    /**
     * Presenter callback: the bitmap replaces whatever image is shown.
     */
    @Override
    public void initVerifyCodeImg(Bitmap bitmap) {
        mCaptchaIv.setImageBitmap(bitmap);
    }

    @Override
    public void activateCardSuccess() {
        showActivateSuccessPop();
    }

    /**
     * Every failure fetches a new captcha image so the next attempt uses a fresh one. The server
     * message is shown under the password field and the typed text is left in place.
     */
    @Override
    public void activateCardError(ActivateVipStatusCodeEnum code, String msg) {
        getPresenter().requestVerifyCodeImg();
        mVipPassWordErrorTv.setText(msg);
    }

    /**
     * Same refresh as activateCardError, but the message goes under the captcha field.
     */
    @Override
    public void captchaError(ActivateVipStatusCodeEnum code, String msg) {
        getPresenter().requestVerifyCodeImg();
        mCaptchaErrorTv.setText(msg);
    }

    /**
     * 登录框
     */
    private void showLoginPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_trail_course_login, null, true);
        // The old popup is dismissed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to close it.
        if (mLoginPop != null && mLoginPop.isShowing()) {
            mLoginPop.dismiss();
        }
        // A full-screen, focusable window, so its translucent background covers the whole screen
        // as a mask.
        mLoginPop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this,R.color.common_main_color_transparent));
        // 设置弹出窗体可点击
        mLoginPop.setOutsideTouchable(true);
        mLoginPop.setBackgroundDrawable(dw);
        // Anchored to mContentContainerRl and centred; with MATCH_PARENT size, the offsets of 0
        // fill the window.
        mLoginPop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);
        view.findViewById(R.id.tv_login_login).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(ActivateVipActivity.this, IntroduceActivity.class);
            // The login request uses 4097 as both action_code and request code, and registration
            // uses 4098. onActivityResult accepts either one only together with result 4099.
            intent.putExtra("action_code", AuthConstant.AUTH_LOGIN_REQUEST_CODE);
            startActivityForResult(intent, AuthConstant.AUTH_LOGIN_REQUEST_CODE);
            mLoginPop.dismiss();
        });
        view.findViewById(R.id.tv_login_register).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(ActivateVipActivity.this, IntroduceActivity.class);
            intent.putExtra("action_code", AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            startActivityForResult(intent, AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            mLoginPop.dismiss();
        });
        // Tapping the outer area of the popup closes it without starting login.
        view.findViewById(R.id.rl_grade_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoginPop != null && mLoginPop.isShowing()) {
                    mLoginPop.dismiss();
                }
            }
        });
    }

    /**
     * 激活体验卡蒙板
     */
    private void showActivateSuccessPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_activate_vip_success, null, true);
        if (mActivatePop != null && mActivatePop.isShowing()) {
            mActivatePop.dismiss();
        }
        mActivatePop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this,R.color.common_main_color_transparent));
        // 设置弹出窗体可点击
        mActivatePop.setOutsideTouchable(true);
        mActivatePop.setBackgroundDrawable(dw);
        mActivatePop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);
        // "Activate again" empties both inputs and both error texts and closes the popup. The
        // captcha image already shown is kept.
        view.findViewById(R.id.tv_activate_again).setOnClickListener(v -> {
            if (mActivatePop != null && mActivatePop.isShowing()) {
                mVipPassWordEt.setText("");
                mVipPassWordErrorTv.setText("");
                mCaptchaEt.setText("");
                mCaptchaErrorTv.setText("");
                mActivatePop.dismiss();
            }
        });
        // Closes the popup and finishes this activity, returning to the previous screen.
        view.findViewById(R.id.tv_go_to_trail_course).setOnClickListener(v -> {
            if (mActivatePop != null && mActivatePop.isShowing()) {
                mActivatePop.dismiss();
            }
            finish();
        });
        view.findViewById(R.id.rl_activate_vip_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivatePop != null && mActivatePop.isShowing()) {
                    mActivatePop.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录或注册成功后继续激活
        if ((AuthConstant.AUTH_LOGIN_REQUEST_CODE == requestCode || AuthConstant.AUTH_REGISTER_REQUEST_CODE == requestCode) && AuthConstant.AUTH_LOGIN_RESULT_CODE == resultCode) {
            // Retries with the current field contents after a login or registration returns 4099.
            // If the fields were edited meanwhile, the new values are sent.
            getPresenter().requestActivateExperienceCard(mVipPassWordEt.getText().toString(), mCaptchaEt.getText().toString());
        }
    }

    @Override
    public void showLoading() {
        BLessonStuLoadingDialog.show(ActivateVipActivity.this);
    }

    @Override
    public void dissmisLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * Passes this activity twice, once as the Context and once as the view the presenter reports
     * back to.
     */
    @Override
    protected IActivateVipPresenter createPresenter() {
        return new ActivateVipPresenter(this,this);
    }

    @Override
    protected IActivateVipView createView() {
        return this;
    }
}
