/*
 * Loads the member list of one class for the chat members view. refreshPersonList builds the
 * parameter map and asks the model from createModel to queue the request. Its callback has three
 * outcomes. Status 0 hands the whole PersonListVO to refreshPersonListSuc. Another status or a
 * request error calls refreshPersonListFail. Having no network shows the no-network UI, so the
 * view must also implement INoNetworkUI.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.clazz.model.ClazzChatMembersListModel;
import com.ralrivel.blessonstu.modules.clazz.model.IClazzChatMembersListModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzChatMembersListView;
import com.ralrivel.blessonstu.modules.clazz.vo.PersonListVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ClazzChatMembersListPresenter extends AeduBasePresenter<IClazzChatMembersListView,IClazzChatMembersListModel>
        implements IClazzChatMembersListPresenter {
    public ClazzChatMembersListPresenter(Context context, IClazzChatMembersListView view) {
        super(context, view);
    }

    @Override
    public IClazzChatMembersListModel createModel() {
        return new ClazzChatMembersListModel();
    }

    @Override
    public void refreshPersonList(String clazzId) {
        // The map is built fresh on each call, so a new request never carries earlier parameters.
        Map<String,String> map = new HashMap<>();
        // The clazz id is sent under the request key klassId.
        map.put("klassId",clazzId);
        getModel().refreshPersonList(map, new CommonCallback<PersonListVO>() {

            @Override
            public void onResponse(Response<PersonListVO> response) {
                // Success is decided by the status field in the body, not by the HTTP code alone.
                if (response.body().getStatus() ==  0){
                    // The full body goes to the view, not just its list, so the view reads
                    // whatever fields it needs.
                    getView().refreshPersonListSuc(response.body());
                }else {
                    // With a non-zero status, the failure text is Retrofit's HTTP status message,
                    // not a message from the body.
                    getView().refreshPersonListFail(response.message());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Request errors pass the throwable's message, which may be null, to the same
                // failure method.
                getView().refreshPersonListFail(t.getMessage());
            }

            // The cast throws ClassCastException unless the view also implements INoNetworkUI.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
