/*
 * Loads the data for the study-center home screen: the product list, the student's live lessons
 * for the header, and the user's training topics. Each method issues one asynchronous request on
 * StudyCenterModel and reports back to IStudyCenterIndexView from its CommonCallback. Only
 * productList and listUserTopics dismiss the shared loading dialog; studentLiveList leaves it
 * alone.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;
import android.util.Log;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.entity.ProductBean;
import com.ralrivel.blessonstu.modules.studycenter.model.IStudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyCenterIndexView;
import com.ralrivel.blessonstu.modules.studycenter.vo.ProductListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudentLiveListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainListVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.List;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class StudyCenterPresenter extends AeduBasePresenter<IStudyCenterIndexView,IStudyCenterModel>
        implements IStudyCenterIndexPresenter{
    public StudyCenterPresenter(Context context, IStudyCenterIndexView view){
        super(context,view);
    }

    @Override
    public IStudyCenterModel createModel () {
        return new StudyCenterModel();
    }

    @Override
    public void productList () {
        getModel().productList(new CommonCallback<ProductListVO>() {
            @Override
            public void onResponse (Response<ProductListVO> response) {
                List<ProductBean> list=response.body().getList();
                getView().initListData(list);
            }

            // The dialog is dismissed here as well as in onComplete, so it closes on whichever of
            // the two calls this callback receives.
            @Override
            public void onRequestDataError (Throwable throwable) {
                super.onRequestDataError(throwable);
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            protected void onComplete () {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void studentLiveList() {
      getModel().studentLiveList(new CommonCallback<StudentLiveListVO>(){

          @Override
          public void onResponse(Response<StudentLiveListVO> response) {
              StudentLiveListVO liveListVO = response.body();
              // Status 0 fills the header with the returned list; any other status, and a failed
              // request below, pass null, so initHeaderView has to accept null as the empty case.
              if(liveListVO.getStatus() == 0){
                  getView().initHeaderView(liveListVO.getList());
              }else{
                  getView().initHeaderView(null);
              }
          }

          @Override
          public void onRequestDataError(Throwable t) {
              super.onRequestDataError(t);
              getView().initHeaderView(null);
          }

          @Override
          protected void onComplete() {
              super.onComplete();
          }
      });
    }

    @Override
    public void listUserTopics () {
        getModel().listUserTopics(new CommonCallback<UserTrainListVO>() {
            @Override
            public void onResponse (Response<UserTrainListVO> response) {

            }

            @Override
            public void onRequestDataError (Throwable t) {
                super.onRequestDataError(t);
                // String.valueOf turns a null message into the text "null", so an exception
                // without a message still logs instead of passing null to Log.i.
                Log.i("dddd",String.valueOf(t.getMessage()));
            }

            @Override
            protected void onComplete () {
                // Closes the loading dialog at completion; this request has no other completion
                // work.
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

}
