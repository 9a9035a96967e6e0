/*
 * First registration step: it takes a phone number and shows a tappable agreement notice. It also
 * keeps an agreement toggle that must be on before a code can be requested. Get-code is only
 * enabled at 11 trimmed characters. A tap then checks the toggle and the number pattern, then asks
 * the presenter whether an image check is needed. Depending on the answer, the code is sent
 * directly or an image-check dialog is shown first. Either way RegisterCodeActivity is started
 * with the phone, an IS_NEED flag matching the path taken and the incoming action_code, and this
 * screen finishes.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.VO.CheckUseImageCodeVO;
import com.ralrivel.blessonstu.modules.auth.presenter.IRegisterPhonePresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.RegisterPhonePresenter;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public class RegisterPhoneActivity extends BaseActivity<IRegisterPhoneView, IRegisterPhonePresenter> implements IRegisterPhoneView {
    /**
     * 返回键
     */
    @BindView(R.id.iv_back)
    ImageView mBackIv;
    /**
     * 手机号
     */
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    /**
     * 删除按钮
     */
    @BindView(R.id.iv_delete)
    ImageView mDeleteIv;
    /**
     * 获取验证码按钮
     */
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    /**
     * 不选中/选中
     */
    @BindView(R.id.iv_agreement)
    ImageView mAgreementIv;
    /**
     * 隐私协议和协议
     */
    @BindView(R.id.tv_agreement)
    TextView mAgreementTv;
    //选中标记
    private boolean isSelect = true;
    //手机号
    private String mPhone;
    /**
     * 从上一页传入的 action_code
     */
    private int actionCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        // Not used here apart from being forwarded to RegisterCodeActivity.
        actionCode = getIntent().getIntExtra("action_code", 0);
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "login_register_phone");
        initView();
    }

    private void initView() {
        mAgreementIv.setSelected(isSelect);
        // The notice is 30 characters long. Indices 13 to 21 (end exclusive) cover 《用户服务协议》, and
        // 22 to the end cover 《隐私权限政策》; the character at 21 stays unstyled.
        SpannableStringBuilder textString = new SpannableStringBuilder("登录即代表你同意101辅导《用户服务协议》和《隐私权限政策》");
        textString.setSpan(new ForegroundColorSpan(Color.parseColor("#40a7f8")), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textString.setSpan(new ForegroundColorSpan(Color.parseColor("#40a7f8")), 22, "登录即代表你同意101辅导《用户服务协议》和《隐私权限政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each clickable span opens AgreementActivity with its own document address.
        // updateDrawState keeps the link color and removes the default underline.
        textString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterPhoneActivity.this, AgreementActivity.class);
                intent.putExtra("url", "https://static.portal.example/legaldocument/service-agreement.html?noBack=1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#40a7f8"));
                ds.setUnderlineText(false);
            }
        }, 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterPhoneActivity.this, AgreementActivity.class);
                intent.putExtra("url", "https://static.portal.example/legaldocument/privacy.html?noBack=1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#40a7f8"));
                ds.setUnderlineText(false);
            }
        }, 22, "登录即代表你同意101辅导《用户服务协议》和《隐私权限政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fully transparent highlight, so tapping a link leaves no colored background on the
        // text.
        mAgreementTv.setHighlightColor(Color.parseColor("#00000000"));
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTv.setText(textString);
        mAgreementIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = !isSelect;
                mAgreementIv.setSelected(isSelect);
            }
        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also clears mPhone right away; clearing the text triggers afterTextChanged,
                // which hides the icon and disables the button.
                mPhoneEt.setText("");
                mPhone = "";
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
                // The trimmed text drives both controls: the delete icon shows when it is
                // non-empty, and get-code is enabled only at exactly 11 characters.
                mPhone = String.valueOf(s).trim();
                if (!TextUtils.isEmpty(mPhone)) {
                    mDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    mDeleteIv.setVisibility(View.INVISIBLE);
                }
                if (mPhone.length() == 11) {
                    mGetCodeBtn.setEnabled(true);
                } else {
                    mGetCodeBtn.setEnabled(false);
                }
            }
        });
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement check runs before the number check, so with both failing the user
                // sees only the agreement prompt.
                if (!isSelect) {
                    ToastUtil.show("请同意服务条款");
                    return;
                }
                if (!isMobileNO(mPhone)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    return;
                }
                // The presenter's answer arrives in onCheckUseImageCodeSuccess or
                // onCheckUseImageCodeError.
                getPresenter().checkUseImageCode();
            }
        });
        // Focuses the field and opens the keyboard after 500 ms. The null check covers views that
        // were released before the delay ran out.
        mPhoneEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPhoneEt != null) {
                    mPhoneEt.requestFocus();
                    InputMethodManager ipm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (ipm != null) {
                        ipm.showSoftInput(mPhoneEt, 0);
                    }
                }
            }
        }, 500);
    }

    /**
     * 判断手机号是否符合规范
     */
    private boolean isMobileNO(String phone) {
        // Accepts an optional prefix followed by 1 and ten digits; for an 11-character entry this
        // means it must start with 1 and be all digits, otherwise a toast appears.
        Pattern pattern = Pattern.compile("^(0|86|17951)?1[0-9]{10}$");
        return pattern.matcher(phone).matches();
    }

    @Override
    public void onCheckUseImageCodeSuccess(CheckUseImageCodeVO vo) {
        // "1" means no image check is needed, so the code is sent at once and the screen moves on
        // in onSendCodeSuccess.
        if (vo.getIsNeed().equals("1")) {
            getPresenter().sendCode(mPhone,"1");
        } else {
            // The loading dialog is dismissed before the image-check dialog opens, so it does not
            // stay up behind it.
            disMissLoading();
            //弹出图片验证码
            VerifyCodeDialogFragment fragment = VerifyCodeDialogFragment.newInstance(mPhone,"1");
            fragment.setOnVerifyCodeDialogFragmentCallback(new VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback() {
                        @Override
                        public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
                            // Any other request code or result leaves the user on this screen.
                            if(requestCode == VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == Activity.RESULT_OK) {
                                Intent intent = new Intent(RegisterPhoneActivity.this, RegisterCodeActivity.class);
                                intent.putExtra(RegisterCodeActivity.MOBILE, mPhone);
                                // 0 tells the code screen to go through the image-check dialog
                                // again when resending.
                                intent.putExtra(RegisterCodeActivity.IS_NEED, 0);
                                intent.putExtra("action_code", actionCode);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
            fragment.show(getSupportFragmentManager(),"tag_verify_code");
        }
    }

    @Override
    public void onCheckUseImageCodeError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    @Override
    public void onSendCodeSuccess() {
        Intent intent = new Intent(RegisterPhoneActivity.this, RegisterCodeActivity.class);
        intent.putExtra(RegisterCodeActivity.MOBILE, mPhone);
        // 1 tells the code screen it may resend through the presenter without an image check.
        intent.putExtra(RegisterCodeActivity.IS_NEED, 1);
        intent.putExtra("action_code", actionCode);
        startActivity(intent);
        // Finishing here means going back from the code screen skips this page.
        finish();
    }

    @Override
    public void onSendCodeError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    @Override
    protected IRegisterPhonePresenter createPresenter() {
        return new RegisterPhonePresenter(this,this);
    }

    @Override
    protected IRegisterPhoneView createView() {
        return this;
    }

    @Override
    public void showLoading() {
        BLessonStuLoadingDialog.show(this);
    }

    @Override
    public void disMissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }
}
