/*
 * Keeps an older static entry point in service by forwarding many of its calls to IgawAdpopcorn,
 * IgawAdpopcornExtension, IgawCommon or AdPOPcornSDKVer2. The remaining methods have empty bodies
 * or return an empty string. No state is held here; onDestroy is the only method that writes
 * anything itself, and it writes to shared preferences.
 */
package com.igaworks.adpopcorn.interfaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.interfaces.IgawRewardItemEventListener;

public class AdPOPcornLauncher {
	
	
	@Deprecated
	public static void initAdPOPcorn(Context context) { }
	
	//open offerwall
	@Deprecated
	public static void openOfferWall(Context context){
		IgawAdpopcorn.openOfferWall(context);
	}
	
	@Deprecated
	public static void openOfferWall(Context context, String trackId) {
		IgawAdpopcorn.openOfferWall(context);
	}
	
	
	@Deprecated
	public static void openOfferWall(Context context, String offerwallTrackId, boolean isFromPopicon) {
		IgawAdpopcorn.openOfferWall(context);
	}
	
	@Deprecated
	public static void showPopicon(Context Application, ImageView imageView){
		IgawAdpopcornExtension.showPopicon(Application, imageView);
	}
	@Deprecated
	public static void showPopicon(Context Application, ImageView imageView, String FwpkgName) {
		IgawAdpopcornExtension.showPopicon(Application, imageView);
	}
	
	//set client reward callback listener
	@Deprecated
	public static void setClientRewardListener(Context context, IAdPOPcornRewardItemCallbackListener clientRewardListener) {
		// The cast throws ClassCastException unless the listener object also implements
		// IgawRewardItemEventListener; a null listener passes the cast and reaches IgawCommon as
		// null.
		IgawCommon.setClientRewardEventListener((IgawRewardItemEventListener) clientRewardListener);
	}

	
	@Deprecated
	public static void setAdEventListener(Context context, IAdPOPcornEventListener adPOPcornListener) {
		IgawAdpopcorn.setEventListener(context, adPOPcornListener);
	}
	
	@Deprecated
	public static void showPopicon(Context context) { }
	
	@Deprecated
	public static void showPopicon(Context context, String widgetPackageName) { }
	
	
	@Deprecated
	public static void onResume(Context context){ }
	
	
	//call this method on activity(or service) onDestroy()
	@Deprecated
	public static void onDestroy(Context context) {
		// Opens the "adpopcorn_parameter" preferences file in private mode.
		SharedPreferences settings = context.getSharedPreferences("adpopcorn_parameter", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The usn entry is overwritten with a fixed text value rather than removed, so later reads
		// of "adpopcorn_sdk_usn" find that value instead of a missing key.
		editor.putString("adpopcorn_sdk_usn", "__UNDEFINED__USN__");
		// commit writes synchronously and blocks until the preferences are saved, unlike apply.
		editor.commit();
	}
	
	@Deprecated
	public static void setUsn(Context context, String usn) {
		// The usn becomes the common user id through IgawCommon.
		IgawCommon.setUserId(usn);
	}
	
	@Deprecated
	public static void setMarketPlace(Context context, String MarketPlace) {
		IgawAdpopcornExtension.setMarketPlace(context, MarketPlace);
	}
	
	@Deprecated
	public static String getAdPOPcornIdentifier(Context context) {
		// Returns an empty string, never null, so callers can use the result without a null check.
		return "";
	}
	
	@Deprecated
	public static String getCampaignListAPIUrl(Context context) {
		return "";
	}
	
	@Deprecated
	public static String getFormattedCampaignListAPIUrl(Context context){
		return "";
	}
	
	@Deprecated
	public static void openEventView(Context context, String promotionName, String leftTabName) { }
	
	@Deprecated
	public static void openEventView(Context context, String promotionName, String leftTabName, String dialogCSS, int[] multiCampaignList) { }
	
	@Deprecated
	public static void openEventView(Context context, String promotion_id, String option, String options) { }
	
	@Deprecated
	public static void openEventViewForNativeBridge(Context context, String promotionName, String leftTabName, String option) { }
	
	@Deprecated
	public static void openBanner(Context context, String AdvertiseBannerKey) {
		IgawAdpopcornExtension.openBanner(context, AdvertiseBannerKey);
	}
	
	@Deprecated
	public static void openBanner(Context context) {
		// Opens a banner with an empty key through the same extension call as the keyed overload.
		IgawAdpopcornExtension.openBanner(context, "");
	}
	
	@Deprecated
	public static void openEventView(Context context, String linkUrl, String customLogoImageUrl, String cKey, String auth, String bridgeConstructor, String dialogConstructor, int badgeType, String package_name, String items, String campaignName) { }
	
	@Deprecated
	public static IAdPOPcornSDK getAdPOPcorn(Context context){
		
		// Both getters call the same factory; this one returns the result typed as the
		// IAdPOPcornSDK interface, the next one as the concrete AdPOPcornSDKVer2.
		return AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context);
	}

	@Deprecated
	public static AdPOPcornSDKVer2 getAdPOPcornSDKVer2(Context context){
		return AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context);
	}
	
	@Deprecated
	public static void hidePopicon(Context context) {
	}
	
	@Deprecated
	public static void setSensorLandscapeEnable(Context context, boolean isSet) {
		// Landscape goes through IgawAdpopcorn, while portrait, below, goes through
		// IgawAdpopcornExtension.
		IgawAdpopcorn.setSensorLandscapeEnable(context, isSet);
	}
	
	@Deprecated
	public static void setSensorPortraitEnable(Context context, boolean isSet) {
		IgawAdpopcornExtension.setSensorPortraitEnable(context, isSet);
	}
	
	@Deprecated
	public static void useNotificationMessage(Context context, boolean isSet) {}
	
	@Deprecated
	public static void useBridgeDialogPage(Context context, boolean isSet) {}
	
	@Deprecated
	public static void didGiveRewardItemForUnityPlugin(Context context, String cv, String rewardKey) {
		// Arguments pass through in the same order, cv before rewardKey.
		IgawAdpopcornExtension.didGiveRewardItemForUnityPlugin(context, cv, rewardKey);
	}
	
	@Deprecated
	public static void isUnityPlatfrom(boolean isUnity) {
		// The flag is handed to IgawAdpopcornExtension unchanged.
		IgawAdpopcornExtension.isUnityPlatfrom(isUnity);
	}
}
