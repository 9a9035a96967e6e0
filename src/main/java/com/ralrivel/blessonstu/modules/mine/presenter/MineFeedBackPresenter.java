/*
 * Submits user feedback through MineFeedBackModel and reports the outcome to the view. Status 0 in
 * the reply body means success; any other status forwards the server message as a failure, and the
 * completion hook then tells the view the request is over. Unlike the password and phone
 * presenters, this one never casts the view to INoNetworkUI.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.model.IMineFeedBackModel;
import com.ralrivel.blessonstu.modules.mine.model.MineFeedBackModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineFeedBackView;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class MineFeedBackPresenter extends AeduBasePresenter<IMineFeedBackView, IMineFeedBackModel> implements IMineFeedBackPresenter {
    public MineFeedBackPresenter(Context context, IMineFeedBackView view) {
        super(context, view);
    }

    @Override
    public IMineFeedBackModel createModel() {
        return new MineFeedBackModel();
    }

    @Override
    public void saveUserFeedback(Map feedInfo) {
        getModel().saveUserFeedback(feedInfo, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                // On status 0 the view gets the generic success callback, then the
                // feedback-specific one; no no-network screen is touched here.
                if (emptyVO.getStatus() == 0){
                    getView().requestSucc();
                    getView().feedBackSucc();
                }else{
                    getView().requestFail(emptyVO.getMessage());
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Runs after the base completion handling so the view learns the request has
                // finished.
                getView().requestComplete();
            }
        });
    }
}
