/*
 * Bridges ActionScript calls from an AIR native extension to the display-ad SDK. Each call reads
 * the first argument as a method name and runs one matching branch. Later arguments are optional
 * and keep a default when absent or null. The banner container and the video player are kept in
 * fields: each is built once as a full-screen overlay added to the activity, and later calls reuse
 * it. Listener branches register anonymous callbacks that send SDK events back as status events,
 * with the callback name as the code.
 */
package com.igaworks.extension.adobeair;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.displayad.IgawDisplayAd;
import com.igaworks.displayad.common.DAErrorCode;
import com.igaworks.displayad.interfaces.IBannerEventCallbackListener;
import com.igaworks.displayad.interfaces.IEndingAdEventCallbackListener;
import com.igaworks.displayad.interfaces.IEndingAdResultCallbackListener;
import com.igaworks.displayad.interfaces.IInterstitialEventCallbackListener;
import com.igaworks.displayad.interfaces.IPopupEventCallbackListener;
import com.igaworks.displayad.interfaces.IgawInterstitialCallbackListener;
import com.igaworks.displayad.view.BannerContainerView;
import com.igaworks.prevideo.IgawPreVideoAdPlayer;
import com.igaworks.prevideo.IgawPreVideoAdPlayerStateListener;

public class IgawDisplayAdFunction implements FREFunction {
	/**
	 * Reassigned from freContext.getActivity() at the start of every call, so each SDK call gets
	 * the activity current at that moment.
	 */
	private Context context;
	/**
	 * Null until the first startBannerAd call builds it; after that the same view is reused for
	 * every banner start.
	 */
	private BannerContainerView bannerContainerView;
	
	//IGAW DISPLAY AD TAG
	private final String TAG = "IGAW_ADOBE_AIR_DA";
	
	//Banner-AD IMAGE API
	private final String INIT = "init";
	private final String DESTORY = "destroy";
	private final String START_BANNER_AD = "startBannerAd";
	private final String PAUSE_BANNER_AD = "pauseBannerAd";
	private final String STOP_BANNER_AD = "stopBannerAd";
	private final String SHOW_INTERSTITIAL_AD = "showInterstitialAd";
	private final String LOAD_ENDING_AD = "loadEndingAd";
	private final String SHOW_ENDING_AD = "showEndingAd";
	private final String SHOW_POPUP_AD = "showPopupAd";
	
	//CallBack Listener
	private final String SET_BANNER_EVENT_CALLBACK_LISTENER = "setBannerEventCallbackListener";
	private final String SET_INTERSTITIAL_EVENT_CALLBACK_LISTENER = "setInterstitialEventCallbackListener";
	private final String SET_POPUP_EVENT_CALLBACK_LISTENER = "setPopupEventCallbackListener";
	private final String SET_ENDING_EVENT_CALLBACK_LISTENER = "setEndingAdEventCallbackListener";
	private final String SET_ENDING_RESULT_CALLBACK_LISTENER = "setEndingAdResultCallbackListener";
	
	//Banner-AD SETTING API
	private final String SET_REFRESH_TIME = "setRefreshTime";
	private final String SET_LOCATION = "setLocation";
	
	//Banner-AD PreVideo API
	private final String CREATE_VIDEO_PLAYER = "createVideoPlayer";
	private final String DESTROY_VIDEO_PLAYER = "destroyVideoPlayer";
	private final String SHOW_VIDEO_AD = "showVideoAd";
	private final String SET_VIDEO_EVENT_CALLBACK_LISTENER = "setIgawPreVideoPlayerStateListener";
	
	//Banner-AD IgawInterstitial API
	private final String LOAD_IGAW_INTERSTITIAL_AD = "loadIgawInterstitialAd";
	private final String SHOW_IGAW_INTERSTITIAL_AD = "showIgawInterstitialAd";
	
	//Video 
	private IgawPreVideoAdPlayer igawPreVideoAdPlayer;
	private LinearLayout videoParentLayout;
	
