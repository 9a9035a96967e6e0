/*
 * Backs the profile-completion screen. It sends profile updates, loads the area list, logs in with
 * the stored session, requests a gift pack, loads a remark list and logs out, all through one
 * AuthModel. Each method forwards its map or nothing to the model and translates the reply into
 * view calls, with status 0 meaning success. Session login stores the returned LoginVO in
 * BLessonContext before notifying the view. The view must also implement INoNetworkUI for the
 * updatePersonalInfo offline handling.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.auth.VO.RemarkListVO;
import com.ralrivel.blessonstu.modules.auth.VO.UpDataInfoVO;
import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthImproveInfoView;
import com.ralrivel.blessonstu.modules.gift.entity.GiftPacksEntity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.mine.vo.AreaVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class AuthImproveInfoPresenter extends AeduBasePresenter<IAuthImproveInfoView,IAuthModel> implements IAuthImproveInfoPresenter {

    public AuthImproveInfoPresenter(Context context, IAuthImproveInfoView view) {
        super(context, view);
    }

    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }

    @Override
    public void updatePersonalInfo(Map map) {
        // The map goes to the model's update call unchanged.
        getModel().update(map,new CommonCallback<UpDataInfoVO>() {
            @Override
            public void onResponse(Response<UpDataInfoVO> response) {
                UpDataInfoVO upDataInfoVO=response.body();
                // On success the offline UI is hidden first, and then updateSucc receives the
                // whole reply. On failure the same message goes to both requestFail and
                // showErrorMsg.
                if (upDataInfoVO.getStatus()==0){
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    getView().updateSucc(upDataInfoVO);
                }else{
                    getView().requestFail(upDataInfoVO.getMessage());
                    getView().showErrorMsg(upDataInfoVO.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            // Does not call super, so only the view's offline UI is shown.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }
        });
    }



    @Override
    public void getAllArea() {
        // Loads every area. On status 0 the view gets requestSucc first and then the list through
        // getPListSucc.
        getModel().getAllArea(new CommonCallback<AreaVO>() {
            @Override
            public void onResponse(Response<AreaVO> response) {
                AreaVO areaVO=response.body();
                if (areaVO.getStatus()==0){
                    getView().requestSucc();
                    getView().getPListSucc(areaVO.getList());
                }else{
                    getView().requestFail(areaVO.getMessage());
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Runs whatever the outcome, so the view can drop its loading state.
                getView().requestComplete();
            }
        });
    }

    @Override
    public void loginWithSession(final boolean isMineTab) {
        // On status 0 the returned LoginVO becomes the stored login info before loginSucc receives
        // the unchanged isMineTab flag. Otherwise requestFail gets the message.
        getModel().loginWithSession(new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO=response.body();
                if (loginVO.getStatus()==0) {
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().loginSucc(isMineTab);
                } else {
                    getView().requestFail(loginVO.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void requestGift(Map map) {
        // The callback is raw, so the body is cast to GiftPacksEntity and passed on without a
        // status check. Errors fall to the base callback only.
        getModel().requstGift(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                GiftPacksEntity giftPacksVO = (GiftPacksEntity) response.body();
                getView().getGiftSucc(giftPacksVO);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void logout() {
        // Any delivered response counts as a successful logout. The loading dialog is closed after
        // the base completion step in every case.
        getModel().logout(new CommonCallback() {

            @Override
            public void onResponse(Response response) {
                getView().logoutSucc();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
    @Override
    public void remarkList(Map map){
        // Loads remarks for the given map. The body is cast to RemarkListVO because the callback
        // is raw.
        getModel().remarkList(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                RemarkListVO remarkListVO = (RemarkListVO) response.body();
                // The list is shown only when status is 0 and the list is non-null and non-empty.
                // For example, status 0 with zero entries still shows the empty view.
                if(0==remarkListVO.getStatus()&&remarkListVO.getRemarkList()!=null&&remarkListVO.getRemarkList().size()>0){
                    getView().setRemarkList(remarkListVO.getRemarkList());
                }else{
                    getView().setEmptyListView();
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                // A request error also falls back to the empty view, so the screen never keeps a
                // stale list.
                getView().setEmptyListView();
            }
        });
    }
}
