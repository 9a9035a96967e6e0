package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * auth的model层
 */
public interface IAuthModel extends IAeduMvpModel {
    /**
     * 账号密码登录
     * @param map
     * @param callback
     */
    void loginByNameAndPassword(Map<String, String> map, CommonCallback callback);

    /**
     * 注册保存接口，完成学生的注册
     * @param map
     * @param callback
     */
    void registerSave(Map<String, String> map, CommonCallback callback);

    /**
     * 完善信息接口
     * @param map
     * @param callback
     */
    void update(Map<String, String> map, CommonCallback callback);

    /**
     * 修改密码接口
     * @param map
     * @param callback
     */
    void updatePassword(Map<String, String> map, CommonCallback callback);

    /**
     * 得到所有的地区信息
     * @param callback
     */
    void getAllArea(CommonCallback callback);
    /**
     * 获取地区列表
     * @param map
     * @param callback
     */
    void getAreaList(Map map, CommonCallback callback);


    /**
     * Logs in using the existing session, with no parameters.
     */
    void loginWithSession(CommonCallback callback);

    /**
     * 请求礼包
     * @param map
     * @param callback
     */
    void requstGift(Map<String, String> map, CommonCallback callback);

    void logout(CommonCallback callback);
    /**
     * 获取备注
     * @param map
     * @param callback
     */

    public void remarkList(Map map, CommonCallback callback);

    /**
     * Fetches REST API detail with the given parameters.
     */
    public void getRestApiDetail(Map map, CommonCallback callback);

    /**
     * 获取秘钥版本
     */
    public void secretVersion(Map map,CommonCallback callback);


}
