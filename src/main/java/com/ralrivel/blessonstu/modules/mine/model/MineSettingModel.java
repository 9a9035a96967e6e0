/*
 * Settings model whose twelve methods each fetch the mine HTTP service, build one call from the
 * given parameters and enqueue it with the caller's callback. No method reads or changes the map,
 * holds state or checks the reply, and results and failures reach the caller through the callback.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class MineSettingModel implements IMineSettingModel {
    /**
     * Logout is the only call here that takes no parameter map.
     */
    @Override
    public void logout(CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).logout().enqueue(callback);
    }

    /**
     * The next six methods handle the parental supervision code and learning limits, and each
     * sends its map unchanged.
     */
    @Override
    public void createParentalSupervisionCode(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).createParentalSupervisionCode(params).enqueue(callback);
    }

    @Override
    public void changeParentalLearningTime(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).changeParentalLearningTime(params).enqueue(callback);
    }

    @Override
    public void changeParentalLearningStatus(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).changeParentalLearningStatus(params).enqueue(callback);
    }

    @Override
    public void changeParentalOrderFlag(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).changeParentalOrderFlag(params).enqueue(callback);
    }

    @Override
    public void checkParentalSupervisionCode(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).checkParentalSupervisionCode(params).enqueue(callback);
    }

    @Override
    public void changeParentalSupervisionCode(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).changeParentalSupervisionCode(params).enqueue(callback);
    }

    /**
     * The personalization type change is sent like the others, with map keys chosen by the caller.
     */
    @Override
    public void editPersonalizeType(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).editPersonalizeType(params).enqueue(callback);
    }

    /**
     * The cancellation calls start here: mobile, SMS, cancellation and revoke, all built the same
     * way.
     */
    @Override
    public void cancellationMobile(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).cancellationMobile(params).enqueue(callback);
    }

    @Override
    public void sendCancellationSMS(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).sendCancellationSMS(params).enqueue(callback);

    }

    @Override
    public void cancellation(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).cancellation(params).enqueue(callback);

    }

    /**
     * Revoke follows the same pattern, passing the map through exactly as the caller built it.
     */
    @Override
    public void revokeCancellation(Map params, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).revokeCancellation(params).enqueue(callback);
    }
}
