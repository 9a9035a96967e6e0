/*
 * Keeps a ticket and server-issued device credentials in a named preference store, encrypting each
 * value with Encryption before writing and decrypting it on read. The decrypted results are cached
 * in static fields. All public methods are static synchronized, so they serialize on the class and
 * share these caches. getTicket reuses a stored ticket only while it is under two days old;
 * otherwise it asks KeyManager for a new one and persists it. Saving or clearing device info drops
 * the cache, so the next getServerDeviceInfo reloads from storage.
 */
package com.meizu.flyme.indpay.storage;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.flyme.indpay.log.Loger;
import com.meizu.flyme.indpay.secure.Encryption;
import com.meizu.flyme.indpay.secure.KeyManager;

/**
 * @ingroup key存取管理类.
 * 
 */
public class StorageManager {
	private static final String PREFER_FILE_NAME = "ind_pay_info_storage";
	private static final String PREFER_KEY_DID = "did";
	private static final String PREFER_KEY_CLIENT_KEY = "client_key";
	private static final String PREFER_KEY_CLIENT_SIGN_KEY = "client_sign_key";
	private static final String PREFER_KEY_TICKET = "ticket";
	private static final String PREFER_KEY_TICKET_TIME = "ticket_time";
	/**
	 * Two days in milliseconds: 1000*60*60*24*2 = 172,800,000, which still fits in an int.
	 */
	private static final int TICKET_EXPIRED_TIME = 1000 * 60 * 60 * 24 * 2;

	private static ServerDeviceInfo sServerDeviceInfo;
	/**
	 * Empty means not loaded yet, and any non-empty value is returned without touching storage.
	 */
	private static String sTicket = "";

	/**
	 * 获取ticket, 同步操作.
	 * 
	 * @param context
	 *            the context
	 * @return the ticket
	 */
	public synchronized static String getTicket(Context context) {
		SharedPrefer sp = getSharedPrefer(context);
		// 本地内存没有缓存, 则尝试从存储中获取
		if (TextUtils.isEmpty(sTicket)) {
			String ticketEncrypt = sp.read().getString(PREFER_KEY_TICKET, null);
			String ticket3Decrypt = null;
			if (!TextUtils.isEmpty(ticketEncrypt)) {
				long ticketTime = sp.read().getLong(PREFER_KEY_TICKET_TIME, 0);
				long timeNow = System.currentTimeMillis();
				// The difference is absolute, so a stored time in the future is also judged by its
				// distance: a ticket dated three days ahead counts as expired.
				long timeInternal = Math.abs(timeNow - ticketTime);
				if (timeInternal <= TICKET_EXPIRED_TIME) {
					ticket3Decrypt = Encryption
							.decrypt2str(context, ticketEncrypt);
				}
			}

			if (TextUtils.isEmpty(ticket3Decrypt)) {// 解密失败、已过期或没有ticket，则重新生成
				long time = System.currentTimeMillis();
				// newTicket may return null, which leaves sTicket null; the next call then sees it
				// as empty and tries again.
				sTicket = KeyManager.newTicket(context);
				long time2 = System.currentTimeMillis();
				Loger.e("generate t using time :" + (time2 - time));
				if (sTicket != null) {
					String ticketPref = Encryption.encrypt2str(context, sTicket);
					if (ticketPref != null) {
						// The timestamp is taken after generation, so the two-day window starts
						// when the ticket is stored.
						sp.edit().putString(PREFER_KEY_TICKET, ticketPref)
								.putLong(PREFER_KEY_TICKET_TIME,
										System.currentTimeMillis()).apply();
					}
				}
			} else {
				// 更新到缓存
				sTicket = ticket3Decrypt;
			}
		}
		return sTicket;
	}

	/**
	 * 获取服务器设置SDK信息,同步操作.
	 * 
	 * @param context
	 *            the context
	 * @return the server device info
	 */
	public synchronized static ServerDeviceInfo getServerDeviceInfo(
			Context context) {
		// The cache is built once, even when stored values are missing or fail to decrypt. Such an
		// incomplete entry stays cached, and every later call returns null until save or clear
		// resets it.
		if (sServerDeviceInfo == null) {
			SharedPrefer sp = getSharedPrefer(context);
			// 安全存储, 获得对应的实体数据.
			String deviceEncrypt = sp.read().getString(PREFER_KEY_DID,
					null);

			String clientkeyEncrypt = sp.read().getString(
					PREFER_KEY_CLIENT_KEY, null);

			String clientSignkeyEncrypt = sp.read().getString(
					PREFER_KEY_CLIENT_SIGN_KEY, null);

			// 解密数据.
			String device = Encryption.decrypt2str(context, deviceEncrypt);
			String clientKey = Encryption.decrypt2str(context,
					clientkeyEncrypt);
			String clientSignKey = Encryption.decrypt2str(context,
					clientSignkeyEncrypt);

			sServerDeviceInfo = new ServerDeviceInfo(device, clientKey,
					clientSignKey);

		}

		if (sServerDeviceInfo.isDataIntegrity() == false) {
			return null;
		}

		// 如果资料完整
		return sServerDeviceInfo;
	}

	/**
	 * Save server device info.保存服务器设置SDK信息,同步操作.
	 * 
	 * @param context
	 *            the context
	 * @param serverDeviceInfo
	 *            the server device info
	 */
	public synchronized static void saveServerDeviceInfo(Context context,
			ServerDeviceInfo serverDeviceInfo) {
		SharedPrefer sp = getSharedPrefer(context);
		// 加密数据.
		String deviceEncrypt = Encryption.encrypt2str(context,
				serverDeviceInfo.getDid());
		String clientKeyEncrypt = Encryption.encrypt2str(context,
				serverDeviceInfo.getClientKey());
		String clientSignKeyEncrypt = Encryption.encrypt2str(context,
				serverDeviceInfo.getClientSignKey());

		// 安全存储.
		sp.edit().putString(PREFER_KEY_DID, deviceEncrypt)
				.putString(PREFER_KEY_CLIENT_KEY, clientKeyEncrypt)
				.putString(PREFER_KEY_CLIENT_SIGN_KEY, clientSignKeyEncrypt)
				.apply();

		// The cache is dropped rather than replaced, so the next read decrypts what was just
		// written.
		sServerDeviceInfo = null;
	}

	/**
	 * Clear server device info 清空所有服务器设置SDK信息,同步操作.
	 * 
	 * @param context
	 *            the context
	 */
	public synchronized static void clearServerDeviceInfo(Context context) {
		SharedPrefer sp = getSharedPrefer(context);
		// 安全存储.
		sp.edit().putString(PREFER_KEY_DID, "")
				.putString(PREFER_KEY_CLIENT_KEY, "")
				.putString(PREFER_KEY_CLIENT_SIGN_KEY, "").apply();

		sServerDeviceInfo = null;

	}

	/**
	 * Gets shared prefer.
	 * 
	 * @param context
	 *            the context
	 * @return the shared prefer
	 */
	private static SharedPrefer getSharedPrefer(Context context) {
		return SharedPrefer.from(context).open(PREFER_FILE_NAME);
	}
}
