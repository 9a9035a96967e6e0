/*
 * Finishes phone binding by collecting a 6-character SMS code and sending it to the presenter. The
 * code goes with the bind phone number, the account JSON under
 * LoginActivity.HUAWEI_USERINFO_JSONSTRING and the channel. Intent extras read in onCreate fill
 * the fields that the input listener, the re-send dialog and bindPhoneNumSucc rely on. A
 * DownCounter keeps the re-get button disabled until it completes, and a confirmed re-send from
 * VerifyCodeDialogFragment restarts it. On success the session key is saved and the user moves on
 * to either the extra-info form or a fresh MainActivity task.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.auth.presenter.IInputVeruficationCodePresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.InputVeruficationCodePresenter;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.customview.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class InputVerificationActivity extends BaseActivity<IInputVeruficationCodeView,IInputVeruficationCodePresenter> implements IInputVeruficationCodeView, VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback {

    /**
     * Assigned by ButterKnife.bind in onCreate; null before that call and after the binding's
     * unbind.
     */
    @BindView(R.id.codeV_auth_inputVerification)
    VerificationCodeView mInputVerificationCodeV;
    @BindView(R.id.btn_auth_reGet)
    Button mReGetBtn;
    /**
     * Only one counter is kept: startCounter cancels the previous one before replacing it, and
     * onDestroy cancels the last.
     */
    private DownCounter mDownCounter;
    private String bindPhoneNum;//绑定手机号
    private String huaweiUserInfoJsonString;
    /**
     * Read from the "action_code" extra with default 0 and passed on unchanged to
     * AuthImproveInfoActivity.
     */
    public int actionCode;//动作值
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_veryfication);
        // Must run right after setContentView and before the listener below, since it assigns
        // mInputVerificationCodeV and mReGetBtn.
        ButterKnife.bind(this);
        setHeaderTemplate(1);
        setTitle("");

        mInputVerificationCodeV.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The request is sent only when exactly 6 characters are entered; any other length
                // leaves the screen waiting. The loading dialog shown here is dismissed in
                // bindPhoneNumComplete.
                if(mInputVerificationCodeV.getInputContent().length()==6){
                    Map<String, String> params = new HashMap<>();
                    params.put("validMobile", bindPhoneNum);
                    params.put("json", huaweiUserInfoJsonString);
                    params.put("packageName", ChannelUtil.getChannel(mInstance));
                    params.put("smsCode", mInputVerificationCodeV.getInputContent());
                    BLessonStuLoadingDialog.show(InputVerificationActivity.this);
                    getPresenter().bindPhoneNum(params);
                }

            }

            @Override
            public void deleteContent() {

            }
        });
        // These fields are filled after the listener is set, which works because the listener
        // reads them only when input completes, after onCreate has returned.
        huaweiUserInfoJsonString = getIntent().getStringExtra(LoginActivity.HUAWEI_USERINFO_JSONSTRING);
        bindPhoneNum = getIntent().getStringExtra("bindPhoneNum");
        actionCode = getIntent().getIntExtra("action_code", 0);
        // The first countdown starts at once, so the re-get button begins disabled.
        startCounter();
    }

    @Override
    protected IInputVeruficationCodePresenter createPresenter() {
        return new InputVeruficationCodePresenter(this,this);
    }

    @Override
    protected IInputVeruficationCodeView createView() {
        return this;
    }

    //重新获取
    @OnClick(R.id.btn_auth_reGet)
    public void onViewClicked() {
        // The outcome of the dialog comes back through onVerifyCodeResult, because this activity
        // registers itself as its callback.
        VerifyCodeDialogFragment verifyCodeDialogFragment = VerifyCodeDialogFragment.newInstance(bindPhoneNum, "6");
        verifyCodeDialogFragment.setOnVerifyCodeDialogFragmentCallback(this);
        verifyCodeDialogFragment.show(getSupportFragmentManager(), "tag_verify_code");
    }

    /**
     * 倒计时
     */
    public void startCounter() {

        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        // The listener drives the button: disabled with dark style on start, its label showing
        // currentCount on each tick (42 gives 重新获取(42)), then enabled with normal style and plain
        // label on completion; cancelling leaves the button as it is.
        mDownCounter = new DownCounter(60,
                new DownCounter.Listener() {
                    @Override
                    public void onStart() {

                        mReGetBtn.setEnabled(false);
                        mReGetBtn.setBackgroundResource(R.drawable.shape_submit_coupon_btn_dark);
                        mReGetBtn.setTextColor(Color.parseColor("#666666"));
                    }

                    @Override
                    public void onTick(int currentCount) {

                        mReGetBtn.setText("重新获取(" + currentCount + ")");

                    }

                    @Override
                    public void onComplete() {

                        mReGetBtn.setText("重新获取");
                        mReGetBtn.setEnabled(true);
                        mReGetBtn.setBackgroundResource(R.drawable.shape_submit_coupon_btn_nomal);
                        mReGetBtn.setTextColor(Color.parseColor("#333333"));

                    }

                    @Override
                    public void onCanceled() {

                    }

                });
        mDownCounter.start();

    }

    /**
     * 显示软键盘并获取焦点
     */
    public void showInput(EditText input){
        // Focus is requested first so the soft keyboard attaches to this field; SHOW_IMPLICIT asks
        // for the keyboard without forcing it.
        input.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void bindPhoneNumSucc(LoginVO loginVO) {
        // The session key is stored under "huaweiSession" in its own preferences file before
        // branching, so both routes have it saved.
        new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.huaweiSession").save("huaweiSession", loginVO.getKEYSESSIONID());
        // The extra-info route forwards the grade list as a JSON string plus action_code, hasGifts
        // and actionId; otherwise MainActivity starts with CLEAR_TASK and NEW_TASK as the root of
        // a new task. This activity finishes in both cases.
        if(loginVO.isNeedMoreInfo()){//是否需要补充信息
            String gradeList = String.valueOf(JSON.toJSON(loginVO.getGradeList()));//换成json字符串
            Intent intent=new Intent(this,AuthImproveInfoActivity.class);
            intent.putExtra("gradeList",gradeList);
            intent.putExtra("action_code", actionCode);
            intent.putExtra("hasGifts", loginVO.isHasGifts());
            intent.putExtra("actionId", loginVO.getActionId());
            startActivity(intent);
        }else{

            ToastUtil.show(getResources().getString(R.string.login_success));
            Intent intent = new Intent(this, MainActivity.class);
            intent.setClassName(this.getPackageName(), MainActivity.class.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
        finish();
    }

    @Override
    public void bindPhoneNumComplete() {
        // Hides the loading dialog opened in the input listener.
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Cancels any running counter, the same way startCounter does before replacing one.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for REQUEST_VERIFY_CODE restarts the countdown; any other result leaves
        // the button as it is.
        if(requestCode == VerifyCodeDialogFragment.REQUEST_VERIFY_CODE && resultCode == RESULT_OK){
            ToastUtil.show("验证短信已发送");
            startCounter();
        }
    }
}
