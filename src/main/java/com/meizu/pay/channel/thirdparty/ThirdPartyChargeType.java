/*
 * Enumerates charge types, each pairing a local key with a shorter server key. Both strings are
 * set at construction, and no setter changes them afterwards.
 */
package com.meizu.pay.channel.thirdparty;

public enum ThirdPartyChargeType {
	BANK_CARD("bank_card", "bc"), 
	WEIXIN("weixin", "wx"), 
	ALIPAY("alipay", "ap"), 
	RECHARGE_CARD("charge_card", "cc"),
	UNIONPAY("unionpay", "up");
	
	private String mKey;
	private String mServerKey;

	private ThirdPartyChargeType(String key, String serverKey) {
		mKey = key;
		mServerKey = serverKey;
	}

	public String getKey() {
		return mKey;
	}
	
	public String getServerKey() {
		return mServerKey;
	}
}