	//공통
	private String methodName = "";
	/**
	 * Accepted values of the third startBannerAd argument. Any value other than 0 falls through to
	 * bottom placement.
	 */
	private final int GRAVITY_TOP = 0;
	private final int GRAVITY_BOTTOM = 1;
	
	
	@Override
	public FREObject call(final FREContext freContext, FREObject[] argv) {
		// This field is shared by every branch, so it must be set before the dispatch below.
		context = freContext.getActivity();
	 	
	 	try {
	 		// argv[0] must be the method name. An empty argv throws inside the try and is caught
	 		// below, so the call does nothing.
	 		methodName = argv[0].getAsString();
	 		Log.d(TAG, "Method Name : " + methodName);
	 		
	 		// The branches are tested in order with exact, case-sensitive string matches. A name
	 		// that matches none only writes a log line.
	 		if(methodName.equals(INIT)){
	 			IgawDisplayAd.init(context);
	 		}else if(methodName.equals(DESTORY)){
	 			IgawDisplayAd.destroy();
	 		}else if(methodName.equals(START_BANNER_AD)){
	 			String spotKey = "";
	 			int gravity = GRAVITY_BOTTOM;
	 			// Each argument is read only if argv is long enough and the slot is non-null, so
	 			// callers may leave out trailing arguments. For example, startBannerAd("key")
	 			// keeps bottom gravity.
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}

	 	        if (argv.length > 2 && argv[2] != null) {
	 	            gravity = argv[2].getAsInt();
	 	        }
	 	        
	 			// Only the first call builds the overlay. After that the view exists, so a gravity
	 			// argument on a later call has no effect.
	 			if (bannerContainerView == null) {
	 				LinearLayout linearLayout = new LinearLayout(context);
					// For example, 0 gives Gravity.TOP, while 1, 5 or -1 all give Gravity.BOTTOM.
					if(gravity == GRAVITY_TOP){
						linearLayout.setGravity(Gravity.TOP);
					}else if(gravity == GRAVITY_BOTTOM){
						linearLayout.setGravity(Gravity.BOTTOM);
					}else{
						linearLayout.setGravity(Gravity.BOTTOM);
					}
					
	 		        // The full-screen overlay lets the gravity above pin the banner to the top or
	 		        // bottom edge.
	 		        freContext.getActivity().addContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	 		        // The container is stored in the field before startBannerAd runs, so this call
	 		        // and later ones pass the same view.
	 		        bannerContainerView = new BannerContainerView(context);
			        linearLayout.addView(bannerContainerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
				}
	 			
	 			// Runs on every call, including repeats, with whatever spot key was passed. The
	 			// key is an empty string when none is given.
	 			IgawDisplayAd.startBannerAd(context, spotKey, bannerContainerView);
	 		}else if(methodName.equals(PAUSE_BANNER_AD)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			// Pause takes a spot key, while stop below takes only the context.
	 			IgawDisplayAd.pauseBannerAd(context, spotKey);
	 		}else if(methodName.equals(STOP_BANNER_AD)){
	 			IgawDisplayAd.stopBannerAd(context);
	 		}else if(methodName.equals(SHOW_INTERSTITIAL_AD)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			IgawDisplayAd.showInterstitialAd(context, spotKey);
	 		}else if(methodName.equals(LOAD_ENDING_AD)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			IgawDisplayAd.loadEndingAd(context, spotKey);
	 		}else if(methodName.equals(SHOW_ENDING_AD)){
	 			String spotKey = "";
	 			// Defaults to false when the third argument is missing or null.
	 			boolean hideEndingAdNormalPopup = false;
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			if (argv.length > 2 && argv[2] != null) {
	 				// This log runs before the assignment, so it always prints the default false.
	 				// The log after the block prints the value actually used.
	 				Log.d(TAG, "hideEndingAdNormalPopup 1: " + hideEndingAdNormalPopup);
	 				hideEndingAdNormalPopup = argv[2].getAsBool();
	 			}
	 			Log.d(TAG, "hideEndingAdNormalPopup 2: " + hideEndingAdNormalPopup);
	 			IgawDisplayAd.showEndingAd(context, spotKey, hideEndingAdNormalPopup);
	 		}else if(methodName.equals(SHOW_POPUP_AD)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			IgawDisplayAd.showPopupAd(context, spotKey);
	 		}else if(methodName.equals(SET_BANNER_EVENT_CALLBACK_LISTENER)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			
	 			// Each call registers a new anonymous listener for this spot key. The listener
	 			// holds freContext, so SDK events are sent back asynchronously. The callback name
	 			// is the event code, and the level is the error message on failure or an empty
	 			// string on success.
	 			IgawDisplayAd.setBannerEventCallbackListener(context, spotKey, new IBannerEventCallbackListener(){

					public void OnBannerAdReceiveFailed(DAErrorCode errorCode) {
						Log.d(TAG, "OnBannerAdReceiveFailed");
						freContext.dispatchStatusEventAsync("OnBannerAdReceiveFailed", errorCode.getErrorMessage());
					}

					public void OnBannerAdReceiveSuccess() {
						Log.d(TAG, "OnBannerAdReceiveSuccess");
						freContext.dispatchStatusEventAsync("OnBannerAdReceiveSuccess", "");
					}
	 			});
	 		}else if(methodName.equals(SET_INTERSTITIAL_EVENT_CALLBACK_LISTENER)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			
	 			// Follows the same pattern as the banner listener. Closed and success events carry
	 			// an empty level; failure events carry the SDK error message.
	 			IgawDisplayAd.setInterstitialEventCallbackListener(context, spotKey, new IInterstitialEventCallbackListener(){

					public void OnInterstitialClosed() {
						Log.d(TAG, "OnInterstitialClosed");
						freContext.dispatchStatusEventAsync("OnInterstitialClosed", "");
					}

					public void OnInterstitialReceiveFailed(DAErrorCode errorCode) {
						Log.d(TAG, "OnInterstitialReceiveFailed");
						freContext.dispatchStatusEventAsync("OnInterstitialReceiveFailed", errorCode.getErrorMessage());
					}

					public void OnInterstitialReceiveSuccess() {
						Log.d(TAG, "OnInterstitialReceiveSuccess");
						freContext.dispatchStatusEventAsync("OnInterstitialReceiveSuccess", "");
					}
	 				
	 			});
	 		}else if(methodName.equals(SET_POPUP_EVENT_CALLBACK_LISTENER)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			
	 			// Popup events are forwarded the same way. Only the failure event carries a
	 			// message.
	 			IgawDisplayAd.setPopupEventCallbackListener(context, spotKey, new IPopupEventCallbackListener() {
	 			
					public void OnPopupAdReceiveSuccess() {
						Log.d(TAG, "OnPopupAdReceiveSuccess");
						freContext.dispatchStatusEventAsync("OnPopupAdReceiveSuccess", "");
					}
	 			
					public void OnPopupAdClosed() {
						Log.d(TAG, "OnPopupAdClosed");
						freContext.dispatchStatusEventAsync("OnPopupAdClosed", "");
					}
	 			
					public void OnPopupAdReceiveFailed(DAErrorCode errorCode) {
						Log.d(TAG, "OnPopupAdReceiveFailed");
						freContext.dispatchStatusEventAsync("OnPopupAdReceiveFailed", errorCode.getErrorMessage());
					}
	 			});
	 		}else if(methodName.equals(SET_ENDING_EVENT_CALLBACK_LISTENER)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			
	 			IgawDisplayAd.setEndingAdEventCallbackListener(context, spotKey, new IEndingAdEventCallbackListener(){

					// isFinish arrives on the ActionScript side as the level string "true" or
					// "false".
					public void OnBtnClickListener(boolean isFinish) {
						Log.d(TAG, "OnBtnClickListener > finish : " + isFinish);
						freContext.dispatchStatusEventAsync("OnBtnClickListener", String.valueOf(isFinish));
					}
	 			});
	 		}else if(methodName.equals(SET_ENDING_RESULT_CALLBACK_LISTENER)){
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			
	 			// The two result events both carry an empty level, so the event code alone tells
	 			// them apart.
	 			IgawDisplayAd.setEndingAdResultCallbackListener(context, spotKey, new IEndingAdResultCallbackListener(){

					public void OnEndingAdFailedToShow() {
						Log.d(TAG, "OnEndingAdFailedToShow");
						freContext.dispatchStatusEventAsync("OnEndingAdFailedToShow", "");
					}

					public void OnEndingAdShowed() {
						Log.d(TAG, "OnEndingAdShowed");
						freContext.dispatchStatusEventAsync("OnEndingAdShowed", "");
					}
	 				
	 			});
	 		}else if(methodName.equals(SET_REFRESH_TIME)){
	 			// Falls back to 60 when no argument is given. The value is passed to the SDK as
	 			// is, with no range check.
	 			int refreshTime = 60;  //default refresh time = 60
	 			if (argv.length > 1 && argv[1] != null) {
	 				refreshTime = argv[1].getAsInt();
	 			}
	 			IgawDisplayAd.setRefreshTime(refreshTime);
	 		}else if(methodName.equals(SET_LOCATION)){
	 			// A missing coordinate stays 0.0, so a call with only a latitude sends longitude
	 			// 0.0.
	 			double latitude = 0d;
		        double longitude = 0d;
		        if(argv.length > 1 && argv[1] != null){
		        	latitude = argv[1].getAsDouble();
		        }
		        if(argv.length > 2 && argv[2] != null){
		        	longitude = argv[2].getAsDouble();
		        }
		        IgawDisplayAd.setLocation(latitude, longitude);
	 		}else if(methodName.equals(CREATE_VIDEO_PLAYER)){
	 			// By default the player fills the parent's height.
	 			int height = LinearLayout.LayoutParams.MATCH_PARENT;
	 			// The margin is used twice: passed to the player through setTopMargin and set on
	 			// the player's layout params.
	 			int topMargin = 0;
	 			// Passed unchanged to setScreenMode. It defaults to 0 when absent.
	 			int screenMode = 0;
	 			
	 			// A caller-supplied height replaces MATCH_PARENT with a fixed size in pixels. For
	 			// example, 400 gives a 400-pixel-tall player at full width.
	 			if (argv.length > 1 && argv[1] != null) {
	 				height = argv[1].getAsInt();
	 			}
	 			if (argv.length > 2 && argv[2] != null) {
	 				topMargin = argv[2].getAsInt();
	 			}
	 			if (argv.length > 3 && argv[3] != null) {
	 				screenMode = argv[3].getAsInt();
	 			}
	 			
	 			// The parent layout is added to the activity only once. Both branches then build a
	 			// fresh player; a repeated call first destroys the earlier one and takes it out.
	 			if(videoParentLayout == null){
	 				Log.d(TAG, "create videoParentLayout");
	 				videoParentLayout = new LinearLayout(context);
	 				videoParentLayout.setGravity(Gravity.TOP);
	 				freContext.getActivity().addContentView(videoParentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	 				
	 				Log.d(TAG, "create igawPreVideoAdPlayer");
		 				
	 				// In both branches the player is built first, then createVideoPlayer runs,
	 				// then screen mode and margin are set, and the player is added to the parent
	 				// last.
	 				igawPreVideoAdPlayer = new IgawPreVideoAdPlayer(context, true);
					igawPreVideoAdPlayer.createVideoPlayer(context);
					igawPreVideoAdPlayer.setScreenMode(screenMode);
					igawPreVideoAdPlayer.setTopMargin(topMargin);		//0 is default
					
					// The player gets a black background whatever the screen mode.
					igawPreVideoAdPlayer.setBackgroundColor(Color.parseColor("#000000"));
					
					LinearLayout.LayoutParams igawVideoAdPlayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
									
					igawVideoAdPlayerParams.topMargin = topMargin;		//0 is default
					igawPreVideoAdPlayer.setLayoutParams(igawVideoAdPlayerParams);
					videoParentLayout.addView(igawPreVideoAdPlayer);
					
	 			}else{
	 				Log.d(TAG, "create igawPreVideoAdPlayer");
	 				// The old player is destroyed and removed before the new one is added, so the
	 				// parent holds a single player after this branch.
	 				if(igawPreVideoAdPlayer != null){
	 					igawPreVideoAdPlayer.destroyVideoPlayer();
	 					videoParentLayout.removeView(igawPreVideoAdPlayer);
	 				}
	 				
	 				igawPreVideoAdPlayer = new IgawPreVideoAdPlayer(context, true);
					igawPreVideoAdPlayer.createVideoPlayer(context);
					igawPreVideoAdPlayer.setScreenMode(screenMode);
					igawPreVideoAdPlayer.setTopMargin(topMargin);
					igawPreVideoAdPlayer.setBackgroundColor(Color.parseColor("#000000"));
					
					LinearLayout.LayoutParams igawPreVideoAdPlayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
					igawPreVideoAdPlayerParams.topMargin = topMargin;
					igawPreVideoAdPlayer.setLayoutParams(igawPreVideoAdPlayerParams);
					videoParentLayout.addView(igawPreVideoAdPlayer);
	 			}
	 		}else if(methodName.equals(DESTROY_VIDEO_PLAYER)){
	 			// This destroys the player but leaves the field set and the view attached. Only a
	 			// later createVideoPlayer takes the view out of the layout.
	 			if(igawPreVideoAdPlayer != null){
	 				Log.d(TAG, "destroyVideoPlayer");
	 				igawPreVideoAdPlayer.destroyVideoPlayer();
	 			}else{
	 				Log.d(TAG, "igawPreVideoAdPlayer is NULL");
	 			}
	 		}else if(methodName.equals(SHOW_VIDEO_AD)){
	 			Log.d(TAG, "showVideoAd");
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			// createVideoPlayer must run first. Without it this only logs, and no event is
	 			// sent back.
	 			if(igawPreVideoAdPlayer != null){
	 				igawPreVideoAdPlayer.showVideoAd(spotKey);
	 			}else{
	 				Log.d(TAG, "igawPreVideoAdPlayer is NULL");
	 			}
	 		}else if(methodName.equals(SET_VIDEO_EVENT_CALLBACK_LISTENER)){
	 			// The listener goes on the current player only. A player rebuilt by
	 			// createVideoPlayer needs this call again to keep reporting state.
	 			if(igawPreVideoAdPlayer != null){
	 				igawPreVideoAdPlayer.setIgawPreVideoPlayerStateListener(new IgawPreVideoAdPlayerStateListener() {
	 				
						public void onPreVideoAdState(int state) {
							Log.d(TAG, "onPreVideoAdState > " + state );
							// The numeric state is sent as its decimal string, for example "3".
							freContext.dispatchStatusEventAsync("onPreVideoAdState", String.valueOf(state));
						}
	 				});
	 			}else{
	 				Log.d(TAG, "igawVideoAdPlayer is NULL");
	 			}
	 		}else if(methodName.equals(LOAD_IGAW_INTERSTITIAL_AD)){
	 			Log.d(TAG, "loadIgawInterstitialAd");
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			// Unlike the other ad types, the callbacks are passed with the load request
	 			// itself. showIgawInterstitialAd then shows the ad by spot key alone.
	 			IgawDisplayAd.loadIgawInterstitialAd(context, spotKey, new IgawInterstitialCallbackListener(){

					public void OnAdClosed() {
						Log.d(TAG, "OnAdClosed");
						freContext.dispatchStatusEventAsync("OnAdClosed", "");
					}

					public void OnAdFailedToLoad(DAErrorCode errorCode) {
						Log.d(TAG, "OnAdFailedToLoad");
						// Load and show failures go out under different codes, each carrying the
						// SDK error message.
						freContext.dispatchStatusEventAsync("OnAdFailedToLoad", errorCode.getErrorMessage());
					}

					public void OnAdFailedToShow(DAErrorCode errorCode) {
						Log.d(TAG, "OnAdFailedToShow");
						freContext.dispatchStatusEventAsync("OnAdFailedToShow", errorCode.getErrorMessage());
					}

					public void OnAdLoaded() {
						Log.d(TAG, "OnAdLoaded");
						freContext.dispatchStatusEventAsync("OnAdLoaded", "");
					}

					public void OnAdShowed() {
						Log.d(TAG, "OnAdShowed");
						freContext.dispatchStatusEventAsync("OnAdShowed", "");
					}
	 				
	 			});
	 		}else if(methodName.equals(SHOW_IGAW_INTERSTITIAL_AD)){
	 			Log.d(TAG, "showIgawInterstitialAd");
	 			String spotKey = "";
	 			if (argv.length > 1 && argv[1] != null) {
	 				spotKey = argv[1].getAsString();
	 			}
	 			// Passes an empty spot key when none is given.
	 			IgawDisplayAd.showIgawInterstitialAd(context, spotKey);
	 		}else{
	 			Log.d(TAG, "Method Name is wrong...");
	 		}
	 		
		} catch (IllegalStateException e) {
			// Every caught exception only prints a stack trace. The caller still gets null and is
			// not told about the failure.
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	 	// Always null. Results reach ActionScript only through the status events sent by the
	 	// listeners.
	 	return null;
	}
}
