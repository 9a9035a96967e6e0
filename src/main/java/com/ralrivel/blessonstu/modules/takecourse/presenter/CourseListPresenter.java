/*
 * Loads a page of course products for a grade, specialty and organization, keeping the paging
 * state in pagerControlEntity between calls. createModel seeds that state and each request reads
 * it to build the page parameters. ProductCallBack then overwrites it with the pager from the
 * server's reply, so the next request continues from there. The view shows loading when a request
 * starts and hides it when the callback completes.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.blessonstu.modules.takecourse.model.CourseListModel;
import com.ralrivel.blessonstu.modules.takecourse.model.ICourseListModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseListView;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseProductsVo;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 功能描述：课程分类列表Presenter
 */
public class CourseListPresenter extends AeduBasePresenter<ICourseListView,ICourseListModel> implements ICourseListPresenter{

    /**
     * Read by each request and replaced by each successful reply; it starts at page 0 with five
     * items per page.
     */
    private PagerControlEntity pagerControlEntity;

    public CourseListPresenter(Context context, ICourseListView iView) {
        super(context, iView);
        // The base class makes the model on first use; made here, the pager is there for the first request.
        getModel();
    }

    @Override
    public ICourseListModel createModel() {
        // The pager is set up here, not in the field declaration; the constructor asks for the
        // model, so it exists before the first request.
        pagerControlEntity = new PagerControlEntity();
        pagerControlEntity.setPageNo(0);//设置从第一页开始加载
        pagerControlEntity.setPageSize(5);
        return new CourseListModel();
    }
    /**
     * 拉取Product商品列表数据
     */
    @Override
    public void requestProductListDate(String gradeCode,String specialtyCode,String organizationCode) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>(5);
        params.put("gradeCode",gradeCode);
        params.put("pageSize", String.valueOf(pagerControlEntity.getPageSize()));
        // The stored page number counts pages already loaded, so one is added. From the initial 0
        // the first request asks for page 1; if the reply's pager then holds 1, the next request
        // asks for page 2.
        params.put("pageNo", String.valueOf(pagerControlEntity.getPageNo()+1));
        params.put("specialtyCode", specialtyCode);
        params.put("organizationCode", organizationCode);
        params.put("totalCount", String.valueOf(pagerControlEntity.getTotalCount()));
        getModel().requestProductListData(params, new ProductCallBack());
    }
    /**
     * 获取Product商品列表回调
     */
    private class ProductCallBack extends CommonCallback<TakeCourseProductsVo> {
        @Override
        public void onResponse(Response<TakeCourseProductsVo> response) {
           // The whole pager is taken from the server, page size and total count included,
           // replacing the local values.
           pagerControlEntity = response.body().getPager();
            getView().initProductListData(response.body().getList());
        }

        @Override
        public void onRequestDataError(Throwable error) {
            super.onRequestDataError(error);
        }

        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
            // The view is told of the missing network on top of the base handling.
            getView().onNoNet();
        }

        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }
}
