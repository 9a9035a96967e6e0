/*
 * Provides the login page of the auth pager. It fills the phone field with the last saved userName
 * and sends userName and password to the presenter on submit. The submit button is blocked until
 * requestComplete. On success, the account's cancellation status decides whether a written-off
 * screen opens or the normal login path runs. The normal path saves the name, then opens profile
 * completion, the main screen or a result, and closes the host activity. Page start and end are
 * reported to analytics in onResume and onPause.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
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

/**
 * 登录界面相关逻辑
 */
public class AuthLoginFragment extends BaseFragment<ILoginView, ILoginPresenter> implements ILoginView {

    @BindView(R.id.tv_auth_login_phone)
    EditText mLoginPhoneTv;

    @BindView(R.id.tv_auth_login_pass)
    EditText mLoginPassTv;

    @BindView(R.id.tv_auth_login_commit)
    TextView mLoginCommitTv;

    Unbinder unbinder;

    /**
     * Read from the fragment arguments set by AuthActivity's adapter, defaulting to 0; it chooses
     * where nomalLogin goes after a success.
     */
    public int actionCode;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        actionCode = getArguments().getInt("action_code", 0);
        // Inflated without a parent; the framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_auth_login, null);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Same preference file as AuthActivity's guest path, so the last name entered here appears
        // again on the next visit.
        AeduPreferenceUtils utils = new AeduPreferenceUtils(getAttachedActivity(), "com.ralrivel.blessonstu.login");
        mLoginPhoneTv.setText(utils.getString("userName", ""));
    }

    @Override
    public ILoginPresenter createPresenter() {
        return new AuthLoginPresenter(getAttachedActivity(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView once the view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_auth_login_commit)
    public void onViewClicked() {
        // Fields are checked without trimming, so whitespace-only input passes this check.
        if (TextUtils.isEmpty(mLoginPhoneTv.getText().toString())) {
            ToastUtil.show(getResources().getString(R.string.please_input_userid));
            return;
        } else if (TextUtils.isEmpty(mLoginPassTv.getText().toString())) {
            ToastUtil.show(getResources().getString(R.string.please_input_password));
            return;
        }
        Map<String, String> params = new HashMap<>(2);
        params.put("userName", mLoginPhoneTv.getText().toString());
        params.put("password", mLoginPassTv.getText().toString());
        getPresenter().loginByNameAndPassword(params);
        BLessonStuLoadingDialog.show(getActivity());
        // Prevents duplicate login requests; requestComplete restores the button.
        mLoginCommitTv.setClickable(false);
    }

    @Override
    public void loginSuccess(LoginVO loginVO) {
        // 根据注销状态决定登录后的去向
        if (loginVO.getCancellationLog() != null) {
            switch (loginVO.getCancellationLog().getStatus()) {
                case 0:
                case 1:
                case 3:
                case 8:
                    nomalLogin(loginVO);
                    break;
                case 2: {
                    Intent inIntent = new Intent(getAttachedActivity(), WrittenOffSubmitSuccActivity.class);
                    inIntent.putExtra("fromLogin", true);
                    inIntent.putExtra("actionCode", actionCode);
                    // Branches that open a written-off screen skip nomalLogin, so the name is not
                    // saved and the auth activity stays open.
                    getAttachedActivity().startActivity(inIntent);
                    break;
                }
                case 4:
                    // 未记录提醒过时先跳转提示界面，否则正常登录
                    if (TextUtils.isEmpty(new AeduPreferenceUtils(getAttachedActivity(), "com.ralrivel.blessonstu.remindId")
                            .getString("writtenoffId" + loginVO.getCancellationLog().getId(), ""))) {
                        Intent inIntent = new Intent(getAttachedActivity(), WrittenOffSubmitFailActivity.class);
                        inIntent.putExtra("fromLogin", true);
                        inIntent.putExtra("actionCode", actionCode);
                        getAttachedActivity().startActivity(inIntent);
                        break;
                    }
                    // Once a reminder exists for this log id, the status-4 account logs in like
                    // any other.
                    nomalLogin(loginVO);
                    break;
                case 5:
                case 6:
                case 7: {
                    Intent inIntent = new Intent(getAttachedActivity(), WrittenOffSubmitSuccActivity.class);
                    inIntent.putExtra("fromLogin", true);
                    inIntent.putExtra("actionCode", actionCode);
                    inIntent.putExtra("canUse", false);
                    getAttachedActivity().startActivity(inIntent);
                    break;
                }
                default:
                    //正常登陆
                    nomalLogin(loginVO);
                    break;
            }
        } else {
            nomalLogin(loginVO);
        }
    }

    private void nomalLogin(LoginVO loginVO) {
        AeduPreferenceUtils utils = new AeduPreferenceUtils(getAttachedActivity(), "com.ralrivel.blessonstu.login");
        utils.save("userName", mLoginPhoneTv.getText().toString());
        // Only the user name is kept; the stored password is always cleared after a successful
        // login.
        utils.save("userPassword", "");
        if (loginVO.isNeedMoreInfo()) {
            // The grade list is serialized to JSON text for the profile-completion screen, which
            // also receives the action code so it can finish the same flow.
            String gradeListStr = String.valueOf(JSON.toJSON(loginVO.getGradeList()));
            Intent intent = new Intent(getAttachedActivity(), AuthImproveInfoActivity.class);
            intent.putExtra("gradeList", gradeListStr);
            intent.putExtra("action_code", actionCode);
            startActivity(intent);
        } else {
            // Action 0 replaces the whole task with MainActivity. The login and register request
            // codes instead return AUTH_LOGIN_RESULT_CODE to the caller. Any other code only
            // closes the screen.
            if (actionCode == 0) {
                ToastUtil.show(getResources().getString(R.string.login_success));
                Intent intent = new Intent(getAttachedActivity(), MainActivity.class);
                intent.setClassName(getAttachedActivity().getPackageName(), MainActivity.class.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (actionCode == AuthConstant.AUTH_LOGIN_REQUEST_CODE || actionCode == AuthConstant.AUTH_REGISTER_REQUEST_CODE) {
                getAttachedActivity().setResult(AuthConstant.AUTH_LOGIN_RESULT_CODE);
            }
        }
        // Runs on every path through nomalLogin, so the auth activity always closes after a normal
        // login.
        getAttachedActivity().finish();
    }

    @Override
    public void requestComplete() {
        // Called after either result, so the loading dialog closes and the button works again even
        // after a failure.
        BLessonStuLoadingDialog.dismiss();
        mLoginCommitTv.setClickable(true);
    }

    @Override
    public void loginFail(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Both third-party login callbacks are empty here; AuthActivity handles those results itself.
     */
    @Override
    public void loginByHuaweiFail(String msg) {

    }

    @Override
    public void loginByHuaweiSucc(LoginVO loginVO) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same page name, so analytics
        // sees each visit as one page span.
        MobclickAgent.onPageEnd("AuthLoginFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AuthLoginFragment");
    }

    @Override
    public ILoginView createView() {
        // The fragment itself is the ILoginView that was given to AuthLoginPresenter in
        // createPresenter.
        return this;
    }
}
