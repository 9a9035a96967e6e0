/*
 * Hosts the registration form: the user enters a phone number, an SMS code, a password and an
 * optional invitation code, and the commit button sends them to the presenter. Requesting a code
 * is a separate path: a verification dialog is shown with this fragment as its target, and its OK
 * result starts a 60-second countdown on the get-code text. When the presenter reports success,
 * the grade list and gift flags go to AuthImproveInfoActivity, and a matching result from it
 * finishes the host activity. requestComplete is the step that re-enables the buttons after a
 * submit.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.auth.presenter.AuthRegisterPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IRegisterPresenter;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册首页
 */
public class AuthRegisterFragment extends BaseFragment<IRegisterView, IRegisterPresenter> implements IRegisterView {
    @BindView(R.id.tv_auth_register_phone)
    EditText mRegisterPhoneTv;
    @BindView(R.id.tv_auth_register_verify_code)
    EditText mRegisterVerifyCodeTv;

    @BindView(R.id.tv_auth_register_pass)
    EditText mRegisterPassTv;
    @BindView(R.id.tv_auth_register_commit)
    Button mRegisterCommitTv;

    @BindView(R.id.tv_auth_register_invatation_code)
    EditText mRegisterInvatationCodeTv;


    /**
     * Read from the arguments in createView and forwarded unchanged to AuthImproveInfoActivity as
     * action_code.
     */
    public int actionCode;
    /**
     * Looked up by hand in createView rather than bound by annotation, and its click listener is
     * set there too.
     */
    private TextView mGetVerifyCodeTv;
    /*定时下降器*/
    private DownCounter mDownCounter;

