/*
 * A single-method interface through which a downloaded image is handed back as a Bitmap.
 */
package com.igaworks.adpopcorn.cores.common;

import android.graphics.Bitmap;

public interface APImageDownloadCallback {
	public void onBitmapCallback(Bitmap bitmap);
}
