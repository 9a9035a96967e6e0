/*
 * Shows the eye-protection settings screen with two switches, one for protect-eye mode and one for
 * timed rest, whose states are read from and written to the shared BLessonContext. Taps arrive in
 * onViewClicked. Turning protect-eye on goes through the permissions dispatcher, which reaches
 * needPermission only once the camera permission is held, and checkPermission then gates
 * ProtectEyeManager on the float-window permission. Turning timed rest on reveals a three-column
 * grid of intervals built by initTimingRestData, and picking one stores its type and starts
 * TimingRestManager with its minutes. onResume re-syncs the protect-eye switch with the stored
 * state and the current permission.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.mine.adapter.TimingRestTimeAdapter;
import com.ralrivel.blessonstu.modules.mine.dict.StateEnum;
import com.ralrivel.blessonstu.modules.mine.dict.TimeTypeEnum;
import com.ralrivel.blessonstu.modules.mine.entity.MineProtectEyeSettingsEntity;
import com.ralrivel.blessonstu.modules.mine.manager.ProtectEyeManager;
import com.ralrivel.blessonstu.modules.mine.manager.TimingRestManager;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineProtectEyeSettingsPresenter;
import com.ralrivel.blessonstu.permissions.PermissionManager;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 护眼设置页面
 */
@RuntimePermissions
public class MineProtectEyeSettingsActivity extends BaseActivity<IMineProtectEyeSettingsView, IMineProtectEyeSettingsPresenter> implements IMineProtectEyeSettingsView {

    /**
     * Holds this activity so the anonymous item listener and the click handler can pass it to
     * TimingRestManager; it is set in onCreate before any listener can fire.
     */
    private MineProtectEyeSettingsActivity mInstance;

    @BindView(R.id.ibtn_protect_eye)
    ImageButton mIbtnProtectEye;

    @BindView(R.id.ibtn_timing_rest)
    ImageButton mIbtnTimingRest;

    @BindView(R.id.time_rv)
    RecyclerView mTimeRv;

    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;

    // 定时休息适配器
    private TimingRestTimeAdapter mTimingRestTimeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInstance = this;

        setContentView(R.layout.activity_mine_protect_eye_setting);
        // Binding must follow setContentView so the @BindView fields find their views; initView
        // below dereferences them, so it must come after.
        ButterKnife.bind(this);

