/*
 * Plays a video campaign's video under its info panel, both taken from the video-info JSON, auth
 * key and campaign key in the starting intent. completed is set once playback ends or fails; until
 * then, back pauses the video and asks before leaving. The end of playback sends the
 * complete-reward request. Its answer, like a playback error, goes to finishWith, whose notice
 * dialog closes the screen once it is dismissed.
 */
package com.igaworks.adpopcorn.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.igaworks.adpopcorn.activity.layout.VideoInfoLayout;
import com.igaworks.adpopcorn.activity.popup.APDialogManager;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.cores.campaign.APCampaignResultModel;
import com.igaworks.adpopcorn.cores.campaign.APNetworkController;
import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.cores.common.APCustomCode;
import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.jsonparser.APVideoAdInfoJsonParser;
import com.igaworks.adpopcorn.cores.model.APVideAdInfoModel;
import com.igaworks.adpopcorn.interfaces.IAPNetEventListener;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The video of a video campaign under its info (VideoInfoLayout), both from the video info the
 * offerwall fetched (extra "info"). Played to its end, it asks the server for the reward; back
 * before the end asks whether to leave without it.
 */
public class APVideoActivity extends Activity implements IAPNetEventListener {

	private AdPOPcornSDKVer2 sdk;
	private APLanguage apLanguage;
	private String campaignKey;
	private APVideAdInfoModel info;
	private VideoView videoView;
	/**
	 * False while the video can still be watched; once true, back leaves at once.
	 */
	private boolean completed;
	private double heightScale;
	private int style;
	/**
	 * The back-confirmation dialog or the final notice, whichever was shown last.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		sdk = AdPOPcornSDKVer2.getAdPOPcornSDKInstance(this);
		apLanguage = APLanguage.getInstance(this);
		APDisplayUtils.initScale(this);
		heightScale = APDisplayUtils.getHeightScale();
		style = APDialogManager.getDialogStyle(this);
		try {
			// A malformed info extra gives an empty model instead of stopping the screen.
			info = APVideoAdInfoJsonParser.convertVideoAdInfo(getIntent().getStringExtra("info"));
		} catch (JSONException e) {
			info = new APVideAdInfoModel();
		}
		final String auth = getIntent().getStringExtra("auth");
		campaignKey = getIntent().getStringExtra("key");

		VideoInfoLayout infoLayout = new VideoInfoLayout(this);
		// The icon is sized by width scale and height scale separately, each from 128 px.
		APImageDownloader.download(info.getIconImageURL(), (ImageView) infoLayout.findViewById(1),
				(int) (128 * APDisplayUtils.getWidthScale()), (int) (128 * heightScale));
		text(infoLayout, 2, info.getName(), 32);
		text(infoLayout, 3, info.getDesc(), 24);
		((RatingBar) infoLayout.findViewById(4)).setRating((float) info.getAverageRating());
		text(infoLayout, 5, info.getNumberOfDownloads(), 24);
		// The button label depends on the click action: "install" gets the download text, any
		// other value the landing text.
		text(infoLayout, 8, "install".equals(info.getClickAction()) ? apLanguage.videoAppDownalod : apLanguage.videoAppLanding, 28);
		// View 7 is hidden, and view 6 is the button that opens the info's RedirectURL.
		infoLayout.findViewById(7).setVisibility(View.GONE);
		View landing = infoLayout.findViewById(6);
		landing.setBackgroundColor(AdPOPcornStyler.themeStyle.themeColor);
		landing.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sdk.adbrix_custom(APCustomCode.CLICK_LANDING_BTN, campaignKey);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getRedirectURL())));
			}
		});

		videoView = new VideoView(this);
		videoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Set first, so back works normally while the reward request is pending.
				completed = true;
				sdk.adbrix_custom(APCustomCode.COMPLETE_VIDEO, campaignKey);
				// The request type 0 is not checked by the answer handler; auth key and user
				// number go as query parameters.
				new APNetworkController(APVideoActivity.this).sendRequest(0, APConfiguration.Route.GET_NATIVE_VIDEO_COMPLETE_REWARD_LIVE,
						"authkey=" + auth + "&usn=" + sdk.getParameter().getUsn(), APVideoActivity.this);
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				sdk.adbrix_custom(APCustomCode.ERROR_VIDEO, campaignKey);
				// Returning true below marks the error as handled, so VideoView shows no error
				// dialog of its own and no completion follows.
				completed = true;
				// Timeout, I/O, and unsupported or malformed errors each get their own message;
				// any other code gets the generic one.
				finishWith(extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT ? apLanguage.videoPlaybackTimeoutError
						: extra == MediaPlayer.MEDIA_ERROR_IO ? apLanguage.videoPlaybackIOError
						: extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED
								? apLanguage.videoPlaybackUnsupportedError : apLanguage.videoPlaybackGenericError);
				return true;
			}
		});
		videoView.setVideoURI(Uri.parse(info.getVideoURL()));

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		root.addView(infoLayout);
		root.addView(videoView);
		setContentView(root);
		sdk.adbrix_custom(APCustomCode.START_VIDEO, campaignKey);
		// Playback starts right away, logged as a video start for the campaign.
		videoView.start();
	}

	private void text(View layout, int id, String text, int size) {
		TextView tv = (TextView) layout.findViewById(id);
		tv.setText(text);
		// Text sizes are pixels scaled by screen height, e.g. 32 at heightScale 1.5 gives 48 px.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * heightScale));
		tv.setTextColor(Color.WHITE);
	}

	/** Back while the video plays asks whether to leave without the reward. */
	@Override
	public void onBackPressed() {
		if (completed) {
			super.onBackPressed();
			return;
		}
		// Paused while the dialog asks; "no" resumes from the same point.
		videoView.pause();
		dialog = new APDialogManager.CommonDialog(this, style, apLanguage.notice, apLanguage.cancelVideoAd, apLanguage.yes,
				new View.OnClickListener() {
					public void onClick(View v) {
						sdk.adbrix_custom(APCustomCode.CANCEL_VIDEO, campaignKey);
						// "yes" logs the cancel and leaves without asking for a reward.
						dialog.dismiss();
						finish();
					}
				}, apLanguage.no, new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						videoView.start();
					}
				}, false, null);
		dialog.show();
	}

	/** The answer of the complete-reward request. */
	public void onNetResponseListener(int requestType, APCampaignResultModel result) {
		// The default message is kept when Result is false or the answer cannot be parsed.
		String message = apLanguage.checkVideoCampaign;
		try {
			JSONObject answer = new JSONObject(result.getResponseString());
			if (answer.getBoolean("Result")) {
				message = answer.getString("ResultMsg");
			}
		} catch (Exception e) {
		}
		finishWith(message);
	}

	/** Shows the message; its dialog's closing closes the screen. */
	private void finishWith(String message) {
		// Skipped once the screen is already closing, e.g. when an answer arrives after back or
		// "yes".
		if (isFinishing()) {
			return;
		}
		dialog = new APDialogManager.CommonDialog(this, style, apLanguage.notice, message, apLanguage.error_alert_close_btn,
				new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				}, false, null);
		// Finishing on dismiss rather than on click means closing the notice by its button always
		// ends the screen.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				finish();
			}
		});
		dialog.show();
	}
}
