/*
 * Shows an already-created course order in one of three states picked by the intent's order type:
 * cancelled, paid, or awaiting payment. The PurchaseVo passed in the intent drives every field.
 * initOrderDetail fills the header, prices, receiver address and related-products list from it,
 * and initOrderProductState may replace the product row with a backdrop. User actions go through
 * the presenter, which answers via listCannelOrderReasons, cancelOrderSucc, getDetailSucc and
 * dismissLoading. Paying hands the stored orderId, payMoney and PurchaseVo on to
 * WXPayEntryActivity.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.consult.view.ConsultActivity;
import com.ralrivel.blessonstu.modules.pay.constant.PayConstant;
import com.ralrivel.blessonstu.modules.pay.entity.CannelOrderReason;
import com.ralrivel.blessonstu.modules.pay.presenter.IPayExistedOrderPresenter;
import com.ralrivel.blessonstu.modules.pay.presenter.PayExistedOrderPresenter;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.pay.vo.ProductTrainDetailVO;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.pay.widget.SelectDiscountCouponPopwindow;
import com.ralrivel.blessonstu.modules.studycenter.view.CourseLessonActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.UserTopicInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetStVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.wxapi.WXPayEntryActivity;
import com.ralrivel.http.ApiServiceManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.xscrollview.AeduFullyListView;

import retrofit2.Response;

/**
 * Serves both as the view the presenter calls back and as the click target for its
 * ButterKnife-bound widgets. createView returns this same instance, so both roles share the fields
 * filled in initOrderDetail.
 */
public class ExistedOrderActivity extends BaseActivity<IPayExistedOrderView, IPayExistedOrderPresenter> implements IPayExistedOrderView, View.OnClickListener {
    public static final int ADDRESS_REQUEST_CODE = 0x65;
    public static final int ADDRESS_RESULT_CODE = 0x63;

    /**
     * Intent extra key; this screen writes it when starting the payment screen but never reads it
     * itself.
     */
    public static final String ORDER_ID = "orderId";
    /**
     * Intent extra key read in initData; an absent value yields 0, the awaiting-payment layout.
     */
    public static final String ORDER_TYPE = "orderType";
    /**
     * Key under which the PurchaseVo arrives here and is forwarded to CreateOrderActivity and
     * WXPayEntryActivity.
     */
    public static String PURCHASE = "purchase";


    @BindView(R.id.tv_pay_classStype)
    TextView mTvPayClassStype;
    @BindView(R.id.tv_pay_originalPrice)
    TextView mTvPayOriginalPrice;
    @BindView(R.id.tv_pay_discountCoupon)
    TextView mTvPayDiscountCoupon;
    @BindView(R.id.tv_pay_realMoney)
    TextView mTvPayRealMoney;
    @BindView(R.id.tv_pay_uprealMoney)
    TextView mTvPayUprealMoney;
    @BindView(R.id.tv_order_type)
    TextView mTypeTv;
    @BindView(R.id.btn_pay_cancelOrder)
    TextView mCancelOrderBtn;
    @BindView(R.id.tv_order_toOther)
    TextView mToOtherTv;
    @BindView(R.id.tv_order_monney)
    TextView mMonneyTv;
    @BindView(R.id.tv_order_quan)
    TextView mQuanTv;
    @BindView(R.id.tv_order_createTime)
    TextView mCreateTimeTv;
    @BindView(R.id.tv_order_payTime)
    TextView mPayTimeLeftTv;
    @BindView(R.id.tv_pay_payTime)
    TextView mPayTimeRightTv;
    @BindView(R.id.tv_pay_orderTime)
    TextView mOrderTimeTv;
    @BindView(R.id.tv_pay_commitOrder)
    TextView mTitleTv;
    @BindView(R.id.tv_pay_askSupport)
    TextView mAskTv;
    @BindView(R.id.rl_order_pay)
    RelativeLayout mPayRl;
    @BindView(R.id.rl_product_state)
    RelativeLayout mRLProductState;

