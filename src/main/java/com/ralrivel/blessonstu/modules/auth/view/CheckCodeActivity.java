/*
 * Collects an SMS code for the mobile number passed in the launching intent and, depending on the
 * "action" extra ("login", "newPass" or "WX"), hands it to the presenter to register or log in, to
 * check a password-reset code, or to bind the mobile. The presenter is built with this activity as
 * its view and reports back through the ICheckCodeView callbacks below, which choose the next
 * screen: the main screen, the profile completion screen, a cancellation status page or the
 * new-password screen. A countdown keeps the resend link disabled between requests, and most user
 * actions log an analytics event whose name prefix depends on the action.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.presenter.CheckCodePresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.ICheckCodePresenter;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.common.VerifyCodeDialogFragment;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitFailActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitSuccActivity;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.CodeEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

/**
 * 验证码登陆
 */

public class CheckCodeActivity extends BaseActivity<ICheckCodeView, ICheckCodePresenter> implements ICheckCodeView {
    private TextView titleTv;
    /**
     * Number read from the "mobile" extra; it is shown on screen and sent with every code check
     * and resend request.
     */
    private String mMobile;
    private CheckCodeActivity mContext;
    private CodeEditText mCodeEditText;
    private TextView numTv, againTv;
    /**
     * Only one countdown is kept alive; startConter cancels the previous one before replacing it.
     */
    private DownCounter mDownCounter;
    /**
     * Created lazily on the first back press in the "WX" flow and reused after that.
     */
    private AlertDialog mDialog;
    private RegisterSaveVO mRegisterSaveVO;
    /**
     * Selects the flow in the input, back, resend and onResume handlers; a value other than the
     * three known ones makes code input do nothing and logs the "9-" events.
     */
    private String action;

    @Override
    protected ICheckCodePresenter createPresenter() {
        return new CheckCodePresenter(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_check_code);
        // Both extras must be set by the caller, since init and every handler compare action with
        // equals directly.
        mMobile = getIntent().getStringExtra("mobile");
        action = getIntent().getStringExtra("action");
        init();
    }


