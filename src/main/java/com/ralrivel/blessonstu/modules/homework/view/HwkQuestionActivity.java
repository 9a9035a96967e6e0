/*
 * Shows one homework question. It reads the homework detail from the launching intent, stores its
 * train activity id in a named preference file and titles the screen. It sets the submit button's
 * text, background and enabled state from the tutor and homework state, and adds a document
 * fragment when the resource type is 2. Pressing submit goes through a runtime camera permission
 * check to a crop camera screen, and the first image path it returns is passed on to a picture
 * screen. Permission results go to the dispatcher, which calls back showCamera, showDenied or
 * showNeverAskForCamera.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.Consts;
import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;

import java.util.ArrayList;

import me.nereo.camera.Camera;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.LogUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 作业题目详情
 */
@RuntimePermissions
public class HwkQuestionActivity extends BaseActivity {
    /**
     * Intent extra key; when true, the submit button is hidden and the document fragment takes the
     * smaller height offset.
     */
    public static final String IS_FROM_HWK_DETAIL = "is_from_hwk_detail";

    /**
     * 作业详情传过来的bean
     */
    HwkDetailVO mHwkDetailVO;
    /**
     * 文件地址
     */
    String mResourceUrl;

    @BindView(R.id.rl_hwkquestion_container)
    RelativeLayout mContainerRl;

    @BindView(R.id.btn_hwkquestion_submit)
    Button mSubmitBtn;

    public static final String HWK_DETAIL_VO = "hwk_detail_vo";

    /**
     * Intent extra key read into isActivityFinished, which defaults to false when the extra is
     * absent.
     */
    public static final String IS_ACTIVITY_FINISHED = "is_activity_finished";
    /**
     * 是否标记完成
     */
    boolean isActivityFinished = false;

    /**
     * 是否从作业详情跳转过来
     */
    boolean isFromHwkDetail = false;

    /**
     * 提交答案类型，1表示拍照图片
     */
    int submitDataType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setContentView(R.layout.activity_hwkquestion);
        ButterKnife.bind(this);

        // Everything below depends on this detail: when the extra is missing, getParcelableExtra
        // returns null and the next getter call throws a NullPointerException.
        mHwkDetailVO = getIntent().getParcelableExtra(HWK_DETAIL_VO);

        AeduPreferenceUtils preferenceUtils = new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.homework");
        preferenceUtils.save("trainActivityId", mHwkDetailVO.getTrainActivityId());

        mResourceUrl = mHwkDetailVO.getResourceUrl();
        setTitle(mHwkDetailVO.getHomeworkName());
        isActivityFinished = getIntent().getBooleanExtra(IS_ACTIVITY_FINISHED, false);
        isFromHwkDetail = getIntent().getBooleanExtra(IS_FROM_HWK_DETAIL, false);
        // Button states: tutorState 1 with a null or empty content list gives the
        // submit-immediately text, blue and enabled. tutorState 1 with content and homeworkState 1
        // gives the modify text, and homeworkState 2 gives resume-submit. tutorState 2 gives a
        // grey, disabled button. Any other combination leaves the button as the layout defined it.
        if (mHwkDetailVO.getTutorState() == 1) {
            if (mHwkDetailVO.getContentList() == null || mHwkDetailVO.getContentList().size() == 0) {
                mSubmitBtn.setText(getResources().getString(R.string.hw_question_submit_immediately));
                mSubmitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_common_button_blue));
                mSubmitBtn.setEnabled(true);
            } else {
                if (mHwkDetailVO.getHomeworkState() == 1) {
                    mSubmitBtn.setText(getResources().getString(R.string.hw_question_modify));
                    mSubmitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_common_button_blue));
                    mSubmitBtn.setEnabled(true);
                } else if (mHwkDetailVO.getHomeworkState() == 2) {
                    mSubmitBtn.setText(getResources().getString(R.string.hw_question_resume_submit));
                    mSubmitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_common_button_blue));
                    mSubmitBtn.setEnabled(true);
                }
            }
        } else if (mHwkDetailVO.getTutorState() == 2) {
            mSubmitBtn.setText(getResources().getString(R.string.hw_question_submit_nor));
            mSubmitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_common_round_rect_grey_unselected));
            mSubmitBtn.setEnabled(false);
        }

        // Visibility is applied on top of the state above: when opened from the detail screen, the
        // button is never shown.
        if (isFromHwkDetail) {
            mSubmitBtn.setVisibility(View.GONE);
        } else {
            mSubmitBtn.setVisibility(View.VISIBLE);
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        // Only resource type 2 gets a fragment; for any other type the empty transaction still
        // commits and the container stays blank.
        int type = mHwkDetailVO.getResourceType();
        if (type == 2) { //文档
            fragmentTransaction.add(R.id.rl_hwkquestion_container, QuestionDocFragment.newInstance(mResourceUrl, isFromHwkDetail));
        }
        fragmentTransaction.commit();
    }

    @OnClick(R.id.btn_hwkquestion_submit)
    void submitData() {
        // submitDataType starts at 1 and no code in this class changes it, so every click goes to
        // the camera permission check.
        if (submitDataType == 1) {
            HwkQuestionActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
        }
    }

    /**
     * Returns null because this screen uses no presenter; createView does the same for the MVP
     * view.
     */
    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    /**
     * Reached only through the dispatcher once CAMERA is granted. It opens crop mode without album
     * or close buttons, shows a tip text, and uses request code 0x7004, which onActivityResult
     * matches.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void showCamera() {
        Intent intent = new Intent(this, HwkCameraCropActivity.class);
        intent.putExtra("EXTRA_IS_CROP_MODE", true);
        intent.putExtra("EXTRA_SHOW_ALBUM_BUTTON", false);
        intent.putExtra("EXTRA_SHOW_CLOSE_BUTTON", false);
        intent.putExtra("EXTRA_TIP", Res.getString(R.string.homework_takePicture_tip));
        startActivityForResult(intent, Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDenied() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the same message as showDenied; this path runs when the system will no longer show the
     * permission prompt.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a permission granted in the system dialog would never reach
        // showCamera.
        HwkQuestionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled capture also reaches this point; a null or
        // empty image list is only logged.
        if (requestCode == Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE) {
            ArrayList<String> images = Camera.getResult(data);
            if (images == null || images.size() <= 0) {
                LogUtils.e("no file selected");
                return;
            }
            // Only the first captured image is passed on, under the "img_url" extra.
            String imgUrl = images.get(0);
            Intent intent = new Intent();
            intent.setClass(this, HwkPicSquareActivity.class);
            intent.putExtra("img_url", imgUrl);
            startActivity(intent);
        }
    }
}
