package com.igaworks.adpopcorn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.igaworks.adpopcorn.activity.APOfferWallActivity;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

/**
 * The offerwall SDK's public calls.
 */
public class IgawAdpopcorn {

	/** Starts the offerwall screen; from a context that is no activity, in a new task. */
	public static void openOfferWall(Context context) {
		// A context that is no activity has no task to start the offerwall in, so the intent asks
		// for a new one.
		Intent intent = new Intent(context, APOfferWallActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * The listener is set on the SDK's shared instance, so it applies wherever that instance is
	 * used.
	 */
	public static void setEventListener(Context context, IAdPOPcornEventListener listener) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setEventListener(listener);
	}

	public static void setSensorLandscapeEnable(Context context, boolean enable) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setSensorLandscapeEnable(enable);
	}
}
