// Stand-in for the outside video ad service's player (com.igaworks.prevideo), which can't be had
// here: a plain layout that keeps its settings, shows a placeholder text for the spot instead of
// a video, with a Skip button that ends it, and reports each state to its state listener.
package com.igaworks.prevideo;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IgawPreVideoAdPlayer extends FrameLayout {

	/** showVideoAd before createVideoPlayer, after destroyVideoPlayer, or with an empty spot key. */
	public static final int STATE_FAILED = 0;
	/** The placeholder of the spot is showing. */
	public static final int STATE_STARTED = 1;
	/** Skip was clicked: the placeholder ended. */
	public static final int STATE_COMPLETED = 2;
	/** destroyVideoPlayer was called. */
	public static final int STATE_DESTROYED = 3;
	/** The id of the Skip button. */
	public static final int SKIP_BUTTON_ID = 1;

	private static final String TAG = "IgawPreVideoAdPlayer";
	private final boolean flag;
	private boolean created;
	private int screenMode;
	private int topMargin;
	private IgawPreVideoAdPlayerStateListener listener;

	public IgawPreVideoAdPlayer(Context context, boolean flag) {
		super(context);
		this.flag = flag;
	}

	public void createVideoPlayer(Context context) {
		created = true;
		Log.i(TAG, "createVideoPlayer flag=" + flag);
		show("Video player", false);
	}

	public void setScreenMode(int mode) {
		screenMode = mode;
		Log.i(TAG, "setScreenMode " + screenMode);
	}

	public void setTopMargin(int margin) {
		topMargin = margin;
		Log.i(TAG, "setTopMargin " + topMargin);
	}

	public void setIgawPreVideoPlayerStateListener(IgawPreVideoAdPlayerStateListener stateListener) {
		listener = stateListener;
	}

	public void showVideoAd(String spotKey) {
		Log.i(TAG, "showVideoAd " + spotKey);
		if (!created || spotKey == null || spotKey.isEmpty()) {
			report(STATE_FAILED);
			return;
		}
		show("Video ad: " + spotKey, true);
		report(STATE_STARTED);
	}

	public void destroyVideoPlayer() {
		Log.i(TAG, "destroyVideoPlayer");
		created = false;
		removeAllViews();
		report(STATE_DESTROYED);
	}

	private void show(String text, boolean withSkip) {
		removeAllViews();
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		TextView label = new TextView(getContext());
		label.setText(text);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		layout.addView(label);
		if (withSkip) {
			Button skip = new Button(getContext());
			skip.setId(SKIP_BUTTON_ID);
			skip.setText("Skip");
			skip.setOnClickListener(v -> {
				show("Video player", false);
				report(STATE_COMPLETED);
			});
			layout.addView(skip);
		}
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void report(int state) {
		if (listener != null) {
			listener.onPreVideoAdState(state);
		}
	}
}
