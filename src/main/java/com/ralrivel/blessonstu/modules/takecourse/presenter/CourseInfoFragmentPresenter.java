/*
 * Counts one page view of a product on the server: the product id is sent through the model and
 * the reply is ignored. The model comes from createModel and the fragment view is held by the base
 * presenter.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.model.CourseInfoFragmentModel;
import com.ralrivel.blessonstu.modules.takecourse.model.ICourseInfoFragmentModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseInfoFragmentView;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 功能描述：课程简介P
 */
public class CourseInfoFragmentPresenter extends AeduBasePresenter<ICourseInfoFragmentView,ICourseInfoFragmentModel> implements ICourseInfoFragmentPresenter{

    public CourseInfoFragmentPresenter(Context context, ICourseInfoFragmentView iView) {
        super(context, iView);
    }

    @Override
    public ICourseInfoFragmentModel createModel() {
        return new CourseInfoFragmentModel();
    }

    /**
     * 商品PV点击次数+1，不处理返回结果
     */
    @Override
    public void pdatePVClickCount(String productId) {
        // The single productId entry is the whole request, so the map is sized for one.
        Map<String, String> params = new HashMap<>(1);
        params.put("productId",productId);
        getModel().updatePVClickCount(params, new CommonCallback() {
            // Nothing reaches the view, whatever the server returns.
            @Override
            public void onResponse(Response response) {

            }
        });
    }
}
