/*
 * Runs the one-tap phone-number login screen. initData asks the OneLogin SDK for a token; its
 * callbacks store the process id, authcode, token and carrier code, fill the carrier agreement
 * text and show the masked phone number. The login button requires the agreement checkbox, then
 * sends those values with the channel and an optional push client id to the presenter. The
 * presenter answers through quickLoginSuccess, which either opens ImproveInfoActivity or starts a
 * session login. loginSucc then routes by cancellation status and closes this screen.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.GameReportHelper;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.presenter.IQuickLoginPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.QuickLoginPresenter;
import com.ralrivel.blessonstu.modules.auth.utils.PrivateUtil;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitFailActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitSuccActivity;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.OtherLoginView;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginActivity extends BaseActivity<IQuickLoginView, IQuickLoginPresenter> implements IQuickLoginView {

    /**
     * processId, authcode and geetestToken are filled only by the requestToken callback and sent
     * unchanged by the login button; a tap before that callback sends them as null.
     */
    private String processId;
    private String authcode;
    private String geetestToken;
    private OtherLoginView otherLoginView;
    private TextView mobileTv;
    private TextView bottomTv;
    private String carrierName;
    private String carrierAgreementUrl;
    private ImageView mTagIv;
    /**
     * Agreement checkbox state; it starts unchecked, the agreement row toggles it, and the login
     * button stops with a toast while it is false.
     */
    private boolean seleteTag = false;
    private String operator;
    private RegisterSaveVO mRegisterSaveVO;

    @Override
    protected IQuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this, this);
    }

    @Override
    protected IQuickLoginView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        initView();
        initData();
    }

    /**
     * 友盟页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "1-Android-show");
    }

    private void initData() {
        // The token result arrives asynchronously, so the stored fields and the agreement text
        // stay unset until onResult runs.
        OneLoginHelper.with().requestToken(new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                try {
                    // getString throws JSONException when a key is missing; the catch then skips
                    // every later step, including the agreement text.
                    processId = jsonObject.getString("process_id");
                    authcode = jsonObject.getString("authcode");
                    geetestToken = jsonObject.getString("token");
                    operator = jsonObject.getString("operator");//获取运营商标识
                    // Each carrier is matched by a short and a long code; for a code matching none
                    // of the three pairs, carrierName and carrierAgreementUrl keep their earlier
                    // values, null on the first run, and are still passed to PrivateUtil.setText.
                    if (operator.equals("CM") || operator.equals("CMCC")){
                        carrierName = "中国移动";
                        carrierAgreementUrl = "https://wap.cmpassport.com/resources/html/contract.html";

                    }else if (operator.equals("CU") || operator.equals("CUCC")){
                        carrierName = "中国联通";
                        carrierAgreementUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";

                    }else if (operator.equals("CT") || operator.equals("CTCC")){
                        carrierName = "中国电信";
                        carrierAgreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
                    }
                    PrivateUtil.setText(mInstance, bottomTv, carrierName, carrierAgreementUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestTokenSecurityPhone(String phone) {
                super.onRequestTokenSecurityPhone(phone);
                // Fake bold draws the number bold without loading a bold typeface.
                mobileTv.getPaint().setFakeBoldText(true);
                mobileTv.setText(phone);
            }
        });
    }

    private void initView() {
        findViewById(R.id.btn_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "1-Android-CodeLogin");
                startActivity(new Intent(mInstance, CodeLoginActivity.class));
            }
        });

        otherLoginView = (OtherLoginView) findViewById(R.id.view_other_login);
        otherLoginView.showWeichat(false);
        otherLoginView.setOnLoginListener(this, new OtherLoginView.onLoginListener() {
            @Override
            public void onCode() {
            }

            @Override
            public void onWx() {
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "1-Android-WXLogin");
            }

            /**
             * 切换到用户名、密码登录
             */
            @Override
            public void onAccount() {
                startActivity(new Intent(mInstance,AccountLoginActivity.class));
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "1-Android-PassLogin");
            }

            @Override
            public void onCard() {

            }
        });
        mobileTv = (TextView) findViewById(R.id.tv_quickLogin_mobile);
        findViewById(R.id.btn_qucik_oneLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the checkbox ticked, no request is built and no loading dialog is shown.
                if (seleteTag == false) {
                    Toast.makeText(mInstance, "请您仔细阅读并勾选同意《隐私权政策》等相关内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "1-Android-QuickLogin");
                BLessonStuLoadingDialog.show(mInstance);
                Map<String, String> params = new HashMap<>();
                params.put("packageName", ChannelUtil.getChannel(mInstance));
                params.put("geetestToken",geetestToken);
                params.put("authcode",authcode);
                params.put("processId",processId);
                // cid is added only when the push SDK returns a non-empty client id, so the
                // presenter may receive params without that key.
                if (!TextUtils.isEmpty(PushManager.getInstance().getClientid(BLessonStuApp.getInstance()))) {
                    params.put("cid", PushManager.getInstance().getClientid(BLessonStuApp.getInstance()));
                }
                getPresenter().quickLogin(params);
            }
        });
        bottomTv = (TextView) findViewById(R.id.tv_login_agreement);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTagIv = (ImageView)findViewById(R.id.iv_agreement_tag);
        findViewById(R.id.ll_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seleteTag = !seleteTag;
                mTagIv.setImageResource(seleteTag == true ? R.drawable.ic_user_checked : R.drawable.ic_user_unchecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "1-Android-Back");
        super.onBackPressed();
    }

    @Override
    public void quickLoginSuccess(RegisterSaveVO mRegisterSaveVO) {
        this.mRegisterSaveVO = mRegisterSaveVO;
        /**
         * 登记信息
         */
        if ((TextUtils.isEmpty(mRegisterSaveVO.getNickName())
                || TextUtils.isEmpty(mRegisterSaveVO.getAreaName())
                || TextUtils.isEmpty(mRegisterSaveVO.getGradeCode())
                || "0000".equals(mRegisterSaveVO.getGradeCode())) && mRegisterSaveVO.getCancellationLog() == null ) {
            // The SDK auth page is dismissed before the form opens.
            OneLoginHelper.with().dismissAuthActivity();
            // The grade list is serialized with fastjson so it can travel as a plain string extra.
            String gradeListJson = String.valueOf(JSON.toJSON(mRegisterSaveVO.getGradeList()));
            Intent intent = new Intent(this, ImproveInfoActivity.class);
            intent.putExtra("gradeList", gradeListJson);
            intent.putExtra("action_code", AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            intent.putExtra("hasGifts", mRegisterSaveVO.isHasGifts());
            intent.putExtra("actionId", mRegisterSaveVO.getActionId());
            intent.putExtra("provinceLogicCode", mRegisterSaveVO.getProvinceLogicCode());
            intent.putExtra("cityLogicCode", mRegisterSaveVO.getCityLogicCode());
            intent.putExtra("countyLogicCode", mRegisterSaveVO.getCountyLogicCode());
            intent.putExtra("areaName", mRegisterSaveVO.getAreaName());
            intent.putExtra("nickName", mRegisterSaveVO.getNickName());
            intent.putExtra("gradeCode", mRegisterSaveVO.getGradeCode());
            // The request code 4098 matches the action_code extra put above.
            startActivityForResult(intent, AuthConstant.AUTH_REGISTER_REQUEST_CODE);
        } else {
            BLessonStuLoadingDialog.show(mInstance);
            // Shows the loading dialog again for the session login; false is passed as isCode.
            getPresenter().loginWithSession(false);
        }
    }

    /**
     * 登录成功后按注销状态分流，并关闭当前页面
     */
    @Override
    public void loginSucc(boolean isCode) {
        // mLoginVO is dereferenced without a null check, so loginSucc needs login info to be
        // stored in the shared context before it is called.
        final LoginVO mLoginVO = BLessonContext.getInstance().getLoginInfo();
        if (null != mLoginVO.getCancellationLog()) {
            // Any status not listed below, e.g. 9, falls to default and logs in normally.
            switch (mLoginVO.getCancellationLog().getStatus()) {
                case -1://未注销
                case 0://待提交
                case 1://待授理
                case 3://待校验唯一性（登录但不注销）
                case 8://拒绝注销，可用（数据未清零，则登陆可正常使用）
                    nomalLogin(mLoginVO);
                    break;
                case 2://待提交账号补充信息
                    Intent mIntent_supply = new Intent(mInstance, WrittenOffSubmitSuccActivity.class);
                    mIntent_supply.putExtra("fromLogin", true);
                    startActivity(mIntent_supply);
                    break;
                case 4://拒绝注销，不可用（展示知晓按钮，数据被清零）
                    // The preference key is "writtenoffId" plus the log id, e.g. "writtenoffId12"
                    // for id 12; a non-empty stored value sends the user through normal login
                    // instead of the failure screen.
                    if (!TextUtils.isEmpty(new AeduPreferenceUtils(mInstance, "com.ralrivel.blessonstu.remindId")
                            .getString("writtenoffId" + mLoginVO.getCancellationLog().getId(), ""))) {
                        //已点击为不可用，进程被杀，重走登陆，正常进入，不再展示
                        nomalLogin(mLoginVO);
                    } else {
                        //改变账号不可用
                        Intent mIntent_fail = new Intent(mInstance, WrittenOffSubmitFailActivity.class);
                        mIntent_fail.putExtra("fromLogin", true);
                        startActivity(mIntent_fail);
                    }
                    break;
                case 5://申请注销，不可用 (数据已清零，展示注销期间条款，用户选知晓，再跳首页)
                case 6://注销成功（已清零，点击知晓退回登录页，已退出）
                case 7://注销成功，用户重新登陆（已清零，再走操作界面条款，接受继续登陆，拒绝退回登录页）
                    Intent mIntent_suc = new Intent(mInstance, WrittenOffSubmitSuccActivity.class);
                    mIntent_suc.putExtra("fromLogin", true);
                    // canUse false is passed only for statuses 5 to 7; the status-2 branch omits
                    // it.
                    mIntent_suc.putExtra("canUse", false);
                    startActivity(mIntent_suc);
                    break;
                default:
                    nomalLogin(mLoginVO);
                    break;
            }
        } else {
            nomalLogin(mLoginVO);
        }
        // finish runs after every branch, so this screen closes whichever screen was started.
        finish();
    }

    /**
     * 正常登录流程
     * 该用户没有完善注册，跳转至完善注册
     * 若完善注册，跳转至首页
     */
    private void nomalLogin(LoginVO mLoginVO) {

        // 注册埋点
        GameReportHelper.onEventRegister("wechat", true);

        // Only the grade list is passed here, unlike quickLoginSuccess, which also passes area,
        // nickname and gift data to the same form.
        if (mLoginVO.isNeedMoreInfo()) {
            String gradeListJson = String.valueOf(JSON.toJSON(mLoginVO.getGradeList()));
            Intent toImprove = new Intent(this, ImproveInfoActivity.class);
            toImprove.putExtra("gradeList", gradeListJson);
            startActivity(toImprove);
        } else {
            Intent toMain = new Intent(mInstance, MainActivity.class);
            toMain.setClassName(getPackageName(), MainActivity.class.getName());
            // MainActivity becomes the root of a fresh task; showRegisterTag is always false on
            // this path.
            toMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            toMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            toMain.putExtra("hasGifts", mLoginVO.isHasGifts());
            toMain.putExtra("actionId", mLoginVO.getActionId());
            toMain.putExtra("showRegisterTag", false);
            startActivity(toMain);
        }
    }
}
