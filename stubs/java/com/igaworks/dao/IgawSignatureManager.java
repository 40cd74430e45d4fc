// Stand-in for the outside common SDK's signature store (com.igaworks.dao), which can't be had
// here: resetting forgets the signature kept in the app's preferences.
package com.igaworks.dao;

import android.content.Context;
import android.util.Log;

public class IgawSignatureManager {

	public static void resetSgn(Context context) {
		Log.i("IgawCommon", "resetSgn");
		context.getSharedPreferences("igaworks_device", Context.MODE_PRIVATE).edit().remove("sgn").commit();
	}
}
