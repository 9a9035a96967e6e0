/*
 * Shows the signed-in user's orders as a paged list, filtered by one of four tabs. It also routes
 * each order to payment, repayment, a course page or a web page. A tab click or the first load
 * goes through setSeleteView, which resets paging, clears the shared order list and calls
 * requestData, which hands the page parameters to the presenter. The presenter's answers come back
 * through the IMineOrderView callbacks: initMineOrderData fills or extends the list, and the
 * order-confirm and detail callbacks open the next screen. The field orderType is written by the
 * click handlers before a presenter call and read later by oemTimeout and initOrderConfirmSuccess,
 * so it must be set first.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.pay.Adapter.MineOrderAdapter;
import com.ralrivel.blessonstu.modules.pay.entity.OrderInfoEntity;
import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.blessonstu.modules.pay.presenter.IMineOrderPresenter;
import com.ralrivel.blessonstu.modules.pay.presenter.MineOrderPresenter;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.pay.vo.ProductTrainDetailVO;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.studycenter.view.CourseLessonActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.UserTopicInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetStVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.wxapi.WXPayEntryActivity;
import com.ralrivel.http.ApiServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

import retrofit2.Response;

/**
 * <pre>
 *     desc   : 我的订单
 * </pre>
 */
public class MineOrderActivity extends BaseActivity<IMineOrderView, IMineOrderPresenter> implements IMineOrderView{

    /**
     * Each of the four tabs has a container, a label and an underline, and all three views of a
     * tab are click targets in onViewClicked.
     */
    @BindView(R.id.rl_tag_all)
    RelativeLayout mAllRl;
    @BindView(R.id.tv_tag_all)
    TextView mAllTv;
    @BindView(R.id.v_tag_all)
    View mAllV;

    @BindView(R.id.rl_tag_wait)
    RelativeLayout mWaitRl;
    @BindView(R.id.tv_tag_wait)
    TextView mWaitTv;
    @BindView(R.id.v_tag_wait)
    View mWaitV;

    @BindView(R.id.rl_tag_finish)
    RelativeLayout mFinishRl;
    @BindView(R.id.tv_tag_finish)
    TextView mFinishTv;
    @BindView(R.id.v_tag_finish)
    View mFinishV;

    @BindView(R.id.rl_tag_cancle)
    RelativeLayout mCancleRl;
    @BindView(R.id.tv_tag_cancle)
    TextView mCancleTv;
    @BindView(R.id.v_tag_cancle)
    View mCancleV;

    /**
     * Refresh is turned off in initView, so this layout only pulls further pages with its
     * load-more gesture.
     */
    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper mSwipeTarget;
    /**
     * Taken from the wrapper in initView rather than bound, so it is null until initView runs.
     */
    private AeduSwipeRecyclerView mOrderRcv;

    @BindView(R.id.ll_mine_order_has_data)
    LinearLayout mHasDataLl;
    @BindView(R.id.ll_mine_order_no_data)
    LinearLayout mNoDataLl;
    @BindView(R.id.btn_mine_order_no_data_go_purchase)
    Button mGoPurchaseBtn;

    private MineOrderAdapter mineOrderAdapter;
    /**
     * Labels and underlines share one order, so index i in each list is the tab whose
     * seletePosition equals i (0 all, 1 waiting, 2 finished, 3 cancelled).
     */
    private List<TextView> listTv;
    private List<View> listV;
    /**
     * Selected tab index; it is sent unchanged as the "state" request parameter.
     */
    private int seletePosition = 0;

    /**
     * Paging state. It is replaced by the server's pager object whenever a non-empty page arrives,
     * and reset to page 1 with size 10 on each tab change.
     */
    private PagerControlEntity mTempPager;
    /**
     * Passed to the adapter once at construction and then only cleared or appended in place, never
     * reassigned.
     */
    private List<OrderInfoEntity> myOrderlist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        // initView reads the bound tab views into lists, so binding must already have happened
        // when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setHeaderTemplate(10);
        setTitle("我的订单");
        getLeftTv().setText("返回");
        getRightTv().setVisibility(View.INVISIBLE);

        mTempPager = new PagerControlEntity();
        listTv = new ArrayList<>();
        listTv.add(mAllTv);
        listTv.add(mWaitTv);
        listTv.add(mFinishTv);
        listTv.add(mCancleTv);

