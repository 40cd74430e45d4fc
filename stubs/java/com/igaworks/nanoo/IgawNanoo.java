// Stand-in for the outside fan page service (com.igaworks.nanoo), which can't be had here: answers
// with the fan page URL made from the host app's igaworks_app_key meta-data and the signup flag,
// or "" when there is no app key. It opens nothing.
package com.igaworks.nanoo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.igaworks.interfaces.HttpCallbackListener;

public class IgawNanoo {

	/** The fan page URL is this, the app key, then "?signup=true" or "?signup=false". */
	public static final String FAN_PAGE_URL = "https://nanoo.example/fanpage/";

	private static final String TAG = "IgawNanoo";

	@SuppressWarnings("deprecation")
	public static void openFanPage(Context context, boolean openFanSignup, HttpCallbackListener listener) {
		Object appKey = null;
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			appKey = meta == null ? null : meta.get("igaworks_app_key");
		} catch (PackageManager.NameNotFoundException e) {
			appKey = null;
		}
		String key = appKey == null ? "" : String.valueOf(appKey);
		String url = key.isEmpty() ? "" : FAN_PAGE_URL + Uri.encode(key) + "?signup=" + openFanSignup;
		Log.i(TAG, "openFanPage signup=" + openFanSignup + ": " + (url.isEmpty() ? "no igaworks_app_key" : url));
		if (listener != null) {
			listener.callback(url);
		}
	}
}
