/*
 * Shows a list of OrderInfoEntity rows, each in a MineOrderViewHolder that sets visibility and
 * text per order state and forwards button taps with that row's entity to one
 * IMineOrderAdapterItemOnClick. The holder's update picks exactly one of four layouts: awaiting
 * payment, paid, expired, or rebuy. Handlers call the callback without a null check, so
 * setIMineOrderAdapterItemOnClick is expected before rows can be tapped.
 */
package com.ralrivel.blessonstu.modules.pay.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.pay.entity.OrderInfoEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;

/**
 * 文件描述： 订单适配器
 */
public class MineOrderAdapter extends AeduSwipeAdapter<OrderInfoEntity, MineOrderAdapter.MineOrderViewHolder> {
    private Context mContext;
    /**
     * Shared by every holder; the non-static inner holder class reads it at click time, so
     * replacing it affects rows already on screen.
     */
    private IMineOrderAdapterItemOnClick iMineOrderAdapterItemOnClick;

    public MineOrderAdapter(@NonNull Context context,@NonNull List<OrderInfoEntity> list) {
        super(context,list);
        this.mContext = context;
    }

    @NonNull
    @Override
    protected MineOrderViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, as RecyclerView attaches holder views itself.
        return new MineOrderViewHolder(mContext,inflate(R.layout.item_mine_order, parent, false));
    }

    public void setIMineOrderAdapterItemOnClick(IMineOrderAdapterItemOnClick mineOrderAdapterItemOnClick) {
        iMineOrderAdapterItemOnClick = mineOrderAdapterItemOnClick;
    }

    public class MineOrderViewHolder extends AeduRecyclerViewBaseViewHolder<OrderInfoEntity> {
        /**
         * The last bound entity and position, set in update, so the click handlers report the row
         * currently shown.
         */
        private OrderInfoEntity data;
        private int position;

        @BindView(R.id.tv_item_mine_order_product_price_sign)
        TextView mOrderProductPriceSignTv;

        @BindView(R.id.tv_item_mine_order_produce_name)
        TextView mProduceNameTv;

        @BindView(R.id.tv_item_mine_order_status)
        TextView mMineOrderStatusTv;

        @BindView(R.id.tv_item_mine_order_product_price)
        TextView mOrderProductPriceTv;

        @BindView(R.id.tv_item_mine_order_cancel)
        TextView mOrderCancelTv;

        @BindView(R.id.tv_item_mine_order_to_pay)
        TextView mPayTv;

        @BindView(R.id.tv_item_mine_order_to_course)
        TextView mToCourseTV;

        @BindView(R.id.tv_item_orderId)
        TextView mOrderIdTv;

        @BindView(R.id.tv_item_specialLabel)
        TextView mSpecialLabelTv;

        @BindView(R.id.tv_item_trainTime)
        TextView mTraintimeTv;

        @BindView(R.id.tv_item_creatTime)
       TextView mCreatTimeTv;

        @BindView(R.id.tv_item_about)
       TextView mAboutTv;

        public MineOrderViewHolder(Context context,@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and wires the click handlers below
            // through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void update(int position, OrderInfoEntity data) {
            this.position = position;
            this.data = data;
            mMineOrderStatusTv.setText(data.getOrderType());
            // Holders are reused, so the paid badge background set in an earlier bind is removed
            // before the branches run.
            mMineOrderStatusTv.setBackground(null);
            // Branches are checked in order, so an order flagged both needPay and hasPay is shown
            // as awaiting payment. Example: needPay false, hasPay false, payType 2, state 1 takes
            // the expired branch, showing the price with no action buttons; payType 1 with state 1
            // falls through to the rebuy branch.
            if(data.isNeedPay()){  //待支付
                mOrderProductPriceTv.setVisibility(View.VISIBLE);
                mOrderProductPriceSignTv.setVisibility(View.VISIBLE);
                mPayTv.setVisibility(View.VISIBLE);
                mAboutTv.setVisibility(View.GONE);
                mToCourseTV.setVisibility(View.GONE);

            }else if(data.isHasPay()){   //已购买
                mOrderProductPriceTv.setVisibility(View.GONE);
                mOrderProductPriceSignTv.setVisibility(View.GONE);
                mMineOrderStatusTv.setBackgroundResource(R.drawable.ic_already_pay);
                // Clearing the text leaves only the paid badge drawable visible in the status
                // view.
                mMineOrderStatusTv.setText("");
                mPayTv.setVisibility(View.GONE);
                mAboutTv.setVisibility(View.VISIBLE);
                mToCourseTV.setVisibility(View.VISIBLE);
                mToCourseTV.setText("进入学习");
            }else if( data.getPayType()!=1 && data.getState() == 1 ){  //已失效
                mOrderProductPriceTv.setVisibility(View.VISIBLE);
                mOrderProductPriceSignTv.setVisibility(View.VISIBLE);
                mPayTv.setVisibility(View.GONE);
                mAboutTv.setVisibility(View.GONE);
                mToCourseTV.setVisibility(View.GONE);
            }else {
                // Every remaining case, such as payType 1 or a state other than 1, shows the price
                // with the about and rebuy buttons.
                mOrderProductPriceTv.setVisibility(View.VISIBLE);
                mOrderProductPriceSignTv.setVisibility(View.VISIBLE);
                mPayTv.setVisibility(View.GONE);
                mAboutTv.setVisibility(View.VISIBLE);
                mToCourseTV.setVisibility(View.VISIBLE);
                mToCourseTV.setText("重新购买");
            }

            // These common fields are set after the branch for every state, including price text
            // that stays hidden in the paid case.
            mOrderProductPriceTv.setText(ProductEntity.doubleTrans(data.getPurchasePrice()));
            mOrderProductPriceTv.getPaint().setFakeBoldText(true);
            // setFakeBoldText changes the Paint directly and does not itself request a redraw, so
            // postInvalidate schedules one.
            mOrderProductPriceTv.postInvalidate();
            mSpecialLabelTv.setText(data.getSpecialtyLable());
            mOrderIdTv.setText("订单编号："+data.getSno());
            // Eight leading spaces indent the start of the product name.
            mProduceNameTv.setText("        "+data.getProductName());
            mProduceNameTv.getPaint().setFakeBoldText(true);
            mProduceNameTv.postInvalidate();
            mTraintimeTv.setText(data.getTrainTime());
            mCreatTimeTv.setText("下单时间："+data.getCreateTime());
        }

        /**
         * 取消订单
         * @param view
         */
        @OnClick(R.id.tv_item_mine_order_cancel)
        protected void orderCancel(View view){
            // Passes the entity from the most recent update; the four handlers differ only in
            // which callback method they call.
            iMineOrderAdapterItemOnClick.orderCancel(data);
        }

        /**
         * 去支付
         * @param view
         */
        @OnClick(R.id.tv_item_mine_order_to_pay)
        protected void goPay(View view){
            iMineOrderAdapterItemOnClick.goPay(data);
        }

        /**
         * 去科目课程
         * @param view
         */
        @OnClick(R.id.tv_item_mine_order_to_course)
        protected void goCourse(View view){
            iMineOrderAdapterItemOnClick.goCourse(data);
        }

        /**
         * 关于
         * @param view
         */
        @OnClick(R.id.tv_item_about)
        protected void goAbout(View view) {
            iMineOrderAdapterItemOnClick.goAbout(data);
        }

    }

    /**
     * Adapter中点击
     */
    public interface IMineOrderAdapterItemOnClick{
        /**
         * 取消订单
         */
        void orderCancel(OrderInfoEntity data);

        /**
         * 去支付
         */
        void goPay(OrderInfoEntity data);

        /**
         * 去科目课程
         */
        void goCourse(OrderInfoEntity data);

        /**
         * 关于
         */
        void goAbout(OrderInfoEntity productInfoEntity);
    }
}
