package com.igaworks.adpopcorn.cores.common;

import android.util.Log;

/**
 * Writes the SDK's log lines to android.util.Log. Level 0 is used for errors; other levels are
 * android.util.Log priorities.
 */
public class APLog {

	public void logging(String tag, String message, int level) {
		// Levels below VERBOSE (2), 0 and 1 included, log as ERROR. "" + message turns null into
		// "null" rather than passing null to Log.
		Log.println(level < Log.VERBOSE ? Log.ERROR : level, tag, "" + message);
	}

	/**
	 * trace is the caller's new Throwable().getStackTrace(); its first element names the place.
	 */
	public void logging(String tag, StackTraceElement[] trace, String message, int level) {
		String place = "";
		if (trace != null && trace.length > 0) {
			place = " (" + trace[0].getClassName() + "." + trace[0].getMethodName() + ":" + trace[0].getLineNumber() + ")";
		}
		logging(tag, message + place, level);
	}
}
