// Stand-in for the outside display ad service's banner container (com.igaworks.displayad), which
// can't be had here: a plain layout the banner stand-in puts its banner into.
package com.igaworks.displayad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerContainerView extends FrameLayout {

	public BannerContainerView(Context context) {
		super(context);
	}
}
