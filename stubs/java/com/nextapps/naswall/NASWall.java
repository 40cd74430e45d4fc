// Stand-in for the outside NASWall offerwall ad service, which can't be had here: it keeps the
// user key and a point balance of its own, shows a plain wall, and answers its listeners from
// that state. The balance starts at 0; only a test raises it, through addPoint.
package com.nextapps.naswall;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NASWall {

	public enum SEX { SEX_UNKNOWN, SEX_MALE, SEX_FEMALE }

	public interface OnCloseListener {
		void OnClose();
	}

	public interface OnUserPointListener {
		void OnSuccess(String userKey, int point, String unit);

		void OnError(String userKey, int errorCode);
	}

	public interface OnPurchaseItemListener {
		void OnSuccess(String userKey, String itemID, int purchaseCount, int point, String unit);

		void OnNotEnoughPoint(String userKey, String itemID, int purchaseCount);

		void OnError(String userKey, String itemID, int purchaseCount, int errorCode);
	}

	/** The code of every answer to a call made before init. */
	public static final int ERROR_NOT_INITIALIZED = -1;
	/** The code of a purchase of no items. */
	public static final int ERROR_INVALID_COUNT = -2;
	/** The price of one item, in points. */
	public static final int ITEM_PRICE = 10;
	public static final String UNIT = "point";
	/** The id of the wall's close button. */
	public static final int CLOSE_BUTTON_ID = 1;

	private static final String TAG = "NASWall";
	private static boolean initialized;
	private static boolean testMode;
	private static String userKey = "";
	private static int point;
	private static OnCloseListener onCloseListener;

	public static void init(Activity activity, boolean isTestMode) {
		init(activity, isTestMode, userKey);
	}

	public static void init(Activity activity, boolean isTestMode, String key) {
		initialized = true;
		testMode = isTestMode;
		userKey = key;
		Log.i(TAG, "init testMode=" + testMode + " userKey=" + userKey);
	}

	public static void open(Activity activity, String key) {
		open(activity, key, 0, SEX.SEX_UNKNOWN);
	}

	public static void open(Activity activity, String key, int age, SEX sex) {
		userKey = key;
		Log.i(TAG, "open userKey=" + key + " age=" + age + " sex=" + sex);
		Dialog wall = new Dialog(activity);
		wall.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.rgb(30, 90, 160));
		TextView title = new TextView(activity);
		title.setText("NASWall: " + key + (testMode ? " (test)" : ""));
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER);
		title.setPadding(40, 60, 40, 60);
		layout.addView(title);
		Button close = new Button(activity);
		close.setId(CLOSE_BUTTON_ID);
		close.setText("Close");
		close.setOnClickListener(v -> wall.dismiss());
		layout.addView(close);
		wall.setContentView(layout);
		wall.setOnDismissListener(d -> {
			if (onCloseListener != null) {
				onCloseListener.OnClose();
			}
		});
		wall.show();
	}

	public static void setOnCloseListener(OnCloseListener listener) {
		onCloseListener = listener;
	}

	public static void getUserPoint(Activity activity, OnUserPointListener listener) {
		if (!initialized) {
			listener.OnError(userKey, ERROR_NOT_INITIALIZED);
		} else {
			listener.OnSuccess(userKey, point, UNIT);
		}
	}

	public static void purchaseItem(Activity activity, String itemID, OnPurchaseItemListener listener) {
		purchaseItem(activity, itemID, 1, listener);
	}

	public static void purchaseItem(Activity activity, String itemID, int count, OnPurchaseItemListener listener) {
		if (!initialized) {
			listener.OnError(userKey, itemID, count, ERROR_NOT_INITIALIZED);
		} else if (count < 1) {
			listener.OnError(userKey, itemID, count, ERROR_INVALID_COUNT);
		} else if (count * ITEM_PRICE > point) {
			listener.OnNotEnoughPoint(userKey, itemID, count);
		} else {
			point -= count * ITEM_PRICE;
			listener.OnSuccess(userKey, itemID, count, point, UNIT);
		}
	}

	/** For tests only: raises the balance, as the service does when the user earns points. */
	public static void addPoint(int points) {
		point += points;
	}

	/** For tests only: back to the state before init. */
	public static void reset() {
		initialized = false;
		testMode = false;
		userKey = "";
		point = 0;
		onCloseListener = null;
	}
}
