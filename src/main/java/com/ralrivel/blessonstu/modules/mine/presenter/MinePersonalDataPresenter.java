/*
 * Connects the personal-data screen to MinePersonalDataModel. Each public method passes a
 * CommonCallback to the model and turns the reply into view calls. A body whose status is 0 counts
 * as success, and any other status sends the server message to requestFail. Every onComplete in
 * this class ends with requestComplete. Changing the portrait takes two calls: uploadImage returns
 * a MineImageUploadVO, and modifyPortrait takes such a VO and sends its file path. Gender and area
 * updates send the caller's map as given.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.mine.model.IMinePersonalDataModel;
import com.ralrivel.blessonstu.modules.mine.model.MinePersonalDataModel;
import com.ralrivel.blessonstu.modules.mine.view.IMinePersonalDataView;
import com.ralrivel.blessonstu.modules.mine.vo.AreaVO;
import com.ralrivel.blessonstu.modules.mine.vo.MineImageUploadVO;
import com.ralrivel.http.http.EmptyVO;

import java.io.File;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 个人中心 个人资料 Presenter层实现
 */
public class MinePersonalDataPresenter extends AeduBasePresenter<IMinePersonalDataView, IMinePersonalDataModel> implements IMinePersonalDataPresenter{

    /**
     * Context and view go to the base presenter, whose getView() and getModel() the callbacks
     * below rely on.
     */
    public MinePersonalDataPresenter(Context context, IMinePersonalDataView view) {
        super(context, view);
    }

    @Override
    public IMinePersonalDataModel createModel() {
        return new MinePersonalDataModel();
    }

    @Override
    public void getAllArea() {
        // Loads the full area list; on status 0, requestSucc fires before getPListSucc hands the
        // list to the view.
        getModel().getAllArea(new CommonCallback<AreaVO>() {
            @Override
            public void onResponse(Response<AreaVO> response) {
                AreaVO areaVO = response.body();
                if (areaVO.getStatus() == 0) {
                    getView().requestSucc();
                    getView().getPListSucc(areaVO.getList());
                } else {
                    getView().requestFail(areaVO.getMessage());
                }
            }

            // Defers to the base no-network handling and adds no view call of its own.
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                // Base completion handling runs first, then the view is told the request has
                // ended.
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        // There is no status check here, so any response counts as success: the no-network UI is
        // hidden and the body goes to the view. The view must implement INoNetworkUI, because it
        // is cast to that interface here and in onNoNetwork.
        getModel().uploadImage(file, new CommonCallback<MineImageUploadVO>() {
            @Override
            public void onResponse(Response<MineImageUploadVO> response) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onUploadImageSuccess(response.body());
                getView().requestSucc();
            }

            // Unlike the other requests, this does not call the base no-network handling and
            // instead shows the view's no-network UI.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            // Transport errors pass the throwable's message to requestFail.
            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().requestFail(e.getMessage());
            }
        });
    }

    @Override
    public void modifyPortrait(final MineImageUploadVO vo) {
        // Only the uploaded file path is sent. vo is final so the success branch can hand the same
        // object back to updateImageSucc.
        getModel().modifyPortrait(vo.getFilePath(), new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                if (response.body().getStatus() == 0){
                    getView().requestSucc();
                    getView().updateImageSucc(vo);
                }else {
                    // updateImageFail is called before requestFail, in the same order as the error
                    // path below.
                    getView().updateImageFail();
                    getView().requestFail(response.body().getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().updateImageFail();
                getView().requestFail(e.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void updateGender(final Map map) {
        // map is final so the failure paths can hand the submitted map back to updateGenderFail. A
        // non-zero status calls updateGenderFail without requestFail, so no server message is
        // passed to the view from that branch.
        getModel().updateGender(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
               if (response.body().getStatus() == 0){
                   getView().updateGenderSucc();
                   getView().requestSucc();
               }else {
                   getView().updateGenderFail(map);
               }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().updateGenderFail(map);
                getView().requestFail(e.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void updateArea(Map map) {
        // On status 0 the view gets requestSucc, then updateAreaSucc; otherwise it receives only
        // the server message.
        getModel().updateArea(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                if (vo.getStatus() == 0) {
                    getView().requestSucc();
                    getView().updateAreaSucc();
                } else {
                    getView().requestFail(vo.getMessage());
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().requestFail(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }
}
