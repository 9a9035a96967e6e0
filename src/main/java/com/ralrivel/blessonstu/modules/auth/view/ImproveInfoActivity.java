/*
 * Collects a student's nickname, grade, province/city/county area and optional question tags, then
 * submits them through the presenter. On success it logs in again with the session and opens
 * MainActivity as a new task. Starting values come from the launch Intent, or from the saved
 * Bundle when the activity is recreated; any value already supplied locks its field. With no area
 * given, location permission is requested, getArea starts a one-shot location, and the resulting
 * adcode is sent to the presenter; setAreaName applies the returned details. The area dialog walks
 * province, then city, then county; lists are cached in areaMap by parent logic code and shown by
 * setAreaList. Back opens a confirmation dialog whose cancel button logs the user out.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.VO.GetRestApiDetailVO;
import com.ralrivel.blessonstu.modules.auth.VO.UpDataInfoVO;
import com.ralrivel.blessonstu.modules.auth.adapter.AreaAdapter;
import com.ralrivel.blessonstu.modules.auth.adapter.GradeGridViewAdapter;
import com.ralrivel.blessonstu.modules.auth.entity.AreaEntity;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.auth.entity.RemarkEntity;
import com.ralrivel.blessonstu.modules.auth.presenter.IImproveInfoPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.ImproveInfoPresenter;
import com.ralrivel.blessonstu.modules.auth.widget.MyFlow;
import com.ralrivel.blessonstu.modules.gift.entity.GiftPacksEntity;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.ScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

/**
 * @desc : 完善资料
 */
