package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Images the SDK ships on its classpath, such as "igaworks/adpopcorn/res/ic_close.png".
 */
public class APResourceManager {

	/**
	 * The decoded image, or null when there is no such resource.
	 */
	public static Bitmap getBitmapResource(Context context, String path) {
		// The stream is closed in every case; a missing resource, a read failure or bytes that are
		// not an image all give null.
		try (InputStream in = APResourceManager.class.getClassLoader().getResourceAsStream(path)) {
			return in == null ? null : BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}
}
