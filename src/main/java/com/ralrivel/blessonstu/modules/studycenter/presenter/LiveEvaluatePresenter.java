/*
 * Drives the live evaluation screen. It loads the selectable options and passes them to the view,
 * and it turns a filled-in evaluation entity into a flat string map for submission. Both requests
 * run asynchronously through CommonCallback subclasses whose overrides decide what the view sees.
 * A submit that gets a response reports true to the view, and a submit that hits a request error
 * reports false. getView and getModel, inherited from the base presenter, reach the screen and the
 * network model.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.entity.LiveEvaluateEntity;
import com.ralrivel.blessonstu.modules.studycenter.model.ILiveEvaluateModel;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveEvaluateModel;
import com.ralrivel.blessonstu.modules.studycenter.view.ILiveEvaluateView;
import com.ralrivel.blessonstu.modules.studycenter.vo.CommitLiveEvaluateVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveEvaluateSelectorVo;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class LiveEvaluatePresenter extends AeduBasePresenter<ILiveEvaluateView, ILiveEvaluateModel>
        implements ILiveEvaluatePresenter {

    public LiveEvaluatePresenter(Context context, ILiveEvaluateView view) {
        super(context, view);
    }

    @Override
    public ILiveEvaluateModel createModel() {
        // Each presenter gets its own model instance, which resolves the API service in its own
        // constructor.
        return new LiveEvaluateModel();
    }

    @Override
    public void commitLiveEvaluateData(LiveEvaluateEntity entity) {
        // All eight entity fields become string values under fixed keys. A getter that returns
        // null is stored as null, because HashMap allows null values.
        Map<String, String> map = new HashMap<>();
        map.put("liveCommentTag", entity.getLiveCommentTag());
        // Scores are converted with String.valueOf; for example, an int score of 4 is sent as "4".
        map.put("teacherScore", String.valueOf(entity.getTeacherScore()));
        map.put("teacherActivityId", entity.getTeacherActivityId());
        map.put("klassId", entity.getKlassId());
        map.put("comment", entity.getComment());
        map.put("liveScore", String.valueOf(entity.getLiveScore()));
        map.put("trainId", entity.getTrainId());
        map.put("trainActivityId", entity.getTrainActivityId());
        // The success path and the error path each end by telling the view whether the submission
        // went through.
        getModel().commitLiveEvaluateSelectorData(map, new CommonCallback<CommitLiveEvaluateVo>() {
            @Override
            public void onResponse(Response response) {
                // Any response delivered here counts as success; the body is not read.
                getView().initCommitLiveEvaluateState(true);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // Runs the base error handling first, then marks the submit as failed so the view
                // can react.
                super.onRequestDataError(throwable);
                getView().initCommitLiveEvaluateState(false);
            }
        });

    }

    @Override
    public void requestLiveEvaluateSelectorData() {
        getModel().getLiveEvaluateSelectorData(new CommonCallback<LiveEvaluateSelectorVo>() {
            @Override
            public void onResponse(Response response) {
                // The raw Response type means the body must be cast to the selector VO before it
                // is handed to the view.
                LiveEvaluateSelectorVo liveEvaluateSelectorVo = (LiveEvaluateSelectorVo) response.body();
                getView().initLiveEvaluateSelectorData(liveEvaluateSelectorVo);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // Only the base error handling runs, and the view receives no failure signal for
                // this request.
                super.onRequestDataError(throwable);

            }
        });
    }


}
