/*
 * Drives the splash screen: logging in by stored session or by name and password, checking for a
 * new app version, downloading it, and fetching a version code through secretVersion. Login and
 * version results go to ISplashView, and a successful login also stores the LoginVO in the
 * BLessonContext singleton. startDownload and stopDownload share mVersionEntity. startDownload
 * records the entity whose URL is fetched, the download callbacks clear it on success or failure,
 * and stopDownload uses it to find which URL to stop. The DownloadManager is built once in the
 * constructor from the given context.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.ISplashView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.login.vo.SecretVersionVO;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;
import com.ralrivel.blessonstu.modules.version.view.VersionChecker;
import com.ralrivel.blessonstu.utils.DownloadManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class SplashPresenter extends AeduBasePresenter<ISplashView, IAuthModel> implements ISplashPresenter {

    private boolean isDownloading = false;
    /**
     * Entity of the download in progress, kept so stopDownload can name its URL; it is null before
     * any download and after one finishes or fails.
     */
    private VersionEntity mVersionEntity;
    private DownloadManager mDownloadManager;

    private String mDownloadedFile = null;
    public SplashPresenter(Context context, ISplashView view) {
        super(context, view);
        mDownloadManager = new DownloadManager(context);
    }

    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }

    @Override
    public void login(Map map) {
        getModel().loginByNameAndPassword(map, new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                // On status 0 the no-network UI is hidden first, so the view must implement
                // INoNetworkUI. Then isValidMobile decides the outcome. A value of 2 is reported
                // as a failed login and nothing is stored; any other value stores the LoginVO and
                // reports success.
                if (loginVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    if(2 == loginVO.getIsValidMobile()) {
                        getView().loginFail();
                    } else {
                        BLessonContext.getInstance().setLoginInfo(loginVO);
                        getView().loginSucc(loginVO);
                    }
                } else {
                    getView().loginFail();
                }

            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                //返回请求失败
                getView().loginFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void checkVersion() {
        // The branch is chosen by the splash_logo string resource. When it equals
        // splash_icon_majia the checkMajia request is used, otherwise the plain check; both report
        // to the view the same way.
        if(mContext.getResources().getString(R.string.splash_logo).equals("splash_icon_majia")){
            VersionChecker.create(mContext).checkMajia(new VersionChecker.OnCheckResultListener() {
                @Override
                public void onSuccess(VersionEntity mVersionEntity) {
                    getView().onCheckVersionSuccess(mVersionEntity);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    getView().onCheckVersionFailed(throwable);
                }

                // A network failure is swallowed here and in the other branch: neither
                // onCheckVersionSuccess nor onCheckVersionFailed is called.
                @Override
                public void onNetworkFailure() {
                    //请求网络失败
                }
            });
        }
        else {
            VersionChecker.create(mContext).check(new VersionChecker.OnCheckResultListener() {
                @Override
                public void onSuccess(VersionEntity mVersionEntity) {
                    getView().onCheckVersionSuccess(mVersionEntity);
                }


                @Override
                public void onFailure(Throwable throwable) {
                    getView().onCheckVersionFailed(throwable);
                }

                @Override
                public void onNetworkFailure() {
                    //请求网络失败
                }
            });
        }

    }

    @Override
    public void startDownload(VersionEntity versionEntity) {
        // The entity is recorded before the null check, so a null argument also clears any earlier
        // entity and makes a later stopDownload do nothing.
        this.mVersionEntity = versionEntity;
        if(versionEntity == null || mDownloadManager == null) return;
        mDownloadManager.startDownload(mContext, versionEntity.getMobileVersionUrl(), new DownloadManager.DownloadListener() {

            @Override
            public void onStart(Disposable disposable) {
                isDownloading = true;
                getView().onStartDownload();
            }

            @Override
            public void onProgress(DownloadStatus status) {
                // Percent done, computed in float and truncated by the int cast: 1023 of 2048
                // bytes gives 49.95, stored as 49. A total size of 0 gives Infinity, cast to
                // Integer.MAX_VALUE, or NaN when both sizes are 0, cast to 0.
                int progress = (int) (status.getDownloadSize() * 100.0f / status.getTotalSize());
                // A detached view gets no progress; the download is stopped by its URL instead.
                if(getView() != null) {
                    getView().onDownloadProgress(progress);
                } else {
                    mDownloadManager.stopDownload(versionEntity.getMobileVersionUrl());
                }
            }

            @Override
            public void onSuccess(File file) {
                isDownloading = false;
                if(getView() != null) {
                    getView().onDownloadSucess(file.getAbsolutePath());
                }
                // Clearing the entity after success means a later stopDownload finds no URL and
                // does nothing.
                mVersionEntity = null;
            }

            @Override
            public void onFailure(Throwable t) {
                isDownloading = false;
                getView().onDownloadError(t);
                mVersionEntity = null;
            }
        });

    }

    @Override
    public void stopDownload() {
        // The flag is reset even when there is no entity to stop, for example after a finished
        // download.
        isDownloading = false;
        if(mVersionEntity != null)
            mDownloadManager.stopDownload(mVersionEntity.getMobileVersionUrl());
    }

    @Override
    public void loginWithSession() {
        getModel().loginWithSession(new CommonCallback<LoginVO>() {
            // Set by an answer of status 0; a request that ends without one fails the login.
            private boolean answered;

            @Override
            public void onResponse(Response<LoginVO> response) {
                // Set for any response, whatever its status. The non-zero branch below therefore
                // reports its own failure, and onComplete does not report a second one.
                answered = true;
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().loginSucc(loginVO);
                } else {
                    getView().loginFail();
                }
            }


            @Override
            protected void onComplete() {
                super.onComplete();
                if (!answered) {
                    getView().loginFail();
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

        });
    }

    @Override
    public void secretVersion() {
        // The model gets a map with one fixed entry; on status 0 the vesionCode from the reply
        // goes to requestVersionSucc.
        Map<String, String> param = new HashMap<>();
        param.put("test", "test");
        getModel().secretVersion(param, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                SecretVersionVO secretVersionVO = (SecretVersionVO)response.body();
                if (secretVersionVO.getStatus() == 0) {
                    getView().requestVersionSucc(secretVersionVO.getVesionCode());
                } else {
                    getView().requestVersionFail();
                }

            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // The no-network path and the error path both call requestVersionFail after base
                // handling. The view therefore gets the same failure callback for a non-zero
                // status, no network and a transport error.
                getView().requestVersionFail();
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                getView().requestVersionFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }


}
