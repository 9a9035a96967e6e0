/*
 * Results delivered to the existing-order screen: product detail, a list of CannelOrderReason
 * entries, notice that cancelling succeeded, and a request to dismiss loading.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import com.ralrivel.blessonstu.modules.pay.entity.CannelOrderReason;
import com.ralrivel.blessonstu.modules.pay.vo.ProductTrainDetailVO;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPayExistedOrderView extends IAeduMvpView {

	void dismissLoading();

	void getDetailSucc(ProductTrainDetailVO vo);

	void listCannelOrderReasons(List<CannelOrderReason> data);

	void cancelOrderSucc();
}
