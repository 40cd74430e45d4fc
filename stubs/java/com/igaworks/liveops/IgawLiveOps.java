// Stand-in for the outside marketing service's facade (com.igaworks.liveops: push, targeting,
// popups), which can't be had here: it keeps what it is told and logs it, answers its listeners
// from that state (initialized, enabled, popup resource received), shows a plain popup dialog
// for a space key, and schedules client push events as local notifications (AlarmManager, then
// NotificationManager). Targeting data is sent nowhere: flush logs it and empties it.
package com.igaworks.liveops;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.liveops.livepopup.LiveOpsDeepLinkEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;
import com.igaworks.liveops.pushservice.LiveOpsGCMPushEnableEventListener;
import com.igaworks.liveops.pushservice.RegistrationIdEventListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IgawLiveOps {

	/** The id of the popup's Close button (a cancel). */
	public static final int POPUP_CLOSE_BUTTON_ID = 1;
	/** The id of the popup's Open button (a click, and the deep link). */
	public static final int POPUP_OPEN_BUTTON_ID = 2;
	/** The notification channel of the client push events. */
	public static final String CHANNEL_ID = "liveops";

	private static final String TAG = "IgawLiveOps";
	private static Context appContext;
	private static boolean initialized;
	private static boolean enabled;
	private static String senderIds = "";
	private static RegistrationIdEventListener registrationIdListener;
	private static boolean registrationIdSent;
	private static String smallIcon;
	private static String largeIcon;
	private static int iconColor;
	private static final Map<String, Object> targetingData = new LinkedHashMap<>();
	private static boolean popupResource;
	private static LiveOpsPopupEventListener popupListener;
	private static final List<Dialog> popups = new ArrayList<>();
	private static final Map<Integer, AlarmManager.OnAlarmListener> alarms = new HashMap<>();

	public static void initialize(Context context) {
		initialize(context, "");
	}

	public static void initialize(Context context, String ids) {
		appContext = context.getApplicationContext();
		initialized = true;
		senderIds = ids == null ? "" : ids;
		Log.i(TAG, "initialize senderIds=" + senderIds);
		sendRegistrationId();
	}

	public static void resume(Context context) {
		Log.i(TAG, "resume initialized=" + initialized);
	}

	public static void setNotificationIconStyle(Context context, String small, String large, int argb) {
		smallIcon = small;
		largeIcon = large;
		iconColor = argb;
		Log.i(TAG, "setNotificationIconStyle " + small + " " + large + " " + Integer.toHexString(argb));
	}

	public static void enableService(Context context, boolean enable) {
		enableService(context, enable, null);
	}

	/** Takes effect, and succeeds, only once initialized. */
	public static void enableService(Context context, boolean enable, LiveOpsGCMPushEnableEventListener listener) {
		Log.i(TAG, "enableService " + enable + (initialized ? "" : " (not initialized)"));
		if (initialized) {
			enabled = enable;
		}
		if (listener != null) {
			listener.onEnableService(initialized);
		}
		sendRegistrationId();
	}

	/** The listener gets the registration id once, as soon as the service is initialized and enabled. */
	public static void setRegistrationIdEventListener(RegistrationIdEventListener listener) {
		registrationIdListener = listener;
		registrationIdSent = false;
		sendRegistrationId();
	}

	public static void setTargetingData(Context context, String key, String value) {
		target(key, value);
	}

	public static void setTargetingData(Context context, String key, int value) {
		target(key, value);
	}

	public static void setTargetingData(Context context, String key, boolean value) {
		target(key, value);
	}

	public static void setTargetingData(Context context, String key, float value) {
		target(key, value);
	}

	public static void flush(Context context) {
		Log.i(TAG, "flush " + targetingData);
		targetingData.clear();
	}

	/** The resource is received (success) once initialized; showPopUp needs it. */
	public static void requestPopupResource(Context context, LiveOpsPopupResourceEventListener listener) {
		popupResource = initialized;
		Log.i(TAG, "requestPopupResource " + (popupResource ? "received" : "failed: not initialized"));
		if (listener != null) {
			listener.onReceiveResource(popupResource);
		}
	}

	public static void setLiveOpsPopupEventListener(LiveOpsPopupEventListener listener) {
		popupListener = listener;
	}

	/**
	 * Shows a plain popup for the space key once the popup resource is received: Open is a click
	 * (popup listener, then the deep link {"spaceKey":KEY}), Close or back a cancel.
	 */
	public static void showPopUp(Activity activity, String spaceKey, LiveOpsDeepLinkEventListener deepLinkListener) {
		if (!popupResource || spaceKey == null || spaceKey.isEmpty()) {
			Log.i(TAG, "showPopUp " + spaceKey + ": no popup (" + (popupResource ? "empty space key" : "no popup resource") + ")");
			return;
		}
		Log.i(TAG, "showPopUp " + spaceKey);
		Dialog popup = new Dialog(activity);
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.rgb(200, 60, 60));
		TextView label = new TextView(activity);
		label.setText("Popup: " + spaceKey);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		label.setPadding(40, 100, 40, 100);
		layout.addView(label);
		Button open = new Button(activity);
		open.setId(POPUP_OPEN_BUTTON_ID);
		open.setText("Open");
		open.setOnClickListener(v -> {
			popup.dismiss();
			if (popupListener != null) {
				popupListener.onPopupClick();
			}
			if (deepLinkListener != null) {
				deepLinkListener.onReceiveDeeplinkData("{\"spaceKey\":" + JSONObject.quote(spaceKey) + "}");
			}
		});
		layout.addView(open);
		Button close = new Button(activity);
		close.setId(POPUP_CLOSE_BUTTON_ID);
		close.setText("Close");
		close.setOnClickListener(v -> popup.cancel());
		layout.addView(close);
		popup.setContentView(layout);
		popup.setOnCancelListener(d -> {
			if (popupListener != null) {
				popupListener.onCancelPopupBtnClick();
			}
		});
		popup.setOnDismissListener(d -> popups.remove(popup));
		popups.add(popup);
		popup.show();
	}

	/** Closes the newest popup, telling no listener. */
	public static void destroyPopup() {
		if (!popups.isEmpty()) {
			popups.get(popups.size() - 1).dismiss();
		}
	}

	public static void destroyAllPopups() {
		for (Dialog popup : new ArrayList<>(popups)) {
			popup.dismiss();
		}
	}

	/** Posts a notification (app label, content) with the alert id, seconds from now. */
	public static void setNormalClientPushEvent(Context context, int seconds, String content, int alertId, boolean striked) {
		Log.i(TAG, "setNormalClientPushEvent in " + seconds + "s #" + alertId + " striked=" + striked + ": " + content);
		schedule(context, seconds, alertId, null, content, null, null);
	}

	/** Posts a big text notification with the alert id, seconds from now. */
	public static void setBigTextClientPushEvent(Context context, int seconds, String title, String content, String bigText,
			String summary, int alertId, boolean striked) {
		Log.i(TAG, "setBigTextClientPushEvent in " + seconds + "s #" + alertId + " striked=" + striked + ": " + title);
		schedule(context, seconds, alertId, title, content, bigText, summary);
	}

	/** Cancels the pending push event of the alert id and removes its notification. */
	public static void cancelClientPushEvent(Context context, int alertId) {
		Log.i(TAG, "cancelClientPushEvent #" + alertId);
		AlarmManager.OnAlarmListener alarm = alarms.remove(alertId);
		if (alarm != null) {
			context.getSystemService(AlarmManager.class).cancel(alarm);
		}
		context.getSystemService(NotificationManager.class).cancel(alertId);
	}

	/** For tests only: back to the state before initialize, with no listeners or push events. */
	public static void reset() {
		destroyAllPopups();
		if (appContext != null) {
			for (Integer alertId : new ArrayList<>(alarms.keySet())) {
				cancelClientPushEvent(appContext, alertId);
			}
		}
		appContext = null;
		initialized = false;
		enabled = false;
		senderIds = "";
		registrationIdListener = null;
		registrationIdSent = false;
		smallIcon = null;
		largeIcon = null;
		iconColor = 0;
		targetingData.clear();
		popupResource = false;
		popupListener = null;
	}

	private static void target(String key, Object value) {
		targetingData.put(key, value);
		Log.i(TAG, "setTargetingData " + key + "=" + value);
	}

	private static void sendRegistrationId() {
		if (registrationIdListener != null && initialized && enabled && !registrationIdSent) {
			registrationIdSent = true;
			registrationIdListener.onReceiveRegistrationId(
					"regid:" + appContext.getPackageName() + ":" + (senderIds.isEmpty() ? "default" : senderIds));
		}
	}

	private static void schedule(Context context, int seconds, int alertId, String title, String content, String bigText,
			String summary) {
		Context app = context.getApplicationContext();
		AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
		AlarmManager.OnAlarmListener old = alarms.remove(alertId);
		if (old != null) {
			alarmManager.cancel(old);
		}
		AlarmManager.OnAlarmListener alarm = () -> {
			alarms.remove(alertId);
			notify(app, alertId, title, content, bigText, summary);
		};
		alarms.put(alertId, alarm);
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + seconds * 1000L,
				"liveops:" + alertId, alarm, null);
	}

	private static void notify(Context app, int alertId, String title, String content, String bigText, String summary) {
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "LiveOps", NotificationManager.IMPORTANCE_DEFAULT));
		int icon = smallIcon == null ? 0 : app.getResources().getIdentifier(smallIcon, "drawable", app.getPackageName());
		Notification.Builder builder = new Notification.Builder(app, CHANNEL_ID)
				.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
				.setContentTitle(title != null ? title : app.getApplicationInfo().loadLabel(app.getPackageManager()))
				.setContentText(content)
				.setColor(iconColor)
				.setAutoCancel(true);
		if (bigText != null) {
			builder.setStyle(new Notification.BigTextStyle().bigText(bigText).setSummaryText(summary));
		}
		Log.i(TAG, "notify #" + alertId + " large icon " + largeIcon + ": " + content);
		manager.notify(alertId, builder.build());
	}
}
