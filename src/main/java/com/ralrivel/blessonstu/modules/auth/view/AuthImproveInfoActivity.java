/*
 * Collects a new user's area, grade, nickname and optional question tags, sends them through the
 * presenter, and then opens the main screen, or returns to the splash screen if the user logs out.
 * onCreate restores the grade list and any prefilled profile values from saved state or from the
 * launching intent. initData then asks the presenter for the remark list and the area tree, and
 * the answers come back through setRemarkList, getPListSucc and requestComplete. The area picker
 * dialog reads pList and rebuilds the city and town name arrays as its wheels stop, and it writes
 * the chosen logic codes into the fields that the commit handler sends. After a successful update,
 * loginWithSession leads to loginSucc, which clears the task and starts the main activity with the
 * gift flags.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.alibaba.fastjson.JSON;
import com.baidu.android.pushservice.PushManager;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.VO.UpDataInfoVO;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.auth.entity.RemarkEntity;
import com.ralrivel.blessonstu.modules.auth.presenter.AuthImproveInfoPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IAuthImproveInfoPresenter;
import com.ralrivel.blessonstu.modules.auth.widget.MyFlow;
import com.ralrivel.blessonstu.modules.gift.entity.GiftPacksEntity;
import com.ralrivel.blessonstu.modules.gift.widget.GiftPacksDialog;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.adapter.ArrayWheelAdapter;
import com.ralrivel.blessonstu.modules.mine.entity.CityBean;
import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;
import com.ralrivel.blessonstu.modules.mine.entity.TownBean;
import com.ralrivel.blessonstu.modules.mine.widget.OnWheelScrollListener;
import com.ralrivel.blessonstu.modules.mine.widget.WheelView;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.ScrollGridView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.LogUtils;

/**
 * Serves as its own view for the presenter: createView returns this, and createPresenter passes
 * this activity as both context and view.
 */
public class AuthImproveInfoActivity extends BaseActivity<IAuthImproveInfoView,IAuthImproveInfoPresenter> implements IAuthImproveInfoView {

