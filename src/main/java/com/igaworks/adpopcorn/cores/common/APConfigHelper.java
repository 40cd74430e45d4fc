package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class APConfigHelper {

	/**
	 * The HMAC-SHA256 of plainText under secretKey, as lowercase hex.
	 */
	public static String getHmacParam(String secretKey, String plainText) throws Exception {
		// A null key or text throws, and callers must handle the declared exception.
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		StringBuilder hex = new StringBuilder();
		for (byte b : mac.doFinal(plainText.getBytes(StandardCharsets.UTF_8))) {
			// %02x prints a negative byte unsigned: -1 becomes "ff", so the result is always 64
			// hex chars.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/**
	 * The type of the active connection, such as "WIFI" or "MOBILE"; "" when there is none.
	 */
	public static String getCustomNetworkInfo(Context context) {
		try {
			// Any exception, such as a missing network-state permission, gives "" just as no
			// connection does.
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected() ? info.getTypeName() : "";
		} catch (Exception e) {
			return "";
		}
	}
}
