/*
 * Collects a receiver's name, mobile number, region and detailed address, and submits them through
 * the presenter. On creation it shows the loading dialog and asks for the saved address, which
 * onSetInitialAddress uses to prefill the fields and seed mCommitAddressMap. Tapping the region
 * row loads the area tree, and onSetPListSucc opens a three-wheel province, city and county dialog
 * whose confirm button writes the names to the region label and the logic codes into the same map.
 * The commit button copies the text fields into the map, checks them, and on success hands them
 * back to the caller with result code 99.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.mine.adapter.ArrayWheelAdapter;
import com.ralrivel.blessonstu.modules.mine.entity.CityBean;
import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;
import com.ralrivel.blessonstu.modules.mine.entity.TownBean;
import com.ralrivel.blessonstu.modules.mine.widget.OnWheelScrollListener;
import com.ralrivel.blessonstu.modules.mine.widget.WheelView;
import com.ralrivel.blessonstu.modules.pay.presenter.IPayFillInAdressPresenter;
import com.ralrivel.blessonstu.modules.pay.presenter.PayFillInAdressPresenter;
import com.ralrivel.blessonstu.modules.pay.vo.PayInitialAddressVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.utils.ViewUtils;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayFillInAdressActivity extends BaseActivity<IPayFillInAdressView, IPayFillInAdressPresenter> implements IPayFillInAdressView {


    @BindView(R.id.tv_pay_fillInAdressBack)
    TextView mTvPayFillInAdressBack;
    @BindView(R.id.tv_pay_receive)
    TextView mTvPayReceive;
    @BindView(R.id.tv_pay_receiveName)
    EditText mTvPayReceiveName;
    @BindView(R.id.rl_pay_receiver)
    RelativeLayout mRlPayReceiver;
    @BindView(R.id.tv_pay_phoneNumbertxt)
    TextView mTvPayPhoneNumbertxt;
    @BindView(R.id.tv_pay_receiveNumber)
    EditText mTvPayReceiveNumber;
    @BindView(R.id.rl_pay_phoneNumber)
    RelativeLayout mRlPayPhoneNumber;
    @BindView(R.id.iv_select_address)
    ImageView mIvSelectAddress;
    @BindView(R.id.rl_pay_selectAddress)
    RelativeLayout mRlPaySelectAddress;
    @BindView(R.id.btn_pay_commitAddress)
    Button mBtnPayCommitAddress;
    @BindView(R.id.tv_pay_address)
    TextView mTvPayAddress;
    @BindView(R.id.et_pay_detailedAddres)
    EditText mEtPayDetailedAddres;
    /**
     * Request parameters shared by prefill, region picking and commit: receiver, receiverMobile,
     * receiverAddress and the province, city and county logic codes. Later writes to a key replace
     * earlier ones.
     */
    private Map mCommitAddressMap = new HashMap();
    /**
     * Nothing in this class ever adds to this map, so getInitialAddress always receives it empty.
     */
    private Map mGetInitialAddressMap = new HashMap();
    /**
     * Area tree of provinces, whose children are cities, whose children are counties. It is
     * replaced on every region load.
     */
    private List<ProvinceBean> pList;
    /**
     * cArr and tArr hold the city names of the selected province and the county names of the
     * selected city. The confirm handler reads them by wheel index, so they must be rebuilt
     * whenever the wheel above them changes.
     */
    private String[] cArr;
    private String[] tArr;
    private ArrayWheelAdapter cAdapter;
    private ArrayWheelAdapter tAdapter;
    private String mSelectedAreaStr = "";
    private String provinceLogicCode;
    private String cityLogicCode;
    private String countyLogicCode;
    /**
     * Region text returned to the caller on success. It comes from the prefill or from the last
     * confirmed pick.
     */
    String areaName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fill_in_adress);
        ButterKnife.bind(this);
        // This loading dialog is dismissed in onSetInitialAddress.
        BLessonStuLoadingDialog.show(this);
        getPresenter().getInitialAddress(mGetInitialAddressMap);
    }

    @Override
    protected IPayFillInAdressPresenter createPresenter() {
        return new PayFillInAdressPresenter(this, this);
    }

    @Override
    protected IPayFillInAdressView createView() {
        return this;
    }


    @OnClick({R.id.tv_pay_fillInAdressBack, R.id.rl_pay_selectAddress, R.id.btn_pay_commitAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_fillInAdressBack:
                finish();
                break;
            case R.id.rl_pay_selectAddress:
                // Both branches of onSetPListSucc dismiss this dialog.
                BLessonStuLoadingDialog.show(this);
                getPresenter().getAllArea();
                break;
            case R.id.btn_pay_commitAddress:
               // Each press overwrites these three keys with the current text, even when a check
               // below then stops the submit.
               mCommitAddressMap.put("receiverMobile", mTvPayReceiveNumber.getText().toString());
                mCommitAddressMap.put("receiver", mTvPayReceiveName.getText().toString());
                mCommitAddressMap.put("receiverAddress", mEtPayDetailedAddres.getText().toString());


                // The checks run in order and the first failure shows a toast and returns without
                // calling the presenter. For example, a name, a seven-digit number and a set
                // region stop at the length-11 check.
                if (mTvPayReceiveName.getText().toString().length() == 0) {
                    ToastUtil.show("请填写收货人");
                    return;
                }

                if (mTvPayReceiveNumber.getText().toString().length() == 0) {
                    ToastUtil.show("请填写手机号");
                    return;
                }

                if (mEtPayDetailedAddres.getText().toString().length() == 0) {
                    ToastUtil.show("请填写详细地址");
                    return;
                }

                // This reads the label's text, not its hint, so it stays empty until a non-empty
                // areaName is prefilled or a region is confirmed.
                if (mTvPayAddress.getText().toString().length() == 0) {
                    ToastUtil.show("请设置所在地区");
                    return;
                }

                // Only the length is checked, not the characters, so any 11-character entry
                // passes.
                if (mTvPayReceiveNumber.getText().toString().length() != 11) {
                    ToastUtil.show("手机号输入有误,请重新输入");
                    return;
                }
                // A detailed address of 4 characters is rejected; one of 5 or more passes.
                if (mEtPayDetailedAddres.getText().toString().length() < 5) {
                    ToastUtil.show("详细地址字数少于5个");
                    return;
               }

                // Dismissed by onCommitAddressSucc or onCommitAddrssFail.
                BLessonStuLoadingDialog.show(this);
                getPresenter().commitAddress(mCommitAddressMap);

                break;
            default:
                break;
        }
    }

    /**
     * Builds the picker from the loaded tree. With a null or empty list it shows a toast and opens
     * no dialog.
     */
    @Override
    public void onSetPListSucc(List<ProvinceBean> mpList) {
        pList = mpList;
        if (pList!=null&&pList.size()>0) {
            String[] provinceName = new String[pList.size()];
            for (int i = 0; i < pList.size(); i++) {
                provinceName[i] = pList.get(i).getName();
            }

            // Starts the arrays at the first province and its first city, matching the wheels'
            // starting index 0.
            makeCityArr(0);
            makeTownArr(0,0);
            AlertDialog dialog = new AlertDialog.Builder(PayFillInAdressActivity.this).create();

            // The custom layout is installed on the window after show(), and it replaces the
            // dialog's default content.
            dialog.show();

            Window window = dialog.getWindow();
            window.setContentView(R.layout.layout_choose_paper_time);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置对话框大小
            window.setWindowAnimations(R.style.AnimBottom);
            // The wheels with ids year, month and day are used here for province, city and county.
            WheelView province = (WheelView) window.findViewById(R.id.year);
            WheelView city = (WheelView) window.findViewById(R.id.month);
            WheelView town = (WheelView) window.findViewById(R.id.day);

            province.setCurrentItem(0);
            province.setVisibleItems(7);
            city.setCurrentItem(0);
            city.setVisibleItems(7);

            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(PayFillInAdressActivity.this, provinceName);
            cAdapter = new ArrayWheelAdapter<String>(PayFillInAdressActivity.this, cArr);
            tAdapter = new ArrayWheelAdapter<String>(PayFillInAdressActivity.this, tArr);
            province.setViewAdapter(adapter);
            city.setViewAdapter(cAdapter);
            town.setViewAdapter(tAdapter);
            province.setCyclic(false);
            city.setCyclic(false);
            town.setCyclic(false);

            province.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {

                }
                // When the province wheel stops, cities are rebuilt for the new province and both
                // lower wheels reset to 0. Old indexes may exceed the new lengths, for example
                // index 5 after moving to a province with 3 cities.
                public void onScrollingFinished(WheelView wheel) {
                    makeCityArr(province.getCurrentItem());
                    cAdapter = new ArrayWheelAdapter<String>(PayFillInAdressActivity.this, cArr);
                    city.setViewAdapter(cAdapter);
                    city.setCurrentItem(0);

                    makeTownArr(province.getCurrentItem(),0);
                    tAdapter = new ArrayWheelAdapter<String>(PayFillInAdressActivity.this, tArr);
                    town.setViewAdapter(tAdapter);
                    town.setCurrentItem(0);
                }
            });
            city.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {

                }
                // When the city wheel stops, only the counties are rebuilt, for the current
                // province and city, and the county wheel resets to 0.
                public void onScrollingFinished(WheelView wheel) {

                    makeTownArr(province.getCurrentItem(),city.getCurrentItem());
                    tAdapter = new ArrayWheelAdapter<String>(PayFillInAdressActivity.this, tArr);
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
                    // Names are read by wheel index from pList, cArr and tArr, which the scroll
                    // listeners keep in step with the wheels.
                    String pName = pList.get(province.getCurrentItem()).getName();
                    String cName = cArr[city.getCurrentItem()];
                    // A city without counties adds nothing. Province "A" with city "B" and no
                    // counties gives "AB".
                    String tName = (tArr == null || tArr.length==0) ? "" : tArr[town.getCurrentItem()];
                    mSelectedAreaStr = pName + cName + tName;

                    provinceLogicCode = pList.get(province.getCurrentItem()).getLogicCode();
                    cityLogicCode = pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getLogicCode();
                    // The county code becomes an empty string in the same no-county case, matching
                    // tName.
                    if(pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getChildren().size()==0){
                        countyLogicCode="";
                    }else {
                        countyLogicCode = pList.get(province.getCurrentItem()).getChildren().get(city.getCurrentItem()).getChildren().get(town.getCurrentItem()).getLogicCode();
                    }
                    mTvPayAddress.setText(mSelectedAreaStr);
                    areaName=mSelectedAreaStr;
                    mTvPayAddress.setTextColor(Color.parseColor("#333333"));
                    // These replace the codes seeded by onSetInitialAddress.
                    mCommitAddressMap.put("countyLogicCode",countyLogicCode);
                    mCommitAddressMap.put("cityLogicCode",cityLogicCode);
                    mCommitAddressMap.put("provinceLogicCode",provinceLogicCode);
                    dialog.cancel();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            LinearLayout ll =  (LinearLayout) window.findViewById(R.id.view_none);
            // Touching the view_none area closes the dialog. Returning false leaves the touch
            // unconsumed.
            ll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dialog.cancel();
                    return false;
                }
            });
        } else {
            ToastUtil.show(getResources().getString(R.string.no_area_info_now));
        }
        // Runs in both branches, so the dialog shown before getAllArea is always closed here.
        BLessonStuLoadingDialog.dismiss();
        ViewUtils.enableItemSelectable(mRlPaySelectAddress, PayFillInAdressActivity.this);

    }

    //成功获取初始化地址信息
    @Override
    public void onSetInitialAddress(PayInitialAddressVO payInitialAddressVO) {
        // Seeds every map key from the saved address, so a commit without a new region pick reuses
        // the saved logic codes.
        BLessonStuLoadingDialog.dismiss();
        mCommitAddressMap.put("receiverMobile",  payInitialAddressVO.getObject().getReceiverMobile());
        mCommitAddressMap.put("receiverAddress",  payInitialAddressVO.getObject().getReceiverAddress());
        mCommitAddressMap.put("countyLogicCode",  payInitialAddressVO.getObject().getCountyLogicCode());
        mCommitAddressMap.put("cityLogicCode",  payInitialAddressVO.getObject().getCityLogicCode());
        mCommitAddressMap.put("receiver",  payInitialAddressVO.getObject().getReceiver());
        mCommitAddressMap.put("provinceLogicCode",  payInitialAddressVO.getObject().getProvinceLogicCode());
        mTvPayReceiveName.setText(payInitialAddressVO.getObject().getReceiver());
        mTvPayReceiveNumber.setText(payInitialAddressVO.getObject().getReceiverMobile());
        areaName= payInitialAddressVO.getObject().getAreaName();
        // The label is set only for a non-empty areaName. Otherwise the region check at commit
        // blocks until a region is picked.
        if (areaName != null && !"".equals(areaName)) {
            mTvPayAddress.setText( areaName);
        }
        mTvPayAddress.setTextColor(Color.parseColor("#333333"));
        // Moves the cursor to the end of the prefilled text.
        mTvPayReceiveNumber.setSelection(mTvPayReceiveNumber.getText().length());
        mTvPayReceiveName.setSelection(mTvPayReceiveName.getText().length());
        String detailadress = payInitialAddressVO.getObject().getReceiverAddress();
        if (detailadress != null && !"".equals(detailadress)) {
            mEtPayDetailedAddres.setText(detailadress);
        }
    }

    @Override
    public void onCommitAddressSucc() {
        BLessonStuLoadingDialog.dismiss();
        // areaName comes from the prefill or from the last confirmed pick, and the other extras
        // are the current field text.
        Intent intent = new Intent();
        intent.putExtra("receiverName",mTvPayReceiveName.getText().toString());
        intent.putExtra("receiverNumber",mTvPayReceiveNumber.getText().toString());
        intent.putExtra("areaName",areaName);
        intent.putExtra("detailAddress",mEtPayDetailedAddres.getText().toString());
        // The caller receives these extras under result code 99.
        setResult(CreateOrderActivity.ADDRESS_RESULT_CODE,intent);

        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void onCommitAddrssFail() {
        BLessonStuLoadingDialog.dismiss();
        ToastUtil.show("修改失败");
    }


    /**
     * Fills cArr with the city names of province i, in tree order, so cArr[j] matches child j.
     */
    private void makeCityArr(int i) {
        cArr = null;
        cArr = new String[pList.get(i).getChildren().size()];
        for (int j = 0; j < pList.get(i).getChildren().size(); j++) {
            cArr[j] = pList.get(i).getChildren().get(j).getName();
        }
    }

    /**
     * Fills tArr with the county names of city k in province i. The array is empty when that city
     * has no counties or the province has no cities.
     */
    private void makeTownArr(int i,int k) {
        tArr=null;
        if (pList.get(i).getChildren().size() == 0) {
            tArr = new String[0];
            return;
        }
        tArr = new String[pList.get(i).getChildren().get(k).getChildren().size()];
        for (int j = 0; j < pList.get(i).getChildren().get(k).getChildren().size(); j++) {
            tArr[j] = pList.get(i).getChildren().get(k).getChildren().get(j).getName();
        }
    }

}