    @BindView(R.id.rl_order_payTime)
    RelativeLayout mPayTimeRl;
    @BindView(R.id.rl_order_header)
    RelativeLayout mHeaderRl;
    @BindView(R.id.tv_order_cancleTip)
    TextView mCancleTipTv;
    @BindView(R.id.iv_order_address)
    ImageView mAddressIv;
    @BindView(R.id.tv_pay_fillInAdress)
    TextView mTvPayFillInAdress;
    @BindView(R.id.iv_pay_fillInAdress)
    ImageView mIvPayFillInAdress;
    @BindView(R.id.iv_pay_infoAdress)
    ImageView mIvPayInfoAdress;
    @BindView(R.id.tv_pay_infoName)
    TextView mTvPayInfoName;
    @BindView(R.id.tv_pay_infoPhoneNumber)
    TextView mTvPayInfoPhoneNumber;
    @BindView(R.id.tv_pay_infoAdress)
    TextView mTvPayInfoAdress;
    @BindView(R.id.rl_pay_fillAddress)
    RelativeLayout mRlPayFillAddress;
    @BindView(R.id.ll_order_like)
    LinearLayout mLikeLl;
    @BindView(R.id.lv_order_like)
    AeduFullyListView mLikeLv;

    /**
     * Built on the first showDialog call and reused afterwards, together with the reason list
     * captured at that first build.
     */
    private AlertDialog mAleartDialog;
    /**
     * Copied from PurchaseVo in initOrderDetail; later sent with cancelOrderv2 and to the payment
     * screen.
     */
    private String orderId;
    private SelectDiscountCouponPopwindow popwindow;
    /**
     * The order's payMoney, shown as the amount due and passed on as the "payMoney" extra.
     */
    private double realMoney;
    /**
     * 1 selects the paid layout, 2 the cancelled layout, and any other value the awaiting-payment
     * layout.
     */
    private int orderType = 0;
    private PurchaseVo purchaseVo;
    /**
     * Copied from PurchaseVo in initOrderDetail, next to the displayed purchase price.
     */
    private double purchasePrice;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exited_order);
        // Binding has to happen before initData, because initData writes straight into the bound
        // views and they would still be null otherwise.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Records an analytics event each time the screen opens.
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "submit_order");

        // A missing extra gives null, and that case is handled just below.
        purchaseVo = getIntent().getParcelableExtra(PURCHASE);
        orderType = getIntent().getIntExtra(ORDER_TYPE, 0);

        // Without a PurchaseVo nothing can be shown, so the user sees an error toast and the
        // screen closes at once.
        if (purchaseVo != null) {
            initOrderDetail(purchaseVo);
            initOrderProductState(purchaseVo);
        } else {
            ToastUtil.show("数据错误");
            finish();
        }
    }

    /**
     * Gives titles, receiver details, coupon, amount and time labels a bold look through the
     * paint's fake-bold flag rather than through a bold typeface.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        setBlodView(mTitleTv);
        setBlodView(mAskTv);
        setBlodView(mTvPayClassStype);
        setBlodView(mTvPayInfoName);
        setBlodView(mTvPayInfoPhoneNumber);
        setBlodView(mQuanTv);
        setBlodView(mMonneyTv);
        setBlodView(mCreateTimeTv);
        setBlodView(mPayTimeLeftTv);
    }

    /**
     * setFakeBoldText only changes the Paint object, so postInvalidate is needed to redraw a view
     * that may already be on screen.
     */
    private void setBlodView(TextView view) {
        view.getPaint().setFakeBoldText(true);
        view.postInvalidate();
    }

    @Override
    protected IPayExistedOrderPresenter createPresenter() {
        // Passes this activity for both constructor arguments.
        return new PayExistedOrderPresenter(this, this);
    }


    @Override
    protected IPayExistedOrderView createView() {
        return this;
    }


    /**
     * Only product state 3 changes anything. The container gets the off-shelf drawable, and every
     * child is made INVISIBLE rather than GONE, so the row keeps its size and shows just the
     * backdrop. States 1, 2, 4 and any other value leave the layout untouched.
     */
    private void initOrderProductState(PurchaseVo purchaseVo) {
        int productState = purchaseVo.getProductState();
        // The child count is read once up front, and the loop in case 3 hides exactly that many
        // children.
        int childCount = mRLProductState.getChildCount();
        switch (productState) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                mRLProductState.setBackground(getResources().getDrawable(R.drawable.ic_commodity_off_shelf));
                for (int i = 0; i < childCount; i++) {
                    mRLProductState.getChildAt(i).setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                break;
        }
    }


    private void initOrderDetail(PurchaseVo purchaseVo) {

        // Cancelled order: the countdown and pay bar are hidden, the action button reads "buy
        // again", and the time row is labelled as cancel time with getOrderTime as its value.
        if (2 == orderType) {
            mHeaderRl.setBackgroundResource(R.drawable.shape_exited_order_cancle);
            mCancleTipTv.setVisibility(View.GONE);
            mTypeTv.setText("已取消");
            mToOtherTv.setVisibility(View.VISIBLE);
            mToOtherTv.setText("重新购买");
            mAddressIv.setVisibility(View.GONE);
            mPayRl.setVisibility(View.GONE);

            mPayTimeRl.setVisibility(View.VISIBLE);
            mPayTimeLeftTv.setText("取消时间");
            mPayTimeRightTv.setText(purchaseVo.getOrderTime());
            mLikeLl.setVisibility(View.VISIBLE);

        } else if (1 == orderType) {
            mHeaderRl.setBackgroundResource(R.drawable.shape_exited_order_finish);
            mCancleTipTv.setVisibility(View.GONE);
            mTypeTv.setText("已支付");
            mToOtherTv.setVisibility(View.VISIBLE);
            mToOtherTv.setText("进入学习");
            mAddressIv.setVisibility(View.GONE);
            mPayRl.setVisibility(View.GONE);

            mPayTimeRl.setVisibility(View.VISIBLE);
            mPayTimeLeftTv.setText("支付时间");
            mPayTimeRightTv.setText(purchaseVo.getOrderTime());
            mLikeLl.setVisibility(View.VISIBLE);
        } else {
            // Awaiting payment: the auto-cancel countdown and pay bar are shown, while the action
            // button, time row and related-products section are hidden.
            mHeaderRl.setBackgroundResource(R.drawable.shape_exited_order);
            mCancleTipTv.setVisibility(View.VISIBLE);
            long time = purchaseVo.getLimitTime();
            // A limit of 0 falls back to 120. For example, 0 shows "120分钟后自动取消" and 45 shows
            // "45分钟后自动取消".
            if ((0 == time)) {
                time = 120;
            }
            mCancleTipTv.setText(time + "分钟后自动取消");

            mTypeTv.setText("待支付");
            mToOtherTv.setVisibility(View.GONE);
            mAddressIv.setVisibility(View.VISIBLE);
            mPayRl.setVisibility(View.VISIBLE);
            mPayTimeRl.setVisibility(View.GONE);
            mLikeLl.setVisibility(View.GONE);
        }

        /**
         * 相关推广
         */
        if (0 != orderType) {

            // Related products are fetched only for paid or cancelled orders, keyed by this
            // order's productId. A pending order keeps the section hidden.
            Map<String, String> params = new HashMap<>();
            params.put("productId", purchaseVo.getProductId());
            // The section is shown only when the response body exists and its list is non-empty;
            // otherwise it is hidden, overriding the VISIBLE set in the branch above.
            ApiServiceManager.getService(ITakeCourseService.class).productPopularizeList(params).enqueue(new CommonCallback<CourseRelationVo>() {
                @Override
                public void onResponse(Response<CourseRelationVo> response) {

                    final CourseRelationVo courseRelationVo = response.body();
                    if (null != courseRelationVo && null != courseRelationVo.getList() && (!courseRelationVo.getList().isEmpty())) {
                        mLikeLl.setVisibility(View.VISIBLE);
                        // The adapter holds the final courseRelationVo and reads its list on every
                        // call, so getCount and getItem always agree on the same list.
                        mLikeLv.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return courseRelationVo.getList().size();
                            }

                            @Override
                            public CourseRelationVo.ListBean getItem(int i) {
                                return courseRelationVo.getList().get(i);
                            }

                            @Override
                            public long getItemId(int i) {
                                return i;
                            }

                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                // Holder pattern: a new row is inflated and its child views are
                                // cached in the tag, while a recycled row takes them back from the
                                // tag without any lookup.
                                MViewHolder mHolder;
                                if (convertView == null) {
                                    convertView = LayoutInflater.from(ExistedOrderActivity.this).inflate(R.layout.item_course_relation, null);
                                    mHolder = new MViewHolder();
                                    mHolder.labelTv = (TextView) convertView.findViewById(R.id.tv_category_label);
                                    mHolder.itemTab = (LinearLayout) convertView.findViewById(R.id.ll_item_tab);
                                    mHolder.buyNumTv = (TextView) convertView.findViewById(R.id.tv_has_buy_num);
                                    mHolder.image = (ImageView) convertView.findViewById(R.id.iv_abs_image_path);
                                    mHolder.realPrice = (TextView) convertView.findViewById(R.id.tv_real_price);
                                    convertView.setTag(mHolder);
                                } else {
                                    mHolder = (MViewHolder) convertView.getTag();
                                }

                                // The label view gets the item's short name when the item's
                                // category label is non-empty; otherwise it is cleared.
                                if (!TextUtils.isEmpty(getItem(position).getCategoryLabel())) {
                                    mHolder.labelTv.setText(getItem(position).getShortName());
                                } else {
                                    mHolder.labelTv.setText("");
                                }
                                mHolder.buyNumTv.setText(getItem(position).getHasBuyNum() + "人已购买");
                                // A price of exactly 0 reads "免费". Any other value is appended raw
                                // to "￥", so 19.9 shows "￥19.9" and 20.0 shows "￥20.0".
                                if (getItem(position).getRealPrice() == 0) {
                                    mHolder.realPrice.setText("免费");
                                } else {
                                    mHolder.realPrice.setText("￥" + getItem(position).getRealPrice());
                                }

                                // An image load starts only when the item has a non-empty image
                                // path; otherwise any earlier image on a recycled row is cleared.
                                if (!TextUtils.isEmpty(getItem(position).getAbsImagePath())) {
                                    Glide.with(ExistedOrderActivity.this).load(getItem(position).getAbsImagePath()).into(mHolder.image);
                                } else {
                                    Glide.with(ExistedOrderActivity.this).clear(mHolder.image);
                                }

                                // The listener is set again on every bind, so a recycled row opens
                                // the product it currently shows, passing that item's id as
                                // productId.
                                mHolder.itemTab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(ExistedOrderActivity.this, CourseInfoActivity.class);
                                        intent.putExtra("productId", getItem(position).getId());
                                        startActivity(intent);
                                    }
                                });

                                return convertView;
                            }

                            class MViewHolder {
                                TextView labelTv;//商品标签
                                LinearLayout itemTab;
                                ImageView image;//封面图片
                                TextView buyNumTv;//已购买人数
                                TextView realPrice;
                            }
                        });

                    } else {
                        mLikeLl.setVisibility(View.GONE);
                    }
                }
            });
        }

        // The receiver-address block appears only when the order includes a textbook.
        if (purchaseVo.isHasTextbook()) {
            mRlPayFillAddress.setVisibility(View.VISIBLE);
        } else {
            mRlPayFillAddress.setVisibility(View.GONE);
        }

        // With no receiver info, only the fill-in prompt and its icon show. Otherwise name, mobile
        // and address show, the address being area name and street address joined with no
        // separator.
        if (purchaseVo.getReceiverInfo() == null) {
            mTvPayFillInAdress.setVisibility(View.VISIBLE);
            mIvPayFillInAdress.setVisibility(View.VISIBLE);
            mTvPayInfoName.setVisibility(View.GONE);
            mTvPayInfoPhoneNumber.setVisibility(View.GONE);
            mIvPayInfoAdress.setVisibility(View.GONE);
            mTvPayInfoAdress.setVisibility(View.GONE);
        } else {
            mTvPayFillInAdress.setVisibility(View.GONE);
            mIvPayFillInAdress.setVisibility(View.GONE);
            mTvPayInfoName.setVisibility(View.VISIBLE);
            mTvPayInfoPhoneNumber.setVisibility(View.VISIBLE);
            mIvPayInfoAdress.setVisibility(View.VISIBLE);
            mTvPayInfoAdress.setVisibility(View.VISIBLE);
            mTvPayInfoName.setText(purchaseVo.getReceiverInfo().getReceiver());
            mTvPayInfoPhoneNumber.setText(purchaseVo.getReceiverInfo().getReceiverMobile());
            mTvPayInfoAdress.setText(purchaseVo.getReceiverInfo().getAreaName() + purchaseVo.getReceiverInfo().getReceiverAddress());
        }
        // This orderId is the one later used by both the cancel request and the payment screen.
        orderId = purchaseVo.getOrderId();
        mTvPayClassStype.setText(purchaseVo.getProductName());
        mTvPayOriginalPrice.setText("¥ " + ProductEntity.doubleTrans(purchaseVo.getProductPrice()));
        purchasePrice = purchaseVo.getPurchasePrice();
        mTvPayUprealMoney.setText("¥" + ProductEntity.doubleTrans(purchaseVo.getPurchasePrice()));//价格
        mTvPayDiscountCoupon.setText("- ¥ " + ProductEntity.doubleTrans(purchaseVo.getCouponMoney()));//优惠券
        // The amount due comes from payMoney, not from purchase price minus coupon, and the same
        // value goes to the payment screen.
        realMoney = purchaseVo.getPayMoney();
        mTvPayRealMoney.setText("¥ " + ProductEntity.doubleTrans(realMoney));
        // Draws the original price struck through, next to the purchase price and coupon lines.
        mTvPayOriginalPrice.getPaint().setFlags(mTvPayOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间画线
        mOrderTimeTv.setText(purchaseVo.getOrderCreateTime());
    }

    /**
     * Closes the loading dialog opened on cancel confirmation, confirms with a toast and leaves
     * the screen.
     */
    @Override
    public void cancelOrderSucc() {
        BLessonStuLoadingDialog.dismiss();
        ToastUtil.show("取消成功");
        finish();
    }

    /**
     * Called back by the presenter to close the loading dialog shown before a cancel or detail
     * request.
     */
    @Override
    public void dismissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }


    /**
     * The presenter delivers the cancel reasons here, and only then does the reason dialog open.
     */
    @Override
    public void listCannelOrderReasons(List<CannelOrderReason> list) {
        showDialog(list);
    }


    @OnClick({R.id.btn_pay_cancelOrder, R.id.tv_order_toOther, R.id.btn_commit_order, R.id.tv_pay_infoBack, R.id.tv_pay_askSupport, 2131362921})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_infoBack: //返回
                finish();
                break;
            case R.id.btn_pay_cancelOrder: //取消订单
                // Cancelling is two steps: this call only requests the reason list with a fixed
                // parameter map, and the actual cancel request is sent from the dialog's confirm
                // button.
                Map<String, String> maps = new HashMap<>();
                maps.put("test", "test");
                getPresenter().listCannelOrderReasons(maps);
                break;
            case R.id.tv_order_toOther: //重新购买/进入学习
                // Paid orders open study content. Any other order type takes the buy-again path,
                // whose button appears only in the cancelled layout.
                if (1 == orderType) {//1：进入学习 其他：重新购买
                    // OEM-card orders first fetch a ticket for this orderId and then open a web
                    // page with it. A complete-OEM order gets the login page with isShowClose=1,
                    // any other OEM order gets the selection page with the orderId appended.
                    if (1 == purchaseVo.getIsOemCard()) {
                        Map<String, String> params = new HashMap<>();
                        params.put("orderId", purchaseVo.getOrderId());
                        //获取St
                        ApiServiceManager.getService(IPayService.class).getSt(params).enqueue(new CommonCallback<GetStVO>() {
                            @Override
                            public void onResponse(Response<GetStVO> response) {
                                String st = response.body().getSt();
                                if (1 == purchaseVo.getIsCompleteOem()) {
                                    String url = "https://learn.example/megrezwap/login/commonMegrezCasLogin.do?st=" + st;
                                    url += "&isShowClose=1";
                                    SimpleWebActivity.start(mInstance, url, "no");
                                } else {
                                    String url = "https://learn.example/megrezwap/klassoemproduct/selectGradeSpecialty.do?st=" + st;
                                    url += "&orderId=" + purchaseVo.getOrderId();
                                    SimpleWebActivity.start(mInstance, url, "no");
                                }
                            }

                            // Error handling is left to the CommonCallback base behaviour.
                            @Override
                            public void onRequestDataError(Throwable t) {
                                super.onRequestDataError(t);
                            }
                        });
                    } else {
                        // Non-OEM orders show a loading dialog and ask the presenter for the
                        // product's train detail; the result arrives in getDetailSucc.
                        BLessonStuLoadingDialog.show(mInstance);
                        Map<String, String> params = new HashMap<>();
                        params.put("productId", purchaseVo.getProductId());
                        getPresenter().productTrainDetail(params);
                    }
                } else {
                    // Buy again opens order creation with the productId and the whole PurchaseVo,
                    // then closes this screen so Back does not return to the old order.
                    Intent intent = new Intent(ExistedOrderActivity.this, CreateOrderActivity.class);
                    intent.putExtra("productId", purchaseVo.getProductId());
                    intent.putExtra(PURCHASE, purchaseVo);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.btn_commit_order: //提交订单
                // Records the submit analytics event, then hands the amount, orderId and
                // PurchaseVo to the payment screen and closes this one.
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "12-Android-submit-order");
                Intent intent = new Intent(ExistedOrderActivity.this, WXPayEntryActivity.class);
                intent.putExtra("payMoney", realMoney);
                intent.putExtra(ORDER_ID, orderId);
                intent.putExtra(PURCHASE, purchaseVo);
                startActivity(intent);
                finish();
                break;

            case R.id.tv_pay_askSupport: //求助
                // The product id is attached only when non-empty, so the consult screen also opens
                // for orders without one.
                Intent supportIntent = new Intent(this, ConsultActivity.class);
                String productId = purchaseVo.getProductId();
                if (!TextUtils.isEmpty(productId)) {
                    supportIntent.putExtra(ConsultActivity.PRODUCT_ID, productId);
                }
                startActivity(supportIntent);
                break;
        }
    }

    /**
     * Later calls only show the dialog built on the first call again.
     */
    private void showDialog(final List<CannelOrderReason> list) {
        if (mAleartDialog == null) {
            View view = LayoutInflater.from(mInstance).inflate(R.layout.dialog_order_reason, null);
            ListView mListView = view.findViewById(R.id.lv_dialog_reason);
            final BaseAdapter adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    // A null reason list gives an empty list view rather than a crash.
                    return list != null ? list.size() : 0;
                }

                @Override
                public CannelOrderReason getItem(int position) {
                    return list.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    MHolder mHolder;
                    if (convertView == null) {
                        mHolder = new MHolder();
                        convertView = LayoutInflater.from(mInstance).inflate(R.layout.item_order_cancle_reason, null);
                        mHolder.itemTv = convertView.findViewById(R.id.tv_item_reason);
                        mHolder.itemIv = convertView.findViewById(R.id.iv_item_reason);
                        convertView.setTag(mHolder);
                    } else {
                        mHolder = (MHolder) convertView.getTag();
                    }
                    // The icon reflects each reason's checked flag, which the item click handler
                    // below keeps to at most one.
                    if (getItem(position).isChecked()) {
                        mHolder.itemIv.setImageResource(R.drawable.ic_reason_checked);
                    } else {
                        mHolder.itemIv.setImageResource(R.drawable.ic_reason_passed);
                    }
                    mHolder.itemTv.setText(getItem(position).getName());

                    return convertView;
                }

                class MHolder {
                    TextView itemTv;
                    ImageView itemIv;
                }
            };
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice: the tapped index is checked and all others are cleared, then
                    // the list is redrawn.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(position == i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
            tvTitle.getPaint().setFakeBoldText(true);
            tvTitle.postInvalidate();
            view.findViewById(R.id.tv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAleartDialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks the first checked reason; -1 means none, in which case a toast asks
                    // the user to choose one.
                    int selectIndex = -1;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isChecked()) {
                                selectIndex = i;
                                break;
                            }
                        }
                    }
                    // Sends orderId and the chosen reason's id as a string. Loading is shown
                    // before the call and closed by cancelOrderSucc or dismissLoading.
                    if (-1 != selectIndex) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("cancelReason", list.get(selectIndex).getId() + "");
                        BLessonStuLoadingDialog.show(mInstance);
                        getPresenter().cancelOrderv2(map);
                        mAleartDialog.dismiss();
                    } else {
                        ToastUtil.show("请选择取消原因");
                    }
                }
            });

            // Full-screen style, not dismissed by touching outside, with a transparent window
            // background so only the custom layout's own drawing shows.
            mAleartDialog = new AlertDialog.Builder(mInstance, R.style.Dialog_Fullscreen).setView(view).create();
            mAleartDialog.setCanceledOnTouchOutside(false);
            mAleartDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mAleartDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            mAleartDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        }
        mAleartDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8193 is handled, and both branches close this screen. Result 8194 is
        // passed through as 8194; any other result, for example 0, is reported back as 8193.
        if (requestCode == PayConstant.PURCHASE_COURSE_REQUEST_COOD) {
            if (resultCode == PayConstant.PURCHASE_COURSE_RESULT_COOD) {
                setResult(PayConstant.PURCHASE_COURSE_RESULT_COOD);
                finish();
            } else {
                setResult(requestCode);
                finish();
            }
        }
    }


    /**
     * An isMore value of 2 opens the topic screen using the first train's id and the product name,
     * so the train list must be non-empty. Any other value opens the lesson screen with the whole
     * detail object.
     */
    @Override
    public void getDetailSucc(ProductTrainDetailVO productTrainDetailVO) {
        if (2 == productTrainDetailVO.getProductTrainDetail().getIsMore()) {
            Intent intent = new Intent(this, UserTopicInfoActivity.class);
            intent.putExtra("user_train_id", productTrainDetailVO.getProductTrainDetail().getMobileStudentTrainVO().get(0).getTrainId());
            intent.putExtra("user_train_name", productTrainDetailVO.getProductTrainDetail().getProductName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CourseLessonActivity.class);
            intent.putExtra("productBean", productTrainDetailVO.getProductTrainDetail());
            startActivity(intent);
        }

    }
}
