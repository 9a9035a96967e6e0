/*
 * Wraps the points wall network call: the constructor fetches the OppoPointsWallService once from
 * ApiServiceManager, and oppoPointsWall enqueues the POST asynchronously, delivering the result to
 * the given callback.
 */
package com.ralrivel.blessonstu.modules.oppo;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

public class OppoPointsWallModel {

    private OppoPointsWallService mOppoPointsWallService;
    public OppoPointsWallModel(){
        mOppoPointsWallService= ApiServiceManager.getService(OppoPointsWallService.class);
    }

    public void oppoPointsWall(Map<String,String> phoneInfo, CommonCallback<EmptyVO> mCommonCallback){
        mOppoPointsWallService.oppoPointsWall(phoneInfo).enqueue(mCommonCallback);
    }
}