    @BindView(R.id.edt_auth_improve_info_name)
    EditText mImproveInfoNameEdt;
    @BindView(R.id.tv_auth_improve_info_area)
    TextView mImproveInfoAreaTv;
    @BindView(R.id.tv_mine_improve_info_back)
    ImageView mImproveInfoBackTv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_area)
    TextView mAreaTv;
    @BindView(R.id.tv_grade)
    TextView mGradeTv;
    @BindView(R.id.tv_question_title)
    TextView mQuestionTv;

    @BindView(R.id.ll_question_root)
    LinearLayout mRootLl;
    @BindView(R.id.ll_question_custom)
    LinearLayout mCustomQuestionLl;

    /**
     * Set at the start of onCreate, so the listeners, dialogs and the grade adapter can use the
     * activity as their Context.
     */
    private AuthImproveInfoActivity mContext;

    @BindView(R.id.ll_auth_improve_info_area)
    LinearLayout mAreaLl;
    /**
     * Both start at -1 so that the grade and question analytics events fire only on the first
     * click for each activity instance; after that they are set to 0.
     */
    private int oldSelectedGrade = -1;
    private int oldSelectedQuestion = -1;

    private GradeGridViewAdapter mAdapter;
    /**
     * Index of the selected grade in mList, where -1 means none, and the commit handler refuses to
     * submit while it is -1. It is written only in GradeGridViewAdapter.getView when a checked row
     * is drawn, so it follows the checked flags once the grid redraws.
     */
    private int mCheckedIndex;
    /**
     * Set by setRemarkList; the chips toggle the checked flags on these same objects, and the
     * commit handler reads those flags to build remarkIds.
     */
    private List<RemarkEntity> mRemarkEntityList;
    /**
     * Set in getGiftSucc from the gift item types and passed on to the main activity in loginSucc.
     */
    boolean isShowGiftPoint = false;
    boolean isShowCouponPoint = false;
    /**
     * These keys are used both as intent extras and as saved-state keys.
     */
    public static final String HAS_GIFT = "hasGifts";
    public static final String ACTION_ID = "actionId";
    public static final String IS_SHOW_Gift_POINT = "isShowGiftPoint";
    public static final String IS_SHOW_COUPON_POINT = "isShowCouponPoint";
    public static final String IS_MINE_TAB = "isMineTab";
    public static final String GRADE_LIST = "gradeList";

    // 保存数据
    private String provinceLogicCode;
    private String cityLogicCode;
    private String countyLogicCode;
    private String areaName;
    private String nickName;
    private String gradeCode;

    /**
     * Read from the "action_code" extra or saved state, defaulting to 0, and saved again in
     * onSaveInstanceState.
     */
    public int actionCode;

    private boolean hasGifts;
    private String actionId;

    /**
     * The province tree delivered by getPListSucc; it stays null until that request answers, and
     * the picker shows a toast instead of opening while it is null or empty.
     */
    private List<ProvinceBean> pList; // 省
    /**
     * cArr holds the city names of one province and tArr the town names of one city, in the same
     * order as getChildren(), so a wheel position indexes straight into the matching child list.
     */
    private String[] cArr; // 市
    private String[] tArr; // 区

    /**
     * Replaced with a new adapter each time a wheel scroll rebuilds cArr or tArr.
     */
    private ArrayWheelAdapter cAdapter;
    private ArrayWheelAdapter tAdapter;
    private RelativeLayout mAdressRl;
    /**
     * A second inflation of the same layout, kept apart from the content view and passed to
     * GiftPacksDialog as its parent view.
     */
    private View parentView;

    /**
     * Grade list parsed from a JSON string; the checked flags on its entries drive the grid
     * highlight and the gradeCode that gets submitted.
     */
    private List<GradeEntity> mList;
    private ScrollGridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // No grade counts as selected until the grid draws a checked row.
        mCheckedIndex = -1;
        setContentView(R.layout.activity_auth_improve_info);
        ButterKnife.bind(this);
        parentView = LayoutInflater.from(this).inflate(R.layout.activity_auth_improve_info, null, false);
        mGridView = findViewById(R.id.grade_gv);
        // Hides the keyboard, marks only the tapped grade as checked, and redraws; mCheckedIndex
        // picks up the new position when getView draws that row.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // 友盟统计
                if (oldSelectedGrade == -1){
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(),"click_select_grade");
                    oldSelectedGrade = 0;
                }

                // For example, tapping position 2 in a list of five grades leaves index 2 checked
                // and clears indexes 0, 1, 3 and 4.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setChecked(true);
                    } else {
                        mList.get(i).setChecked(false);
                    }
                }
                mAdapter.updataList(mList);
            }
        });
        mImproveInfoNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space as it is typed, so "a b" becomes "ab". The setText call fires
                // this watcher again, but the new text has no spaces, so it stops after one extra
                // pass.
                if (s.toString().indexOf(" ") != -1) {//判断输入框是否有空格
                    mImproveInfoNameEdt.setText(s.toString().replaceAll(" ", ""));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 保存修改
        findViewById(R.id.tv_auth_improve_info_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order area, grade, name; the first one that fails shows its
                // toast and stops the submit.
                if (TextUtils.isEmpty(mImproveInfoAreaTv.getText().toString().trim())){
                    ToastUtil.show(getResources().getString(R.string.please_choose_area));
                    return;
                }
                if (-1 == mCheckedIndex) {
                    ToastUtil.show(getResources().getString(R.string.please_choose_grade));
                    return;
                }
                if (TextUtils.isEmpty(mImproveInfoNameEdt.getText().toString().trim())){
                    ToastUtil.show(getResources().getString(R.string.please_input_name));
                    return;
                }
                // 友盟统计
                MobclickAgent.onEvent(BLessonStuApp.getInstance(),"click_commit_userInfo");

                Map<String, String> params = new HashMap<String, String>();
                // Joins the ids of the checked remarks with commas; for example, checked ids 3 and
                // 7 give "3,7". The key is left out entirely when nothing is checked.
                if (null != mRemarkEntityList && mRemarkEntityList.size() > 0) {
                    String remarkIds = "";
                    for (int i = 0; i < mRemarkEntityList.size(); i++){
                        if(mRemarkEntityList.get(i).isChecked()){
                            // Adds a comma only before the second and later ids, so the string
                            // never starts with one.
                            if(!TextUtils.isEmpty(remarkIds)) {
                                remarkIds += ",";
                            }
                            remarkIds += mRemarkEntityList.get(i).getId();
                        }
                    }
                    if(!TextUtils.isEmpty(remarkIds)){
                        params.put("remarkIds", remarkIds);
                    }
                }
                params.put("nickName", mImproveInfoNameEdt.getText().toString().trim());
                // Uses the index found during drawing to pick the grade code from the current
                // list.
                params.put("gradeCode", mList.get(mCheckedIndex).getCode());
                // The logic codes are either the ones passed in with a prefilled area or the ones
                // written by the picker's confirm button.
                params.put("provinceLogicCode", provinceLogicCode);
                params.put("cityLogicCode", cityLogicCode);
                params.put("countyLogicCode", countyLogicCode);
                params.put("address", mImproveInfoAreaTv.getText().toString().trim());
                getPresenter().updatePersonalInfo(params);
                // requestComplete dismisses this loading dialog.
                BLessonStuLoadingDialog.show(mContext);
            }
        });

        // Saved state wins over the intent, so a recreated activity keeps its area codes and
        // selections; the keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mList = JSON.parseArray(savedInstanceState.getString(GRADE_LIST), GradeEntity.class);
            actionCode = savedInstanceState.getInt("action_code", 0);
            hasGifts = savedInstanceState.getBoolean(HAS_GIFT, false);
            actionId = savedInstanceState.getString(ACTION_ID);
            provinceLogicCode = savedInstanceState.getString("provinceLogicCode");
            cityLogicCode = savedInstanceState.getString("cityLogicCode");
            countyLogicCode = savedInstanceState.getString("countyLogicCode");
            areaName = savedInstanceState.getString("areaName");
            nickName = savedInstanceState.getString("nickName");
            gradeCode = savedInstanceState.getString("gradeCode");

        } else {
            // Missing extras fall back to 0 for action_code and false for hasGifts; the string
            // fields stay null.
            mList = JSON.parseArray(getIntent().getStringExtra(GRADE_LIST), GradeEntity.class);
            actionCode = getIntent().getIntExtra("action_code", 0);
            hasGifts = getIntent().getBooleanExtra(HAS_GIFT, false);
            actionId = getIntent().getStringExtra(ACTION_ID);
            provinceLogicCode = getIntent().getStringExtra("provinceLogicCode");
            cityLogicCode = getIntent().getStringExtra("cityLogicCode");
            countyLogicCode = getIntent().getStringExtra("countyLogicCode");
            areaName = getIntent().getStringExtra("areaName");
            nickName = getIntent().getStringExtra("nickName");
            gradeCode = getIntent().getStringExtra("gradeCode");

        }


        // Sets each entry's checked flag by comparing its code with the restored gradeCode; an
        // empty or null list is skipped.
        if(mList!=null && mList.size()>0){
            for(GradeEntity item : mList){
                item.setChecked(gradeCode != null && gradeCode.equals(item.getCode()));
            }
        }
        // The first call creates the adapter and attaches it to the grid.
        initGrde(mList);

        // Makes the section titles bold through their paint rather than through a typeface.
        mTitleTv.getPaint().setFakeBoldText(true);
        mAreaTv.getPaint().setFakeBoldText(true);
        mGradeTv.getPaint().setFakeBoldText(true);
        mQuestionTv.getPaint().setFakeBoldText(true);
        // Must run after ButterKnife.bind, because it writes to the bound name and area views.
        initData();

        // 友盟统计
        MobclickAgent.onEvent(BLessonStuApp.getInstance(),"show_AuthImproveInfoActivity");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the grade list, checked flags included, as a JSON string that onCreate parses
        // back with JSON.parseArray.
        outState.putString(GRADE_LIST, String.valueOf(JSON.toJSON(mList)));
        outState.putInt("action_code", actionCode);
        outState.putBoolean(HAS_GIFT, hasGifts);
        outState.putString(ACTION_ID, actionId);
        outState.putString("provinceLogicCode", provinceLogicCode);
        outState.putString("cityLogicCode", cityLogicCode);
        outState.putString("countyLogicCode", countyLogicCode);
        outState.putString("areaName", areaName);
        outState.putString("nickName", nickName);
        outState.putString("gradeCode", gradeCode);
    }

    /**
     * 已有昵称、地区时预置并禁止修改，然后加载问题和地区数据
     */
    private void initData() {
        // A nickname that is already known is shown and locked; otherwise the field stays
        // editable.
        if(TextUtils.isEmpty(nickName)){
            mImproveInfoNameEdt.setEnabled(true);
        }else{
            mImproveInfoNameEdt.setText(nickName);
            mImproveInfoNameEdt.setEnabled(false);
        }
        // A known area is shown and both the row and its text are disabled, so they no longer
        // deliver the clicks that open the picker.
        if(TextUtils.isEmpty(areaName)){
            mAreaLl.setEnabled(true);
            mImproveInfoAreaTv.setEnabled(true);
        }else{
            mImproveInfoAreaTv.setText(areaName);
            mAreaLl.setEnabled(false);
            mImproveInfoAreaTv.setEnabled(false);
        }

        // The remark request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<String, String>();
        getPresenter().remarkList(params);

        // Both requests run under one loading dialog.
        getPresenter().getAllArea();
        BLessonStuLoadingDialog.show(mContext);
    }

    @Override
    protected IAuthImproveInfoPresenter createPresenter() {
        return new AuthImproveInfoPresenter(this,this);
    }

    @OnClick({R.id.ll_auth_improve_info_area, R.id.tv_auth_improve_info_area, R.id.tv_mine_improve_info_back})
    public void onViewClicked(View view) {
        // A click on either the area row or its text opens the same picker.
        switch (view.getId()) {
            case R.id.ll_auth_improve_info_area:
            case R.id.tv_auth_improve_info_area:
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The picker only opens once the area tree has arrived and is not empty.
                if (null != pList && pList.size() > 0) {
                    String[] pArr;
                    pArr = new String[pList.size()];
                    for (int i = 0; i < pList.size(); i++) {
                        pArr[i] = pList.get(i).getName();
                    }
                    // The wheels start on the first province, its first city and that city's first
                    // town.
                    makeCityArr(0);
                    makeTownArr(0, 0);
                    // The dialog is shown before its window content is replaced, because
                    // AlertDialog installs its own content when it is first shown.
                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.layout_choose_paper_time);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setWindowAnimations(R.style.AnimBottom);
                    // The layout's year, month and day wheels are used here for province, city and
                    // town.
                    final WheelView province = window.findViewById(R.id.year);
                    final WheelView city = window.findViewById(R.id.month);
                    final WheelView town = window.findViewById(R.id.day);
                    province.setCurrentItem(0);
                    province.setVisibleItems(7);
                    city.setCurrentItem(0);
                    city.setVisibleItems(7);

                    ArrayWheelAdapter pAdapter = new ArrayWheelAdapter(mContext, pArr);
                    cAdapter = new ArrayWheelAdapter(mContext, cArr);
                    tAdapter = new ArrayWheelAdapter(mContext, tArr);
                    province.setViewAdapter(pAdapter);
                    city.setViewAdapter(cAdapter);
                    town.setViewAdapter(tAdapter);
                    province.setCyclic(false);
                    city.setCyclic(false);
                    town.setCyclic(false);
                    // 添加change事件
                    province.addScrollingListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        // When the province wheel stops, this rebuilds the cities and the towns of
                        // the first city, and resets both lower wheels to 0 so their positions
                        // stay inside the new arrays.
                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            AuthImproveInfoActivity.this.makeCityArr(province.getCurrentItem());
                            cAdapter = new ArrayWheelAdapter(mContext, cArr);
                            city.setViewAdapter(cAdapter);
                            city.setCurrentItem(0);
                            AuthImproveInfoActivity.this.makeTownArr(province.getCurrentItem(), 0);
                            tAdapter = new ArrayWheelAdapter(mContext, tArr);
                            town.setViewAdapter(tAdapter);
                            town.setCurrentItem(0);

                        }

                    });
                    // 添加change事件
                    city.addScrollingListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            // When the city wheel stops, this rebuilds only the towns for the
                            // current province and city and resets the town wheel to 0.
                            AuthImproveInfoActivity.this.makeTownArr(province.getCurrentItem(), city.getCurrentItem());
                            tAdapter = new ArrayWheelAdapter(mContext, tArr);
                            town.setViewAdapter(tAdapter);
                            town.setCurrentItem(0);

                        }
                    });
                    final TextView setTv = window.findViewById(R.id.set);
                    final TextView cancelTv = window.findViewById(R.id.cancel);
                    setTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 省
                            provinceLogicCode = pList.get(province.getCurrentItem()).getLogicCode();
                            // 市
                            if(pList.get(province.getCurrentItem()).getChildren().size()!=0) {
                                cityLogicCode = pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getLogicCode();
                            }else{
                                cityLogicCode = "";
                            }
                            // 区
                            if(pList.get(province.getCurrentItem()).getChildren().size()!=0 && pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getChildren().size()!=0){
                                countyLogicCode = pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getChildren().get(town.getCurrentItem()).getLogicCode();
                            }else{
                                countyLogicCode = "";
                            }


                            // The names are joined with no separator: province "A", city "B" and
                            // town "C" give "ABC", and with no towns the result is "AB".
                            String area = "";
                            // 地址
                            if(tArr != null && tArr.length!=0){
                                area = pList.get(province.getCurrentItem()).getName()+cArr[city.getCurrentItem()]+tArr[town.getCurrentItem()];
                            }else if(cArr.length!=0){
                                area = pList.get(province.getCurrentItem()).getName()+cArr[city.getCurrentItem()];
                            }else{
                                area = pList.get(province.getCurrentItem()).getName();
                            }
                            mImproveInfoAreaTv.setText(area);
                            dialog.cancel();
                        }
                    });
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    LinearLayout viewNone = window.findViewById(R.id.view_none);
                    // Touching the blank area cancels the dialog; returning false lets the touch
                    // continue to be handled.
                    viewNone.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            dialog.cancel();
                            return false;
                        }
                    });


                }else{
                    // Shown when the area tree is still null or empty.
                    ToastUtil.show(getResources().getString(R.string.no_area_info_now));
                }
                break;
            case R.id.tv_mine_improve_info_back:
                // The on-screen back arrow acts like the back key and opens the logout
                // confirmation.
                onBackPressed();
                break;
            default:
                break;

        }

    }

    @Override
    public void requestSucc() {

    }

    /**
     * Shows the presenter's error text as a toast.
     */
    @Override
    public void requestFail(String errorMsg) {
        ToastUtil.show(errorMsg);

    }

    /**
     * Asks for confirmation before leaving. Confirming records an analytics event, shows the
     * loading dialog and asks the presenter to log out, and the result comes back in logoutSucc.
     * Cancelling only closes the dialog.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MobclickAgent.onEvent(BLessonStuApp.getInstance(),"click_improve_back");
                dialog.dismiss();
                BLessonStuLoadingDialog.show(mContext);
                getPresenter().logout();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Back never finishes the activity directly; leaving always goes through the logout
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        dialog();
    }

    /**
     * Closes the single shared loading dialog opened by initData, by the commit and by logout.
     */
    @Override
    public void requestComplete() {
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * Clears the saved password and session values, logs out of the chat, customer-service and
     * push services and the app context, and then restarts at AfterSplashActivity.
     */
    @Override
    public void logoutSucc() {

        AeduPreferenceUtils preferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.login");
        preferenceUtils.save("userPassword", "");

        // 退出huaweiSession
        AeduPreferenceUtils huaweipreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.huaweiSession");
        huaweipreferenceUtils.save("huaweiSession","");

        ToastUtil.show(getResources().getString(R.string.logout_success));
        // 环信账号退出登录
        EMClient.getInstance().logout(true, new EMCallBack() { // 需要异步处理退出
            @Override
            public void onSuccess() {
                LogUtils.d("环信聊天退出成功", "");

            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("环信退出失败", "MineSettingActivity" + s.toString());
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        //小能SDK退出
        Ntalker.getBaseInstance().logout();
        //百度推送退出
        PushManager.stopWork(mContext);
        //对象单例销毁
        BLessonContext.getInstance().logout();
        //页面跳转
        Intent intent = new Intent(mContext, AfterSplashActivity.class);
        intent.setClassName(getPackageName(), AfterSplashActivity.class.getName());
        // CLEAR_TASK together with NEW_TASK removes this activity and everything else in the task
        // before the new screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setRemarkList(final List<RemarkEntity> data) {
        // Builds one MyFlow of text chips, one for each remark, and appends it to the custom
        // question area; each call adds another flow.
        mRemarkEntityList = data;
        MyFlow flow = new MyFlow(this);
        for (int i = 0; i < mRemarkEntityList.size(); i++) {
            final  RemarkEntity  remarkEntity = mRemarkEntityList.get(i);
            // Sets the same padding on the flow on every pass through the loop.
            flow.setPadding(getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5));

            final TextView textView = new TextView(this);
            textView.setTag(remarkEntity);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the flag stored on the entity itself, which is what the commit
                    // handler reads later.
                    remarkEntity.setChecked(!remarkEntity.isChecked());
                    // 友盟统计
                    if (oldSelectedQuestion == -1){
                        MobclickAgent.onEvent(BLessonStuApp.getInstance(),"click_select_question");
                        oldSelectedQuestion = 0;
                    }
                    if(remarkEntity.isChecked()){
                        textView.setBackgroundResource(R.drawable.shape_auth_grade_seleted);
                        textView.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        textView.setBackgroundResource(R.drawable.shape_question_bg_nomal);
                        textView.setTextColor(Color.parseColor("#888888"));
                    }
                }
                        });
            textView.setBackgroundResource(R.drawable.shape_question_bg_nomal);
            textView.setTextColor(Color.parseColor("#888888"));
            textView.setText(remarkEntity.getName());
            // Uses COMPLEX_UNIT_PX because getDimensionPixelSize has already turned the sp
            // dimension into pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp13));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5),
                    getResources().getDimensionPixelSize(R.dimen.dp5));
            flow.addView(textView);

        }
        mCustomQuestionLl.addView(flow);

    }

    @Override
    public void setEmptyListView() {
        mRootLl.setVisibility(View.GONE);
    }

    /**
     * The first call creates and attaches the adapter; later calls hand the existing adapter a new
     * list.
     */
    @Override
    public void initGrde(List<GradeEntity> data) {
        if(mAdapter == null){
            mAdapter = new GradeGridViewAdapter(mContext, data);
            mGridView.setAdapter(mAdapter);
        }else{
            mAdapter.updataList(data);
        }

    }

    @Override
    public void showErrorMsg(String s) {
        Toast.makeText(mContext,s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getPListSucc(List<ProvinceBean> data) {
        pList = data;

    }

    @Override
    public void updateSucc(UpDataInfoVO upDataInfoVO) {
        getPresenter().loginWithSession(false);
    }

    /**
     * A null item list means there are no gifts: it shows the success toast and logs in straight
     * away. Otherwise it collects the item names, sets the coupon flag for type 1 and the gift
     * flag for type 4 or 8, and shows the gift dialog. For example, items of types 1 and 8 set
     * both flags.
     */
    @Override
    public void getGiftSucc(GiftPacksEntity data) {
        List<String> list = new ArrayList<>();

        if(data.getList() == null){
            ToastUtil.show(getResources().getString(R.string.message_submit_success));
            getPresenter().loginWithSession(false);
            return;
        }
        for(int i=0;i<data.getList().size();i++){
            list.add(data.getList().get(i).getItemName());
            if(data.getList().get(i).getItemType() == 1){
                isShowCouponPoint = true;
            }
            if(data.getList().get(i).getItemType() == 4 || data.getList().get(i).getItemType() == 8){
                isShowGiftPoint = true;
            }
        }
        ToastUtil.show(getResources().getString(R.string.message_submit_success));
        GiftPacksDialog.getInstance().show(this,list,parentView,isShowGiftPoint,isShowCouponPoint);

    }

    @Override
    public void loginSucc(boolean isMineTab) {

        //跳起到首页
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setClassName(mContext.getPackageName(), MainActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(HAS_GIFT, hasGifts);
        intent.putExtra(ACTION_ID, actionId);
        intent.putExtra(IS_MINE_TAB, isMineTab);
        intent.putExtra(IS_SHOW_Gift_POINT, isShowGiftPoint);
        intent.putExtra(IS_SHOW_COUPON_POINT, isShowCouponPoint);
        // Tells the main screen that it was reached from registration.
        intent.putExtra("showRegisterTag", true);

        startActivity(intent);

        mContext.finish();
    }

    // 替换省选区的内容，先把所有城市置空
    private void makeCityArr(int i) {
        cArr = null;
        cArr = new String[pList.get(i).getChildren().size()];
        for (int j = 0; j < pList.get(i).getChildren().size(); j++) {
            cArr[j] = pList.get(i).getChildren().get(j).getName();
        }
    }

    // 替换市选区的内容
    private void makeTownArr(int i, int j) {
        tArr = null;
        try {
            tArr = new String[pList.get(i).getChildren().get(j).getChildren().size()];
            for (int k = 0; k < pList.get(i).getChildren().get(j).getChildren().size(); k++) {
                tArr[k] = pList.get(i).getChildren().get(j).getChildren().get(k).getName();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    
    /**
     * Draws the grade grid. getCount returns the list size captured in the constructor, and
     * updataList swaps the list and redraws without changing that count.
     */
    private class GradeGridViewAdapter extends BaseAdapter {
        private Context context;
        private List<GradeEntity> mList;
        private int mCount;

        public void updataList(List<GradeEntity> gradeList){
            mList = gradeList;
            notifyDataSetChanged();
        }

        public GradeGridViewAdapter(Context context,List<GradeEntity> list) {
            mList = list;
            mCount = list != null?list.size() : 0;
            this.context = context;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            // Inflates a row only when no recycled view is available, and otherwise reuses the
            // holder stored in the view's tag.
            if (null == convertView) {

                convertView = LayoutInflater.from(context).inflate(R.layout.layout_selete_grade, null);
                holder = new GridViewHolder();
                holder.gridTv = convertView.findViewById(R.id.selete_tv);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }

            // Drawing a checked row is what records mCheckedIndex for the commit handler.
            if (mList.get(position).isChecked()) {
                mCheckedIndex = position;
                holder.gridTv.setBackgroundResource(R.drawable.shape_auth_grade_seleted);
                holder.gridTv.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_fff));
            }else{
                holder.gridTv.setBackgroundResource(R.drawable.shape_auth_grade_nomal);
                holder.gridTv.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_333));
            }

            holder.gridTv.setText(mList.get(position).getName());

            return convertView;
        }

        class GridViewHolder {

            TextView gridTv;


        }

    }

    /**
     * Starts analytics page tracking, which onPause ends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AuthImproveInfoActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AuthImproveInfoActivity");

    }

    @Override
    protected IAuthImproveInfoView createView() {
        return this;
    }
}
