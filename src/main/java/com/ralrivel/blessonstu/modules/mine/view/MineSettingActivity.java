/*
 * Drives the settings screen. initView attaches click handlers that open sub-pages, start a
 * version check, confirm logout, or open the parental-control code dialog. The presenter answers
 * through the view callbacks further down. The code dialog steps through mInputCode and
 * firstTimeInput: it either verifies an existing code or sets a new one after two matching
 * entries. On success, openParentControl starts the control page with that code. A version check
 * compares the server versionCode with the installed one and may start a download, whose progress
 * replaces the version label.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.xiaoneng.uiapi.Ntalker;

import com.baidu.android.pushservice.PushManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.view.AfterSplashActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.login.vo.MobileParentalSuperVisionEntity;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineSettingPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.MineSettingPresenter;
import com.ralrivel.blessonstu.modules.mine.widget.CodeInputLayout;
import com.ralrivel.blessonstu.modules.mine.widget.IInputCodeListenner;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;
import com.ralrivel.blessonstu.utils.Installer;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.LogUtils;

/**
 * 设置：家长管控（先设置或验证家长管控密码）、个性化设置、法律条款、检查更新、更多设置和退出登录
 */
public class MineSettingActivity extends BaseActivity<IMineSettingView, IMineSettingPresenter> implements IMineSettingView {

    /**
     * 家长监管状态为"1"时已经设置过家长管控密码，进入家长管控前要验证；否则先设置密码
     */
    private static final String PARENTAL_CODE_SET = "1";

