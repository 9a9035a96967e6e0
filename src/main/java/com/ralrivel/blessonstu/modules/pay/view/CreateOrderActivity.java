/*
 * Shows the order-confirmation screen for one product, built from a PurchaseVo passed in the
 * launching Intent, and sends the order through the presenter. onCreate fills confirmMap with
 * productId, and initOrderDetail adds the largest usable coupon; the coupon popup or its close
 * button can later replace or clear it. Before confirmOrder is called, isHasBook and isHasAddress
 * must pass, and the address screen's result can set isHasAddress. When the presenter reports
 * success, confirmOrderSucc adds the order id and creation time to the same PurchaseVo, passes it
 * on to WXPayEntryActivity and closes this screen.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.consult.view.ConsultActivity;
import com.ralrivel.blessonstu.modules.pay.constant.PayConstant;
import com.ralrivel.blessonstu.modules.pay.entity.CouponEntity;
import com.ralrivel.blessonstu.modules.pay.presenter.IPayCreateOrderPresenter;
import com.ralrivel.blessonstu.modules.pay.presenter.PayCreateOrderPresenter;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.pay.widget.SelectDiscountCouponPopwindow;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.wxapi.WXPayEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;

/**
 * 输单界面
 */
public class CreateOrderActivity extends BaseActivity<IPayCreateOrderView, IPayCreateOrderPresenter> implements IPayCreateOrderView, View.OnClickListener {
    /**
     * Intent key for the PurchaseVo extra; it is read in onCreate and reused when the order is
     * forwarded to the payment screen.
     */
    public static String PURCHASE = "purchase";

    @BindView(R.id.tv_pay_classStype)
    TextView mTvPayClassStype;
    @BindView(R.id.tv_pay_courseDetaile)
    TextView mTvPayCourseDetaile;
    @BindView(R.id.tv_pay_fillInAdress)
    TextView mTvPayFillInAdress;
    @BindView(R.id.iv_pay_fillInAdress)
    ImageView mIvPayFillInAdress;
    @BindView(R.id.tv_pay_infoName)
    TextView mTvPayInfoName;
    @BindView(R.id.tv_pay_infoPhoneNumber)
    TextView mTvPayInfoPhoneNumber;
    @BindView(R.id.tv_pay_infoAdress)
    TextView mTvPayInfoAdress;
    @BindView(R.id.iv_pay_infoAdress)
    ImageView mIvPayInfoAdress;
    @BindView(R.id.tv_pay_originalPrice)
    TextView mTvPayOriginalPrice;
    @BindView(R.id.iv_pay_discountCoupon)
    ImageView mPayIv;
    @BindView(R.id.tv_pay_discountCoupon)
    TextView mTvPayDiscountCoupon;
    @BindView(R.id.tv_pay_realMoney)
    TextView mTvPayRealMoney;

    @BindView(R.id.tv_pay_uprealMoney)
    TextView mTvPayUprealMoney;
    @BindView(R.id.iv_pay_hasfillInAdress)
    ImageView mIvPayHasfillInAdress;
    @BindView(R.id.iv_order_addressBar)
    ImageView mAddressBarIv;
    @BindView(R.id.rl_pay_fillAddress)
    RelativeLayout mRlPayFillAddress;


    /**
     * Intent key for the product id; its value seeds confirmMap and is passed on to
     * ConsultActivity.
     */
    public static final String PRODUCT_ID = "productId";
    private String productId;  //订单产品id
    private List<CouponEntity> mCouponEntityList; // 优惠券列表
    /**
     * Starts equal to the purchase price and is never lowered; every coupon recalculation
     * subtracts from it, so switching coupons never stacks discounts.
     */
    private double realMoney; // 待支付金额
    private SelectDiscountCouponPopwindow popwindow;
    /**
     * Stays empty until a coupon is picked automatically or by the user; the close button resets
     * it to empty.
     */
    private String couponSno = "";//优惠券id

