/*
 * Presents the live study request. It sends the parameter map through the live model and, when a
 * response arrives, shows either success or the server's message on the view. Completion is
 * reported separately through onComplete. The no-network hook is overridden to do nothing.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.studycenter.model.ILiveModel;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveModel;
import com.ralrivel.blessonstu.modules.studycenter.view.ILiveView;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class LivePresenter extends AeduBasePresenter<ILiveView, ILiveModel> implements ILivePresenter {

    public LivePresenter(Context context, ILiveView view) {
        super(context, view);
    }

    @Override
    public ILiveModel createModel() {
        return new LiveModel();
    }

    @Override
    public void study(Map<String, String> map) {
        getModel().study(map, new CommonCallback<StudyVO>() {
            @Override
            public void onResponse(Response<StudyVO> response) {
                StudyVO result = response.body();
                // Status 0 is success. On success, the view is cast to INoNetworkUI, so it must
                // also implement that interface, and it hides its no-network state before getting
                // requestSucc. Any other status passes the server's message to requestFail.
                if (result.getStatus() == 0) {
                    ((INoNetworkUI)getView()).hideNoNetworkUI();
                    getView().requestSucc();
                } else {
                    getView().requestFail(result.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Called after the base completion handling, so the view is told the request is
                // over independently of the success or failure branch.
                getView().requestComplete();
            }

            // The empty body replaces the base no-network behavior with nothing for this request.
            @Override
            protected void onNoNetwork() {

            }
        });
    }

}