        setTitle("护眼设置");
        initView();
    }

    @Override
    protected IMineProtectEyeSettingsView createView() {
        return null;
    }

    @Override
    protected IMineProtectEyeSettingsPresenter createPresenter() {
        return null;
    }

    /**
     * 初始化页面
     */
    protected void initView() {
        // The switch image, the interval panel and the grid data all follow this one stored value:
        // StateEnum.On gives a green switch and a visible, filled grid, and any other value gives
        // gray and hides the panel.
        int timingRestState = BLessonContext.getInstance().getTimingRestState();
        mIbtnTimingRest.setBackgroundResource(timingRestState == StateEnum.On.getValue() ?
                R.mipmap.switch_on_green : R.mipmap.switch_off_gray);
        // The layout manager is set even when timed rest is off, so the grid is ready whenever
        // initTimingRestData later attaches an adapter.
        mTimeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mTimeLl.setVisibility(timingRestState == StateEnum.On.getValue() ? View.VISIBLE : View.GONE);
        if (timingRestState == StateEnum.On.getValue()) {
            initTimingRestData();
        }
    }

    /**
     * 初始化定时休息数据
     */
    private void initTimingRestData() {
        int timingRestTimeType = BLessonContext.getInstance().getTimingRestTimeType();
        // Builds the list from every TimeTypeEnum value together with the stored type, which is 0
        // after timed rest has been switched off.
        List<MineProtectEyeSettingsEntity> list = MineProtectEyeSettingsEntity.convertData(TimeTypeEnum.getEnumValues(), timingRestTimeType);
        // The adapter and its listener are created once; later calls, made each time the switch is
        // turned back on, only swap in the fresh list and redraw with the same listener.
        if (mTimingRestTimeAdapter == null) {
            mTimingRestTimeAdapter = new TimingRestTimeAdapter(this, list);
            mTimingRestTimeAdapter.setOnItemClickListener(new TimingRestTimeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MineProtectEyeSettingsEntity entity) {
                    // 点击哪一项，就置为选中；其余置为不选
                    for (MineProtectEyeSettingsEntity obj : mTimingRestTimeAdapter.getDataList()) {
                        // Compares by enum value, so every entry with the tapped value becomes
                        // checked and all others are cleared. Only for the match is the type
                        // persisted and the mode opened with its minutes; an entry whose
                        // getMinute() is 30 leads to openTimingRestMode(mInstance, 30).
                        if (obj.getTimeTypeEnum().getValue() != entity.getTimeTypeEnum().getValue()) {
                            obj.setChecked(false);
                        } else {
                            obj.setChecked(true);
                            int timeTypeValue = obj.getTimeTypeEnum().getValue();
                            // 记录选择的定时休息类型
                            BLessonContext.getInstance().setTimingRestTimeType(timeTypeValue);
                            // 开启定时休息模式
                            int minute = obj.getTimeTypeEnum().getMinute();
                            TimingRestManager.getInstance().openTimingRestMode(mInstance, minute);
                        }
                    }
                    // A full redraw is needed because any entry's checked flag may have changed,
                    // not only the tapped one.
                    mTimingRestTimeAdapter.notifyDataSetChanged();
                }
            });
            mTimeRv.setAdapter(mTimingRestTimeAdapter);
        } else {
            mTimingRestTimeAdapter.resetDataList(list);
            mTimingRestTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 校验权限
     * 1. 检查是否有允许显示「悬浮窗」权限
     */
    private void checkPermission() {
        // Below Android M the mode is opened whatever applyFloatWindow returns; on M and later a
        // false result leaves the switch unchanged here.
        boolean applyResult = PermissionManager.getInstance().applyFloatWindow(this);
        if (applyResult || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 打开护眼模式
            boolean openResult = openProtectEyeMode();
            // The switch turns green only when ProtectEyeManager reports success, so a failed open
            // keeps it gray.
            if (openResult) {
                mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_on_green);
            }
        }
    }

    /**
     * 开启护眼
     */
    private boolean openProtectEyeMode() {
        return ProtectEyeManager.getInstance().openProtectEyeMode(this);
    }

    /**
     * 关闭护眼
     */
    private void closeProtectEyeMode() {
        // 关闭护眼模式
        ProtectEyeManager.getInstance().closeProtectEyeMode(this);
    }

    @OnClick({R.id.ibtn_protect_eye, R.id.ibtn_timing_rest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_protect_eye:
                // Toggles from the stored state: On becomes Off, anything else becomes On. Turning
                // on leaves the image alone until the permission chain reaches checkPermission,
                // while turning off updates the image and closes the mode at once.
                int protectEyeModeState = BLessonContext.getInstance().getProtectEyeModeState();
                // 修改护眼开关的状态
                int stateValue = protectEyeModeState == StateEnum.On.getValue() ? StateEnum.Off.getValue() : StateEnum.On.getValue();
                // 打开护眼
                if (stateValue == StateEnum.On.getValue()) {
                    // 校验权限
                    MineProtectEyeSettingsActivityPermissionsDispatcher.needPermissionWithPermissionCheck(MineProtectEyeSettingsActivity.this);
                } else {
                    // 关闭护眼
                    // 修改护眼图片背景
                    mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_off_gray);
                    // 关闭护眼模式
                    closeProtectEyeMode();
                }
                break;
            case R.id.ibtn_timing_rest:
                // The timed-rest state is persisted before the UI changes, so initTimingRestData
                // and any later initView read the new value.
                int timingRestState = BLessonContext.getInstance().getTimingRestState();
                // 修改定时休息开关的状态
                int timingRestStateValue = timingRestState == StateEnum.On.getValue() ? StateEnum.Off.getValue() : StateEnum.On.getValue();
                // 记录定时休息开关的状态
                BLessonContext.getInstance().setTimingRestState(timingRestStateValue);
                // 修改定时休息图片背景
                mIbtnTimingRest.setBackgroundResource(timingRestStateValue == StateEnum.On.getValue() ? R.mipmap.switch_on_green : R.mipmap.switch_off_gray);
                mTimeLl.setVisibility(timingRestStateValue == StateEnum.On.getValue() ? View.VISIBLE : View.GONE);
                // 初始化定时休息
                if (timingRestStateValue == StateEnum.On.getValue()) {
                    initTimingRestData();
                }
                // 关闭定时休息模式
                if (timingRestStateValue == StateEnum.Off.getValue()) {
                    // Switching off stops the timer and resets the stored type to 0, so turning
                    // timed rest back on builds the list from type 0 rather than the previous
                    // choice.
                    TimingRestManager.getInstance().closeTimingRestMode(mInstance);
                    // 记录选择的定时休息类型为0
                    BLessonContext.getInstance().setTimingRestTimeType(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验权限
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void needPermission() {
        // 1. 检查是否有允许显示「悬浮窗」权限
        checkPermission();
    }

    /**
     * Called by the dispatcher when the user refused but can still be asked again; it shows the
     * same long toast as the never-ask case.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDenied() {
        Toast.makeText(this, "应用没有【相机】的权限，可能会影响使用，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    /**
     * Called when the refusal is permanent and the system will no longer show the request dialog.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Toast.makeText(this, "应用没有【相机】的权限，可能会影响使用，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineProtectEyeSettingsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so permission changes made elsewhere are picked up.
        // If the state is On but the permission check fails on M or later, the switch goes gray
        // and the mode closes. If it is On and the check passes or the device is below M, the mode
        // is opened again and the switch turns green on success. If it is Off, only the image is
        // set.
        int protectEyeModeState = BLessonContext.getInstance().getProtectEyeModeState();
        boolean permissionResult = PermissionManager.getInstance().checkPermission(this);
        if (protectEyeModeState == StateEnum.On.getValue()
                && !permissionResult && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 关闭护眼
            mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_off_gray);
            // 没有悬浮窗权限时关闭护眼模式
            closeProtectEyeMode();
        } else if (protectEyeModeState == StateEnum.On.getValue()
                && (permissionResult || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            // 打开护眼
            boolean openResult = openProtectEyeMode();
            if (openResult) {
                mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_on_green);
            }
        } else if (protectEyeModeState == StateEnum.Off.getValue()) {
            // 关闭护眼
            mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_off_gray);
        }
    }
}