@RuntimePermissions
public class ImproveInfoActivity extends BaseActivity<IImproveInfoView, IImproveInfoPresenter> implements IImproveInfoView, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * mAreaLl and mImproveInfoAreaLl are both bound to the same view id, so enabling one also
     * changes the other.
     */
    private LinearLayout mGradeLl, mAreaLl, mCustomQuestionLl, mImproveInfoAreaLl;
    private List<GradeEntity> mList;
    private ImageView improveLeftIv, areaRightIv, gradeLeftIv, nameInputIv, nameLeftIv;
    private GradeGridViewAdapter mAdapter;
    private AlertDialog gradeDialog, mAleartDialog, mDialog;
    public int actionCode;
    private TextView mGradeNameTv, titleTv, areaDialogTipTv;
    /**
     * Cache of area lists keyed by parent logic code; the top-level province list is stored under
     * the key "provice", since its parent code is empty.
     */
    private Map<String, List<AreaEntity>> areaMap;
    private Button comitBtn;
    /**
     * An empty or null logic code means that level is not chosen yet; makeCode relies on this to
     * pick which list to show next.
     */
    private String provinceLogicCode, cityLogicCode, countyLogicCode, provinceName, cityName, countyName, gradeCode, actionId, areaName, nickName;
    /**
     * The area dialog's level text view (tag "provice", "city" or "country") that receives the
     * next item picked from the list.
     */
    private TextView currentTv;
    /**
     * Holds the three level text views of the area dialog under the keys "provice", "city" and
     * "country"; it stays null until a dialog is first built.
     */
    private Map<String, TextView> tvMap;
    /**
     * imputAreaFinish must be true before the commit button will submit; hasGifts is only passed
     * on to MainActivity.
     */
    private boolean imputAreaFinish = false, hasGifts;//是否填写完成地址
    private TextView mImproveInfoAreaTv;
    private EditText mImproveInfoNameEdt;
    private List<RemarkEntity> mRemarkEntityList;
    private RecyclerView areaRcv;
    private ImproveInfoActivity mContext;
    /**
     * Stays -1 until the first tag click, so "click_select_question" is sent once per activity
     * instance.
     */
    private int oldSelectedQuestion = -1;
    /**
     * Guards the one-time analytics events; onResume resets them, so each event fires at most once
     * per visible session.
     */
    private boolean changedName = false, changedGrade = false, changedArea = false, changedTag = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_improveinfo);
        // Views must be bound first, because initData writes into them.
        init();
        // On recreation the saved Bundle is used instead of the Intent; its keys mirror the ones
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mList = JSON.parseArray(savedInstanceState.getString("gradeList"), GradeEntity.class);
            actionCode = savedInstanceState.getInt("action_code", 0);
            hasGifts = savedInstanceState.getBoolean("hasGifts", false);
            actionId = savedInstanceState.getString("actionId");
            provinceLogicCode = savedInstanceState.getString("provinceLogicCode");
            cityLogicCode = savedInstanceState.getString("cityLogicCode");
            countyLogicCode = savedInstanceState.getString("countyLogicCode");
            areaName = savedInstanceState.getString("areaName");
            nickName = savedInstanceState.getString("nickName");
            gradeCode = savedInstanceState.getString("gradeCode");
        } else {

            mList = JSON.parseArray(getIntent().getStringExtra("gradeList"), GradeEntity.class);
            actionCode = getIntent().getIntExtra("action_code", 0);
            hasGifts = getIntent().getBooleanExtra("hasGifts", false);
            actionId = getIntent().getStringExtra("actionId");
            provinceLogicCode = getIntent().getStringExtra("provinceLogicCode");
            cityLogicCode = getIntent().getStringExtra("cityLogicCode");
            countyLogicCode = getIntent().getStringExtra("countyLogicCode");
            areaName = getIntent().getStringExtra("areaName");
            nickName = getIntent().getStringExtra("nickName");
            gradeCode = getIntent().getStringExtra("gradeCode");
        }
        // Runs only after every starting value is loaded, because it decides which fields stay
        // editable.
        initData();
    }

    /**
     * Returns the parent code whose children should be listed next, and moves currentTv to that
     * level once tvMap exists. With county set it returns cityLogicCode (county list); with only
     * city set it returns provinceLogicCode (city list); with neither it returns "" (province
     * list). Example: after the city is chosen but not the county, a province code is returned and
     * the city view becomes current.
     */
    private String makeCode() {
        if (TextUtils.isEmpty(countyLogicCode)) {
            if (TextUtils.isEmpty(cityLogicCode)) {
                if (tvMap != null && tvMap.get("provice") != null)
                    currentTv = tvMap.get("provice");
                return "";
            } else {
                if (tvMap != null && tvMap.get("city") != null)
                    currentTv = tvMap.get("city");
                return provinceLogicCode;
            }
        } else {
            if (tvMap != null && tvMap.get("country") != null)
                currentTv = tvMap.get("country");
            return cityLogicCode;
        }
    }

    /**
     * Binds the views and wires the grade, area, commit, back and name listeners; it does not read
     * any starting value.
     */
    private void init() {
        nameInputIv = findViewById(R.id.iv_name_input);
        areaMap = new HashMap<>();
        comitBtn = findViewById(R.id.btn_improve_commit);
        improveLeftIv = findViewById(R.id.iv_improve_areaLeft);
        areaRightIv = findViewById(R.id.iv_area_right);
        nameLeftIv = findViewById(R.id.iv_improve_nameLeft);
        mAreaLl = findViewById(R.id.ll_improve_chooseArea);
        mImproveInfoAreaTv = findViewById(R.id.tv_improve_areaName);
        mCustomQuestionLl = findViewById(R.id.ll_question_custom);
        mImproveInfoAreaLl = findViewById(R.id.ll_improve_chooseArea);
        titleTv = findViewById(R.id.tv_improve_title);
        titleTv.getPaint().setFakeBoldText(true);
        mGradeNameTv = findViewById(R.id.tv_improve_gradeName);
        mGradeLl = findViewById(R.id.ll_improve_gradeName);
        gradeLeftIv = findViewById(R.id.iv_improve_gradeLeft);
        gradeLeftIv.setVisibility(View.INVISIBLE);
        mGradeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the analytics event only on the first grade tap after each onResume.
                if (!changedGrade) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-ChooseGrade");
                    changedGrade = true;
                }
                showGradeDialog();
            }
        });
        comitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: the area must be complete first, then a grade is required; an
                // empty code or "0000" counts as no grade.
                if (!imputAreaFinish) {
                    ToastUtil.show(getResources().getString(R.string.please_choose_area));
                    return;
                }
                if (TextUtils.isEmpty(gradeCode) || gradeCode.equals("0000")) {
                    ToastUtil.show(getResources().getString(R.string.please_choose_grade));
                    return;
                }
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-ToMain");
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "click_commit_userInfo");
                Map map = new HashMap();
                // Joins the ids of checked tags with commas, e.g. checked ids 3 and 7 give "3,7";
                // the key is left out when nothing is checked.
                if (mRemarkEntityList != null && mRemarkEntityList.size() > 0) {
                    String str = "";
                    for (int i = 0; i < mRemarkEntityList.size(); i++) {
                        if (mRemarkEntityList.get(i).isChecked()) {
                            if (!TextUtils.isEmpty(str)) {
                                str = str + ",";
                            }
                            str = str + mRemarkEntityList.get(i).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(str))
                        map.put("remarkIds", str);
                }
                // The nickname is read from the edit text, not from the nickName field, so a typed
                // name is what gets sent.
                map.put("nickName", mImproveInfoNameEdt.getText().toString().trim());
                map.put("gradeCode", gradeCode);
                map.put("provinceLogicCode", provinceLogicCode);
                map.put("cityLogicCode", cityLogicCode);
                map.put("countyLogicCode", countyLogicCode);
                // The address is the label text built when the area dialog closes (or set from
                // location or the Intent), trimmed of its padding spaces.
                map.put("address", mImproveInfoAreaTv.getText().toString().trim());
                getPresenter().updatePersonalInfo(map);
                // The loading dialog is closed by requestSucc, requestFail or requestComplete.
                BLessonStuLoadingDialog.show(mContext);
            }
        });
        mImproveInfoAreaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!changedArea) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-ChooseArea");
                    changedArea = true;
                }
                // Before the area dialog exists tvMap is null, so makeCode only computes the code;
                // showAreaDialog then picks the starting level itself.
                showAreaDialog(makeCode());
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mImproveInfoNameEdt = findViewById(R.id.edt_improve_userName);
        // Only afterTextChanged is used, to send the first-input event once per resume.
        mImproveInfoNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!changedName) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-ImputName");
                    changedName = true;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化标识统计
        changedName = false;
        changedGrade = false;
        changedArea = false;
        changedTag = false;

        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-Improve");
        // Restarts the one-shot location after onPause stopped it, until a first fix has arrived;
        // the client exists only after getArea has run.
        if (mLocationClient != null && !locationReceived && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    private void initData() {
        //姓名
        if (TextUtils.isEmpty(nickName)) {
            if (TextUtils.isEmpty(BLessonContext.getInstance().getLoginInfo().getStudent().getRealName())) {
                mImproveInfoNameEdt.setEnabled(true);
                nameLeftIv.setVisibility(View.INVISIBLE);
                nameInputIv.setVisibility(View.VISIBLE);
            } else {
                nickName = BLessonContext.getInstance().getLoginInfo().getStudent().getRealName();
                mImproveInfoNameEdt.setText(nickName);
                mImproveInfoNameEdt.setEnabled(false);
                mImproveInfoNameEdt.setTextColor(Color.parseColor("#AAAAAA"));
                nameLeftIv.setVisibility(View.INVISIBLE);
                nameInputIv.setVisibility(View.INVISIBLE);
            }
        } else {
            mImproveInfoNameEdt.setText(nickName);
            mImproveInfoNameEdt.setEnabled(false);
            mImproveInfoNameEdt.setTextColor(Color.parseColor("#AAAAAA"));
            nameLeftIv.setVisibility(View.INVISIBLE);
            nameInputIv.setVisibility(View.INVISIBLE);
        }
        //地区
        if (TextUtils.isEmpty(areaName)) {
            mAreaLl.setEnabled(true);
            mImproveInfoAreaLl.setEnabled(true);
            mImproveInfoAreaTv.setEnabled(true);
            areaRightIv.setVisibility(View.VISIBLE);
            imputAreaFinish = false;
            /*************************   获取地理位置信息   **************************/
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0x7003);

        } else {
            mImproveInfoAreaTv.setText(areaName);
            mAreaLl.setEnabled(false);
            mImproveInfoAreaLl.setEnabled(false);
            areaRightIv.setVisibility(View.INVISIBLE);
            mImproveInfoAreaTv.setEnabled(false);
            imputAreaFinish = true;
        }
        //年级
        if (!TextUtils.isEmpty(gradeCode) && mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (gradeCode.equals(mList.get(i).getCode())) {
                    mGradeNameTv.setText(mList.get(i).getName());
                    break;
                }
            }
        }
        setImproveLeftIv();
        Map map = new HashMap();
        map.put("test", "test");
        // Asks the presenter for the tag list that setRemarkList renders.
        getPresenter().remarkList(map);
    }

    /**
     * Called directly from onRequestPermissionsResult once every requested location permission is
     * granted.
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    public void getArea() {
        // Sets up a single high-accuracy fix with caching off and the address requested.
        mLocationOption = new AMapLocationClientOption();
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // Each fix's adcode is sent to the presenter as "adcode"; setAreaName applies the area
        // details that come back.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                locationReceived = true;
                String adCode = aMapLocation.getAdCode();
                Map map = new HashMap();
                map.put("adcode", adCode);
                getPresenter().getRestApiDetail(map);
            }
        });
    }

    @Override
    protected IImproveInfoPresenter createPresenter() {
        // The activity serves as both the context and the view passed to the presenter.
        return new ImproveInfoPresenter(this, this);
    }

    @Override
    protected IImproveInfoView createView() {
        return this;
    }

    @Override
    public void initGrde(List<GradeEntity> list) {
    }

    @Override
    public void getPListSucc(List<ProvinceBean> list) {

    }

    @Override
    public void setEmptyListView() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void requestSucc() {
        // Each of the three request callbacks only closes the loading dialog opened on commit.
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public void requestFail(String msg) {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * 个人信息修改成功回调
     *
     * @param upDataInfoVO
     */
    @Override
    public void updateSucc(UpDataInfoVO upDataInfoVO) {
        // Logs in again with the existing session (false passed); loginSucc handles the result.
        getPresenter().loginWithSession(false);
    }

    @Override
    public void getGiftSucc(GiftPacksEntity giftPacksEntity) {
    }


    @Override
    public void loginSucc(boolean isMineTab) {

        // CLEAR_TASK together with NEW_TASK removes this screen and the whole back stack, so back
        // from MainActivity cannot return here.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setClassName(mContext.getPackageName(), MainActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hasGifts", hasGifts);
        intent.putExtra("actionId", actionId);
        intent.putExtra("isMineTab", isMineTab);
        // showRegisterTag is always true from this screen; isMineTab comes from the login
        // callback.
        intent.putExtra("showRegisterTag", true);

        startActivity(intent);
        mContext.finish();
    }

    @Override
    public void logoutSucc() {

    }


    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Builds one MyFlow row holding a TextView per tag and adds it to the question area. Each view
     * keeps its entity as its tag, and the click toggles that entity's checked flag, which the
     * commit handler reads.
     */
    @Override
    public void setRemarkList(List<RemarkEntity> list) {
        mRemarkEntityList = list;
        MyFlow myFlow = new MyFlow(this);
        for (int i = 0; i < mRemarkEntityList.size(); i++) {
            RemarkEntity remarkEntity = mRemarkEntityList.get(i);
            myFlow.setPadding(getResources().getDimensionPixelSize(R.dimen.dp5), getResources().getDimensionPixelSize(R.dimen.dp5), getResources().getDimensionPixelSize(R.dimen.dp5), getResources().getDimensionPixelSize(R.dimen.dp5));
            TextView tx = new TextView(this);
            tx.setTag(remarkEntity);
            tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!changedTag) {
                        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-ChooseTag");
                        changedTag = true;
                    }

                    // The selection state lives on the RemarkEntity, not on the view, so commit
                    // sees every toggle.
                    remarkEntity.setChecked(!remarkEntity.isChecked());
                    if (oldSelectedQuestion == -1) {
                        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "click_select_question");
                        oldSelectedQuestion = 0;
                    }
                    // Swaps background and text colour to match the new checked state.
                    if (remarkEntity.isChecked()) {
                        tx.setBackgroundResource(R.drawable.shape_auth_grade_seleted);
                        tx.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        tx.setBackgroundResource(R.drawable.shape_question_bg_nomal);
                        tx.setTextColor(Color.parseColor("#888888"));
                    }
                }
            });
            tx.setBackgroundResource(R.drawable.shape_question_bg_nomal);
            tx.setTextColor(Color.parseColor("#888888"));
            tx.setText(remarkEntity.getName());
            // The size is given in raw pixels because the dimension resource is already resolved
            // to pixels.
            tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp14));
            tx.setGravity(Gravity.CENTER);
            tx.setPadding(getResources().getDimensionPixelSize(R.dimen.dp22), getResources().getDimensionPixelSize(R.dimen.dp10), getResources().getDimensionPixelSize(R.dimen.dp22), getResources().getDimensionPixelSize(R.dimen.dp10));
            myFlow.addView(tx);
        }
        mCustomQuestionLl.addView(myFlow);
    }

    /**
     * Copies the located codes and names. The area counts as complete only when all three names
     * are non-empty; e.g. a county name missing keeps commit blocked until the user picks one in
     * the dialog.
     */
    @Override
    public void setAreaName(GetRestApiDetailVO getRestApiDetailVO) {
        mImproveInfoAreaTv.setText(TextUtils.isEmpty(getRestApiDetailVO.getAreaName()) ? "" : getRestApiDetailVO.getAreaName());
        provinceLogicCode = getRestApiDetailVO.getProvinceCode();
        cityLogicCode = getRestApiDetailVO.getCityCode();
        countyLogicCode = getRestApiDetailVO.getCountyCode();
        // These names also become the dialog's starting labels if the area dialog has not been
        // built yet.
        provinceName = getRestApiDetailVO.getProvinceName();
        cityName = getRestApiDetailVO.getCityName();
        countyName = getRestApiDetailVO.getCountyName();
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(countyName)) {
            imputAreaFinish = false;
        } else imputAreaFinish = true;
        setImproveLeftIv();
    }


    /**
     * 设置年级名字
     */
    private void showGradeDialog() {
        // The dialog is built once and reused; later calls only show it again.
        if (gradeDialog == null) {
            if (tvMap == null)
                tvMap = new HashMap<>();
            View view = LayoutInflater.from(mInstance).inflate(R.layout.dialog_improve_grade, null);
            view.findViewById(R.id.iv_dialog_dimiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gradeDialog.dismiss();
                }
            });
            ScrollGridView gradeGv = view.findViewById(R.id.grade_gv);
            mAdapter = new GradeGridViewAdapter(mContext, mList);
            gradeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice: only the tapped position stays checked, then the dialog
                    // closes.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setChecked(i == position);
                    }
                    mAdapter.updataList(mList);
                    gradeDialog.dismiss();
                }
            });
            gradeGv.setAdapter(mAdapter);
            gradeDialog = new AlertDialog.Builder(mInstance, R.style.Dialog_Fullscreen).setView(view).create();
            gradeDialog.setCanceledOnTouchOutside(false);
            gradeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            gradeDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // Runs on every dismiss, including the close button. The first checked grade sets the
            // label and gradeCode; with nothing checked, gradeCode keeps its previous value.
            gradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mList != null) {
                        for (int j = 0; j < mList.size(); j++) {
                            if (mList.get(j).isChecked()) {
                                mGradeNameTv.setText(mList.get(j).getName());
                                gradeCode = mList.get(j).getCode();
                                break;
                            }
                        }
                    }
                }
            });
        }
        gradeDialog.show();
    }

    /**
     * dialog展示设置区域
     *
     * @param code
     */
    private void showAreaDialog(String code) {
        // Built once; the level labels are seeded from the current names, and currentTv starts at
        // the deepest level that has a name.
        if (mAleartDialog == null) {
            tvMap = new HashMap<>();
            View view = LayoutInflater.from(mInstance).inflate(R.layout.dialog_improve_area, null);
            view.findViewById(R.id.iv_dialog_dimiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAleartDialog.dismiss();
                }
            });
            areaDialogTipTv = view.findViewById(R.id.tv_dialog_recTitle);
            areaRcv = view.findViewById(R.id.rcv_dialog_area);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            areaRcv.setLayoutManager(layoutManager);
            TextView proviceTv = view.findViewById(R.id.tv_dialog_province);
            TextView cityTv = view.findViewById(R.id.tv_dialog_city);
            TextView countyTv = view.findViewById(R.id.tv_dialog_country);
            proviceTv.setText(provinceName);
            proviceTv.setTag("provice");
            cityTv.setText(cityName);
            cityTv.setTag("city");
            countyTv.setText(countyName);
            countyTv.setTag("country");
            if (!TextUtils.isEmpty(countyName)) {
                currentTv = countyTv;
            } else if (!TextUtils.isEmpty(cityName)) {
                currentTv = cityTv;
            } else {
                currentTv = proviceTv;
            }
            tvMap.put("provice", proviceTv);
            tvMap.put("city", cityTv);
            tvMap.put("country", countyTv);
            // An empty province label ignores the tap. Otherwise the city and county names and
            // codes are cleared, so makeCode returns "" and the province list is reloaded.
            proviceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(proviceTv.getText()))
                        return;
                    // Moving back from a deeper level makes the area incomplete until a full
                    // choice is made again.
                    if (!currentTv.equals(proviceTv)) {
                        imputAreaFinish = false;
                    }
                    areaDialogTipTv.setText("选择省份地区");
                    currentTv = proviceTv;
                    cityTv.setText("");
                    countyTv.setText("");
                    cityLogicCode = "";
                    cityName = "";
                    countyLogicCode = "";
                    countyName = "";
                    getCacheAreaList(makeCode());
                }
            });
            // Clears only the county, so makeCode returns provinceLogicCode and the city list for
            // the chosen province is shown.
            cityTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(cityTv.getText()))
                        return;
                    if (!currentTv.equals(cityTv)) {
                        imputAreaFinish = false;
                    }
                    areaDialogTipTv.setText("请选择市");
                    currentTv = cityTv;
                    countyTv.setText("");
                    countyName = "";
                    countyLogicCode = "";
                    getCacheAreaList(makeCode());
                }
            });
            // Clears only the county label; its code is kept, so makeCode returns cityLogicCode
            // and reshows the same county list without resetting imputAreaFinish.
            countyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(countyTv.getText()))
                        return;
                    areaDialogTipTv.setText("请选区县");
                    countyTv.setText("");
                    currentTv = countyTv;
                    getCacheAreaList(makeCode());
                }
            });


            mAleartDialog = new AlertDialog.Builder(mInstance, R.style.Dialog_Fullscreen).setView(view).create();
            mAleartDialog.setCanceledOnTouchOutside(false);
            mAleartDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mAleartDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // Null names become "" so the label never shows "null"; e.g. a province-only choice
            // yields the province name followed by two spaces, which commit trims.
            mAleartDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (TextUtils.isEmpty(provinceName)) {
                        provinceName = "";
                    }
                    if (TextUtils.isEmpty(cityName)) {
                        cityName = "";
                    }
                    if (TextUtils.isEmpty(countyName)) {
                        countyName = "";
                    }
                    mImproveInfoAreaTv.setText(provinceName + " " + cityName + " " + countyName);
                    setImproveLeftIv();
                }
            });
        }
        // The dialog is shown before the list loads, so a cached or freshly loaded list fills the
        // visible RecyclerView.
        mAleartDialog.show();
        getCacheAreaList(code);
    }

    /**
     * Fills the area list for the current level and handles picks from it.
     */
    @Override
    public void setAreaList(String logicCode, List<AreaEntity> list) {
        // An empty list means the chosen level has no children. The dialog closes, currentTv steps
        // back one level, and the area counts as complete. Example: a city with no counties moves
        // current from country back to city and allows commit.
        if (list == null || list.size() == 0) {
            mAleartDialog.dismiss();
            if (currentTv.getTag().equals("country")) {
                currentTv = tvMap.get("city");
            } else if (currentTv.getTag().equals("city")) {
                currentTv = tvMap.get("provice");
            }
            imputAreaFinish = true;
            setImproveLeftIv();
            return;
        }
        // A blank current level means the choice is partial, so commit is blocked.
        if (currentTv == null || TextUtils.isEmpty(currentTv.getText().toString())) {
            imputAreaFinish = false;
            setImproveLeftIv();
        }
        // Only the first list for each code is cached; an empty code is stored under "provice" to
        // match the lookup in getCacheAreaList.
        if (areaMap.get(logicCode) == null) {
            if (TextUtils.isEmpty(logicCode)) {
                areaMap.put("provice", list);
            } else
                areaMap.put(logicCode, list);
        }
        // A new adapter is created for every list. A pick fills the current label, records its
        // code and name, clears the lower levels and loads the next level; a county pick completes
        // the area and closes the dialog, whose dismiss listener updates the address label.
        areaRcv.setAdapter(new AreaAdapter(mContext, list, new AreaAdapter.AreaItemClickListener() {
            @Override
            public void itemClick(AreaEntity data) {
                if (data == null)
                    return;
                currentTv.setText(data.getName());
                if (currentTv.getTag().equals("provice")) {
                    areaDialogTipTv.setText("请选择市");
                    provinceLogicCode = data.getLogicCode();
                    currentTv = tvMap.get("city");
                    cityLogicCode = "";
                    countyLogicCode = "";
                    provinceName = data.getName();
                    cityName = "";
                    countyName = "";
                    getCacheAreaList(data.getLogicCode());
                } else if (currentTv.getTag().equals("city")) {
                    areaDialogTipTv.setText("请选区县");
                    cityLogicCode = data.getLogicCode();
                    cityName = data.getName();
                    currentTv = tvMap.get("country");
                    countyLogicCode = "";
                    countyName = "";
                    getCacheAreaList(data.getLogicCode());
                } else {
                    imputAreaFinish = true;
                    countyName = data.getName();
                    countyLogicCode = data.getLogicCode();
                    mAleartDialog.dismiss();
                }

            }
        }));
    }

    /**
     * Serves a cached list when one exists, otherwise asks the presenter. An empty code always
     * maps to the "provice" cache key.
     */
    private void getCacheAreaList(String code) {
        if (TextUtils.isEmpty(code)) {
            if (areaMap.get("provice") != null) {
                setAreaList(code, areaMap.get("provice"));
            } else
                getPresenter().getAreaList(code);
        } else {
            if (areaMap.get(code) != null) {
                setAreaList(code, areaMap.get(code));
            } else
                getPresenter().getAreaList(code);
        }
    }

    private void setImproveLeftIv() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The grade list is stored as a JSON string and parsed back in onCreate; every key here
        // must match the keys read there.
        outState.putString("gradeList", String.valueOf(JSON.toJSON(mList)));
        outState.putInt("action_code", actionCode);
        outState.putBoolean("hasGifts", hasGifts);
        outState.putString("actionId", actionId);
        outState.putString("provinceLogicCode", provinceLogicCode);
        outState.putString("cityLogicCode", cityLogicCode);
        outState.putString("countyLogicCode", countyLogicCode);
        outState.putString("areaName", imputAreaFinish ? mImproveInfoAreaTv.getText().toString().trim() : areaName);
        outState.putString("nickName", nickName);
        outState.putString("gradeCode", gradeCode);
    }

    /**
     * Both stay null until getArea runs, so onResume, onPause and onDestroy check for null first.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    private boolean locationReceived = false;


    /**
     * Shown when location permission is refused with the rationale no longer offered.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showNeverAskForLocation() {
        Toast.makeText(this, "应用没有【位置】的权限，无法使用功能，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showDenied() {
        Toast.makeText(this, "应用没有【位置】的权限，无法使用功能，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    /**
     * Handles only request code 0x7003. Success is judged by checking each permission's current
     * grant status rather than grantResults; all must be granted to start location. Otherwise it
     * shows a failure toast, then picks the never-ask or denied message depending on whether a
     * rationale may still be shown.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (0x7003 == requestCode) {
            boolean result = true;//所有权限通过
            for (String permission : permissions) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, permission)) {
                    result = false;
                    break;
                }
            }
            if (result) {
                getArea();
            } else {
                ToastUtil.show("获取地理位置权限失败");
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                    showNeverAskForLocation();
                } else {
                    showDenied();
                }

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the fix while in the background; onResume restarts it.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Releases the location client when the activity is destroyed.
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-Back");
        dialog();
    }

    /**
     * 返回确认弹框
     */
    private void dialog() {
        // Built once. The cancel button abandons the profile: it logs out through the presenter
        // and the context, saves empty strings for the stored password and session, and restarts
        // at IntroduceActivity in a cleared task. The other button only closes the dialog.
        if (mDialog == null) {
            View view = LayoutInflater.from(mInstance).inflate(R.layout.dialog_back_tip, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
            view.findViewById(R.id.btn_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "click_improve_back");
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-Giveup");
                    mDialog.dismiss();
                    getPresenter().logout();
                    BLessonContext.getInstance().logout();
                    AeduPreferenceUtils preferenceutils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.login");
                    preferenceutils.save("userPassword", "");
                    AeduPreferenceUtils huaweiSessionPrefs = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.huaweiSession");
                    huaweiSessionPrefs.save("huaweiSession", "");
                    Intent intent = new Intent(mContext, IntroduceActivity.class);
                    intent.setClassName(getPackageName(), IntroduceActivity.class.getName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                }
            });
            view.findViewById(R.id.btn_dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "10-Android-GoOn");
                    mDialog.dismiss();
                }
            });
            mDialog = builder.setView(view).create();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so only the two buttons can close the dialog.
            mDialog.setCancelable(false);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {


                }
            });
        }
        mDialog.show();

    }
}
