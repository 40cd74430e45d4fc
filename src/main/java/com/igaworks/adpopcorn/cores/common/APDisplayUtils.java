package com.igaworks.adpopcorn.cores.common;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Scales of the window against the design size the layouts are drawn for: 720 x 1280 in
 * portrait, 1280 x 720 in landscape.
 */
public class APDisplayUtils {

	private static final int DESIGN_SHORT_SIDE = 720;
	private static final int DESIGN_LONG_SIDE = 1280;

	private static double widthScale = 1.0;
	private static double heightScale = 1.0;

	public static void initScale(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// A square window counts as portrait.
		boolean landscape = metrics.widthPixels > metrics.heightPixels;
		// For example, 1080 x 1920 portrait gives 1080/720 = 1.5 and 1920/1280 = 1.5.
		widthScale = (double) metrics.widthPixels / (landscape ? DESIGN_LONG_SIDE : DESIGN_SHORT_SIDE);
		heightScale = (double) metrics.heightPixels / (landscape ? DESIGN_SHORT_SIDE : DESIGN_LONG_SIDE);
	}

	public static double getWidthScale() {
		return widthScale;
	}

	public static double getHeightScale() {
		return heightScale;
	}
}
