package com.igaworks.adpopcorn;

import android.content.Context;
import android.util.Log;

import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

/**
 * The offerwall SDK's public calls.
 */
public class IgawAdpopcorn {

	public static void openOfferWall(Context context) {
		Log.i(AdPOPcornSDKVer2.TAG, "openOfferWall: the offerwall screen is not part of this build yet");
	}

	public static void setEventListener(Context context, IAdPOPcornEventListener listener) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setEventListener(listener);
	}

	public static void setSensorLandscapeEnable(Context context, boolean enable) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setSensorLandscapeEnable(enable);
	}
}
