/*
 * Calls the extension's functions through the FREContext of IgawExtension, as ActionScript would,
 * and checks what each SDK module hands back to the host: status events, log lines, views, dialogs
 * or alarms. setUp clears the offerwall SDK singleton, builds a fresh host activity and context,
 * and records each event as its code, a space and its level. tearDown calls the static reset of
 * the display ad, LiveOps and coupon modules. call idles the main looper after every function, so
 * posted work has run before the asserts.
 */
package com.igaworks.extension.adobeair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;
import com.igaworks.coupon.IgawCoupon;
import com.igaworks.displayad.IgawDisplayAd;
import com.igaworks.displayad.view.BannerContainerView;
import com.igaworks.liveops.IgawLiveOps;
import com.igaworks.promotion.IgawPromotion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IgawExtensionTest {

	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;
	/**
	 * An empty level leaves a trailing space, as in "OnClosedOfferWallPage ".
	 */
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		ReflectionHelpers.setStaticField(AdPOPcornSDKVer2.class, "adpopcornSDKInstance", null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new IgawExtension().createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> events.add(code + " " + level));
		functions = context.getFunctions();
	}

	@After
	public void tearDown() {
		IgawDisplayAd.reset();
		IgawLiveOps.reset();
		IgawCoupon.reset();
	}

	/**
	 * Arguments may be strings, integers or booleans; each is wrapped in an FREObject in order.
	 */
	private void call(String function, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = new FREObject(args[i]);
		}
		functions.get(function).call(context, objects);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Replaces the whole metadata bundle with a single key.
	 */
	private static void meta(String key, String value) {
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putString(key, value);
	}

	/**
	 * True only when some log line of the tag equals message exactly.
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void commonUserIdBecomesTheOfferwallUsn() {
		call("IgawCommon", "setUserId", "alice");
		assertEquals("alice", AdPOPcornSDKVer2.getAdPOPcornSDKInstance(activity).getParameter().getUsn());
		// A second setUserId replaces the usn of the same SDK instance.
		call("IgawCommon", "setUserId", "bob");
		assertEquals("bob", AdPOPcornSDKVer2.getAdPOPcornSDKInstance(activity).getParameter().getUsn());
	}

	@Test
	public void adpopcornCloseEventAndThemeReachTheHost() {
		call("IgawAdpopcorn", "setEventListener");
		// Invoked directly on the SDK, without opening an offerwall; the listener set above turns
		// it into an event with an empty level.
		AdPOPcornSDK.onClosedOfferWallPage();
		assertEquals(List.of("OnClosedOfferWallPage "), events);
		call("IgawAdpopcorn", "setOfferwallTheme", 0xff3366cc);
		assertEquals(0xff3366cc, AdPOPcornStyler.themeStyle.themeColor);
		// Restored here by hand, since tearDown does not touch themeColor.
		AdPOPcornStyler.themeStyle.themeColor = AdPOPcornStyler.themeStyle.DEFAULT_THEME;
	}

	@Test
	public void adbrixEventsArriveAndAnUnknownCohortIsCaught() {
		call("IgawAdbrix", "retention", "level_up", "10");
		call("IgawAdbrix", "setCustomCohort", "COHORT_2", "vip");
		call("IgawAdbrix", "setCustomCohort", "NO_SUCH_COHORT", "vip");
		// The retention log line carries a running event number, 1 for the first event.
		assertTrue(logged("IgawAdbrix", "retention level_up 10 (event 1)"));
		// COHORT_2 logs one setCustomCohort line; NO_SUCH_COHORT logs none and throws nothing out
		// of call.
		assertEquals(1, ShadowLog.getLogsForTag("IgawAdbrix").stream().filter(l -> l.msg.startsWith("setCustomCohort")).count());
	}

	@Test
	public void bannerStartsInOneContainerAtTheGravityAsked() {
		call("IgawDisplayAd", "setBannerEventCallbackListener", "b1");
		call("IgawDisplayAd", "init");
		// The banner is started twice, with 0 and then 1; each call reports success, but the
		// content view keeps a single holder.
		call("IgawDisplayAd", "startBannerAd", "b1", 0);
		call("IgawDisplayAd", "startBannerAd", "b1", 1);
		assertEquals(List.of("OnBannerAdReceiveSuccess ", "OnBannerAdReceiveSuccess "), events);
		View content = activity.findViewById(android.R.id.content);
		LinearLayout holder = (LinearLayout) ((android.view.ViewGroup) content).getChildAt(0);
		assertEquals(1, ((android.view.ViewGroup) content).getChildCount());
		// After both calls the holder's vertical gravity is TOP and its first child is the banner
		// container.
		assertEquals(Gravity.TOP, holder.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertTrue(holder.getChildAt(0) instanceof BannerContainerView);
	}

	@Test
	public void preVideoPlayerStatesReachTheHostAndASecondPlayerReplacesTheFirst() {
		call("IgawDisplayAd", "createVideoPlayer", 300);
		call("IgawDisplayAd", "setIgawPreVideoPlayerStateListener");
		call("IgawDisplayAd", "showVideoAd", "spot1");
		// A second createVideoPlayer leaves one child in the holder; the events are states 1 and 3
		// from showVideoAd.
		call("IgawDisplayAd", "createVideoPlayer", 300);
		LinearLayout parent = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, parent.getChildCount());
		assertEquals(List.of("onPreVideoAdState 1", "onPreVideoAdState 3"), events);
	}

	@Test
	public void displayAdFailuresAndTheEndingAdButtonsReachTheHost() {
		call("IgawDisplayAd", "setInterstitialEventCallbackListener", "i1");
		// Requested before init, so the interstitial fails at once with the not-initialized
		// message as its level.
		call("IgawDisplayAd", "showInterstitialAd", "i1");
		call("IgawDisplayAd", "init");
		call("IgawDisplayAd", "setEndingAdEventCallbackListener", "e1");
		call("IgawDisplayAd", "loadEndingAd", "e1");
		call("IgawDisplayAd", "showEndingAd", "e1", true);
		// The ending ad shown with true, then closed by its exit button, reports true; shown with
		// false and closed by its close button, it reports false.
		ShadowDialog.getLatestDialog().findViewById(IgawDisplayAd.EXIT_BUTTON_ID).performClick();
		call("IgawDisplayAd", "showEndingAd", "e1", false);
		ShadowDialog.getLatestDialog().findViewById(IgawDisplayAd.CLOSE_BUTTON_ID).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("OnInterstitialReceiveFailed Not initialized: call init before requesting spot i1",
				"OnBtnClickListener true", "OnBtnClickListener false"), events);
	}

	@Test
	public void liveOpsDeepLinkArrivesRaw() {
		call("IgawLiveOps", "initialize");
		call("IgawLiveOps", "requestPopupResource");
		call("IgawLiveOps", "showPopupWithCallback", "space1");
		ShadowDialog.getLatestDialog().findViewById(IgawLiveOps.POPUP_OPEN_BUTTON_ID).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The deep link JSON reaches the host unencoded, quotes and all.
		assertEquals(List.of("onReceiveDeeplinkData {\"spaceKey\":\"space1\"}"), events);
	}

	@Test
	public void liveOpsCallsWithTheWrongArgumentCountDoNothing() {
		// Each of these four calls has the wrong number of arguments, so none writes a log line or
		// schedules an alarm.
		call("IgawLiveOps", "initialize", "s1", "s2");
		call("IgawLiveOps", "setNotificationIconStyle", "small", "large");
		call("IgawLiveOps", "setNormalClientPushEvent", 5, "text", 11);
		call("IgawLiveOps", "setBigTextClientPushEvent", 5, "title", "text", "big", "summary", 12);
		assertEquals(0, ShadowLog.getLogsForTag("IgawLiveOps").size());
		assertEquals(0, shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
		// The same call with a fourth argument schedules exactly one alarm.
		call("IgawLiveOps", "setNormalClientPushEvent", 5, "text", 11, false);
		assertEquals(1, shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
	}

	@Test
	public void couponSuccessIsUrlEncodedAndFailureIsPlain() {
		call("IgawCoupon", "checkCoupon", "WELCOME100");
		call("IgawCoupon", "checkCoupon", "WELCOME100");
		// Success arrives as a URL-encoded query string: spaces become "+", quotes "%22" and the
		// colon "%3A". The second use of the same code fails with plain text.
		assertEquals(List.of(
				"OnSendCouponSucceed Message=Coupon+code+%22WELCOME100%22+accepted%3A+100+Gold&ItemKey=1001&ItemName=Gold&Quantity=100",
				"OnSendCouponFailed Coupon code \"WELCOME100\" is used up"), events);
	}

	@Test
	public void promotionPlayButtonReachesTheHost() {
		call("IgawPromotion", "showAD", "demo_app_key");
		// showAD puts a view with the play button into the activity; hideAD removes it, so the
		// later lookup returns null.
		activity.findViewById(IgawPromotion.PLAY_BUTTON_ID).performClick();
		call("IgawPromotion", "hideAD");
		assertEquals(List.of("OnPlayBtnClickListener "), events);
		assertEquals(null, activity.findViewById(IgawPromotion.PLAY_BUTTON_ID));
	}

	@Test
	public void nanooFanPageUrlComesFromTheAppKey() {
		// With no app key in the metadata yet, the event level is empty; after meta sets key1 the
		// URL is built from it, with signup from the boolean argument.
		call("IgawNanoo", "openNanooFanPage", true);
		meta("igaworks_app_key", "key1");
		call("IgawNanoo", "openNanooFanPage", false);
		assertEquals(List.of("OnOpenNanooFanPage ", "OnOpenNanooFanPage https://nanoo.example/fanpage/key1?signup=false"), events);
	}
}
