/*
 * Static entry points for extensions and plug-ins. Most fetch the SDK instance for the given
 * context and forward one call to it. isUnityPlatfrom only sets the process-wide
 * APConstant.isUnity flag. showPopicon only wires a view to IgawAdpopcorn.openOfferWall.
 * setMarketPlace both stores the market in the "adpopcorn_parameter" preferences and pushes it to
 * the live SDK instance.
 */
package com.igaworks.adpopcorn;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.cores.common.APConstant;

/**
 * The offerwall SDK's calls for extensions and plug-ins.
 */
public class IgawAdpopcornExtension {

	public static void openBanner(Context context, String campaignKey) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).openBannerNativeV2(context, campaignKey);
	}

	public static void openPromotionEvent(Context context) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).openPromotionEvent(context);
	}

	public static void getClientPendingRewardItems(Context context) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).tryToGetRewardItem();
	}

	public static void didGiveRewardItemForUnityPlugin(Context context, String cv, String rewardKey) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).didGiveRewardItemForUnity(cv, rewardKey);
	}

	public static void isUnityPlatfrom(boolean isUnity) {
		// The flag is static, so it holds for every later SDK call in the process, whatever
		// context made them.
		APConstant.isUnity = isUnity;
	}

	/** Kept where AdPOPcornSDK.restoreMarketPlace reads it, and set on the SDK. */
	public static void setMarketPlace(Context context, String marketPlace) {
		// commit() writes synchronously, so the value is already stored when the SDK instance is
		// given it on the next line.
		context.getSharedPreferences("adpopcorn_parameter", Context.MODE_PRIVATE).edit().putString("adpopcorn_sdk_market", marketPlace).commit();
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setMarket(marketPlace);
	}

	public static void setSensorPortraitEnable(Context context, boolean enable) {
		AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setSensorPortraitEnable(enable);
	}

	/** Shows the app's icon view, which opens the offerwall when clicked. */
	public static void showPopicon(final Context context, ImageView imageView) {
		// The listener keeps the given context, so each click opens the offerwall from it; when
		// that context is no activity, openOfferWall adds FLAG_ACTIVITY_NEW_TASK.
		imageView.setVisibility(View.VISIBLE);
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				IgawAdpopcorn.openOfferWall(context);
			}
		});
	}
}
