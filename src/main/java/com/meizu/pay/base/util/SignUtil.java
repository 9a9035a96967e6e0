/*
 * Hashes the bytes of the named package's first signing certificate with MD5Util.MD5Encode and
 * hex-encodes the result. It returns an empty string if the package is missing, has no signatures,
 * or any step throws.
 */
package com.meizu.pay.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignUtil {

	public static String getAppSignPublicKey(Context context, String packageName) {
		String appPublicKey = "";

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

			Signature[] signatures = packageInfo.signatures;
			if (signatures != null && signatures.length > 0) {
				// Only the first entry is used, so any further signatures do not affect the
				// result.
				Signature signature = signatures[0];
				byte[] bytes = MD5Util.MD5Encode(signature.toByteArray());
				appPublicKey = MD5Util.byteArrayToHexString(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appPublicKey;
	}
}
