/*
 * Runs the offerwall SDK's network jobs end to end. Each test sets host metadata with host, calls
 * an extension function, then waits with await for a dialog, toast, started activity or status
 * event produced from the OfferwallServer's reply. setUp starts a fresh server, clears the SDK
 * singleton and builds a host activity, an FRE context and a localized APLanguage; tearDown stops
 * the server, so tests that stop it mid-run start a new one. The paths covered are openBanner,
 * openPromotion and the client reward flow: pending items, confirmations and the poll on
 * startSession.
 */
package com.igaworks.extension.adobeair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.igaworks.adpopcorn.activity.popup.APCampaignDialog;
import com.igaworks.adpopcorn.activity.popup.APDialogManager;
import com.igaworks.adpopcorn.activity.popup.APSocialDetailDialog;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.cores.common.APLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import offerwall.OfferwallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The offerwall SDK's network jobs, from the extension function to the server's stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallServerJobsTest {

	private OfferwallServer server;
	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;
	/**
	 * Each entry is the code, a space and the level, so reward JSON and confirmation results
	 * appear after the code.
	 */
	private final List<String> events = new ArrayList<>();
	/**
	 * Toast texts are compared with these localized strings.
	 */
	private APLanguage language;

	@Before
	public void setUp() {
		server = OfferwallServer.start();
		ReflectionHelpers.setStaticField(AdPOPcornSDKVer2.class, "adpopcornSDKInstance", null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new IgawExtension().createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> events.add(code + " " + level));
		functions = context.getFunctions();
		language = APLanguage.getInstance(activity);
		language.setMessageByLocale();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Replaces the metadata; a null hashKey leaves the hash key out entirely, and the reward
	 * server type is always written as client.
	 */
	private void host(String appKey, String hashKey) {
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putString("igaworks_app_key", appKey);
		if (hashKey != null) {
			info.applicationInfo.metaData.putString("igaworks_hash_key", hashKey);
		}
		info.applicationInfo.metaData.putString("igaworks_reward_server_type", "client");
	}

	/**
	 * Does not idle the looper; await does that while it polls.
	 */
	private void call(String function, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = new FREObject(args[i]);
		}
		functions.get(function).call(context, objects);
	}

	/** Runs the main looper until the condition holds or 5 seconds pass. */
	private static boolean await(BooleanSupplier condition) throws InterruptedException {
		// The looper is idled before each check, so work already posted counts; a timeout returns
		// false and the caller's assertTrue fails.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	private static boolean toasted(String text) {
		// Only the latest toast is compared, so an earlier toast with the same text does not
		// count.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	private static Dialog showing(Class<? extends Dialog> type) {
		// Returns the first shown dialog of the type that is still on screen; dismissed ones are
		// skipped.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (type.isInstance(dialog) && dialog.isShowing()) {
				return dialog;
			}
		}
		return null;
	}

	@Test
	public void openBannerJoinsTheCampaignAndOpensItsRedirect() throws Exception {
		host("demo_app_key", "demo_hash_key");
		call("IgawAdpopcorn", "openBanner", "c_action_2");
		assertTrue(await(() -> showing(APCampaignDialog.class) != null));
		// While the campaign dialog is up, the orientation is locked to a specific value;
		// participating unlocks it again.
		assertTrue(activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		showing(APCampaignDialog.class).findViewById(APCampaignDialog.PARTICIPATE_BUTTON_ID).performClick();
		assertTrue(await(() -> activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
		Intent[] view = new Intent[1];
		// The one-element array lets the lambda hand out the intent it took, since a lambda can
		// only capture effectively final locals.
		assertTrue(await(() -> (view[0] = shadowOf(activity).getNextStartedActivity()) != null));
		assertEquals(Intent.ACTION_VIEW, view[0].getAction());
		assertEquals("http://news.offerwall.example/signup?from=offerwall", view[0].getDataString());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Confirm your e-mail address"));
		// The server recorded exactly one join, for the campaign opened.
		assertEquals(List.of("c_action_2"), server.joins());
	}

	@Test
	public void openBannerToastsItsFailures() throws Exception {
		host("demo_app_key", "demo_hash_key");
		call("IgawAdpopcorn", "openBanner", "c_nope");
		assertTrue(await(() -> toasted(language.error_cannotJoinInfo)));
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.puzzlegarden";
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = installed.packageName;
		// Installing the campaign's package makes c_install_1 refuse with error_already_install
		// instead of opening its dialog.
		shadowOf(activity.getPackageManager()).installPackage(installed);
		call("IgawAdpopcorn", "openBanner", "c_install_1");
		assertTrue(await(() -> toasted(language.error_already_install)));
		assertEquals(null, showing(APCampaignDialog.class));
	}

	@Test
	public void openBannerWithAnUnknownMediaKeyToastsTheDefaultError() throws Exception {
		host("other_app_key", "demo_hash_key");
		call("IgawAdpopcorn", "openBanner", "c_action_2");
		assertTrue(await(() -> toasted(language.error_default)));
	}

	@Test
	public void joinThatFailsShowsTheNetworkError() throws Exception {
		host("demo_app_key", "demo_hash_key");
		call("IgawAdpopcorn", "openBanner", "c_run_3");
		assertTrue(await(() -> showing(APCampaignDialog.class) != null));
		// Stopped only after the dialog is up, so only the join request fails; the common dialog
		// shows and no redirect is started.
		server.stop();
		showing(APCampaignDialog.class).findViewById(APCampaignDialog.PARTICIPATE_BUTTON_ID).performClick();
		assertTrue(await(() -> showing(APDialogManager.CommonDialog.class) != null));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		server = OfferwallServer.start();
	}

	@Test
	public void openPromotionShowsTheEventAndAFailureRestoresTheOrientation() throws Exception {
		host("demo_app_key", "demo_hash_key");
		call("IgawAdpopcorn", "openPromotion");
		assertTrue(await(() -> showing(APSocialDetailDialog.class) != null));
		showing(APSocialDetailDialog.class).dismiss();

		// The singleton is cleared again so the new app key below is read; the orientation is
		// reset first, so the check after the failure shows the failed request left it
		// unspecified.
		ReflectionHelpers.setStaticField(AdPOPcornSDKVer2.class, "adpopcornSDKInstance", null);
		host("other_app_key", "demo_hash_key");
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		call("IgawAdpopcorn", "openPromotion");
		assertTrue(await(() -> toasted(language.error_default)));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
	}

	@Test
	public void pendingRewardsArriveOnePerItemAndNoneForAnotherUser() throws Exception {
		host("demo_app_key", "demo_hash_key");
		call("IgawCommon", "setUserId", "alice");
		call("IgawCommon", "setClientRewardEventListener");
		call("IgawCommon", "getClientPendingRewardItems");
		// alice has two pending items and gets one event each.
		assertTrue(await(() -> events.size() == 2));
		assertTrue(events.get(0).startsWith("onGetRewardInfo {\"campaignkey\":\"c_install_1\",\"campaignname\":\"Puzzle Garden\",\"quantity\":100,\"cv\":"));
		assertTrue(events.get(1).endsWith("\"rewardkey\":\"rt_alice_2\"}"));
		call("IgawCommon", "setUserId", "bob");
		call("IgawCommon", "getClientPendingRewardItems");
		// A fixed wait, since the assertion is that nothing more arrives for bob.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, events.size());
	}

	@Test
	public void givenRewardIsConfirmedOnceAndTheResumePollsTheRest() throws Exception {
		host("demo_app_key", "demo_hash_key");
		call("IgawCommon", "setUserId", "alice");
		call("IgawCommon", "setClientRewardEventListener");
		call("IgawCommon", "getClientPendingRewardItems");
		assertTrue(await(() -> events.size() == 2));
		call("IgawCommon", "didGiveRewardItem", "cv1", "rt_alice_1");
		assertTrue(await(() -> events.size() == 3));
		// Confirming the same reward key again gives false; the first confirmation gave true.
		call("IgawCommon", "didGiveRewardItem", "cv1", "rt_alice_1");
		assertTrue(await(() -> events.size() == 4));
		assertEquals(List.of("onDidGiveRewardItemResult rt_alice_1/true", "onDidGiveRewardItemResult rt_alice_1/false"),
				events.subList(2, 4));
		// startSession polls the pending items again, and only the unconfirmed rt_alice_2 comes
		// back.
		call("IgawCommon", "startSession");
		assertTrue(await(() -> events.size() == 5));
		assertTrue(events.get(4).endsWith("\"rewardkey\":\"rt_alice_2\"}"));
	}

	@Test
	public void wrongSignGetsNoRewardAndNoConfirmation() throws Exception {
		// With a wrong hash key the pending request yields no item, and the confirmation answers
		// false.
		host("demo_app_key", "wrong_hash_key");
		call("IgawCommon", "setUserId", "alice");
		call("IgawCommon", "setClientRewardEventListener");
		call("IgawCommon", "getClientPendingRewardItems");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		call("IgawCommon", "didGiveRewardItem", "cv1", "rt_alice_1");
		assertTrue(await(() -> events.size() == 1));
		assertEquals(List.of("onDidGiveRewardItemResult rt_alice_1/false"), events);
	}

	@Test
	public void pendingRequestIsNotSentWithoutASecretKey() throws Exception {
		// Without a hash key the pending request is not sent, so no event arrives within the 300
		// ms wait.
		host("demo_app_key", null);
		call("IgawCommon", "setUserId", "alice");
		call("IgawCommon", "setClientRewardEventListener");
		call("IgawCommon", "getClientPendingRewardItems");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(), events);
	}
}
