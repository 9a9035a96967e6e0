/*
 * Methods through which the order-list screen receives its results. These are paged order data
 * with its paging entity, success for a new or repeat purchase confirmation, a failure message,
 * product detail, a timeout for an order id, and showing or hiding the loading dialog.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import com.ralrivel.blessonstu.modules.pay.entity.OrderInfoEntity;
import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.blessonstu.modules.pay.vo.ProductTrainDetailVO;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IMineOrderView extends IAeduMvpView {

	void initOrderConfirmSuccessRepay(PurchaseVo data);

	void initOrderConfirmSuccess(PurchaseVo data);

	void initOrderConfirmFailture(String msg);

	void initMineOrderData(List<OrderInfoEntity> userOrderInfoEntityList, PagerControlEntity pagerControlEntity);

	void showLoadingDialog();

	void dismissLoadingDialog();

	void getDetailSucc(ProductTrainDetailVO vo);

	void oemTimeout(String orderId);

}
