/*
 * Loads a user's class groups and shows them in the chat info view. getUserAllGroup puts the user
 * id into a parameter map and asks the model from createModel to queue the request. Its callback
 * then picks one of three paths. Status 0 refreshes the view with the group list. Another status
 * or a request error sends a message to requesChatInfoFail. Having no network shows the no-network
 * UI. The view must therefore also implement INoNetworkUI.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.clazz.model.ClazzChatInfoModel;
import com.ralrivel.blessonstu.modules.clazz.model.IClazzChatInfoModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzChatInfoView;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ClazzChatInfoPresenter extends AeduBasePresenter<IClazzChatInfoView, IClazzChatInfoModel>
        implements IClazzChatInfoPresenter{

    public ClazzChatInfoPresenter(Context context, IClazzChatInfoView view) {
        super(context, view);
    }

    @Override
    public IClazzChatInfoModel createModel() {
        return new ClazzChatInfoModel();
    }

    @Override
    public void getUserAllGroup(String userId) {
        // The capacity is 1 because userId is the only entry put into the map.
        Map<String,String> map = new HashMap<>(1);
        map.put("userId",userId);
        getModel().getAllGroup(map, new CommonCallback<ClazzCircleVO>() {
            @Override
            public void onResponse(Response<ClazzCircleVO> response) {
                ClazzCircleVO clazzCircleVO = response.body();
                // A status of 0 means success. Any other status passes the server's own message
                // from the body to the view's failure method.
                if (clazzCircleVO.getStatus() == 0) {
                    //获取网络数据成功，刷新UI
                    getView().refresh( clazzCircleVO.getList());

                } else {
                    //获取网络数据失败
                    getView().requesChatInfoFail(clazzCircleVO.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Request errors use the same failure method as a bad status, and
                // Throwable.getMessage may be null here.
                getView().requesChatInfoFail(t.getMessage());
            }

            // The cast throws ClassCastException unless the view also implements INoNetworkUI.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
