// Stand-in for the outside marketing service's logger (com.igaworks.liveops), which can't be had
// here: writes the message to the Android log at the given priority when the flag is on.
package com.igaworks.liveops.utils;

import android.content.Context;
import android.util.Log;

public class LiveOpsLogger {

	public static void logging(Context context, String tag, String message, int priority, boolean enabled) {
		if (enabled) {
			Log.println(priority, tag, message);
		}
	}
}
