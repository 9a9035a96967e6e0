/*
 * Forwards page-start, page-stop and custom event reports to a statically held collector proxy,
 * and logs an error instead when init has not supplied one yet. It also seeds UUIDUtil and records
 * the current activity's task id in it.
 */
package com.meizu.flyme.indpay.process.usagestats;

import android.app.Activity;
import android.util.Log;

import com.meizu.flyme.indpay.log.Loger;
import com.meizu.pay.base.util.UUIDUtil;

import java.util.Map;

public class UsageCollectHelper{
    private static final String TAG = "UsageCollectHelper";

    /**
     * This field is shared by every instance, and the instance methods read it, so init must run
     * before them or their reports go nowhere.
     */
    private static IUsageCollectorProxy sUsageProxy;

    public static void init(IUsageCollectorProxy usageProxy){
        sUsageProxy = usageProxy;
    }
    
    public static void initUUID(){
        UUIDUtil.initUUID();
    }
    
    public static void updateTaskId(Activity activity){
        UUIDUtil.sCurTaskId = activity.getTaskId();
    }

    public void onPageStart(String id) {
		if(sUsageProxy != null)
			sUsageProxy.onPageStart(id);
		else
			withoutInit();
    }

    public void onPageStop(String id) {
		if(sUsageProxy != null)
			sUsageProxy.onPageStop(id);
		else
			withoutInit();
    }

    public void onEvent(String eventId, String tag, Map<String, String> kput) {
		if(sUsageProxy != null)
			sUsageProxy.onEvent(eventId,tag,kput);
		else
			withoutInit();
    }

	
    private void log(String msg) {
        Log.e("@@@", msg);
    }


	private void withoutInit(){
		Loger.e("!!! UsageCollectorProxy is null !!!");
	}
}
