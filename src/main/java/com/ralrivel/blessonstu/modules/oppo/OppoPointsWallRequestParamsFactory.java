/*
 * Builds the form fields for the points wall request, returning null when the uri is empty, the
 * MAC is unavailable, or neither IMEI nor a stored OAID exists.
 */
package com.ralrivel.blessonstu.modules.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivel.blessonstu.utils.AndroidUtils;
import com.ralrivel.blessonstu.utils.PhoneMacUtil;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

public class OppoPointsWallRequestParamsFactory {

    /**
     * 获取oppo手机的标记信息
     * @param context
     * @param uri
     * @return
     */
    public static Map<String, String> getOppoPhoneInfo(Context context,String uri){
        if(TextUtils.isEmpty(uri)){
            return null;
        }
        Map<String,String> mMap = new HashMap<>();
        // dataType is "1" only for the check-update path and "2" for any other uri.
        if(uri.equals("mobile/checkupdate/getMaxVersionFromCatch.do")){
            mMap.put("dataType","1");
        }else{
            mMap.put("dataType","2");
        }

        String mac = PhoneMacUtil.getMac(context);
        if(TextUtils.isEmpty(mac)){
            return null;
        }
        mMap.put("mac",mac);
        //如果imei  获取不到 使用 oaid
        String imei = AndroidUtils.getIMEI(context);
        if(!TextUtils.isEmpty(imei)){
            mMap.put("imei",imei);
        }else{
            String oaid = new AeduPreferenceUtils(context, "com.ralrivel.blessonstu.login").getString("com.ralrivel.blessonstu.oaid", "");
            if(!TextUtils.isEmpty(oaid)){
                mMap.put("ouId",oaid);
            }else{
                return null;
            }
        }
        return mMap;
    }


}
