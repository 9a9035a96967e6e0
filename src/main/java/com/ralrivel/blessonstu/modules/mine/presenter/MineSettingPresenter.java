/*
 * Runs the settings screen: logout, the app version check, downloading a new package, and creating
 * or checking the parental supervision code. Logout reports through requestSucc, requestFail and
 * requestComplete. The code methods report through their own view callbacks and dismiss
 * BLessonStuLoadingDialog in onComplete. The download flow keeps state across calls: startDownload
 * stores the VersionEntity so stopDownload can cancel by the same URL. startDownload casts the
 * view to MineSettingActivity, so that is the view this flow needs.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineSettingView;
import com.ralrivel.blessonstu.modules.mine.view.MineSettingActivity;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;
import com.ralrivel.blessonstu.modules.version.view.VersionChecker;
import com.ralrivel.blessonstu.utils.DownloadManager;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;

import retrofit2.Response;

import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 个人中心的Presenter实现类
 */
public class MineSettingPresenter extends AeduBasePresenter<IMineSettingView, IMineSettingModel> implements IMineSettingPresenter {

    /**
     * Entity of the current download. Success and failure clear it, and stopDownload reads it to
     * find the URL to cancel.
     */
    private VersionEntity mVersionEntity;
    /**
     * Set true in onStart, and false on success, on failure and in stopDownload.
     */
    private boolean isDownloading = false;
    private DownloadManager mDownloadManager;

    public MineSettingPresenter(Context context, IMineSettingView view) {
        super(context, view);
        // One DownloadManager per presenter, so startDownload and stopDownload work through the
        // same instance.
        mDownloadManager = new DownloadManager(context);
    }

    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }

    @Override
    public void logout() {
        getModel().logout(new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                if (vo.getStatus() == 0) {
                    getView().requestSucc();
                    getView().logoutSucc();
                } else {
                    getView().requestFail(vo.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void checkVersion() {
        // The splash_logo string resource picks the checker: when it equals the literal below,
        // checkMajia is used, otherwise check. Both report to the same view callbacks.
        if (mContext.getResources().getString(R.string.splash_logo).equals("splash_icon_majia")) {
            VersionChecker.create(mContext)
                    .checkMajia(new VersionChecker.OnCheckResultListener() {
                        @Override
                        public void onSuccess(VersionEntity versionEntity) {
                            getView().onCheckVersionSuccess(versionEntity);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            getView().onCheckVersionFailed(e);
                        }

                        // A network failure fires neither view callback.
                        @Override
                        public void onNetworkFailure() {
                        }
                    });
        } else {
            VersionChecker.create(mContext)
                    .check(new VersionChecker.OnCheckResultListener() {
                        @Override
                        public void onSuccess(VersionEntity versionEntity) {
                            getView().onCheckVersionSuccess(versionEntity);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            getView().onCheckVersionFailed(e);
                        }

                        @Override
                        public void onNetworkFailure() {
                        }
                    });
        }
    }

    @Override
    public void startDownload(VersionEntity versionEntity) {
        mVersionEntity = versionEntity;
        // The download callbacks need activity methods such as canCheckVersion and finish. The
        // cast happens before the null check below.
        final MineSettingActivity downLoadContext = (MineSettingActivity) getView();
        // With a null entity nothing is downloaded, and mVersionEntity stays null.
        if (null == mVersionEntity) return;
        mDownloadManager.startDownload(mContext, mVersionEntity.getMobileVersionUrl(), new DownloadManager.DownloadListener() {
            @Override
            public void onStart(Disposable disposable) {
                isDownloading = true;
                // Version checking stays disabled while downloading and is enabled again on
                // success or failure.
                downLoadContext.canCheckVersion(false);
                downLoadContext.onStartDownload();
            }

            @Override
            public void onProgress(DownloadStatus status) {
                // The percentage is computed in float, e.g. 3,500,000 of 7,000,000 bytes gives 50.
                // With integer division any partial size would truncate to 0.
                int progress = (int) (status.getDownloadSize() * 100.0F / status.getTotalSize());
                downLoadContext.canCheckVersion(false);
                downLoadContext.onDownloadProgress(progress);
            }

            @Override
            public void onSuccess(File file) {
                isDownloading = false;
                downLoadContext.canCheckVersion(true);
                downLoadContext.onDownloadSucess(file.getAbsolutePath());
                // Clearing the entity makes a later stopDownload do nothing until the next
                // startDownload.
                mVersionEntity = null;
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.d("onRequestDataError=" + e.getMessage());
                downLoadContext.canCheckVersion(true);
                isDownloading = false;
                downLoadContext.onDownloadError(e);
                mVersionEntity = null;
                // After the error is reported, the activity is closed.
                downLoadContext.finish();
            }
        });
    }

    @Override
    public void stopDownload() {
        // Cancels by the stored entity's URL. If no download is stored, only the flag is reset.
        isDownloading = false;
        if (mVersionEntity != null) {
            mDownloadManager.stopDownload(mVersionEntity.getMobileVersionUrl());
        }
    }

    /**
     * 创建家长监督密码(设置密码)
     *
     * @param code 二级密码参数
     */
    @SuppressWarnings("unchecked")
    @Override
    public void createParentalSupervisionCode(String code) {
        // A raw map with one "code" entry is the request body; the unchecked warnings come from
        // the raw types.
        Map map = new HashMap();
        map.put("code", code);

        getModel().createParentalSupervisionCode(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response response) {
                // Status 0 means the code was created; otherwise the server message goes to
                // createCodeFail. The error and no-network overrides add no view call here.
                EmptyVO vo = (EmptyVO) response.body();
                if (vo.getStatus() == 0) {
                    getView().creatCodeSucc();
                } else {
                    getView().createCodeFail(vo.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 验证家长监督密码
     *
     * @param code 二级密码参数
     */
    @SuppressWarnings("unchecked")
    @Override
    public void checkParentalSupervisionCode(String code) {
        Map map = new HashMap();
        map.put("code", code);

        // The callback is raw, so the body is cast to RevokeCancellationVO. Only status is
        // checked, not isResult.
        getModel().checkParentalSupervisionCode(map, new CommonCallback() {

            @Override
            public void onResponse(Response response) {
                RevokeCancellationVO responseVO = (RevokeCancellationVO) response.body();

                if (responseVO.getStatus() == 0) {
                    getView().checkCodeSucc();
                } else {
                    getView().checkCodeFail();
                }

            }

            // A request error or lost network also counts as a failed check. The view gets
            // checkCodeFail for these as well as for a non-zero status.
            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().checkCodeFail();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().checkCodeFail();
            }

            @Override
            protected void onComplete() {
                // Here the dialog is dismissed before the base completion handling, the reverse of
                // the order in createParentalSupervisionCode.
                BLessonStuLoadingDialog.dismiss();
                super.onComplete();
            }
        });
    }
}
