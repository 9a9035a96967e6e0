/*
 * Shows and edits the logged-in student's profile: avatar, name, gender, region, grade and phone,
 * all read from the login info held by BLessonContext. Edits go through the presenter. Gender and
 * region choices are kept in fields until the presenter calls a success method, which copies them
 * into the login info, or a fail method, which rolls them back. The region picker fills three
 * WheelViews from pList, which the presenter delivers through getPListSucc after getAllArea. A
 * photo taken or picked is compressed with Luban, uploaded, then set as the portrait by a second
 * presenter call.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.Consts;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.mine.adapter.ArrayWheelAdapter;
import com.ralrivel.blessonstu.modules.mine.entity.CityBean;
import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;
import com.ralrivel.blessonstu.modules.mine.entity.TownBean;
import com.ralrivel.blessonstu.modules.mine.presenter.IMinePersonalDataPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.MinePersonalDataPresenter;
import com.ralrivel.blessonstu.modules.mine.vo.MineImageUploadVO;
import com.ralrivel.blessonstu.modules.mine.widget.OnWheelScrollListener;
import com.ralrivel.blessonstu.modules.mine.widget.WheelView;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.utils.ViewUtils;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.camera.Camera;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.aeduui.widget.actionsheetDialog.AeduActionSheetDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息
 */
@RuntimePermissions
public class MinePersonalDataActivity extends BaseActivity<IMinePersonalDataView, IMinePersonalDataPresenter> implements IMinePersonalDataView {
    /**
     * Same object as this, set first in onCreate so the anonymous listeners can use it as a
     * Context.
     */
    private MinePersonalDataActivity mContext;
    private AeduCircleImageView mCircleIv;
    private TextView mSexTv, mAdressTv, mNameTv, mGradeTv, mPhoneTv;
    private RelativeLayout mAdressRl;
    /**
     * Province tree from getPListSucc; null until then. Wheel positions are used directly as
     * indices into it and into its children.
     */
    private List<ProvinceBean> pList;
    /**
     * Gender code for the first sheet item; the second item sends 2, and makeGenderShow shows the
     * second label for any code other than this one.
     */
    private static final int MALE = 1;

    
    @Override
    protected IMinePersonalDataPresenter createPresenter() {
        return new MinePersonalDataPresenter(this, this);
    }

