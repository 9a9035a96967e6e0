/*
 * Address-form callbacks: a province list for selection, an initial address to prefill, and
 * success or failure after committing the address.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;
import com.ralrivel.blessonstu.modules.pay.vo.PayInitialAddressVO;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 填写地址接口
 */

public interface IPayFillInAdressView extends IAeduMvpView{

	void onSetPListSucc(List<ProvinceBean> plist);

	void onCommitAddrssFail();

	void onSetInitialAddress(PayInitialAddressVO payInitialAddressVO);

	void onCommitAddressSucc();
}
