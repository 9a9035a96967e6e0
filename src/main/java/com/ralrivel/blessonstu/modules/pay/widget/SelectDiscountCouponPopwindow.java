/*
 * Shows a full-width popup that lists coupons for a payment and lets the user pick one or choose
 * none. The constructor does all the work. It inflates the layout, wires the no-coupon text to the
 * caller's click listener, and gives the coupon list and course fee to the adapter, which renders
 * the rows. Row taps go straight to the caller's list listener. The swipe layout is only a
 * container, with refresh and load-more turned off, and a release above the inner content panel
 * closes the window.
 */
package com.ralrivel.blessonstu.modules.pay.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.pay.Adapter.PaySelectDiscountCouponAdapter;
import com.ralrivel.blessonstu.modules.pay.entity.CouponEntity;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

public class SelectDiscountCouponPopwindow extends PopupWindow {
    private PaySelectDiscountCouponAdapter mAdapter;

    private AeduUISwipeToLoadLayout mAeduUISwipeToLoadLayout;
    /** cotent重用wrapper */
    private AeduRecyclerViewHeaderWrapper mAeduRecyclerViewHeaderWrapper;
    /** Recycler的组件 */
    private AeduSwipeRecyclerView mAeduSwipeRecyclerView;

    private View view;

    private IAeduOnListItemClickListener mOnListItemClickListener;

    private TextView tvNoUseCouponSno;

    private Context mContext;

    /**
     * 构造方法
     * @param context 上下文
     * @param listener recycleview点击监听
     */
    public  SelectDiscountCouponPopwindow(Context context,
                                          List<CouponEntity> couponEntityList,
                                          IAeduOnListItemClickListener listener,
                                          double totalCourseFee,
                                          View.OnClickListener onClickListener) {

        // Inflated with a null parent, so the root's own layout width and height are ignored; the
        // window's width and height set below decide the size instead.
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_select_discountcoupon, null);

        tvNoUseCouponSno = (TextView)view.findViewById(R.id.tv_pay_couponSnoNoUse);
        // The caller's listener decides what choosing no coupon means; nothing here dismisses the
        // window on that tap.
        tvNoUseCouponSno.setOnClickListener(onClickListener);
        mOnListItemClickListener = listener;
        //设置弹出窗体可点击
        this.setOutsideTouchable(true);

        this.setAnimationStyle(R.style.pay_selectdiscountcoupon_pop_anim);
        //点击弹窗内容区域上方时关闭弹窗
        this.view.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The panel's top is read on every touch. Only a release (ACTION_UP) above that
                // edge closes the window: with the top at 400, a release at y 120 closes it and
                // one at y 500 does not.
                int top = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y < top){
                        dismiss();
                    }
                }
                // Returning true also consumes ACTION_DOWN, which Android requires before it
                // delivers the later ACTION_UP to this listener.
                return true;
            }
        });

        this.setContentView(view);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置半透明背景
        this.setBackgroundDrawable(new ColorDrawable (0xb0000000));

        // 禁用下拉刷新和上拉加载
        mAeduUISwipeToLoadLayout = (AeduUISwipeToLoadLayout) view.findViewById(R.id.swipeToLoadL_pay_selectDiscountCoupon);
        mAeduUISwipeToLoadLayout.setRefreshEnabled(false);
        mAeduUISwipeToLoadLayout.setLoadMoreEnabled(false);
        mAeduRecyclerViewHeaderWrapper = (AeduRecyclerViewHeaderWrapper) view.findViewById(R.id.swipe_target);
        // The adapter and the item listener go on the recycler view held inside the wrapper, not
        // on the wrapper itself.
        mAeduSwipeRecyclerView = mAeduRecyclerViewHeaderWrapper.getRecyclerView();

        // 创建Adapter
        mAdapter = new PaySelectDiscountCouponAdapter(context, couponEntityList, totalCourseFee);
        mAeduSwipeRecyclerView.setAdapter(mAdapter);
        /** 列表条目点击事件 */
        mAeduSwipeRecyclerView.setOnListItemClickListener(mOnListItemClickListener);

    }

}