    @Override
    protected void initView(View view) {

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // getArguments must be non-null here, so the fragment has to be created with an argument
        // bundle; a missing action_code key gives 0.
        actionCode = getArguments().getInt("action_code", 0);

        View view = inflater.inflate(R.layout.fragment_auth_register, null);
        mGetVerifyCodeTv = (TextView) view.findViewById(R.id.tv_auth_register_get_verify_code);
        mGetVerifyCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mRegisterPhoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getResources().getString(R.string.please_input_mobel_number));
                } else {
                    if (!isMobileNO(phone)) {
                        ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    } else {
                        // The dialog reports back through onActivityResult with request code 1
                        // because of the target set on the next line; the phone number passed in
                        // is the trimmed text.
                        VerifyCodeDialogFragment dlgFrg = VerifyCodeDialogFragment.newInstance(phone, "1");
                        dlgFrg.setTargetFragment(AuthRegisterFragment.this, VerifyCodeDialogFragment.REQUEST_VERIFY_CODE);
                        dlgFrg.show(getFragmentManager(), "tag_verify_code");
                    }
                }
            }
        });
        return view;
    }

    @Override
    public IRegisterView createView() {
        return this;
    }

    @Override
    public IRegisterPresenter createPresenter() {
        return new AuthRegisterPresenter(getAttachedActivity(), this);
    }

    @OnClick(R.id.tv_auth_register_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_register_commit:
                // This check uses the untrimmed text, so a phone field holding only spaces gets
                // past it but then fails isMobileNO, because the regex sees an empty string after
                // the trim.
                if (TextUtils.isEmpty(mRegisterPhoneTv.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_mobel_number));
                    break;
                }
                if (!isMobileNO(mRegisterPhoneTv.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_right_number));
                    break;
                }
                if (TextUtils.isEmpty(mRegisterVerifyCodeTv.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_verify_code));
                    break;
                }
                if (TextUtils.isEmpty(mRegisterPassTv.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.please_input_password));
                    break;
                }
                // The password is sent exactly as typed, while the phone number and code are
                // trimmed. The invitation code is checked untrimmed but stored trimmed, so a code
                // of only spaces is sent as an empty string.
                Map<String, Object> map = new HashMap<>(5);
                map.put("password", mRegisterPassTv.getText().toString());
                map.put("validMobile", mRegisterPhoneTv.getText().toString().trim());
                map.put("smsCode", mRegisterVerifyCodeTv.getText().toString().trim());
                if (!TextUtils.isEmpty(mRegisterInvatationCodeTv.getText().toString())) {
                    map.put("saleOrganizationCode", mRegisterInvatationCodeTv.getText().toString().trim());
                }
                // The packageName key carries whatever ChannelUtil.getChannel returns for
                // mInstance.
                map.put("packageName", ChannelUtil.getChannel(mInstance));
                getPresenter().registerSave(map);
                BLessonStuLoadingDialog.show(getAttachedActivity());
                // The commit button stays unclickable until requestComplete turns it back on,
                // which blocks a second submit while the request is pending.
                mRegisterCommitTv.setClickable(false);


                break;
            default:
                break;
        }
    }


    /**
     * 手机号正则表达式校验
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts an optional prefix of 0, 86 or 17951, then 1 and exactly ten more digits, and
        // nothing else in the string. For example, 12345678901 and 8612345678901 match, while
        // 1234567890 (only ten digits) and 22345678901 do not. The pattern is compiled again on
        // every call.
        Pattern p = Pattern.compile("^(0|86|17951)?1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void requestSuccess(List<GradeEntity> gradeList, boolean hasGifts, String actionId) {


        // The grade list travels to the next screen as a JSON string under the key gradeList.
        String arrList = String.valueOf(JSON.toJSON(gradeList));
        Intent intent = new Intent(getAttachedActivity(), AuthImproveInfoActivity.class);
        intent.putExtra("gradeList", arrList);
        intent.putExtra("action_code",actionCode);
        intent.putExtra("hasGifts",hasGifts);
        intent.putExtra("actionId",actionId);
        // Request code 4098 is what onActivityResult matches when this screen returns.
        startActivityForResult(intent,AuthConstant.AUTH_REGISTER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 4098 and 4099 is handled here. The same 4099 result is set on the host
        // activity, which then finishes, so leaving the next screen with that code also closes
        // registration.
        if(AuthConstant.AUTH_REGISTER_REQUEST_CODE  == requestCode && AuthConstant.AUTH_REGISTER_RESULT_CODE == resultCode){
            getAttachedActivity().setResult(AuthConstant.AUTH_REGISTER_RESULT_CODE);
            getAttachedActivity().finish();
        }
        // This is the verification dialog's result. Clearing the code field drops any earlier code
        // before the new SMS arrives, and the countdown keeps the user from requesting another
        // code for 60 seconds.
        if(requestCode ==VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == Activity.RESULT_OK){
            ToastUtil.show("验证短信已发送");
            mRegisterVerifyCodeTv.setText("");
            startConter();

        }
    }

    @Override
    public void requestFail(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
        mGetVerifyCodeTv.setClickable(true);
        mRegisterCommitTv.setClickable(true);

    }

    @Override
    public void startConter() {
        // Cancelling the old counter first leaves only one countdown driving the text, so a
        // repeated result does not leave two timers writing over each other.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                // The get-code view stays disabled for the whole countdown; onComplete re-enables
                // it and restores its label, and onCanceled changes nothing in the view.
                mGetVerifyCodeTv.setEnabled(false);
            }

            @Override
            public void onTick(int second) {
                // The second is shown as given; for example, 42 becomes "42s后获取".
                mGetVerifyCodeTv.setText(second + "s后获取");
            }

            @Override
            public void onComplete() {
                mGetVerifyCodeTv.setText("获取验证码");
                mGetVerifyCodeTv.setEnabled(true);
            }

            @Override
            public void onCanceled() {

            }
        });
        mDownCounter.start();
    }

    @Override
    public void onDestroy() {
        // Cancels any running countdown so the timer does not outlive the fragment.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume use the same page name, so MobclickAgent
        // records the time this page is visible.
        MobclickAgent.onPageEnd("AuthRegisterFragment");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AuthRegisterFragment");
    }
}