    private void init() {
        mCodeEditText = (CodeEditText) findViewById(R.id.et_code);
        // Fires once the code field is complete; the loading dialog is shown before each presenter
        // call and is not closed in this listener.
        mCodeEditText.setInputListener(new CodeEditText.InputListener() {
            @Override
            public void onInputCompleted(String code) {
                //输入验证码或者短信码后验证
                if (action.equals("login")) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "3-Android-ImputCode");
                    BLessonStuLoadingDialog.show(mInstance);
                    // The channel is sent along with the number and code; the result comes back
                    // through onRegisterAccountSuccess.
                    getPresenter().registerAccount(ChannelUtil.getChannel(mInstance), mMobile, code);
                } else if (action.equals("newPass")) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "9-Android-ImputCode");
                    BLessonStuLoadingDialog.show(mContext);
                    Map<String, String> params = new HashMap<>();
                    params.put("validMobile", mMobile);
                    params.put("smsCode", code);
                    // The reset flow sends the number and code as a map under the keys validMobile
                    // and smsCode.
                    getPresenter().checkPasswordCode(params);
                } else if (action.equals("WX")) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "8-Android-ImputCode");
                    Map<String, String> params = new HashMap<>();
                    params.put("smsCode", code);
                    params.put("validMobile", mMobile);
                    BLessonStuLoadingDialog.show(mInstance);
                    // The bind flow uses the same two keys as the reset flow; its result is routed
                    // through bindMobileSucc.
                    getPresenter().bindMobile(params);
                }


            }
        });


        numTv = (TextView) findViewById(R.id.tv_phone_num);
        numTv.setText(mMobile);
        titleTv = (TextView) findViewById(R.id.tv_check_title);
        //标题设置加粗
        TextPaint paint = titleTv.getPaint();
        // Makes the title look bold through its paint instead of through a bold typeface.
        paint.setFakeBoldText(true);

        againTv = (TextView) findViewById(R.id.tv_get_code_again);
        // Logs a per-action event, then opens the verify-code dialog; the countdown is restarted
        // only when that dialog reports success, not when the link is tapped.
        againTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.equals("login")) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "3-Android-Retrieve");
                } else if (action.equals("WX"))
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "8-Android-Retrieve");
                else {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "9-Android-Retrieve");

                }
                //显示获取验证码的窗口
                VerifyCodeDialogFragment verifyCodeDialogFragment = VerifyCodeDialogFragment.newInstance(mMobile,
                        "9");

                verifyCodeDialogFragment.setOnVerifyCodeDialogFragmentCallback(new VerifyCodeDialogFragment.OnVerifyCodeDialogFragmentCallback() {
                    @Override
                    public void onVerifyCodeResult(int requestCode, int resultCode, Intent data) {
                        // Only requestCode 1 together with RESULT_OK counts as a sent SMS; on that
                        // result the countdown restarts and the old input is cleared so the new
                        // code can trigger onInputCompleted again.
                        if (requestCode == VerifyCodeDialogFragment.REQUEST_VERIFY_CODE &&
                                resultCode == Activity.RESULT_OK) {
                            ToastUtil.show("验证短信已发送");
                            startConter();
                            mCodeEditText.setText("");
                        }
                    }
                });
                verifyCodeDialogFragment
                        .show(getSupportFragmentManager(), "tag_verify_code");
            }
        });
        //点击返回
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The countdown starts as soon as the screen opens, so resend stays disabled until the
        // first count of 60 completes.
        startConter();
    }


    @Override
    public void onBackPressed() {
        // In the bind flow, back opens a confirmation dialog and returns without finishing; every
        // other flow logs its event and closes the screen.
        if (action.equals("WX")) {
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "8-Android-Back");
            showDialog();
            return;
        } else if (action.equals("login"))
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "3-Android-Back");
        else
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "9-Android-Back");
        finish();
    }

    public void showDialog() {
        // Built only once; later back presses show the same dialog instance again.
        if (mDialog == null) {
            View contentView = LayoutInflater.from(mInstance).inflate(R.layout.dialog_back_tip, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
            contentView.findViewById(R.id.btn_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "8-Android-GiveUpBind");
                    // Giving up the bind closes the dialog and then this screen.
                    mDialog.dismiss();
                    finish();
                }
            });
            contentView.findViewById(R.id.btn_dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "8-Android-GoOnBind");
                    // Continuing the bind only closes the dialog and leaves the screen open.
                    mDialog.dismiss();
                }
            });
            mDialog = builder.setView(contentView).create();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setCanceledOnTouchOutside(false);
            // Together with the outside-touch setting, this means neither the back key nor a tap
            // outside can close the dialog; one of its two buttons must be pressed.
            mDialog.setCancelable(false);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }

        mDialog.show();
    }

    //开始计时
    public void startConter() {
        // Without the cancel, an older counter would keep updating againTv and could re-enable it
        // too early.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                // Disabling the link blocks repeat requests while the count runs; onComplete
                // re-enables it and restores the label.
                againTv.setEnabled(false);
            }

            @Override
            public void onTick(int value) {
                againTv.setText(value + "s后获取");
            }

            @Override
            public void onComplete() {
                againTv.setText("获取验证码");
                againTv.setEnabled(true);
            }

            @Override
            public void onCanceled() {
            }
        });
        mDownCounter.start();
    }


    //此种情况为注册  进入新的页面一次性完善个人信息
    @Override
    public void onRegisterAccountSuccess(RegisterSaveVO vo) {
        mRegisterSaveVO = vo;

        // Goes straight to login when the profile has a nickname, an area and a grade code other
        // than "0000", or whenever a cancellation log exists. Example: nickname and area set but
        // grade code "0000" and no log, so the profile completion screen opens instead.
        if ((!TextUtils.isEmpty(vo.getNickName()) && !TextUtils.isEmpty(vo.getAreaName())
                && !TextUtils.isEmpty(vo.getGradeCode()) && !("0000".equals(vo.getGradeCode()))) || vo.getCancellationLog() != null) {
            //登陆
            BLessonStuLoadingDialog.show(mContext);
            // Passes false to the session login; a successful login lands in loginSucc, which
            // decides the destination from the cancellation status.
            getPresenter().loginWithSession(false);
        } else {
            //信息为空 显示 完善信息页面
            String gradeList = String.valueOf(JSON.toJSON(vo.getGradeList()));
            Intent intent = new Intent(this, ImproveInfoActivity.class);
            intent.putExtra("gradeList", gradeList);
            intent.putExtra("action_code", AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            intent.putExtra("hasGifts", vo.isHasGifts());
            intent.putExtra("actionId", vo.getActionId());

            // The region codes, area name, nickname and grade code already on the account are
            // passed so the completion screen can prefill them.
            intent.putExtra("provinceLogicCode", vo.getProvinceLogicCode());
            intent.putExtra("cityLogicCode", vo.getCityLogicCode());
            intent.putExtra("countyLogicCode", vo.getCountyLogicCode());
            intent.putExtra("areaName", vo.getAreaName());
            intent.putExtra("nickName", vo.getNickName());
            intent.putExtra("gradeCode", vo.getGradeCode());

            startActivity(intent);
            // This screen finishes after handing off, so back from the completion screen does not
            // return to code entry.
            finish();
        }
    }

    @Override
    public void loginSucc(boolean isSkipTolist) {

        // Reads the login info stored in the shared BLessonContext singleton instead of taking it
        // as a parameter.
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        if (loginInfo.getCancellationLog() != null) {
            switch (loginInfo.getCancellationLog().getStatus()) {
                case 0:
                case 1:
                case 3:
                case 8:
                    //只有这四种状态能登陆
                    nomalLogin(loginInfo);
                    break;
                case 2:
                    //注销申请已提交 提交成功页面（不可重新提交）
                    Intent submitSuccIntent = new Intent(mInstance, WrittenOffSubmitSuccActivity.class);
                    submitSuccIntent.putExtra("fromLogin", true);
                    startActivity(submitSuccIntent);
                    break;
                case 4://注销被拒绝,未提示过时显示拒绝页面且不能登录
                    // The key is built from the log id, so for id 12 it becomes "writtenoffId12";
                    // an empty stored value shows the refusal page, and any other value lets the
                    // login proceed. Nothing in this class writes that key.
                    String remindKey = "writtenoffId" + loginInfo.getCancellationLog().getId();
                    AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(mInstance, "com.ralrivel.blessonstu.remindId");
                    String remindId = aeduPreferenceUtils.getString(remindKey, "");
                    if (TextUtils.isEmpty(remindId)) {
                        //显示拒绝页面 且不能登录
                        Intent submitFailIntent = new Intent(mInstance, WrittenOffSubmitFailActivity.class);
                        submitFailIntent.putExtra("fromLogin", true);
                        startActivity(submitFailIntent);
                    } else {
                        nomalLogin(loginInfo);
                    }
                    break;
                case 5:
                case 6:
                case 7:
                    // 注销成功 进入注销成功页面 不能登录
                    Intent cancelledIntent = new Intent(mInstance, WrittenOffSubmitSuccActivity.class);
                    cancelledIntent.putExtra("fromLogin", true);
                    cancelledIntent.putExtra("canUse", false);
                    startActivity(cancelledIntent);
                    break;
                // Statuses not listed above are treated as an ordinary login.
                default:
                    nomalLogin(loginInfo);
                    break;
            }
        } else {
            nomalLogin(loginInfo);
        }
        // Every branch finishes this screen, including the ones that only open a status page.
        finish();

    }


    private void nomalLogin(LoginVO loginInfo) {
        // When more info is needed, only the grade list is passed, unlike the fuller set of extras
        // sent from onRegisterAccountSuccess.
        if (loginInfo.isNeedMoreInfo()) {
            String gradeList = String.valueOf(JSON.toJSON(loginInfo.getGradeList()));
            Intent intent = new Intent(this, ImproveInfoActivity.class);
            intent.putExtra("gradeList", gradeList);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mInstance, MainActivity.class);
            intent.setClassName(getPackageName(), MainActivity.class.getName());
            // CLEAR_TASK with NEW_TASK clears the existing task, so the main screen becomes its
            // root and back does not return to the login screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("hasGifts", loginInfo.isHasGifts());
            intent.putExtra("actionId", loginInfo.getActionId());
            intent.putExtra("showRegisterTag", false);
            startActivity(intent);
        }
    }

    @Override
    public void bindMobileSucc(RegisterSaveVO vo) {
        // A successful bind follows the same path as registration: log in directly or open profile
        // completion.
        onRegisterAccountSuccess(vo);
    }

    @Override
    public void forgetCheckSucc(String code) {
        // The checked code and number go to the new-password screen; this screen is not finished,
        // so it stays on the back stack behind it.
        Intent intent = new Intent(mContext, SetNewPassActivity.class);
        intent.putExtra("validMobile", mMobile);
        intent.putExtra("code", code);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page-view event is logged again each time the user comes
        // back to this screen.
        if (action.equals("WX"))
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "8-Android-CheckCode");
        else if (action.equals("login"))
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "3-Android-CheckCode");
        else
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "9-Android-CheckCode");
    }

    @Override
    protected void onDestroy() {
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected ICheckCodeView createView() {
        // Supplies this activity as the view that the base class connects to the presenter.
        return this;
    }
}
