/*
 * Keeps state for the signed-in user. The latest login record and a device id are cached in memory
 * and persisted as strings in a private SharedPreferences file. Eye-protection and timed-rest
 * settings are stored per student through AeduPreferenceUtils. init must run first with the
 * Application: it opens the preferences file and loads the device id and login info. Before init,
 * the setters and getDeviceId throw through checkInit. The login and device-id getters read the
 * stored value once and afterwards return the in-memory copy, under the instance lock.
 */
package com.ralrivel.blessonstu.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.mine.dict.StateEnum;
import com.ralrivel.blessonstu.modules.mine.manager.ProtectEyeSettingHelper;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.Installation;
import com.google.common.reflect.TypeToken;

import java.util.List;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

/**
 * 用于存储跟当前登陆的用户有关的数据
 */
@SuppressWarnings("UnusedDeclaration")
public class BLessonContext {

    /**
     * Suffixes for per-student keys built as id + "_" + constant; for a student id "42" the
     * eye-protection key is "42_com.ralrivel.blessonstu.protect_eye_state".
     */
    public static final String PROTECT_EYE_STATE = "com.ralrivel.blessonstu.protect_eye_state";
    public static final String TIMING_REST_STATE = "com.ralrivel.blessonstu.timing_rest_state";
    public static final String TIMING_REST_TIME = "com.ralrivel.blessonstu.timing_rest_time";
    /**
     * 0 means wifi-only playback is on and 1 means off, so the default of 0 starts with it on.
     */
    private static final int PLAY_VIDEO_WIFI_ONLY_OFF = 1;//关闭当前仅在wifi下播放视频功能
    private static final int PLAY_VIDEO_WIFI_ONLY_ON = 0;//开启当前仅在wifi下播放视频功能
    private static final int PLAY_VIDEO_WIFI_ONLY_DEFAULT = 0;
    private static final int PHONE_IS_BIND = 1;
    private static final int PHONE_NOT_BIND = 2;
    /**
     * SharePreferences的Key前缀
     **/
    private static final String SP_PREFIX = "com.ralrivel.blessonstu.";
    private static BLessonContext mInstance;
    private Application mApplication = null;
    private LoginVO mLatestLoginInfo = null;//登录信息
    private String mDeviceId = null;
    private SharedPreferences mCrystalContextSharedPreferences = null;
    private int mIsPhoneBinding = -1;
    private int mPlayVideoInWifiOnly = -1;
    private int isFirstLoginToApp = -1;

    private BLessonContext() {

    }

    /**
     * Must run before any setter. getDeviceId here also generates and stores an id when none is
     * saved, and getLoginInfo fills the cache from the stored JSON.
     */
    public void init(@NonNull Application context) {
        this.mApplication = context;
        mCrystalContextSharedPreferences = context.getSharedPreferences("CrystalContextSharedPreferences", Context.MODE_PRIVATE);
        getDeviceId();
        getLoginInfo();
    }

    private void checkInit() {
        if (mApplication == null) {
            throw new RuntimeException("BLessonContext not inited.");
        }
    }

