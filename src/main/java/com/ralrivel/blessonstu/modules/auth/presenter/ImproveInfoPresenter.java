/*
 * Presenter for a profile-completion screen that turns each view action into an AuthModel request
 * and turns the reply into calls on IImproveInfoView. Every request has the same shape. The model
 * gets the parameters and a CommonCallback, and onResponse checks the body's status field where
 * there is one, with 0 meaning success. Failures go to the view, to a toast or to an empty-list
 * state, depending on the request. Several callbacks end by calling requestComplete or dismissing
 * the shared loading dialog. A successful session login stores its LoginVO in the BLessonContext
 * singleton, which is shared beyond this screen.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.auth.VO.AreaListVO;
import com.ralrivel.blessonstu.modules.auth.VO.GetRestApiDetailVO;
import com.ralrivel.blessonstu.modules.auth.VO.RemarkListVO;
import com.ralrivel.blessonstu.modules.auth.VO.UpDataInfoVO;
import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IImproveInfoView;
import com.ralrivel.blessonstu.modules.gift.entity.GiftPacksEntity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.mine.vo.AreaVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ImproveInfoPresenter extends AeduBasePresenter<IImproveInfoView, IAuthModel> implements IImproveInfoPresenter {

    public ImproveInfoPresenter(Context context, IImproveInfoView view) {
        super(context, view);
    }


    /**
     * Supplies the AuthModel that getModel() returns; every request in this class goes through it.
     */
    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }


    @Override
    public void updatePersonalInfo(Map param) {
        getModel().update(param, new CommonCallback<UpDataInfoVO>() {
            @Override
            public void onResponse(Response<UpDataInfoVO> response) {
                UpDataInfoVO upDataInfoVO = response.body();
                // Status 0 is success; any other value sends the same server message to both
                // requestFail and showErrorMsg.
                if (upDataInfoVO.getStatus() == 0) {
                    getView().updateSucc(upDataInfoVO);
                } else {
                    getView().requestFail(upDataInfoVO.getMessage());
                    getView().showErrorMsg(upDataInfoVO.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Runs after the base completion handling and apart from the status branch above,
                // so the view gets requestComplete after a status-0 reply and after a non-zero
                // status alike.
                getView().requestComplete();
            }

            // Does not call the base handler; it casts the view to INoNetworkUI, so the view given
            // to this presenter must implement that interface or this path throws
            // ClassCastException.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            // Only base handling here; unlike getAllArea, a transport error does not reach the
            // view through requestFail.
            @Override
            public void onRequestDataError(Throwable t) {

                super.onRequestDataError(t);
            }
        });
    }

    @Override
    public void getAllArea() {
        getModel().getAllArea(new CommonCallback<AreaVO>() {
            @Override
            public void onResponse(Response<AreaVO> response) {
                AreaVO areaVO = response.body();
                // On status 0 the view first gets requestSucc, then the list through getPListSucc;
                // a non-zero status calls requestFail directly instead of going through
                // onRequestDataError.
                if (areaVO.getStatus() == 0) {
                    getView().requestSucc();
                    getView().getPListSucc(areaVO.getList());
                } else {
                    getView().requestFail(areaVO.getMessage());
                }

            }

            @Override
            public void onRequestDataError(Throwable t) {
                // After base handling, the throwable's message is forwarded as the failure text;
                // it is null for a throwable built without a message.
                super.onRequestDataError(t);
                //返回请求失败
                getView().requestFail(t.getMessage());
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
    public void getAreaList(final String code) {
        Map map = new HashMap();
        map.put("parentCode", code);
        getModel().getAreaList(map, new CommonCallback<AreaListVO>() {

            @Override
            public void onResponse(Response<AreaListVO> response) {
                AreaListVO areaListVO = response.body();
                if (areaListVO.getStatus() == 0) {
                    getView().setAreaList(code, areaListVO.getList());
                } else {
                    // A non-zero status is wrapped in an Exception carrying the server message and
                    // sent through this callback's own onRequestDataError, so it ends in the same
                    // toast as a transport error.
                    onRequestDataError(new Exception(areaListVO.getMessage()));
                }

            }


            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                ToastUtil.show(t.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void loginWithSession(boolean needFinishPage) {
        getModel().loginWithSession(new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    // The LoginVO is stored in the BLessonContext singleton before the view is
                    // told, so code run from loginSucc can already read the new login info.
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().loginSucc(needFinishPage);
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
    public void requestGift(Map param) {
        // A raw CommonCallback is used, so the body is cast to GiftPacksEntity by hand; no status
        // is checked and the body goes straight to getGiftSucc.
        getModel().requstGift(param, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                GiftPacksEntity body = (GiftPacksEntity) response.body();
                getView().getGiftSucc(body);
            }


            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void logout() {
        // Any response, whatever its body, is reported as a successful logout.
        getModel().logout(new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                getView().logoutSucc();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Closing the shared loading dialog is left to the completion hook, not to
                // onResponse.
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void remarkList(Map map) {
        getModel().remarkList(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                RemarkListVO resultVO = (RemarkListVO) response.body();
                // The list is shown only when status is 0 and the list is non-null and non-empty.
                // For example, status 0 with an empty list still gets the empty view, the same as
                // a failed status.
                if (resultVO.getStatus() == 0 && resultVO.getRemarkList() != null && resultVO.getRemarkList().size() > 0) {
                    //解析成功后，更新列表数据
                    getView().setRemarkList(resultVO.getRemarkList());
                } else {
                    //显示空视图
                    getView().setEmptyListView();
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                // A transport error also falls back to the empty view, after base handling.
                getView().setEmptyListView();
            }
        });
    }

    @Override
    public void getRestApiDetail(Map map) {
        getModel().getRestApiDetail(map, new CommonCallback<GetRestApiDetailVO>() {
            @Override
            public void onResponse(Response<GetRestApiDetailVO> response) {
                GetRestApiDetailVO getRestApiDetailVO = response.body();
                // Status 0 hands the whole VO to setAreaName. Otherwise the message is wrapped in
                // an Exception and routed through onRequestDataError below, which toasts it.
                if (getRestApiDetailVO.getStatus() == 0) {
                    getView().setAreaName(getRestApiDetailVO);
                } else {
                    onRequestDataError(new Exception(getRestApiDetailVO.getMessage()));
                }
            }


            @Override
            protected void onComplete() {
                super.onComplete();
                // The loading dialog is dismissed in the completion hook, not in either branch of
                // onResponse.
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                ToastUtil.show(t.getMessage());
            }
        });

    }


}
