/*
 * Logs the selected student into the chat server through EasemobHelper and reports the result on
 * the default EventBus. On success it first fetches the joined groups from the server, then posts
 * code 9901 with ImLoginSuccess; on failure it posts 9902 with ImLoginError.
 */
package com.ralrivel.blessonstu.common;

import android.content.Context;

import com.ralrivel.blessonstu.base.EventBusMessage;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import net.ralrivel.aedu.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天登录工具
 */

public class ImLoginUtil {
    public static String ImLoginSuccess = "IMLOGIN_SUCCESS";
    public static String ImLoginError = "IMLOGIN_ERROR";
    private static Context context;
    public static void LoginIm(Context context){
        ImLoginUtil.context=context;
        LoginVO.Student _SelectedStudent = BLessonContext.getInstance().getLoginInfo().getStudent();
        // With no selected student, no login is tried and no event is posted.
        if (_SelectedStudent != null) {
            EasemobHelper.login(_SelectedStudent.getImUserId(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
                public void onSuccess() {
                    LogUtils.d("登录聊天服务器成功！");
                    ImSuccess();
                }

                public void onProgress(int progress, String status) {
                }

                public void onError(int code, String message) {
                    ImonError();
                    LogUtils.d("登录聊天服务器失败:"+message);
                }
            });
        }
    }
    public static void ImSuccess() {

        try {
            // A failure while fetching groups is printed, but the success event is still posted.
            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        EventBusMessage message = new EventBusMessage();
        // Subscribers tell the outcome apart by what (9901 or 9902) and the matching object
        // string.
        message.what=9901;
        message.object=ImLoginSuccess;
        EventBus.getDefault().post(message);
    }
    public static void ImonError(){
        EventBusMessage message = new EventBusMessage();
        message.what=9902;
        message.object=ImLoginError;
        EventBus.getDefault().post(message);
    }
}
