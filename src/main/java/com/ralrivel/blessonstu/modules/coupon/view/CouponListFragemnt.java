/*
 * Fragment for one coupon tab. newInstance packs a coupon list and a type constant into the
 * fragment's arguments, and onActivityCreated reads them back. With them it either shows a
 * type-specific empty message or fills a RecyclerView through CouponListAdaper. Views are bound in
 * createView and released in onDestroyView through the stored Unbinder. The same
 * UnUseCouponListBean element type carries the used and expired lists too.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.modules.coupon.adapter.CouponListAdaper;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponListEntity;
import com.ralrivel.blessonstu.modules.coupon.presenter.CouponListFragmentPresenter;
import com.ralrivel.blessonstu.modules.coupon.presenter.ICouponListFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragemnt extends BaseFragment<ICouponListFragmentView, ICouponListFragmentPresenter> implements ICouponListFragmentView {
	/**
	 * 优惠券列表参数
	 */
	public static final String COUPON_LIST_KEY = "couponList";
	/**
	 * 优惠券类型
	 */
	public static final String COUPON_TYPE_KEY = "couponType";

	@BindView(R.id.rv_coupon_list)
	RecyclerView mListRv;
	CouponListAdaper mCouponListAdaper;
	@BindView(R.id.iv_coupon_noCoupon)
	ImageView mNoCouponIv;
	@BindView(R.id.tv_coupon_noCoupon)
	TextView mNoCouponTv;
	Unbinder unbinder;


	/**
	 * The cast requires couponList to be an ArrayList of Parcelable items, and any other List class
	 * throws ClassCastException. A null list passes the cast and is later treated as empty.
	 */
	public static CouponListFragemnt newInstance(List<CouponListEntity.UnUseCouponListBean> couponList, int couponType) {

		CouponListFragemnt fragment = new CouponListFragemnt();
		Bundle args = new Bundle();
		args.putParcelableArrayList(COUPON_LIST_KEY, (ArrayList<? extends Parcelable>) couponList);
		args.putInt(COUPON_TYPE_KEY, couponType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Arguments survive fragment recreation, so a rebuilt tab shows the same list without
			// a new request.
			List<CouponListEntity.UnUseCouponListBean> list = arguments.getParcelableArrayList(COUPON_LIST_KEY);
			int couponType = arguments.getInt(COUPON_TYPE_KEY);
			// A null list and an empty list both lead to the empty state.
			if (list == null || list.size() == 0) {
				//优惠券列表为空
				mNoCouponIv.setVisibility(View.VISIBLE);
				mNoCouponTv.setVisibility(View.VISIBLE);
				mListRv.setVisibility(View.GONE);
				// A type outside 1 to 3 shows the empty views but keeps the layout's default text.
				if (couponType == CouPonListActivity.COUPON_TYPE_WAITE_USED) {
					mNoCouponTv.setText("暂无未使用优惠券");
				} else if (couponType == CouPonListActivity.COUPON_TYPE_HAS_USED) {
					mNoCouponTv.setText("暂无已使用优惠券");
				} else if (couponType == CouPonListActivity.COUPON_TYPE_OUT_DATE) {
					mNoCouponTv.setText("暂无已过期优惠券");
				}

			} else {
				//设置优惠券列表
				mNoCouponIv.setVisibility(View.GONE);
				mNoCouponTv.setVisibility(View.GONE);
				mListRv.setVisibility(View.VISIBLE);
				mListRv.setNestedScrollingEnabled(false);
				// The adapter receives the type as well, alongside the same list instance read
				// from the arguments.
				mCouponListAdaper = new CouponListAdaper(getActivity(), list, couponType);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
				mListRv.setLayoutManager(linearLayoutManager);
				mListRv.setAdapter(mCouponListAdaper);
			}
		}


	}

	@Override
	public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragemnt_coupon_list, null);
		// Kept so that onDestroyView can release these bindings.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void initView(View rootView) {

	}




	@Override
	public ICouponListFragmentPresenter createPresenter() {
		// The presenter gets the host activity as its context, so this runs only while the
		// fragment is attached.
		return new CouponListFragmentPresenter(getActivity(), this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the bound view fields are null until createView binds them again.
		unbinder.unbind();
	}

	@Override
	public ICouponListFragmentView createView() {
		return this;
	}
}
