// Stand-in for the outside promotion ad service (com.igaworks.promotion), which can't be had
// here: showAD puts a plain promotion view for the media key over the activity, whose Play button
// calls the listener; hideAD removes it.
package com.igaworks.promotion;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adbrix.interfaces.ADBrixCallbackListener;

public class IgawPromotion {

	/** The id of the promotion view's Play button. */
	public static final int PLAY_BUTTON_ID = 2;

	private static final String TAG = "IgawPromotion";
	private static View shown;

	public static void showAD(String mediaKey, Activity activity, ADBrixCallbackListener listener) {
		Log.i(TAG, "showAD " + mediaKey);
		hideAD();
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.rgb(40, 130, 200));
		layout.setPadding(40, 40, 40, 40);
		TextView label = new TextView(activity);
		label.setText("Promotion: " + mediaKey);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		layout.addView(label);
		Button play = new Button(activity);
		play.setId(PLAY_BUTTON_ID);
		play.setText("Play");
		play.setOnClickListener(v -> {
			if (listener != null) {
				listener.run();
			}
		});
		layout.addView(play);
		activity.addContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		shown = layout;
	}

	public static void hideAD() {
		if (shown != null) {
			Log.i(TAG, "hideAD");
			if (shown.getParent() instanceof ViewGroup) {
				((ViewGroup) shown.getParent()).removeView(shown);
			}
			shown = null;
		}
	}
}