    public static BLessonContext getInstance() {
        if (null == mInstance) {
            synchronized (BLessonContext.class) {
                if (null == mInstance) {
                    mInstance = new BLessonContext();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null clears both the cached record and the stored JSON. Otherwise the record is serialized
     * with GsonUtil and written with apply, which persists in the background while the in-memory
     * copy changes at once.
     */
    public synchronized void setLoginInfo(LoginVO mLatestLoginInfo) {
        checkInit();
        this.mLatestLoginInfo = mLatestLoginInfo;
        if (mLatestLoginInfo == null) {
            mCrystalContextSharedPreferences.edit().remove("latestLoginInfo").apply();
        } else {
            mCrystalContextSharedPreferences.edit().putString("latestLoginInfo",
                    GsonUtil.toJson(mLatestLoginInfo)).apply();
        }
    }

    /**
     * Returns null if called before init, since no preferences are open yet. Unparseable JSON also
     * gives null, and the next call tries to parse again.
     */
    public synchronized LoginVO getLoginInfo() {
        if (mLatestLoginInfo == null) {
            if (mCrystalContextSharedPreferences != null) {
                String latestLoginInfoJson = "";

                if (mCrystalContextSharedPreferences != null) {
                    latestLoginInfoJson = mCrystalContextSharedPreferences.getString("latestLoginInfo", "");
                }

                if (!TextUtils.isEmpty(latestLoginInfoJson)) {
                    try {
                        mLatestLoginInfo = GsonUtil.fromJson(latestLoginInfoJson, LoginVO.class);
                    } catch (Exception e) {
                        mLatestLoginInfo = null;
                    }
                } else {
                    // With nothing stored, an empty LoginVO holding an empty Student is cached in
                    // memory only, so callers get a non-null record with a student. It is not
                    // written back to preferences.
                    LoginVO.Student student = new LoginVO.Student();
                    LoginVO latestLoginInfo = new LoginVO();
                    latestLoginInfo.setStudent(student);
                    mLatestLoginInfo = latestLoginInfo;
                }
            }
        }
        return mLatestLoginInfo;
    }

    public synchronized void setDeviceId(String deviceId) {
        checkInit();
        this.mDeviceId = deviceId;
        if (deviceId == null) {
            mCrystalContextSharedPreferences.edit().remove("deviceId").apply();
        } else
            mCrystalContextSharedPreferences.edit().putString("deviceId",
                    deviceId).apply();
    }

    /**
     * Lookup order is memory, then the stored value, then a new id from Installation.id persisted
     * through setDeviceId. If generation throws, null is returned and the next call tries again.
     */
    public synchronized String getDeviceId() {
        checkInit();
        if (mDeviceId == null) {
            mDeviceId = mCrystalContextSharedPreferences.getString("deviceId", null);
            if (mDeviceId == null) {
                try {
                    setDeviceId(Installation.id(mApplication));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return mDeviceId;
    }



    /**
     * 退出登录
     */
    public void logout() {
        // After this, the next getLoginInfo finds no stored JSON and returns the empty placeholder
        // record rather than null.
        setLoginInfo(null);
        ProtectEyeSettingHelper.getInstance().hide(BLessonStuApp.getInstance());
    }

    /**
     * Returns true when no names are stored or the name is not in the list.
     */
    public boolean isFirstLogin(String userName) {
        // Expects a JSON array of names stored under userNames; a missing or empty value makes
        // every name count as a first login.
        String userNames = mCrystalContextSharedPreferences.getString("userNames", null);
        if (TextUtils.isEmpty(userNames)) {
            return true;
        } else {
            List<String> nameArr = GsonUtil.fromJson(userNames, new TypeToken<List<String>>() {
            }.getType());
            return !nameArr.contains(userName);//之前登录过返回 false
        }
    }

    /**
     * Saves nothing when there is no login record. When the record has no student, the id is empty
     * and the key becomes "_" followed by the constant.
     */
    public void setProtectEyeModeState(int state) {
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        if (loginInfo == null) {
            return;
        }
        LoginVO.Student student = loginInfo.getStudent();
        String id = student != null ? student.getId() : "";
        BLessonStuApp context = BLessonStuApp.getInstance();
        new AeduPreferenceUtils(context, context.getPackageName()).save(id + "_" + PROTECT_EYE_STATE, state);
    }

    /**
     * Unlike the setter, this still reads when there is no login record, using the empty id. A key
     * never saved returns StateEnum.Off's value.
     */
    public int getProtectEyeModeState() {
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        String id = "";
        if (loginInfo != null) {
            LoginVO.Student student = loginInfo.getStudent();
            id = student != null ? student.getId() : "";
        }

        BLessonStuApp context = BLessonStuApp.getInstance();
        return new AeduPreferenceUtils(context, context.getPackageName())
                .getInt(id + "_" + PROTECT_EYE_STATE, StateEnum.Off.getValue());
    }

    /**
     * Uses the same key scheme and null handling as the eye-protection pair, under the timed-rest
     * state suffix.
     */
    public void setTimingRestState(int state) {
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        if (loginInfo == null) {
            return;
        }
        LoginVO.Student student = loginInfo.getStudent();
        String id = student != null ? student.getId() : "";
        BLessonStuApp context = BLessonStuApp.getInstance();
        new AeduPreferenceUtils(context, context.getPackageName()).save(id + "_" + TIMING_REST_STATE, state);
    }

    public int getTimingRestState() {
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        String id = "";
        if (loginInfo != null) {
            LoginVO.Student student = loginInfo.getStudent();
            id = student != null ? student.getId() : "";
        }

        BLessonStuApp context = BLessonStuApp.getInstance();
        return new AeduPreferenceUtils(context, context.getPackageName())
                .getInt(id + "_" + TIMING_REST_STATE, StateEnum.Off.getValue());
    }

    public void setTimingRestTimeType(int type) {
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        if (loginInfo == null) {
            return;
        }
        LoginVO.Student student = loginInfo.getStudent();
        String id = student != null ? student.getId() : "";
        BLessonStuApp context = BLessonStuApp.getInstance();
        new AeduPreferenceUtils(context, context.getPackageName()).save(id + "_" + TIMING_REST_TIME, type);
    }

    /**
     * Defaults to 0 rather than StateEnum.Off's value when nothing is saved for this student.
     */
    public int getTimingRestTimeType() {
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        String id = "";
        if (loginInfo != null) {
            LoginVO.Student student = loginInfo.getStudent();
            id = student != null ? student.getId() : "";
        }

        BLessonStuApp context = BLessonStuApp.getInstance();
        return new AeduPreferenceUtils(context, context.getPackageName())
                .getInt(id + "_" + TIMING_REST_TIME, 0);
    }
}
