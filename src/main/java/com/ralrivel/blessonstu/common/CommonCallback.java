package com.ralrivel.blessonstu.common;

import android.content.Intent;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.http.http.BaseResponseObj;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts Retrofit's Callback for responses that carry a status and a message. Status 0 goes to the
 * subclass's onResponse, and statuses 100 and 105 log the user out and restart at
 * IntroduceActivity. Any other status, or a missing body, goes to onRequestDataError, and
 * connection failures go to onNoNetwork. doComplete calls onComplete after every path except the
 * forced logout.
 */
public abstract class CommonCallback<T extends BaseResponseObj> implements Callback<T> {

    private static final String DATA_ERROR = "请求数据异常";

    /**
     * Declared final so subclasses cannot bypass the dispatch. Any exception raised while
     * handling, including one from the subclass's onResponse, is printed and swallowed.
     */
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        try {
            handleOnResponse(call, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        try {
            if ((t instanceof ConnectException) || (t instanceof UnknownHostException)) {
                onNoNetwork();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doComplete();
    }

    private void handleOnResponse(Call<T> call, Response<T> response) {
        if (response != null && response.body() != null) {
            int status = response.body().getStatus();
            if (status == 0) {
                try {
                    onResponse(response);
                } finally {
                    doComplete();
                }
            } else {
                // 100、105：需要重新登录
                if (105 == status
                        || 100 == status) {
                    BLessonContext.getInstance().logout();//退出登录

                    if (105 == status) {

                        ToastUtil.show(response.body().getMessage());
                    }
                    //启动首页
                    Intent intent = new Intent(BLessonStuApp.getInstance().getApplicationContext(),
                            IntroduceActivity.class);
                    // NEW_TASK is needed to start an activity from the application context.
                    // Together with it, CLEAR_TASK removes the existing task's activities, so the
                    // intro screen starts fresh.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BLessonStuApp.getInstance().startActivity(intent);
                } else {
                    onRequestDataError(new ServerException(response.body().getStatus(), response.body().getMessage()));
                    doComplete();
                }
            }
        } else {
            // A null response or body is reported as status -1 with the fixed data-error message.
            onRequestDataError(new ServerException(-1, DATA_ERROR));
            doComplete();
        }
    }

    public abstract void onResponse(Response<T> value);

    /**
     * 请求数据出错时回调
     */
    public void onRequestDataError(Throwable t) {
        ToastUtil.show(t.getMessage());
    }

    public void onUploading(long total, long progress) {
    }

    protected void onNoNetwork() {
        showNoNetworkTip();
    }

    /**
     * 请求结束后回调
     */
    protected void onComplete() {
    }

    /**
     * A NullPointerException from onComplete is swallowed; any other exception propagates to the
     * caller.
     */
    protected void doComplete() {
        try {
            onComplete();
        } catch (NullPointerException e) {
        }
    }

    public void showNoNetworkTip() {
        ToastUtil.show(R.string.no_network_currently);
    }
}
