/*
 * Receives the WeChat authorization result, exchanges its code for a session through the login
 * service, then routes the user to phone binding, profile completion, account cancellation pages
 * or the main screen. onCreate hands the launching intent to the WeChat API, which calls back
 * onResp; onResp starts getAccessToken, whose callback may chain into loginWithSession, then
 * loginSucc and nomalLogin. All of these share the static mContext, which setContext must fill
 * before a response arrives, because it supplies the channel lookup, hosts the loading dialog and
 * starts every next activity. Each completed path finishes this activity once it has handed off.
 */
package com.ralrivel.blessonstu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.blessonstu.modules.auth.view.CodeLoginActivity;
import com.ralrivel.blessonstu.modules.auth.view.ImproveInfoActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitFailActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitSuccActivity;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.ApiServiceManager;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 微信登录回调Activity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static so that it can be assigned before this activity exists; every callback below uses it
     * instead of this activity for the dialog and for navigation.
     */
    private static BaseActivity mContext;//上下文，需要由外部赋值
    private IWXAPI iwxapi;//第三方app和微信通信的openapi接口
    private final String AppID = "YOUR_WECHAT_APP_ID";//微信appid

    /**
     * 这个方法让外部类给mContext赋值
     */
    public static void setContext(BaseActivity mContext) {
        WXEntryActivity.mContext = mContext;
    }

    //微信发送到本应用的请求，无需处理
    @Override
    public void onReq(BaseReq req) {
    }


    //认证回调
    @Override
    public void onResp(BaseResp resp) {
        // Only a successful response leads to a server request; denial, cancellation and every
        // other error code just close this screen without any message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 用户同意
                String code = ((SendAuth.Resp) resp).code;
                getAccessToken(code);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝授权
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    //处理微信回调，结果在onResp中返回
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs full screen; the activity never sets a layout of its own.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iwxapi = WXAPIFactory.createWXAPI(this, AppID, false);
        // handleIntent parses the intent this activity was launched with and calls onReq or onResp
        // on this handler, so it has to follow the creation of iwxapi.
        iwxapi.handleIntent(getIntent(), this);
    }

    //用微信授权code登录
    private void getAccessToken(String code) {
        // Request parameters are the channel read through mContext, the authorization code and,
        // optionally, the push client id.
        Map<String, String> map = new HashMap<>();
        map.put("packageName", ChannelUtil.getChannel(mContext));
        map.put("code", code);
        //拿到个推cid
        if (!TextUtils.isEmpty(PushManager.getInstance().getClientid(BLessonStuApp.getInstance()))) {
            map.put("cid", PushManager.getInstance().getClientid(BLessonStuApp.getInstance()));
        }
        // The dialog shown on mContext here is dismissed from onComplete, both in this callback
        // and in the chained session request.
        BLessonStuLoadingDialog.show(mContext);
        IHttpAuthLoginService service = ApiServiceManager.getService(IHttpAuthLoginService.class);
        service.loginWithWeixin(map).enqueue(new CommonCallback<RegisterSaveVO>() {
            @Override
            public void onResponse(Response<RegisterSaveVO> response) {
                RegisterSaveVO registerVO = response.body();
                // Status 0 takes the login path; any other status shows the server message and
                // closes this screen.
                if (registerVO.getStatus() == 0) {
                    //1.把sesssionId保存到全局数据中
                    LoginVO loginVO = new LoginVO();
                    // The session id is stored globally before any further request is made;
                    // loginWithSession passes no arguments of its own.
                    loginVO.setKEYSESSIONID(registerVO.getKeySessionId());
                    BLessonContext.getInstance().setLoginInfo(loginVO);

                    //2.判断注销、冻结和注册流程
                    if (registerVO.getCancellationLog() != null) {
                        // A cancellation record forces needPhone to 2, so the phone-binding branch
                        // below is skipped and, through the || below, such a user always reaches
                        // loginWithSession.
                        registerVO.setNeedPhone(2);
                    }

                    // A needPhone of 1 sends the user to code login with from set to WX; any other
                    // value is treated as logged in.
                    if (1 == registerVO.getNeedPhone()) {//需要绑定手机号使用验证码登录
                        Intent intent = new Intent(mContext, CodeLoginActivity.class);
                        intent.putExtra("from", "WX");
                        mContext.startActivity(intent);
                        finish();
                    } else {//登录成功
                        // && binds tighter than ||, so this reads as (nickname, area and grade all
                        // non-empty and grade not "0000") or a cancellation record exists.
                        // Example: an empty nickname with a cancellation record still calls
                        // loginWithSession, while an empty nickname without one goes to
                        // ImproveInfoActivity.
                        if (!TextUtils.isEmpty(registerVO.getNickName())
                                && !TextUtils.isEmpty(registerVO.getAreaName())
                                && !TextUtils.isEmpty(registerVO.getGradeCode())
                                && !"0000".equals(registerVO.getGradeCode())
                                || registerVO.getCancellationLog() != null) {//不需要完善信息 （手机号可能为空）

                            loginWithSession();
                        } else {//需要完善信息
                            // Passes the server's grade list as a JSON string, together with the
                            // location, name and grade values the server returned, even when some
                            // of them are empty.
                            String grades = String.valueOf(JSON.toJSON(registerVO.getGradeList()));
                            Intent intent = new Intent(mContext, ImproveInfoActivity.class);
                            intent.putExtra("gradeList", grades);
                            intent.putExtra("action_code", 4098);
                            intent.putExtra("hasGifts", registerVO.isHasGifts());
                            intent.putExtra("actionId", registerVO.getActionId());
                            intent.putExtra("provinceLogicCode", registerVO.getProvinceLogicCode());
                            intent.putExtra("cityLogicCode", registerVO.getCityLogicCode());
                            intent.putExtra("countyLogicCode", registerVO.getCountyLogicCode());
                            intent.putExtra("areaName", registerVO.getAreaName());
                            intent.putExtra("nickName", registerVO.getNickName()); //传递昵称

                            intent.putExtra("gradeCode", registerVO.getGradeCode());
                            mContext.startActivity(intent);
                            finish();
                        }
                    }
                } else {//失败
                    ToastUtil.show(registerVO.getMessage());
                    finish();
                }

            }


            @Override
            public void onRequestDataError(Throwable throwable) {
                // A failed request shows its message here and closes this activity, like the
                // session request's error handler.
                super.onRequestDataError(throwable);
                ToastUtil.show(throwable.getMessage());
                finish();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                finish();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    //使用已保存的session登录
    private void loginWithSession() {
        // Called only after the session id has been stored; on status 0 the full response replaces
        // the global login info that getAccessToken set.
        IHttpAuthLoginService service = ApiServiceManager.getService(IHttpAuthLoginService.class);
        Call<LoginVO> responseCall = service.loginWithSession();
        responseCall.enqueue(new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    //把sesssionId保存到全局数据中
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    // loginSucc both navigates and finishes this activity; a non-zero status only
                    // shows the message and leaves the activity open.
                    loginSucc(loginVO);
                } else {
                    ToastUtil.show(loginVO.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                super.onRequestDataError(throwable);
                ToastUtil.show(throwable.getMessage());
                // A request failure on this second step closes the screen after showing the
                // message.
                finish();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                finish();
            }
        });
    }

    /**
     * 登录成功的方法
     */
    private void loginSucc(LoginVO loginVO) {
        //冻结或注销状态需要判断
        if (loginVO.getCancellationLog() != null) {
            // The cancellation status picks the screen: 0, 1, 3, 8 and any unlisted value continue
            // the normal login; 2 opens the submitted page; 4 depends on a local record; 5, 6 and
            // 7 open the submitted page with canUse set to false.
            switch (loginVO.getCancellationLog().getStatus()) {
                case 0:
                case 1:
                case 3:
                case 8:
                    nomalLogin(loginVO);
                    break;
                case 2:
                    Intent intent = new Intent(mContext, WrittenOffSubmitSuccActivity.class);
                    intent.putExtra("fromLogin", true);
                    mContext.startActivity(intent);
                    break;
                case 4:
                    //本地未保存过该注销记录时跳转到提交失败页
                    if (TextUtils.isEmpty(new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.remindId").getString("writtenoffId" + loginVO.getCancellationLog().getId(), ""))) {
                        Intent failIntent = new Intent(mContext, WrittenOffSubmitFailActivity.class);
                        failIntent.putExtra("fromLogin", true);
                        mContext.startActivity(failIntent);
                    } else {
                        nomalLogin(loginVO);
                    }
                    break;
                case 5:
                case 6:
                case 7:
                    Intent noUseIntent = new Intent(mContext, WrittenOffSubmitSuccActivity.class);
                    noUseIntent.putExtra("fromLogin", true);
                    noUseIntent.putExtra("canUse", false);
                    mContext.startActivity(noUseIntent);
                    break;
                default:
                    nomalLogin(loginVO);
                    break;
            }
        } else {
            nomalLogin(loginVO);
        }
        // Runs after every branch, so this screen closes whether the user went to the main screen,
        // profile completion or a cancellation page.
        finish();
    }

    /**
     * 正常登陆流程
     */
    private void nomalLogin(LoginVO loginVO) {
        // needMoreInfo sends the user to profile completion with only the grade list, unlike the
        // fuller set of extras built in getAccessToken.
        if (loginVO.isNeedMoreInfo()) {
            String grades = String.valueOf(JSON.toJSON(loginVO.getGradeList()));
            Intent intent = new Intent(mContext, ImproveInfoActivity.class);
            intent.putExtra("gradeList", grades);
            mContext.startActivity(intent);
        } else {

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setClassName(getPackageName(), MainActivity.class.getName());
            // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so
            // MainActivity becomes its root and back does not return to the login screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // showRegisterTag is always false on this path; hasGifts and actionId come from the
            // session response.
            intent.putExtra("hasGifts", loginVO.isHasGifts());
            intent.putExtra("actionId", loginVO.getActionId());
            intent.putExtra("showRegisterTag", false);
            mContext.startActivity(intent);
        }
    }
}
