// Stand-in for the outside display ad service's facade (com.igaworks.displayad), which can't be
// had here: it keeps what it is told (init, listeners by spot key, refresh time, location, loaded
// ads), shows a plain banner or a plain dialog for a spot key, and answers the spot's listeners
// from that state. Every request fails with a DAErrorCode before init or for an empty spot key;
// a show of a full-screen interstitial or ending ad that was not loaded fails too.
package com.igaworks.displayad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.displayad.common.DAErrorCode;
import com.igaworks.displayad.interfaces.IBannerEventCallbackListener;
import com.igaworks.displayad.interfaces.IEndingAdEventCallbackListener;
import com.igaworks.displayad.interfaces.IEndingAdResultCallbackListener;
import com.igaworks.displayad.interfaces.IInterstitialEventCallbackListener;
import com.igaworks.displayad.interfaces.IPopupEventCallbackListener;
import com.igaworks.displayad.interfaces.IgawInterstitialCallbackListener;
import com.igaworks.displayad.view.BannerContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class IgawDisplayAd {

	/** The id of the close button of every ad dialog ("Cancel" on the ending ad). */
	public static final int CLOSE_BUTTON_ID = 1;
	/** The id of the ending ad's "Exit" button. */
	public static final int EXIT_BUTTON_ID = 2;

	private static final String TAG = "IgawDisplayAd";
	private static boolean initialized;
	private static int refreshTime = 60;
	private static double latitude;
	private static double longitude;
	private static final Map<String, IBannerEventCallbackListener> bannerListeners = new HashMap<>();
	private static final Map<String, IInterstitialEventCallbackListener> interstitialListeners = new HashMap<>();
	private static final Map<String, IPopupEventCallbackListener> popupListeners = new HashMap<>();
	private static final Map<String, IEndingAdEventCallbackListener> endingEventListeners = new HashMap<>();
	private static final Map<String, IEndingAdResultCallbackListener> endingResultListeners = new HashMap<>();
	private static final Map<String, IgawInterstitialCallbackListener> igawInterstitialListeners = new HashMap<>();
	private static final Set<String> loadedEndingAds = new HashSet<>();
	private static final Set<String> loadedInterstitials = new HashSet<>();
	private static final List<Dialog> dialogs = new ArrayList<>();
	private static BannerContainerView banner;
	private static String bannerSpotKey;
	private static boolean bannerPaused;
	private static int bannerCount;
	private static final Runnable refresh = IgawDisplayAd::showBanner;

	public static void init(Context context) {
		initialized = true;
		Log.i(TAG, "init " + context.getPackageName());
	}

	/** Stops the banner, closes the ad dialogs, forgets the loaded ads and undoes init. */
	public static void destroy() {
		Log.i(TAG, "destroy");
		stopBannerAd(null);
		for (Dialog dialog : new ArrayList<>(dialogs)) {
			dialog.dismiss();
		}
		loadedEndingAds.clear();
		loadedInterstitials.clear();
		initialized = false;
	}

	public static void setRefreshTime(int seconds) {
		refreshTime = seconds;
		Log.i(TAG, "setRefreshTime " + seconds);
		if (banner != null && !bannerPaused) {
			banner.removeCallbacks(refresh);
			schedule();
		}
	}

	public static void setLocation(double lat, double lon) {
		latitude = lat;
		longitude = lon;
		Log.i(TAG, "setLocation " + latitude + "," + longitude);
	}

	public static void setBannerEventCallbackListener(Context context, String spotKey, IBannerEventCallbackListener listener) {
		bannerListeners.put(spotKey, listener);
	}

	public static void setInterstitialEventCallbackListener(Context context, String spotKey, IInterstitialEventCallbackListener listener) {
		interstitialListeners.put(spotKey, listener);
	}

	public static void setPopupEventCallbackListener(Context context, String spotKey, IPopupEventCallbackListener listener) {
		popupListeners.put(spotKey, listener);
	}

	public static void setEndingAdEventCallbackListener(Context context, String spotKey, IEndingAdEventCallbackListener listener) {
		endingEventListeners.put(spotKey, listener);
	}

	public static void setEndingAdResultCallbackListener(Context context, String spotKey, IEndingAdResultCallbackListener listener) {
		endingResultListeners.put(spotKey, listener);
	}

	/**
	 * Puts a plain banner for the spot into the container and tells the spot's banner listener
	 * success; while it runs (not paused) it is refreshed, and success told again, every
	 * refresh time seconds (none for a refresh time below 1).
	 */
	public static void startBannerAd(Context context, String spotKey, BannerContainerView container) {
		Log.i(TAG, "startBannerAd " + spotKey);
		DAErrorCode error = check(spotKey);
		if (error != null) {
			IBannerEventCallbackListener listener = bannerListeners.get(spotKey);
			if (listener != null) {
				listener.OnBannerAdReceiveFailed(error);
			}
			return;
		}
		stopBannerAd(context);
		bannerCount = 0;
		banner = container;
		bannerSpotKey = spotKey;
		bannerPaused = false;
		showBanner();
	}

	public static void pauseBannerAd(Context context, String spotKey) {
		Log.i(TAG, "pauseBannerAd " + spotKey);
		if (banner != null && bannerSpotKey.equals(spotKey) && !bannerPaused) {
			bannerPaused = true;
			banner.removeCallbacks(refresh);
			((TextView) banner.getChildAt(0)).append(" (paused)");
		}
	}

	public static void stopBannerAd(Context context) {
		if (banner != null) {
			Log.i(TAG, "stopBannerAd " + bannerSpotKey);
			banner.removeCallbacks(refresh);
			banner.removeAllViews();
			banner = null;
			bannerSpotKey = null;
		}
	}

	public static void showInterstitialAd(Context context, String spotKey) {
		Log.i(TAG, "showInterstitialAd " + spotKey);
		DAErrorCode error = check(spotKey);
		IInterstitialEventCallbackListener listener = interstitialListeners.get(spotKey);
		if (error != null) {
			if (listener != null) {
				listener.OnInterstitialReceiveFailed(error);
			}
			return;
		}
		showDialog(context, "Interstitial ad: " + spotKey, Color.rgb(30, 60, 140), false, finish -> {
			IInterstitialEventCallbackListener closed = interstitialListeners.get(spotKey);
			if (closed != null) {
				closed.OnInterstitialClosed();
			}
		});
		if (listener != null) {
			listener.OnInterstitialReceiveSuccess();
		}
	}

	public static void showPopupAd(Context context, String spotKey) {
		Log.i(TAG, "showPopupAd " + spotKey);
		DAErrorCode error = check(spotKey);
		IPopupEventCallbackListener listener = popupListeners.get(spotKey);
		if (error != null) {
			if (listener != null) {
				listener.OnPopupAdReceiveFailed(error);
			}
			return;
		}
		showDialog(context, "Popup ad: " + spotKey, Color.rgb(110, 40, 130), false, finish -> {
			IPopupEventCallbackListener closed = popupListeners.get(spotKey);
			if (closed != null) {
				closed.OnPopupAdClosed();
			}
		});
		if (listener != null) {
			listener.OnPopupAdReceiveSuccess();
		}
	}

	public static void loadEndingAd(Context context, String spotKey) {
		Log.i(TAG, "loadEndingAd " + spotKey);
		if (check(spotKey) == null) {
			loadedEndingAds.add(spotKey);
		}
	}

	/**
	 * Shows the loaded ending ad of the spot (used up by the show) and tells showed; without one,
	 * tells failed and shows the plain exit popup unless told to hide it. Either dialog's button
	 * (Exit, or Cancel/back) reaches the event listener with isFinish.
	 */
	public static void showEndingAd(Context context, String spotKey, boolean hideEndingAdNormalPopup) {
		Log.i(TAG, "showEndingAd " + spotKey + " hideNormalPopup=" + hideEndingAdNormalPopup);
		boolean loaded = check(spotKey) == null && loadedEndingAds.remove(spotKey);
		IEndingAdResultCallbackListener result = endingResultListeners.get(spotKey);
		if (!loaded) {
			if (result != null) {
				result.OnEndingAdFailedToShow();
			}
			if (hideEndingAdNormalPopup) {
				return;
			}
		}
		showDialog(context, loaded ? "Ending ad: " + spotKey : "Exit the app?", Color.rgb(20, 110, 60), true, finish -> {
			IEndingAdEventCallbackListener listener = endingEventListeners.get(spotKey);
			if (listener != null) {
				listener.OnBtnClickListener(finish);
			}
		});
		if (loaded && result != null) {
			result.OnEndingAdShowed();
		}
	}

	public static void loadIgawInterstitialAd(Context context, String spotKey, IgawInterstitialCallbackListener listener) {
		Log.i(TAG, "loadIgawInterstitialAd " + spotKey);
		igawInterstitialListeners.put(spotKey, listener);
		DAErrorCode error = check(spotKey);
		if (error == null) {
			loadedInterstitials.add(spotKey);
		}
		if (listener == null) {
			return;
		}
		if (error != null) {
			listener.OnAdFailedToLoad(error);
		} else {
			listener.OnAdLoaded();
		}
	}

	/** Shows the loaded ad of the spot (used up by the show); answers the listener of its load. */
	public static void showIgawInterstitialAd(Context context, String spotKey) {
		Log.i(TAG, "showIgawInterstitialAd " + spotKey);
		DAErrorCode error = check(spotKey);
		if (error == null && !loadedInterstitials.remove(spotKey)) {
			error = new DAErrorCode(DAErrorCode.NOT_LOADED, "No ad loaded for spot " + spotKey + ": load it first");
		}
		IgawInterstitialCallbackListener listener = igawInterstitialListeners.get(spotKey);
		if (error != null) {
			if (listener != null) {
				listener.OnAdFailedToShow(error);
			}
			return;
		}
		showDialog(context, "Interstitial ad: " + spotKey, Color.rgb(0, 120, 120), false, finish -> {
			if (listener != null) {
				listener.OnAdClosed();
			}
		});
		if (listener != null) {
			listener.OnAdShowed();
		}
	}

	/** For tests only: back to the state before init, with no listeners. */
	public static void reset() {
		destroy();
		refreshTime = 60;
		latitude = 0;
		longitude = 0;
		bannerListeners.clear();
		interstitialListeners.clear();
		popupListeners.clear();
		endingEventListeners.clear();
		endingResultListeners.clear();
		igawInterstitialListeners.clear();
	}

	private static DAErrorCode check(String spotKey) {
		if (!initialized) {
			return new DAErrorCode(DAErrorCode.NOT_INITIALIZED, "Not initialized: call init before requesting spot " + spotKey);
		}
		if (spotKey == null || spotKey.isEmpty()) {
			return new DAErrorCode(DAErrorCode.EMPTY_SPOT_KEY, "The spot key is empty");
		}
		return null;
	}

	private static void showBanner() {
		bannerCount++;
		TextView text = new TextView(banner.getContext());
		text.setText("Banner ad: " + bannerSpotKey + " #" + bannerCount);
		text.setTextColor(Color.BLACK);
		text.setBackgroundColor(Color.rgb(240, 170, 40));
		text.setGravity(Gravity.CENTER);
		text.setPadding(20, 40, 20, 40);
		banner.removeAllViews();
		banner.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		schedule();
		IBannerEventCallbackListener listener = bannerListeners.get(bannerSpotKey);
		if (listener != null) {
			listener.OnBannerAdReceiveSuccess();
		}
	}

	private static void schedule() {
		if (refreshTime > 0) {
			banner.postDelayed(refresh, refreshTime * 1000L);
		}
	}

	/** Shows a plain ad dialog; closed gets true when its Exit button closed it. */
	private static void showDialog(Context context, String text, int color, boolean withExit, Consumer<Boolean> closed) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(color);
		TextView label = new TextView(context);
		label.setText(text);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		label.setPadding(40, 120, 40, 120);
		layout.addView(label);
		boolean[] finish = { false };
		if (withExit) {
			Button exit = new Button(context);
			exit.setId(EXIT_BUTTON_ID);
			exit.setText("Exit");
			exit.setOnClickListener(v -> {
				finish[0] = true;
				dialog.dismiss();
			});
			layout.addView(exit);
		}
		Button close = new Button(context);
		close.setId(CLOSE_BUTTON_ID);
		close.setText(withExit ? "Cancel" : "Close");
		close.setOnClickListener(v -> dialog.dismiss());
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(d -> {
			dialogs.remove(dialog);
			closed.accept(finish[0]);
		});
		dialogs.add(dialog);
		dialog.show();
	}
}
