package com.meizu.flyme.indpay.storage;

import android.text.TextUtils;
import android.util.Log;

/**
 * Holds the device id and the two client keys. Callers treat it as usable only when
 * isDataIntegrity holds.
 */
public class ServerDeviceInfo {
	private final static String TAG = "ServerDeviceInfo";

	private String mDid ;
	private String mClientKey;
	private String mClientSignKey;

	/**
	 * Instantiates a new Server device info.
	 *
	 * @param did the device
	 * @param clientKey the client key
	 * @param clientSignKey the client sign key
	 */
	public ServerDeviceInfo(String did, String clientKey, String clientSignKey) {
		mDid = did;
		mClientKey = clientKey;
		mClientSignKey = clientSignKey;
	}
	
	/**
	 * 当前客户端的AppKey是否与保存的一致
	 *
	 * @param clientKey the client key
	 * @return the boolean
	 */
	public boolean matchClientKey(String clientKey){
		// An empty argument never matches, even when the stored key is empty as well.
		if (!TextUtils.isEmpty(clientKey)) {
			return clientKey.equals(mClientKey);
		}
		return false;
	}
	
	
	/**
	 * 信息的完整性
	 *
	 * @return the boolean
	 */
	public boolean isDataIntegrity(){
		// Every one of the three fields must be non-empty; getServerDeviceInfo returns null
		// otherwise.
		return !TextUtils.isEmpty(mDid) 
				&& !TextUtils.isEmpty(mClientKey) && !TextUtils.isEmpty(mClientSignKey);
	}

	/**
	 * Gets device.
	 *
	 * @return the device
	 */
	public String getDid() {
		return mDid;
	}
	public String getClientKey() {
		return mClientKey;
	}

	/**
	 * Gets client sign key.
	 *
	 * @return the client sign key
	 */
	public String getClientSignKey() {
		return mClientSignKey;
	}
	
	
	/**
	 * 内部日志, 签名密钥不输出明文
	 */
	public void print(){
		// The sign key is masked as "***", or shown as "" when it is empty; the did and the client
		// key are logged as plain text.
		Log.d(TAG, "device:" + mDid + "," 
				+ mClientKey + "," + (TextUtils.isEmpty(mClientSignKey) ? "" : "***"));
	}
}