    @Override
    protected IMinePersonalDataView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_personal_data);
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        initView();
        initData();
    }

    private void initData() {
        LoginVO.Student student = null;
        // Any failure while reading the login info is treated like a missing student.
        try {
            student = BLessonContext.getInstance().getLoginInfo().getStudent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (student == null) {
            ToastUtil.show("信息过期，请重新登录");
            // With no student the session is dropped and the intro screen starts in a fresh task;
            // CLEAR_TASK with NEW_TASK removes this screen and everything under it, and the return
            // skips the setup below, which dereferences student.
            BLessonContext.getInstance().logout();
            Intent intent = new Intent(mContext, IntroduceActivity.class);
            intent.setClassName(MinePersonalDataActivity.this.getPackageName(),
                    IntroduceActivity.class.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (!TextUtils.isEmpty(student.getAbsImagePath())) {
            ImageUtil.loadWithDefaultDrawable(mCircleIv, Uri.parse(student.getAbsImagePath()));
        }
        mAdressTv.setText(TextUtils.isEmpty(student.getAddress()) ? "请选择地区" : student.getAddress());

        // Display name falls back from nickname to real name, then to an empty string.
        String name = student.getNickName();
        if (TextUtils.isEmpty(name)){
            name = student.getRealName();
            if (TextUtils.isEmpty(name)){
                name="";
            }
        }
        mNameTv.setText(name);
        // mGender starts from the stored value so updateGender can skip a choice equal to the
        // current one.
        mGender = student.getGender();
        mGradeTv.setText(TextUtils.isEmpty(student.getGradeName()) ? "" : student.getGradeName());
        mPhoneTv.setText(TextUtils.isEmpty(student.getValidMobile()) ? "" : student.getValidMobile());
        // Area list loads asynchronously; the loading dialog shown next is dismissed by
        // requestComplete.
        getPresenter().getAllArea();
        BLessonStuLoadingDialog.show(mContext);
        makeGenderShow();
    }

    private void initView() {
        RelativeLayout rlMineData = (RelativeLayout) findViewById(R.id.rl_mine_data);
        rlMineData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinePersonalDataActivityPermissionsDispatcher.showCameraWithPermissionCheck(mContext);
            }
        });
        ViewUtils.enableItemSelectable(rlMineData, mContext);

        RelativeLayout rlSex = (RelativeLayout) findViewById(R.id.rl_sex);
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AeduActionSheetDialog(mContext).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("男", AeduActionSheetDialog.SheetItemColor.Orange,
                                new AeduActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Picks go through updateGender, which ignores the current
                                        // value and otherwise sends the request.
                                        updateGender(MALE);
                                    }
                                })
                        .addSheetItem("女", AeduActionSheetDialog.SheetItemColor.Orange,
                                new AeduActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        updateGender(2);
                                    }
                                })
                        .show();
            }
        });

        ViewUtils.enableItemSelectable(rlSex, mContext);

        RelativeLayout rlPhoneNumber = (RelativeLayout) findViewById(R.id.rl_change_phone_number);
        rlPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MineChangePhoneNumberActivity.class));
            }
        });

        ViewUtils.enableItemSelectable(rlPhoneNumber, mContext);

        RelativeLayout rlPassWord = (RelativeLayout) findViewById(R.id.rl_pass_word);
        rlPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MineChangePasswordActivity.class));
            }
        });

        ViewUtils.enableItemSelectable(rlPassWord, mContext);

        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCircleIv = (AeduCircleImageView) findViewById(R.id.circle_iv_mine_photo);
        mNameTv = (TextView) findViewById(R.id.tv_name);
        mSexTv = (TextView) findViewById(R.id.tv_sex_show);
        mAdressTv = (TextView) findViewById(R.id.tv_adress);
        mGradeTv = (TextView) findViewById(R.id.tv_grade);
        mPhoneTv = (TextView) findViewById(R.id.tv_phone);

        mAdressRl = (RelativeLayout) findViewById(R.id.rl_adress);
        mAdressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only once the area tree is loaded and non-empty; otherwise a
                // toast says there is no area data.
                if (pList != null && pList.size() > 0) {
                    // 三级联动效果
                    // 设置三级联动效果
                    String[] provinceNames = new String[pList.size()];

                    for (int i = 0; i < pList.size(); i++) {
                        provinceNames[i] = pList.get(i).getName();
                    }
                    // Lower wheels start on the first province and its first city; makeTownArr
                    // gives an empty town list when province 0 has no cities.
                    makeCityArr(0);
                    makeTownArr(0, 0);
                    // The dialog is shown first, and its window content is then replaced with the
                    // picker layout at full width and wrapped height.
                    AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    // 设置窗口的内容页面
                    window.setContentView(R.layout.layout_choose_paper_time);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setWindowAnimations(R.style.AnimBottom);

                    final WheelView province = (WheelView) window.findViewById(R.id.year);
                    final WheelView city = (WheelView) window.findViewById(R.id.month);
                    final WheelView town = (WheelView) window.findViewById(R.id.day);

                    province.setCurrentItem(0);
                    province.setVisibleItems(7);
                    city.setCurrentItem(0);
                    city.setVisibleItems(7);

                    // All three wheels index into arrays built in pList order, so wheel position i
                    // maps to pList.get(i), its children and their children.
                    ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(mContext, provinceNames);
                    cAdapter = new ArrayWheelAdapter<String>(mContext, cArr);
                    tAdapter = new ArrayWheelAdapter<String>(mContext, tArr);

                    province.setViewAdapter(adapter);
                    city.setViewAdapter(cAdapter);
                    town.setViewAdapter(tAdapter);

                    province.setCyclic(false);
                    city.setCyclic(false);
                    town.setCyclic(false);
                    // When the province wheel stops, the city and town arrays are rebuilt for it
                    // and both lower wheels reset to 0; stopping on province 3, for example, shows
                    // its cities and the towns of its city 0.
                    province.addScrollingListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            makeCityArr(province.getCurrentItem());
                            cAdapter = new ArrayWheelAdapter<String>(mContext, cArr);
                            city.setViewAdapter(cAdapter);
                            city.setCurrentItem(0);

                            makeTownArr(province.getCurrentItem(), 0);
                            tAdapter = new ArrayWheelAdapter<String>(mContext, tArr);
                            town.setViewAdapter(tAdapter);
                            town.setCurrentItem(0);

                        }

                    });

                    // When the city wheel stops, only the town wheel is rebuilt for the current
                    // province and city, and it resets to 0.
                    city.addScrollingListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {
                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            makeTownArr(province.getCurrentItem(), city.getCurrentItem());
                            tAdapter = new ArrayWheelAdapter<String>(mContext, tArr);
                            town.setViewAdapter(tAdapter);
                            town.setCurrentItem(0);
                        }

                    });

                    TextView set = (TextView) window.findViewById(R.id.set);
                    TextView cancel = (TextView) window.findViewById(R.id.cancel);
                    set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cArr.length == 0) {
                                return;
                            }
                            // Address text joins names with no separators: province plus city,
                            // plus the town only when the chosen city has towns.
                            if (tArr.length != 0) {
                                mSelectedAreaStr = pList.get(province.getCurrentItem()).getName()
                                        + cArr[city.getCurrentItem()] + tArr
                                        [town.getCurrentItem()];
                            } else {
                                mSelectedAreaStr = pList.get(province.getCurrentItem()).getName()
                                        + cArr[city.getCurrentItem()];
                            }
                            // Codes stay in fields rather than the login info until updateAreaSucc
                            // confirms the change; a city with no children sends an empty county
                            // code.
                            provinceLogicCode = pList.get(province.getCurrentItem()).getLogicCode();
                            cityLogicCode = pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getLogicCode();
                            if (pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getChildren().size() != 0) {
                                countyLogicCode = pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getChildren().get(town.getCurrentItem()).getLogicCode();
                            } else {
                                countyLogicCode = "";
                            }
                            //确定
                            Map map = new HashMap(3);
                            map.put("provinceLogicCode", provinceLogicCode);
                            map.put("cityLogicCode", cityLogicCode);
                            map.put("countyLogicCode", countyLogicCode);
                            getPresenter().updateArea(map);
                            BLessonStuLoadingDialog.show(mContext);
                            dialog.cancel();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                    LinearLayout viewNone = (LinearLayout) window.findViewById(R.id.view_none);
                    // Touching the area outside the wheels closes the dialog; returning false lets
                    // the touch event pass on.
                    viewNone.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            dialog.cancel();
                            return false;
                        }
                    });
                } else {
                    ToastUtil.show(getResources().getString(R.string.no_area_info_now));
                }

            }
        });

        ViewUtils.enableItemSelectable(mAdressRl, mContext);
    }

    /**
     * Reached through the permission dispatcher once the camera permission is held; REQ_CAMERA_TAKE_PICTURE is the
     * request code that onActivityResult checks for a camera shot.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    public void showCamera() {
        Camera.create().cropMode(false).showAlbumButton(false).showCloseButton(false).start(mContext, Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDenied() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    /**
     * Same message as showDenied; the dispatcher calls this one when the system will no longer
     * show the permission prompt.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets the dispatcher run showCamera or a denial toast after the
        // prompt closes.
        MinePersonalDataActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 初始化市数据
    private void makeCityArr(int provinceIndex) {
        // Replaces cArr with the names of the cities under province provinceIndex, in list order; an
        // empty children list gives an empty array.
        cArr = null;
        cArr = new String[pList.get(provinceIndex).getChildren().size()];
        for (int i = 0; i < pList.get(provinceIndex).getChildren().size(); i++) {
            cArr[i] = pList.get(provinceIndex).getChildren().get(i).getName();
        }

    }

    // 初始化区数据
    private void makeTownArr(int provinceIndex, int cityIndex) {
        // Replaces tArr with the town names under city cityIndex of province provinceIndex; it is empty when that city
        // is missing or has no children, which the confirm handler checks.
        tArr = null;
        if (pList.get(provinceIndex).getChildren().size() <= cityIndex) {
            tArr = new String[0];
            return;
        }
        tArr = new String[pList.get(provinceIndex).getChildren().get(cityIndex).getChildren().size()];
        for (int i = 0; i < pList.get(provinceIndex).getChildren().get(cityIndex).getChildren().size(); i++) {
            tArr[i] = pList.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(i).getName();
        }
    }

    /**
     * Adapters and name arrays for the city and town wheels, rebuilt each time an upper wheel
     * stops.
     */
    private ArrayWheelAdapter cAdapter;
    private String[] cArr;
    private ArrayWheelAdapter tAdapter;
    private String[] tArr;

    @Override
    public void requestSucc() {
    }


    @Override
    public void requestFail(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public void getPListSucc(List<ProvinceBean> list) {
        // Only stored here; the picker reads it on the next tap of the region row.
        pList = list;
    }

    /**
     * The upload returns a file record, which is passed to the presenter to set as the portrait;
     * the presenter answers through updateImageSucc or updateImageFail.
     */
    @Override
    public void onUploadImageSuccess(MineImageUploadVO vo) {
        //接口获取的
        getPresenter().modifyPortrait(vo);
    }

    @Override
    public void updateImageSucc(MineImageUploadVO vo) {
        // Stores the new URL in the login info so later reads see the new portrait, then reloads
        // the avatar.
        BLessonContext.getInstance().getLoginInfo().getStudent().setAbsImagePath(vo.getFileUrl());
        ImageUtil.loadWithDefaultDrawable(mCircleIv, Uri.parse(vo.getFileUrl()));
    }

    @Override
    public void updateImageFail() {
        ToastUtil.show(getString(R.string.photo_update_fail));
    }

    @Override
    public void updateGenderSucc() {
        ToastUtil.show(getString(R.string.update_success));
        // The chosen gender reaches the login info, which makeGenderShow reads, only on success.
        BLessonContext.getInstance().getLoginInfo().getStudent().setGender(mGender);
        makeGenderShow();
    }

    @Override
    public void updateGenderFail(Map map) {
        // Rolls mGender back to the opposite of the code that was sent: sending "2" restores 1,
        // and sending "1" restores 2.
        mGender = (Integer.parseInt(map.get("gender").toString()) == MALE) ? 2 : MALE;
    }

    @Override
    public void updateAreaSucc() {
        ToastUtil.show(getString(R.string.update_success));
        // Copies the pending address and codes into the login info and the label, then clears the
        // pending string.
        BLessonContext.getInstance().getLoginInfo().getStudent().setAddress(mSelectedAreaStr);
        BLessonContext.getInstance().getLoginInfo().getStudent().setProvinceLogicCode(provinceLogicCode);
        BLessonContext.getInstance().getLoginInfo().getStudent().setCityLogicCode(cityLogicCode);
        BLessonContext.getInstance().getLoginInfo().getStudent().setCountyLogicCode(countyLogicCode);
        mAdressTv.setText(mSelectedAreaStr);
        mSelectedAreaStr = "";
    }

    @Override
    public void updateAreaFail() {
        // On failure the old label and login values stay; only the pending string is cleared.
        mSelectedAreaStr = "";
    }

    /**
     * Does not call super. Only the camera code REQ_CAMERA_TAKE_PICTURE and the album code REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM are handled; any
     * other code is ignored.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQ_CAMERA_TAKE_PICTURE: 拍照, REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM: 相册选图
        if (Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE != requestCode && Consts.RequestCodes.REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM != requestCode) {
            return;
        }

        File file = null;

        if (Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE == requestCode) {
            // A camera result uses the first path; a missing or empty list is logged and nothing
            // else happens.
            ArrayList<String> fileUrlList = Camera.getResult(data);
            if (null == fileUrlList || fileUrlList.size() <= 0) {
                LogUtils.e("no file selected");
                return;
            }
            file = new File(fileUrlList.get(0));
        } else {
            if (null == data) {
                return;
            }
            try {
                // An album result must hold exactly one path; an exception leaves file null, which
                // the check below reports with a toast.
                ArrayList<String> pathList = (ArrayList<String>) Matisse.obtainPathResult(data);
                if (null == pathList || 1 != pathList.size()) {
                    return;

                }
                file = new File(pathList.get(0));
            }catch (Exception e){

            }
        }

        if (null == file || !file.exists()) {
            ToastUtil.show(R.string.mine_personal_select_photo_failed);
            return;
        }
        //图片后缀
        int imageSuffixIndex = file.getAbsolutePath().lastIndexOf(".");
        // Rejects a path with no dot or one that ends in a dot: "/p/a.jpg" passes, while "/p/a."
        // has its dot at length-1 and is refused.
        if (imageSuffixIndex < 0 || imageSuffixIndex == file.getAbsolutePath().length() - 1) {
            //无后缀名的判定
            ToastUtil.show("选取的文件，后缀名不是正常的图片格式");
            return;
        }

        // This dialog is dismissed by onError when compression fails, and otherwise by
        // requestComplete.
        BLessonStuLoadingDialog.show(mContext);
        Luban.with(mContext).load(file).setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The compressed file goes to the presenter; onUploadImageSuccess follows when the
                // upload succeeds.
                getPresenter().uploadImage(file);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(R.string.mine_personal_select_photo_failed);
                BLessonStuLoadingDialog.dismiss();
            }
        }).launch();
    }

    /**
     * Chosen gender, set before the request is sent; it can differ from the login info until
     * updateGenderSucc or updateGenderFail settles it.
     */
    private int mGender = MALE;
    /**
     * Pending address text and codes from the picker, kept until updateAreaSucc stores them.
     */
    private String mSelectedAreaStr;
    private String provinceLogicCode, cityLogicCode, countyLogicCode;

    private void updateGender(int gender) {
        // Choosing the current gender sends nothing.
        if (mGender == gender) {
            return;
        }
        this.mGender = gender;
        Map map = new HashMap(1);
        // Sent as a string, which updateGenderFail parses back to decide the rollback.
        map.put("gender", mGender + "");
        BLessonStuLoadingDialog.show(mContext);
        getPresenter().updateGender(map);
    }

    private void makeGenderShow() {
        mSexTv.setText(BLessonContext.getInstance().getLoginInfo().getStudent().getGender() == MALE ? "男" : "女");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the phone from the login info on every resume, so a value changed while another
        // screen was on top is shown.
        mPhoneTv.setText(TextUtils.isEmpty(BLessonContext.getInstance().getLoginInfo().getStudent().getValidMobile()) ? "" : BLessonContext.getInstance().getLoginInfo().getStudent().getValidMobile());
    }
}
