package com.ralrivel.blessonstu.modules.gift.view;

import com.ralrivel.blessonstu.modules.gift.entity.GiftListEntity;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 新人礼包页面视图
 */
public interface IGiftPacksView extends IAeduMvpView {
	/**
	 * 获取礼包列表
	 */
	void getGiftListSucc(GiftListEntity giftListEntity);

	/**
	 * 请求结束
	 */
	void requestFinish();
}
