/*
 * Presenter for the paged system message list: refresh and load-more both build a parameter map,
 * ask the model for system news and route the result back to the view. A body status of 0 counts
 * as success and fills the view through onRefreshFillData or onLoadMoreFillData; any other status
 * or a request error ends in requestDataFail, and no network shows the no-network UI. The two
 * callbacks differ only in which fill method they call on success.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.clazz.model.ClazzSystemDetailModel;
import com.ralrivel.blessonstu.modules.clazz.model.IClazzSystemDetailModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzSystemDetailView;
import com.ralrivel.blessonstu.modules.clazz.vo.SystemMessageVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ClazzSystemDetailPresenter extends AeduBasePresenter<IClazzSystemDetailView, IClazzSystemDetailModel> implements IClazzSystemDetailPresenter {


    public ClazzSystemDetailPresenter(Context context, IClazzSystemDetailView view) {
        super(context, view);
    }

    @Override
    public IClazzSystemDetailModel createModel() {
        return new ClazzSystemDetailModel();
    }

    @Override
    public void getSystemMessageLoadMore(Integer pageNo, Integer totalCount) {
        // For example, pageNo 3 and totalCount 40 send {pageNo=3, totalCount=40}; both come from
        // the caller and are put in the map unchanged.
        Map<String, Object> map = new HashMap<>(2);
        map.put("pageNo", pageNo);
        map.put("totalCount", totalCount);
        getModel().getSystemNews(map, new CommonCallback<SystemMessageVO>() {
            @Override
            public void onResponse(Response<SystemMessageVO> response) {
                if (response.body().getStatus() == 0) {
                    getView().onLoadMoreFillData(response.body());
                } else {
                    // On a non-zero status the view gets the HTTP response message, not a message
                    // taken from the body.
                    getView().requestDataFail(response.message());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Request errors report the exception's message, which may be null.
                getView().requestDataFail(e.getMessage());
            }

            // the view is expected to also implement INoNetworkUI
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void getSystemMessageRefresh() {
        Map<String, Object> map = new HashMap<>(2);
        // Refresh always asks for page 0 with a total count of 0, using the same keys as
        // load-more.
        map.put("pageNo", 0);
        map.put("totalCount", 0);
        getModel().getSystemNews(map, new CommonCallback<SystemMessageVO>() {

            @Override
            public void onResponse(Response<SystemMessageVO> response) {
                if (response.body().getStatus() == 0) {
                    getView().onRefreshFillData(response.body());
                } else {
                    getView().requestDataFail(response.message());
                }
            }

            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().requestDataFail(e.getMessage());
            }
        });

    }

}
