/*
 * Drives the personal "mine" tab, fetching the help-center address and refreshing the chat list
 * through MineFragmentModel and reporting each result to the view. The two requests treat errors
 * differently. The help-center call routes a missing body and a non-zero status into
 * onRequestDataError, which passes the message to onHelpCenterError. The chat refresh sends the
 * response message to requestDataFail and replaces the base no-network handling with showing the
 * no-network screen.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineFragmentModel;
import com.ralrivel.blessonstu.modules.mine.model.MineFragmentModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineFragment;
import com.ralrivel.blessonstu.modules.mine.vo.GetHelpCenterVo;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class MineFragmentPresenter extends AeduBasePresenter<IMineFragment, IMineFragmentModel> implements IMineFragmentPresenter {
    public MineFragmentPresenter(Context context, IMineFragment view) {
        super(context, view);
    }

    @Override
    public IMineFragmentModel createModel() {
        return new MineFragmentModel();
    }

    @Override
    public void getHelpUri() {
        getModel().getHelpUri(new CommonCallback<GetHelpCenterVo>() {
            @Override
            public void onResponse(Response<GetHelpCenterVo> response) {
                // Success needs a non-null body with status 0; the help URI in that body is passed
                // straight to the view.
                if (response.body() != null && response.body().getStatus() == 0) {
                    getView().onHelpCenterSuccess(response.body().getHelpUri());
                } else {
                    // A non-null body with another status supplies the server's message, while a
                    // missing body gets a fixed fallback text; both go through onRequestDataError
                    // so the view is notified from a single place.
                    if (response.body() != null) {
                        onRequestDataError(new Throwable(response.body().getMessage()));
                    } else {
                        onRequestDataError(new Throwable("请求失败"));
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // The base error handling runs first, then the view receives only the throwable's
                // message text.
                super.onRequestDataError(t);
                getView().onHelpCenterError(t.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void refreshChatList() {
        getModel().refreshChatList(new CommonCallback<ClazzCircleVO>() {
            @Override
            public void onResponse(Response<ClazzCircleVO> response) {
                // On status 0 the whole reply body goes to the view; otherwise the view gets
                // response.message(), which in Retrofit is the HTTP status text, not the server's
                // body message.
                if (response.body().getStatus() == 0) {
                    getView().refreshChatListSuc(response.body());
                } else {
                    getView().requestDataFail(response.message());
                }
            }

            // This override skips the base no-network handling and only shows the view's
            // no-network screen, which requires the view to implement INoNetworkUI.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
