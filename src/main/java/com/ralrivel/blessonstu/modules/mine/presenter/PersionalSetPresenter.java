/*
 * Changes the personalization setting through MineSettingModel. editPersonalizeType sends the
 * given value with a raw CommonCallback and casts the body to RevokeCancellationVO. The change
 * counts as done only when status is 0 and isResult is true. Every other reply, a request error or
 * a missing network ends in changeFail. onComplete dismisses BLessonStuLoadingDialog after the
 * base completion handling.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IPersionalSetView;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 个性化设置的Presenter实现
 */
public class PersionalSetPresenter extends AeduBasePresenter<IPersionalSetView, IMineSettingModel>
        implements IPersionalSetPresenter {

    public PersionalSetPresenter(Context context, IPersionalSetView view) {
        super(context, view);
    }

    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }

    /**
     * 修改个性化设置状态
     *
     * @param code 状态参数
     */
    @SuppressWarnings("unchecked")
    @Override
    public void editPersonalizeType(String code) {
        Map map = new HashMap();
        // The parameter named code is sent under the key "status".
        map.put("status",code);

        getModel().editPersonalizeType(map, new CommonCallback() {

            @Override
            public void onResponse(Response response) {
                RevokeCancellationVO responseVO = (RevokeCancellationVO) response.body();
                // A body with status 0 but isResult false still counts as a failure.
                if(responseVO.getStatus() == 0 && responseVO.isResult()){
                    getView().changeSucc();
                }
                else{
                    getView().changeFail();
                }

            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().changeFail();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().changeFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
}
