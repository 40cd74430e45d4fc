// Stand-in for the outside common SDK's device id manager (com.igaworks.core), which can't be had
// here. The advertising id is a device service: here it is made once, kept in the app's
// preferences and handed to the callback.
package com.igaworks.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIDManger {

	private static DeviceIDManger instance;

	public static DeviceIDManger getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceIDManger();
		}
		return instance;
	}

	public AdvertisingIdClient.AdInfo getAndroidADID(Context context, AdvertisingIdClient.ADIDCallbackListener listener) {
		SharedPreferences pref = context.getSharedPreferences("igaworks_device", Context.MODE_PRIVATE);
		String adid = pref.getString("adid", null);
		if (adid == null) {
			adid = UUID.randomUUID().toString();
			pref.edit().putString("adid", adid).commit();
		}
		AdvertisingIdClient.AdInfo adInfo = new AdvertisingIdClient.AdInfo(adid);
		if (listener != null) {
			listener.onResult(adInfo);
		}
		return adInfo;
	}

	public static String getMd5Value(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			return "";
		}
	}
}