    /**
     * Shows "V" plus the installed version name, or the download percentage while an update
     * downloads.
     */
    private TextView mVersionTv;
    /**
     * Built on first use and reused afterwards. Its dismiss listener resets the typed state after
     * every close.
     */
    private Dialog mCodeDialog;
    private CodeInputLayout mInputLayout;
    /**
     * The latest text typed in the dialog, kept current by codeChangeListener. It is reset to
     * empty on every dismiss.
     */
    private String mInputCode = "";
    /**
     * 设置密码时第一次输入的密码，第二次输入要与它一致
     */
    private String firstTimeInput = "";
    /**
     * 已提交（设置或验证）的密码，成功后带给家长管控页面
     */
    private String mSubmitCode;
    /**
     * The update dialog's confirm button reads this field at click time and passes it to the
     * download.
     */
    private VersionEntity mVersionEntity;
    /**
     * 下载新版本期间不再检查更新
     */
    private boolean canCheckVersion = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ((TextView) view.findViewById(R.id.tv_setting_title)).getPaint().setFakeBoldText(true);
        view.findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.findViewById(R.id.rl_setting_parent_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login info is null when nobody is logged in. Stopping here keeps the dialog, and
                // later openParentControl, from running without it.
                LoginVO loginVO = BLessonContext.getInstance().getLoginInfo();
                if (loginVO == null) {
                    ToastUtil.show("请先登录");
                    return;
                }
                // Status "1" opens the dialog in verify mode. Any other value, including null,
                // opens it in set mode.
                showCodeDialog(PARENTAL_CODE_SET.equals(loginVO.getParentalStatus()));
            }
        });
        view.findViewById(R.id.rl_setting_personalize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineSettingActivity.this, PersionalSetActivity.class));
            }
        });
        view.findViewById(R.id.rl_setting_law).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineSettingActivity.this, LawActivity.class));
            }
        });
        view.findViewById(R.id.rl_setting_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineSettingActivity.this, MineSettingMoreActivity.class));
            }
        });
        mVersionTv = view.findViewById(R.id.tv_setting_version);
        // currentVersion falls back to an empty name, so a failed lookup shows just "V".
        mVersionTv.setText("V" + currentVersion().versionName);
        view.findViewById(R.id.rl_setting_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag changes only through the canCheckVersion callback. While it is false,
                // a tap only shows a downloading notice and sends no request.
                if (canCheckVersion) {
                    ToastUtil.show("正在检查更新");
                    getPresenter().checkVersion();
                } else {
                    ToastUtil.show("正在下载新版本");
                }
            }
        });
        view.findViewById(R.id.tv_setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MineSettingActivity.this)
                        .setMessage("确定退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The loading dialog stays up until requestComplete dismisses it.
                                BLessonStuLoadingDialog.show(mInstance);
                                getPresenter().logout();
                            }
                        }).show();
            }
        });
    }

    /**
     * Returns this app's package info. On any exception it returns a blank PackageInfo with an
     * empty versionName and versionCode 0, so callers never get null. With 0, any server
     * versionCode above 0 counts as newer.
     */
    private PackageInfo currentVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            PackageInfo info = new PackageInfo();
            info.versionName = "";
            return info;
        }
    }

    /**
     * 家长管控密码输入框：已有密码时输入一次并验证，没有时输入两次一致后设置
     */
    private void showCodeDialog(final boolean hasCode) {
        // A new listener is built on every show, so clickSure sees this call's hasCode. It
        // replaces the previous listener on the shared input layout.
        final IInputCodeListenner listenner = new IInputCodeListenner() {
            @Override
            public void codeChangeListener(String code) {
                mInputCode = code;
            }

            @Override
            public void dimissView() {
                mCodeDialog.dismiss();
            }

            @Override
            public void clickSure() {
                // Only exactly four characters pass. For example, "123" or "12345" only shows the
                // length toast and leaves the dialog open for another try.
                if (mInputCode == null || mInputCode.length() != 4) {
                    ToastUtil.show("密码位数不正确");
                } else if (hasCode) {
                    mSubmitCode = mInputCode;
                    BLessonStuLoadingDialog.show(mInstance);
                    mCodeDialog.dismiss();
                    getPresenter().checkParentalSupervisionCode(mSubmitCode);
                } else if (TextUtils.isEmpty(firstTimeInput)) {
                    firstTimeInput = mInputCode;
                    mInputLayout.setTitle("请再次确认密码");
                    mInputLayout.resetEdit();
                } else if (firstTimeInput.equals(mInputCode)) {
                    mSubmitCode = mInputCode;
                    BLessonStuLoadingDialog.show(mInstance);
                    mCodeDialog.dismiss();
                    getPresenter().createParentalSupervisionCode(mSubmitCode);
                } else {
                    // A mismatch closes the dialog, and the dismiss listener clears
                    // firstTimeInput. The next attempt therefore starts again from the first
                    // entry.
                    ToastUtil.show("两次密码不一致");
                    mCodeDialog.dismiss();
                }
            }
        };
        // The dialog and its input layout are built only once. The layout params stretch the
        // content to the full screen width and height in pixels, and FILL gravity lets the window
        // cover the screen.
        if (mCodeDialog == null) {
            mCodeDialog = new Dialog(this, R.style.BottomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger, null);
            mInputLayout = view.findViewById(R.id.rl_dialog_input);
            mCodeDialog.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            view.setLayoutParams(layoutParams);
            mCodeDialog.getWindow().setGravity(Gravity.FILL);
            // Every close clears the input and both stored entries, whether it follows success,
            // mismatch, dimissView or cancel. So no half-finished entry carries into the next
            // opening.
            mCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mInputLayout.resetEdit();
                    mInputCode = "";
                    firstTimeInput = "";
                }
            });
        }
        // Each opening rewires the listener, clears the input, shows or hides the phone-number
        // area for verify mode, and sets the title. firstTimeInput is cleared too, so every
        // opening starts at the first entry.
        mInputLayout.setInputCodeChamgeListener(listenner);
        mInputLayout.resetEdit();
        mInputLayout.visiablePhoneNumber(hasCode);
        mInputLayout.setTitle(hasCode ? "请输入家长管控密码" : "请设置家长管控密码");
        firstTimeInput = "";
        mCodeDialog.show();
    }

    /**
     * 密码设置或验证通过后进入家长管控，并带上密码（修改密码时要用旧密码）
     */
    private void openParentControl() {
        // 家长管控页面读写登录信息里的监管设置，没有时先建一个（各项为未设置）
        LoginVO loginVO = BLessonContext.getInstance().getLoginInfo();
        // This code is reached only after a code request that the click handler started with login
        // info present. It creates the parental settings on the shared login info when they are
        // missing, so the control page finds a non-null object.
        if (loginVO.getParental() == null) {
            loginVO.setParental(new MobileParentalSuperVisionEntity());
        }
        Intent intent = new Intent(this, ParentControlActivitiy.class);
        // parentPwd carries the code that was just set or verified.
        intent.putExtra("parentPwd", mSubmitCode);
        startActivity(intent);
    }

    @Override
    public void creatCodeSucc() {
        // Marks the code as set on the shared login info. The next tap on parental control then
        // opens the dialog in verify mode.
        BLessonContext.getInstance().getLoginInfo().setParentalStatus(PARENTAL_CODE_SET);
        ToastUtil.show("设置成功");
        openParentControl();
    }

    @Override
    public void createCodeFail(String message) {
        // Shows the server message when there is one, otherwise a generic failure text.
        ToastUtil.show(TextUtils.isEmpty(message) ? "设置失败" : message);
    }

    @Override
    public void checkCodeSucc() {
        openParentControl();
    }

    @Override
    public void checkCodeFail() {
        ToastUtil.show("验证失败");
    }

    @Override
    public void onCheckVersionSuccess(VersionEntity entity) {
        // A null entity, or a server versionCode not above the installed one, counts as up to
        // date. For example, server 120 against installed 120 only shows the toast, while 121 goes
        // on to the dialog.
        if (entity == null || entity.getVersionCode() <= currentVersion().versionCode) {
            ToastUtil.show("已是最新版本");
            return;
        }
        mVersionEntity = entity;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_update_dialog, null);
        // mustUpdate 1 hides the later row. setCancelable then also stops back presses from
        // closing the dialog. Any other value keeps both.
        boolean must = 1 == entity.getMustUpdate();
        ((RelativeLayout) view.findViewById(R.id.rl_update_later)).setVisibility(must ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_title_show)).setText(entity.getTitle());
        ((TextView) view.findViewById(R.id.tv_dialog_content_show)).setText(entity.getContent());
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(!must).create();
        view.findViewById(R.id.tv_update_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_update_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes first, and then the stored entity goes to the presenter.
                // Progress appears through onStartDownload and onDownloadProgress.
                getPresenter().startDownload(mVersionEntity);
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckVersionFailed(Throwable throwable) {
        ToastUtil.show("检查更新失败");
    }

    @Override
    public void canCheckVersion(boolean show) {
        canCheckVersion = show;
    }

    @Override
    public void onStartDownload() {
        mVersionTv.setText("下载中 0%");
    }

    @Override
    public void onDownloadProgress(int progress) {
        // For example, progress 42 makes the label end in "42%".
        mVersionTv.setText("下载中 " + progress + "%");
    }

    @Override
    public void onDownloadError(Throwable throwable) {
        // Both download outcomes restore the version label from the installed package. On failure
        // a toast follows; on success the file at path goes to Installer.
        mVersionTv.setText("V" + currentVersion().versionName);
        ToastUtil.show(R.string.mine_setting_app_update_failed);
    }

    @Override
    public void onDownloadSucess(String path) {
        mVersionTv.setText("V" + currentVersion().versionName);
        Installer.install(this, path);
    }

    @Override
    public void requestSucc() {
    }

    @Override
    public void requestFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void requestComplete() {
        // Closes the loading dialog shown before logout and before code set or verify requests.
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * 清除保存的密码和会话，退出聊天、客服和推送，清空登录信息，回到登录前的页面
     */
    @Override
    public void logoutSucc() {
        // The saved password and the stored session are blanked in their preference files before
        // the other services log out.
        new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.login").save("userPassword", "");
        new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.huaweiSession").save("huaweiSession", "");
        ToastUtil.show(getResources().getString(R.string.logout_success));
        // The chat logout runs asynchronously, and its result is only logged. The remaining steps
        // below run straight after the call, without waiting for it.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("环信聊天退出成功", "");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("环信退出失败", "MineSettingActivity" + s);
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        Ntalker.getBaseInstance().logout();
        PushManager.stopWork(this);
        BLessonContext.getInstance().logout();
        Intent intent = new Intent(this, AfterSplashActivity.class);
        // CLEAR_TASK together with NEW_TASK removes this activity and the rest of its task. Back
        // cannot return to logged-in screens from the entry page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Any download still running is stopped before the base class tears down the screen.
        getPresenter().stopDownload();
        super.onDestroy();
    }

    @Override
    protected IMineSettingPresenter createPresenter() {
        return new MineSettingPresenter(this, this);
    }

    @Override
    protected IMineSettingView createView() {
        return this;
    }
}
