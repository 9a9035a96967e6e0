/*
 * Implements the study-center model over one API service proxy resolved in the constructor.
 * Methods that take a map or no arguments forward straight to the service. getUserTrainDetails and
 * refreshTopic instead build the request map themselves from their string arguments. Every call is
 * enqueued, so results reach the given callback asynchronously instead of being returned.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.service.IStudyCenterService;
import com.ralrivel.blessonstu.modules.studycenter.vo.ExamInfoVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.ProductListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudentLiveListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailSingleTopicVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainListVO;
import com.ralrivel.http.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

public class StudyCenterModel implements IStudyCenterModel {

    private IStudyCenterService mStudyCenterService;

    public StudyCenterModel() {
        mStudyCenterService = ApiServiceManager.getService(IStudyCenterService.class);
    }

    @Override
    public void listUserTopics(Callback<UserTrainListVO> callback) {
        mStudyCenterService.listUserTopics().enqueue(callback);
    }

    @Override
    public void productList(CommonCallback<ProductListVO> callback) {
        mStudyCenterService.productList().enqueue(callback);
    }

    @Override
    public void getUserTrainDetails(String trainId, CommonCallback cb) {
        // Sized for the single entry it holds; a null trainId is still stored, because HashMap
        // accepts null values.
        Map<String, String> map = new HashMap<>(1);
        map.put("trainId", trainId);
        mStudyCenterService.getUserTrainDetail(map).enqueue(cb);
    }

    @Override
    public void getExamInfo(Map<String, String> map, Callback<ExamInfoVO> cb) {
        mStudyCenterService.getExamInfo(map).enqueue(cb);
    }

    @Override
    public void refreshTopic(String trainId, String trainTopicId, CommonCallback<UserTrainDetailSingleTopicVo> callback) {
        // Builds the two-key request; for example, trainId "t1" and trainTopicId "p2" give the map
        // {trainId=t1, trainTopicId=p2}.
        Map<String, String> map = new HashMap<>(2);
        map.put("trainId", trainId);
        map.put("trainTopicId", trainTopicId);
        mStudyCenterService.refreshTopic(map).enqueue(callback);
    }

    @Override
    public void studentLiveList(Callback<StudentLiveListVO> callback) {
        mStudyCenterService.studentLiveList().enqueue(callback);
    }
}