    @BindView(R.id.tv_pay_commitOrder)
    TextView mTitleTv;
    @BindView(R.id.tv_pay_askSupport)
    TextView mAskTv;
    @BindView(R.id.tv_pay_sendInfo)
    TextView mSendInfoTitleTv;
    @BindView(R.id.tv_order_quan)
    TextView mQuanTv;
    @BindView(R.id.tv_order_monney)
    TextView mMonneyTv;
    @BindView(R.id.btn_commit_order_money)
    TextView mOrderMoneyBtn;

    private WindowManager.LayoutParams params;
    private PurchaseVo purchaseVo;
    /**
     * Always holds "productId"; "couponSno" is absent until a coupon is chosen or cleared.
     */
    private Map<String, String> confirmMap; // 确认订单接口需传的参数

    /**
     * Both flags are read only when the order is committed: a course with a textbook cannot be
     * confirmed until isHasAddress is true.
     */
    private boolean isHasBook;
    private boolean isHasAddress;

    /**
     * Holds the same value as realMoney, but it serves as the limit a coupon's amount is checked
     * against.
     */
    private double purchasePrice; // 该单需支付的金额

    /**
     * Only the pair 101 request / 99 result counts as a returned address in onActivityResult.
     */
    public static final int ADDRESS_REQUEST_CODE = 101;
    public static final int ADDRESS_RESULT_CODE = 99;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_creat_order);
        ButterKnife.bind(this);
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "submit_order");
        productId = getIntent().getStringExtra(PRODUCT_ID);

        // Keys must match what the presenter's confirmOrder sends, so they are written as literals
        // rather than taken from PRODUCT_ID.
        confirmMap = new HashMap<>(); // 确认订单接口需传的参数
        confirmMap.put("productId", productId);

        // Without this extra nothing is filled in and isHasBook stays false, so a commit goes
        // straight to confirmOrder.
        purchaseVo = getIntent().getParcelableExtra(PURCHASE);
        if (purchaseVo != null) {
            initOrderDetail(purchaseVo);
            checkOrderInfoShow(purchaseVo);
        }
    }

    /**
     * Runs after initOrderDetail, so hiding ll_order_info overrides the views that were just
     * filled; other states leave the layout unchanged.
     */
    private void checkOrderInfoShow(PurchaseVo vo) {
        // 状态 2、3 时隐藏订单信息，显示下架提示
        switch (vo.getProductState()) {
            case 2:
            case 3:
                findViewById(R.id.tv_off_shelf_show).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_order_info).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setBlodView(mTitleTv);
        setBlodView(mAskTv);
        setBlodView(mTvPayClassStype);
        setBlodView(mSendInfoTitleTv);
        setBlodView(mQuanTv);
        setBlodView(mMonneyTv);
    }

    /**
     * Fake bold draws thicker glyphs through the Paint, and postInvalidate asks for a redraw so
     * the change shows.
     */
    private void setBlodView(TextView view) {
        view.getPaint().setFakeBoldText(true);
        view.postInvalidate();
    }

    @Override
    protected IPayCreateOrderPresenter createPresenter() {
        return new PayCreateOrderPresenter(this, this);
    }

    /**
     * Sets the textbook and address flags and their views, fills prices, and picks a default
     * coupon, which it writes into confirmMap.
     */
    private void initOrderDetail(PurchaseVo vo) {
        if (vo.isHasTextbook()) {//如果是教材类课程，要改数据
            mRlPayFillAddress.setVisibility(View.VISIBLE);
            mAddressBarIv.setVisibility(View.VISIBLE);
            isHasBook = true;
        } else {
            mRlPayFillAddress.setVisibility(View.GONE);
            mAddressBarIv.setVisibility(View.GONE);
            isHasBook = false;

        }

        //地址显示
        if (vo.getReceiverInfo() == null) {
            // With no receiver on file, the fill-in prompt is shown and the five receiver views
            // are hidden; the else branch does the reverse and fills them in.
            isHasAddress = false;
            mTvPayFillInAdress.setVisibility(View.VISIBLE);
            mIvPayFillInAdress.setVisibility(View.VISIBLE);
            mTvPayInfoName.setVisibility(View.GONE);
            mTvPayInfoPhoneNumber.setVisibility(View.GONE);
            mIvPayInfoAdress.setVisibility(View.GONE);
            mTvPayInfoAdress.setVisibility(View.GONE);
            mIvPayHasfillInAdress.setVisibility(View.GONE);

        } else {
            isHasAddress = true;
            mTvPayFillInAdress.setVisibility(View.GONE);
            mIvPayFillInAdress.setVisibility(View.GONE);
            mTvPayInfoName.setVisibility(View.VISIBLE);
            mTvPayInfoPhoneNumber.setVisibility(View.VISIBLE);
            mIvPayInfoAdress.setVisibility(View.VISIBLE);
            mTvPayInfoAdress.setVisibility(View.VISIBLE);
            mIvPayHasfillInAdress.setVisibility(View.VISIBLE);
            mTvPayInfoName.setText(vo.getReceiverInfo().getReceiver());
            mTvPayInfoPhoneNumber.setText(vo.getReceiverInfo().getReceiverMobile());
            // Area name and street address are joined with no separator, the same way
            // onActivityResult does it.
            mTvPayInfoAdress.setText(vo.getReceiverInfo().getAreaName() + vo.getReceiverInfo().getReceiverAddress());
        }

        mTvPayClassStype.setText(vo.getProductName());

        // The four feature labels are joined with single spaces; if the feature object is missing,
        // a fallback message is shown and the gap is logged.
        if (vo != null && vo.getCourseFeatureJson() != null) {
            mTvPayCourseDetaile.setText(vo.getCourseFeatureJson().getCentralizedAnsweringLabel() + " " +
                    vo.getCourseFeatureJson().getPracticeCorrectingLabel() + " " +
                    vo.getCourseFeatureJson().getRealTimeAnsweringLabel() + " " +
                    vo.getCourseFeatureJson().getSpecialistCourseLabel());
        } else {
            mTvPayCourseDetaile.setText("这是一条错误提示，出现原因是信息出现未知错误。");
            Log.e("CreateOrderActivity.170", "vo.getCourseFeatureJson() 为  null");
        }

        // The strike-through flag set below marks this price as the one before discount.
        mTvPayOriginalPrice.setText("¥ " + ProductEntity.doubleTrans(vo.getProductPrice())); // 原价

        purchasePrice = vo.getPurchasePrice();

        mTvPayUprealMoney.setText("¥" + ProductEntity.doubleTrans(vo.getPurchasePrice()));

        realMoney = vo.getPurchasePrice(); //待支付金额，默认等于购买金额
        mTvPayRealMoney.setText("¥ " + ProductEntity.doubleTrans(realMoney));

        mOrderMoneyBtn.setText("¥ " + ProductEntity.doubleTrans(realMoney));

        mTvPayOriginalPrice.getPaint().setFlags(mTvPayOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG ); // 原价带删除线
        mCouponEntityList = vo.getCoupons();
        // With no coupons the arrow is hidden but still takes up space (INVISIBLE), and the hint
        // text is drawn in a fixed grey.
        if (mCouponEntityList == null || mCouponEntityList.size() == 0) {
            //隐藏优惠券按钮
            mPayIv.setVisibility(View.INVISIBLE);
            mTvPayDiscountCoupon.setText("暂无优惠券");
            mTvPayDiscountCoupon.setTextColor (Color.parseColor("#333333"));
        } else {
            mPayIv.setVisibility(View.VISIBLE);

            // 找到正确的 优惠券号
            double max_coupon = 0; // 金额最大的优惠券

            // Keeps the largest coupon that is strictly below the purchase price; for example,
            // with price 100 and coupons 20, 50 and 100, the 100 coupon fails the check and 50 is
            // chosen.
            for (int i = 0; i < mCouponEntityList.size(); i++) {
                if (mCouponEntityList.get(i).getMoney() < purchasePrice && mCouponEntityList.get(i).getMoney() > max_coupon) {
                    max_coupon = mCouponEntityList.get(i).getMoney();
                    couponSno = mCouponEntityList.get(i).getSno();
                }
            }

            // max_coupon still 0 means no coupon passed the check, so nothing is written to
            // confirmMap and the full price stays on screen.
            if (max_coupon != 0) {
                confirmMap.put("couponSno", couponSno);
                mTvPayDiscountCoupon.setText("- ¥ " + ProductEntity.doubleTrans(max_coupon));

                //显示实际付款金额
                double money = realMoney - max_coupon;
                // Formatting to "#0.00" and parsing back rounds the difference to two decimals;
                // for example, 99.9 - 30.0 gives "69.90", which becomes 69.9.
                DecimalFormat df = new DecimalFormat("#0.00");
                money = Double.parseDouble(df.format(realMoney - max_coupon));
                mTvPayRealMoney.setText("¥ " + ProductEntity.doubleTrans(money));
                mOrderMoneyBtn.setText("¥ " + ProductEntity.doubleTrans(money));

            } else {
                mTvPayDiscountCoupon.setText("暂无可用优惠券");
            }
        }
    }


    /**
     * Builds the coupon popup with a select callback and a close callback, marks the coupon
     * currently in confirmMap as used, then dims the window while the popup is open.
     */
    public void showSelectCouponsPop() {
        if (mCouponEntityList == null || mCouponEntityList.size() == 0) {
            Toast.makeText(this, "暂无可用的优惠券", Toast.LENGTH_SHORT).show();
            return;
        }

        //优惠券选择
        IAeduOnListItemClickListener couponClick = new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup viewGroup, int position) {
                // A coupon equal to the price is allowed here, although the automatic pick in
                // initOrderDetail requires a coupon strictly below it.
                if (purchasePrice < mCouponEntityList.get(position).getMoney()) {
                    ToastUtil.show("实付金额需大于优惠金额才能使用哦");
                } else {
                    if (purchaseVo != null) {
                        // The coupon is looked up in purchaseVo's list by the clicked position,
                        // and its sno replaces any earlier choice in confirmMap.
                        couponSno = purchaseVo.getCoupons().get(position).getSno();
                        confirmMap.put("couponSno", couponSno);
                        purchaseVo.getCoupons().get(position).setUsed(true);
                        double money = purchaseVo.getCoupons().get(position).getMoney();
                        mTvPayDiscountCoupon.setText("- ¥ " + ProductEntity.doubleTrans(money));
                        // The discount is always taken from realMoney, the undiscounted amount, so
                        // picking a second coupon replaces the first rather than adding to it.
                        if(realMoney-money<0){
                            mTvPayRealMoney.setText("¥ 0");
                            mOrderMoneyBtn.setText("¥ 0");
                        }else{
                            DecimalFormat df = new DecimalFormat("#0.00");
                            money = Double.parseDouble(df.format(realMoney - money));

                            //显示实际付款金额

                            mTvPayRealMoney.setText("¥ " + ProductEntity.doubleTrans(money));
                            mOrderMoneyBtn.setText("¥ " + ProductEntity.doubleTrans(money));
                        }

                    }
                    // Closing on a valid pick triggers the dismiss listener, which restores the
                    // window's full opacity.
                    popwindow.dismiss();
                }

            }
        };

        //关闭按钮
        View.OnClickListener closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing stores an empty sno under "couponSno" rather than removing the key,
                // clears every used flag and shows the full realMoney again.
                couponSno = "";
                confirmMap.put("couponSno", couponSno);
                for(int i=0; i< purchaseVo.getCoupons().size();i++){
                    purchaseVo.getCoupons().get(i).setUsed(false);
                }
                mTvPayRealMoney.setText("¥ " + ProductEntity.doubleTrans(realMoney));
                mOrderMoneyBtn.setText("¥ " + ProductEntity.doubleTrans(realMoney));
                mTvPayDiscountCoupon.setText("未选择");
                popwindow.dismiss();
            }
        };

        // Marks as used only the coupon whose sno matches the saved one; if no coupon has been
        // chosen, the map returns null and every coupon is left unmarked.
        for (int i = 0; i < mCouponEntityList.size(); i++) {
            if (mCouponEntityList.get(i).getSno().equals(confirmMap.get("couponSno"))) {
                mCouponEntityList.get(i).setUsed(true);
            } else {
                mCouponEntityList.get(i).setUsed(false);
            }
        }

        popwindow = new SelectDiscountCouponPopwindow(this, mCouponEntityList, couponClick, purchasePrice,closeClick);
        popwindow.showAtLocation((View) findViewById(R.id.ll_pay_infoParent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // 设置背景的透明度
        params = getWindow().getAttributes();
        // Lowering the window alpha dims the activity behind the popup; the dismiss listener below
        // sets it back to 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        // popupwindow 消失时恢复背景透明度
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * The ids bound here are routed by view id; the View.OnClickListener interface this class
     * implements is not what these clicks go through.
     */
    @OnClick({R.id.rl_pay_fillAddress, R.id.rl_pay_selectDiscountCoupon, R.id.tv_pay_askSupport, R.id.btn_commit_order,R.id.iv_order_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_fillAddress:
                startActivityForResult(new Intent(this, PayFillInAdressActivity.class), ADDRESS_REQUEST_CODE);
                break;
            case R.id.rl_pay_selectDiscountCoupon:
                showSelectCouponsPop();
                break;
            case R.id.tv_pay_askSupport://咨询
                Intent intent = new Intent(this, ConsultActivity.class);
                if (!TextUtils.isEmpty(productId)) {
                    intent.putExtra(ConsultActivity.PRODUCT_ID, productId);
                }
                startActivity(intent);
                break;
            case R.id.btn_commit_order://用户确认下单
                // A course with a textbook and no address opens the address screen with a hint
                // instead of sending the order.
                if (!isHasAddress && isHasBook) {
                    ToastUtil.show("此课程包含教材,请填写地址");
                    startActivityForResult(new Intent(this, PayFillInAdressActivity.class), ADDRESS_REQUEST_CODE);
                } else {
                    BLessonStuLoadingDialog.show(this);
                    // The loading dialog opened here is closed by confirmOrderSucc or
                    // dismissLoading.
                    getPresenter().confirmOrder(confirmMap);
                }
                break;
            case R.id.iv_order_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fills the receiver views from the returned extras and sets isHasAddress, so the next
        // commit is let through.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == ADDRESS_RESULT_CODE) { //选择地址返回
            mTvPayFillInAdress.setVisibility(View.GONE);
            mIvPayFillInAdress.setVisibility(View.GONE);
            mTvPayInfoName.setVisibility(View.VISIBLE);
            mTvPayInfoPhoneNumber.setVisibility(View.VISIBLE);
            mIvPayInfoAdress.setVisibility(View.VISIBLE);
            mTvPayInfoAdress.setVisibility(View.VISIBLE);
            mIvPayHasfillInAdress.setVisibility(View.VISIBLE);
            mTvPayInfoName.setText(data.getStringExtra("receiverName"));
            mTvPayInfoPhoneNumber.setText(data.getStringExtra("receiverNumber"));
            mTvPayInfoAdress.setText(data.getStringExtra("areaName") + data.getStringExtra("detailAddress"));

            isHasAddress = true;
        } else if (requestCode == PayConstant.PURCHASE_COURSE_REQUEST_COOD && resultCode == PayConstant.PURCHASE_COURSE_RESULT_COOD) { //关闭订单
            setResult(PayConstant.PURCHASE_COURSE_RESULT_COOD);
            finish();
        }
    }

    /**
     * Stores the order id and creation time on the PurchaseVo, forwards it with the amount to the
     * payment screen, then finishes so Back does not return to this form.
     */
    @Override
    public void confirmOrderSucc(double money, String orderId, String orderCreateTime) {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "12-Android-submit-order");
        BLessonStuLoadingDialog.dismiss();
        purchaseVo.setOrderId(orderId);
        Intent intent = new Intent(CreateOrderActivity.this, WXPayEntryActivity.class);
        intent.putExtra("payMoney", money);
        intent.putExtra("orderId", orderId);
        purchaseVo.setOrderCreateTime(orderCreateTime);
        intent.putExtra(PURCHASE,purchaseVo);
        startActivity(intent);
        finish();
    }

    @Override
    public void dismissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    protected IPayCreateOrderView createView() {
        return this;
    }
}
