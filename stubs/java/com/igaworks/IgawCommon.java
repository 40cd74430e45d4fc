// Stand-in for the outside common SDK's facade (com.igaworks.IgawCommon), which can't be had
// here: keeps the session and the user's id, age and gender, hands the user id to the offerwall
// SDK and keeps the client reward listener.
package com.igaworks;

import android.content.Context;
import android.util.Log;

import com.igaworks.impl.CommonFrameworkFactory;
import com.igaworks.impl.CommonFrameworkImpl;
import com.igaworks.interfaces.IgawRewardItemEventListener;

public class IgawCommon {

	private static final String TAG = "IgawCommon";
	private static boolean started;
	private static String userId;
	private static int age;
	private static int gender;

	private static CommonFrameworkImpl framework() {
		return (CommonFrameworkImpl) CommonFrameworkFactory.getCommonFramework();
	}

	public static void startApplication(Context context) {
		started = true;
		Log.i(TAG, "startApplication " + context.getPackageName());
	}

	public static void startSession(Context context) {
		framework().startSession(context);
	}

	public static void endSession() {
		framework().endSession();
	}

	public static void setUserId(String id) {
		userId = id;
		Log.i(TAG, "setUserId " + id);
		framework().setUserId(id);
	}

	public static void setAge(int value) {
		age = value;
		Log.i(TAG, "setAge " + value);
	}

	public static void setGender(int value) {
		gender = value;
		Log.i(TAG, "setGender " + value);
	}

	public static void setClientRewardEventListener(IgawRewardItemEventListener listener) {
		Log.i(TAG, "setClientRewardEventListener");
		CommonFrameworkImpl.setClientRewardListener(listener);
	}
}
