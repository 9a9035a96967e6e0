/*
 * Implements IAuthModel by turning each call into one asynchronous HTTP request. Each method gets
 * a service interface from ApiServiceManager, builds the call from the given parameter map and
 * enqueues it with the caller's callback, which receives the response. Most requests go to
 * IHttpAuthLoginService, but requstGift uses IHttpMainService, logout uses IHttpMineService and
 * secretVersion uses ISplashService. The class keeps no state, so calls may come in any order, and
 * each one returns before its response arrives.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.blessonstu.modules.auth.service.ISplashService;
import com.ralrivel.blessonstu.modules.main.service.IHttpMainService;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * auth模块的model实现类
 */
public class AuthModel implements IAuthModel {
    /**
     * Same request as AccountLoginModel.loginByNameAndPassword.
     */
    @Override
    public void loginByNameAndPassword(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .loginByNameAndPassword(param)
                .enqueue(callback);
    }

    @Override
    public void registerSave(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .registerSave(param)
                .enqueue(callback);
    }

    @Override
    public void update(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .update(param)
                .enqueue(callback);
    }

    /**
     * SetNewPassModel.updatePassword enqueues this same service call.
     */
    @Override
    public void updatePassword(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .updatePassword(param)
                .enqueue(callback);
    }

    /**
     * Takes no parameters, so nothing from the caller goes into this request.
     */
    @Override
    public void getAllArea(CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .getAllArea()
                .enqueue(callback);
    }

    /**
     * The untyped Map is passed to the service unchanged, so its keys and values go into the
     * request as given.
     */
    @Override
    public void getAreaList(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .getAreaList(param)
                .enqueue(callback);
    }

    @Override
    public void loginWithSession(CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .loginWithSession()
                .enqueue(callback);
    }

    @Override
    public void requstGift(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMainService.class).requstGift(map).enqueue(callback);
    }

    @Override
    public void logout(CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class)
                .logout()
                .enqueue(callback);
    }

    /**
     * The untyped map is passed through unchanged, as in getAreaList.
     */
    @Override
    public void remarkList(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .remarkList(param)
                .enqueue(callback);
    }

    @Override
    public void getRestApiDetail(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .getRestApiDetail(param)
                .enqueue(callback);
    }


    @Override
    public void secretVersion(Map param,CommonCallback callback){
        ApiServiceManager.getService(ISplashService.class).secretVersion(param).enqueue(callback);

    }


}
