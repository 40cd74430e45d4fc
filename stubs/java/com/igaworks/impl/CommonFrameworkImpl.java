// Stand-in for the outside common SDK (com.igaworks), which can't be had here: keeps the session
// state, the offerwall SDK's user id listener and the client reward listener, and keeps and logs
// the tracking calls (they are sent nowhere; flush empties them).
package com.igaworks.impl;

import android.content.Context;
import android.util.Log;

import com.igaworks.interfaces.ICommonAPCallbackListener;
import com.igaworks.interfaces.IgawRewardItemEventListener;

import java.util.ArrayList;
import java.util.List;

public class CommonFrameworkImpl {

	private static final String TAG = "IgawCommon";
	private static IgawRewardItemEventListener clientRewardListener;
	private ICommonAPCallbackListener commonAPCallbackListener;
	private String userId;
	private final List<String> trackingEvents = new ArrayList<String>();
	private boolean inSession;

	public static IgawRewardItemEventListener getClientRewardListener() {
		return clientRewardListener;
	}

	public static void setClientRewardListener(IgawRewardItemEventListener listener) {
		clientRewardListener = listener;
	}

	/** A user id set before the listener came is handed to it at once. */
	public void setCommonAPCallbackListener(ICommonAPCallbackListener listener) {
		commonAPCallbackListener = listener;
		if (userId != null) {
			listener.OnCommonSetUsn(userId);
		}
	}

	public void setUserId(String userId) {
		this.userId = userId;
		if (commonAPCallbackListener != null) {
			commonAPCallbackListener.OnCommonSetUsn(userId);
		}
	}

	/** The host starts a session when it resumes, and the offerwall SDK is told. */
	public void startSession(Context context) {
		inSession = true;
		track("session start");
		if (commonAPCallbackListener != null) {
			commonAPCallbackListener.onResume();
		}
	}

	public void endSession() {
		inSession = false;
		track("session end");
	}

	public void aprt(String category) {
		track("retention " + category);
	}

	public void custom(String group, String name, String params) {
		track("custom " + group + " " + name + " " + params);
	}

	public void flush() {
		Log.i(TAG, "flush " + trackingEvents.size() + " events");
		trackingEvents.clear();
	}

	private void track(String event) {
		trackingEvents.add(event);
		Log.i(TAG, event);
	}
}