        listV = new ArrayList<>();
        listV.add(mAllV);
        listV.add(mWaitV);
        listV.add(mFinishV);
        listV.add(mCancleV);

        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        mOrderRcv = mSwipeTarget.getRecyclerView();

        // Created before initAdapter because the adapter is built around this list.
        myOrderlist = new ArrayList<>();
        initAdapter();
        getData();
    }

    /**
     * 初始化数据
     */
    private void getData() {
        // setSeleteView repeats this reset and then issues the first request.
        mTempPager.setPageNo(1);
        mTempPager.setPageSize(10);
        myOrderlist.clear();
        setSeleteView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading dialog and sends pageNo, pageSize and the tab as the string map the
     * presenter's listOrder expects.
     */
    private void requestData(int pageNo) {
        BLessonStuLoadingDialog.show(mInstance);
        Map<String,String> map = new HashMap<String, String>();
        map.put("pageNo",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(mTempPager.getPageSize()));
        map.put("state",seletePosition + "");
        getPresenter().listOrder(map);
    }

    /**
     * 0 for an unpaid order, 1 for a paid one, 2 for a cancelled one; oemTimeout uses it to choose
     * between confirm and repay, and initOrderConfirmSuccess forwards it.
     */
    private int orderType = 0;
    private void initAdapter() {
        // The listeners, the divider and the load-more hook are attached only on the first call;
        // later calls just hand the current list to the adapter.
        if(mineOrderAdapter == null){
            mineOrderAdapter = new MineOrderAdapter(MineOrderActivity.this,myOrderlist);
            mineOrderAdapter.setIMineOrderAdapterItemOnClick(new MineOrderAdapter.IMineOrderAdapterItemOnClick() {
                @Override
                public void goPay(OrderInfoEntity obj) {
                    orderType = 0;
                    // When isOemCard is 1, the product's timeout is checked first through the
                    // presenter, and other orders are confirmed directly.
                    if(1 == obj.getIsOemCard()){ //子卡
                        getPresenter().isOemProductTimeout(obj.getProductId(),obj.getId());
                    }else{ //非子卡
                        getPresenter().orderConfirm(obj.getId());
                    }
                }

                @Override
                public void goCourse(final OrderInfoEntity data) {
                    // Cancelled orders are recognised by their display text "已取消", so this branch
                    // repays instead of opening the course.
                    if("已取消".equals(data.getOrderType())){ //未支付取消-去支付
                        orderType = 2;
                        if(1 == data.getIsOemCard()){ //子卡
                            getPresenter().isOemProductTimeout(data.getProductId(),data.getId());
                        }else{ //非子卡
                            getPresenter().orderConfirmRepay(data.getId());
                        }
                    }else{ //否则去课程
                        if(1 == data.getIsOemCard()){ //子卡
                            Map<String,String> map = new HashMap<>();
                            map.put("orderId",data.getId());
                            // Fetches an st token for the order, and the token is put into the web
                            // login URL.
                            ApiServiceManager.getService(IPayService.class).getSt(map).enqueue(new CommonCallback<GetStVO>() {
                                @Override
                                public void onResponse(Response<GetStVO> response) {
                                    String st = response.body().getSt();
                                    String url = "";
                                    // isCompleteOem 1 opens the login page with a close button;
                                    // otherwise the grade and specialty selection page is opened
                                    // with the order id appended.
                                    if(1 == data.getIsCompleteOem()){ //已经购买过一次
                                        url = "https://learn-portal.example/megrezwap/login/commonMegrezCasLogin.do?st="+st;
                                        url += "&isShowClose=1";
                                        SimpleWebActivity.start(mInstance, url, "no");
                                    }else{ //一次都没有购买过
                                        url = "https://learn-portal.example/megrezwap/klassoemproduct/selectGradeSpecialty.do?st="+st;
                                        url += "&orderId="+data.getId();
                                        SimpleWebActivity.start(mInstance, url, "no");
                                    }
                                }

                                @Override
                                public void onRequestDataError(Throwable t) {
                                    super.onRequestDataError(t);
                                }

                            });
                        }else{ //非子卡
                            // For ordinary orders the product training detail is requested, and
                            // getDetailSucc decides which course screen to open.
                            orderType = 0;
                            BLessonStuLoadingDialog.show(mInstance);
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("productId", data.getProductId());
                            getPresenter().productTrainDetail(map);
                        }
                    }
                }

                @Override
                public void orderCancel(OrderInfoEntity obj) {

                }

                @Override
                public void goAbout(OrderInfoEntity obj) {
                    Intent intent = new Intent(MineOrderActivity.this, CourseInfoActivity.class);
                    intent.putExtra("productId", obj.getProductId());
                    intent.putExtra("fromOrder", true);
                    startActivity(intent);
                }
            });
            mOrderRcv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
                @Override
                public void onClick(View view, ViewGroup parent, int position) {
                    // Order status decides orderType first: paid gives 1, else "已取消" gives 2, else
                    // 0. For example, an unpaid cancelled OEM order sets 2 and then goes through
                    // the timeout check.
                    OrderInfoEntity data = myOrderlist.get(position);
                    if (data.isHasPay()) {
                        orderType = 1;
                    } else if ("已取消".equals(data.getOrderType())) {
                        orderType = 2;
                    } else {
                        orderType = 0;
                    }
                    if (1 == data.getIsOemCard()) { //子卡
                        // A paid OEM order skips the timeout check and is confirmed at once.
                        if (data.isHasPay()){
                            getPresenter().orderConfirm(data.getId());
                        }else {
                            getPresenter().isOemProductTimeout(data.getProductId(), data.getId());
                        }
                    } else { //非子卡
                        getPresenter().orderConfirm(data.getId());
                    }
                }
            });

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(MineOrderActivity.this, LinearLayoutManager.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(MineOrderActivity.this, R.drawable.bg_common_divider_grey));
            mOrderRcv.addItemDecoration(dividerItemDecoration);
            mOrderRcv.setAdapter(mineOrderAdapter);

            //加载更多
            mSwipeToLoadLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Asks for the page after the last one received. Because mTempPager only
                    // changes on a non-empty page, an empty later page leaves pageNo as it was,
                    // and the next pull requests that same page again.
                    requestData(mTempPager.getPageNo()+1);
                }
            });
        }else{
            mineOrderAdapter.update(myOrderlist);
        }
    }

    /**
     * 获取订单列表成功
     *
     * @param entityList
     */
    @Override
    public void initMineOrderData(List<OrderInfoEntity> entityList, PagerControlEntity obj) {
        // Any page after the first ends the load-more animation. A first page that is null or
        // empty switches to the no-data layout. Otherwise the rows are shown, and a non-empty
        // result either fills an empty list or is de-duplicated against it and appended.
        if(obj.getPageNo() > 1){
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        //没有订单提示
        if (obj.getPageNo() == 1 && (entityList == null || entityList.size() == 0)) {
            mHasDataLl.setVisibility(View.GONE);
            mNoDataLl.setVisibility(View.VISIBLE);
            // The purchase button opens the main screen on its course tab and finishes this
            // screen.
            mGoPurchaseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MineOrderActivity.this, MainActivity.class);
                    intent.putExtra("from", "from_web_to_take_class");
                    // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task,
                    // dropping this screen and everything beneath it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            mHasDataLl.setVisibility(View.VISIBLE);
            mNoDataLl.setVisibility(View.GONE);
            if (entityList != null && entityList.size() > 0) {
                //分页参数设置
                mTempPager = obj;
                // An empty local list means this is the first page after a reset, so the rows are
                // taken whole.
                if(myOrderlist.size() == 0){
                    myOrderlist.addAll(entityList);
                    initAdapter();
                }else{
                    //过滤重复
                    mSwipeToLoadLayout.setLoadingMore(false);
                    // Drops incoming rows whose id already exists locally. For example, local ids
                    // {1,2} and incoming {2,3} leave only 3 to append.
                    for (OrderInfoEntity tempBean:myOrderlist){
                        Iterator<OrderInfoEntity> it = entityList.iterator();
                        while(it.hasNext()){
                            OrderInfoEntity x = it.next();
                            if (tempBean.getId().equals(x.getId())) {
                                it.remove();
                            }
                        }
                    }
                    if (entityList.size() != 0) {
                        myOrderlist.addAll(entityList);
                    }
                }
                //刷新列表
                mineOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initOrderConfirmSuccess(PurchaseVo VO){
        // Stores the confirm result's success message in preferences under "vxMessage" before
        // leaving, so a later screen can read it.
        new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.teacherWeiChat")
                .save("vxMessage", VO.getSuccessMsg());
        Intent intent = new Intent(MineOrderActivity.this, ExistedOrderActivity.class);
        intent.putExtra(WXPayEntryActivity.PURCHASE,VO);
        // Passes 0, 1 or 2 as set by the click that led here.
        intent.putExtra("orderType",orderType);
        startActivity(intent);
    }

    @Override
    public void initOrderConfirmSuccessRepay(PurchaseVo VO) {
        new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.teacherWeiChat")
                .save("vxMessage", VO.getSuccessMsg());
        // A repay opens the order-creation screen with the product id and the confirm result.
        Intent intent = new Intent(MineOrderActivity.this, CreateOrderActivity.class);
        intent.putExtra("productId", VO.getProductId());
        intent.putExtra(WXPayEntryActivity.PURCHASE, VO);
        startActivity(intent);
    }

    @Override
    public void initOrderConfirmFailture(String msg) {
        ToastUtil.show(msg,false);
    }

    @Override
    public void showLoadingDialog() {
        BLessonStuLoadingDialog.show(MineOrderActivity.this);
    }

    @Override
    public void dismissLoadingDialog() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public void getDetailSucc(ProductTrainDetailVO vo) {
        // When isMore is 2, the topic screen opens with the first train entry's id and the product
        // name; any other value opens the lesson screen with the whole detail object.
        if (2 == vo.getProductTrainDetail().getIsMore()) {
            Intent intent = new Intent(MineOrderActivity.this, UserTopicInfoActivity.class);
            intent.putExtra("user_train_id", vo.getProductTrainDetail().getMobileStudentTrainVO().get(0).getTrainId());
            intent.putExtra("user_train_name", vo.getProductTrainDetail().getProductName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(MineOrderActivity.this, CourseLessonActivity.class);
            intent.putExtra("productBean", vo.getProductTrainDetail());
            startActivity(intent);
        }
    }

    @Override
    public void oemTimeout(String orderId) {
        // Unpaid and paid orders (0, 1) go through orderConfirm, and cancelled orders (2) through
        // orderConfirmRepay, so orderType must be set before isOemProductTimeout is called.
        if(0 == orderType || 1 == orderType){
            getPresenter().orderConfirm(orderId);
        }else{
            getPresenter().orderConfirmRepay(orderId);
        }
    }

    @Override
    protected IMineOrderPresenter createPresenter() {
        // This activity is passed twice, once as the view and once as the context.
        return new MineOrderPresenter(this,MineOrderActivity.this);
    }

    @OnClick({R.id.rl_tag_all, R.id.rl_tag_wait, R.id.rl_tag_finish, R.id.rl_tag_cancle,
            R.id.tv_tag_all, R.id.tv_tag_wait, R.id.tv_tag_finish, R.id.tv_tag_cancle,
            R.id.v_tag_all, R.id.v_tag_wait, R.id.v_tag_finish, R.id.v_tag_cancle})
    public void onViewClicked(View view) {
        // Maps all three views of a tab to one index; clicking the tab that is already selected
        // still resets and reloads it.
        switch (view.getId()) {
            case R.id.rl_tag_all:
            case R.id.tv_tag_all:
            case R.id.v_tag_all:
                seletePosition = 0;
                break;
            case R.id.rl_tag_wait:
            case R.id.tv_tag_wait:
            case R.id.v_tag_wait:
                seletePosition = 1;
                break;
            case R.id.rl_tag_finish:
            case R.id.tv_tag_finish:
            case R.id.v_tag_finish:
                seletePosition = 2;
                break;
            case R.id.rl_tag_cancle:
            case R.id.tv_tag_cancle:
            case R.id.v_tag_cancle:
                seletePosition = 3;
                break;
        }
        setSeleteView();
    }

    /**
     * 设置选中后的页面效果
     */
    private void setSeleteView() {
        //分页参数重置
        mTempPager.setPageNo(1);
        mTempPager.setPageSize(10);
        myOrderlist.clear();
        // Only the selected tab gets dark, bold text and a visible underline; the others get grey
        // text and a hidden, still space-taking underline.
        for (int i = 0; i < listTv.size(); i++) {
            listTv.get(i).setTextColor(Color.parseColor(i == seletePosition ? "#333333" : "#888888"));
            listTv.get(i).getPaint().setFakeBoldText(i == seletePosition ? true : false);
            listV.get(i).setVisibility(i == seletePosition ? View.VISIBLE : View.INVISIBLE);
        }
        // The first request of a tab passes 0 as pageNo, while mTempPager holds 1 until the
        // server's pager replaces it.
        requestData(0);
    }

    @Override
    protected IMineOrderView createView() {
        // The activity serves as its own view for the presenter.
        return this;
    }

}
