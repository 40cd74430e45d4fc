/*
 * Drives the offerwall activity under Robolectric through the extension's ActionScript functions,
 * and checks its list, tabs, dialogs and video screen against the replies of a local
 * OfferwallServer. Before each test, setUp starts the server, clears the SDK singleton and writes
 * the app key, hash key and market into the application's metadata; after each test, stopServer
 * stops the server. Each test first calls open, or video, which builds on it; these fill screen
 * and list, the fields that the row helpers read. Results arrive asynchronously, so waitFor sleeps
 * and drains the main looper until a condition holds.
 */
package com.igaworks.adpopcorn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.igaworks.adpopcorn.activity.layout.OfferwallFooterLayout;
import com.igaworks.adpopcorn.activity.layout.OfferwallTabLayout;
import com.igaworks.adpopcorn.activity.layout.SpecialViewLayout;
import com.igaworks.adpopcorn.activity.popup.APCampaignDialog;
import com.igaworks.adpopcorn.activity.popup.APDialogManager;
import com.igaworks.adpopcorn.activity.popup.APSocialDetailDialog;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.extension.adobeair.IgawExtension;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import offerwall.OfferwallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The offerwall screen as the extension opens it, and the screen of its video campaign, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class APOfferWallActivityTest {

	/**
	 * Replaced in every setUp; tests that stop it mid-run start a new one before they end, so
	 * stopServer always has a running instance to stop.
	 */
	private static OfferwallServer server;
	/**
	 * Only the status codes the extension reports to the host; the listener installed by open
	 * drops the level.
	 */
	private final List<String> events = new ArrayList<>();
	/**
	 * Texts that on-screen strings are compared with; taken from getInstance with a null context.
	 */
	private final APLanguage language = APLanguage.getInstance(null);
	/**
	 * Controller of the last opened offerwall; video reads the intent it started, and the close
	 * test drives it through pause, stop and destroy.
	 */
	private ActivityController<APOfferWallActivity> screen;
	/**
	 * First ListView of the offerwall's view tree; rows, text and click all act on it.
	 */
	private ListView list;

	@After
	public void stopServer() {
		server.stop();
	}

	/** The server starts in the test's sandbox, so that its TLS is the sandbox's (see OfferwallServer). */
	@Before
	public void setUp() {
		server = OfferwallServer.start();
		// Without this reset, an SDK instance built by an earlier test, with that test's keys,
		// would be reused.
		ReflectionHelpers.setStaticField(AdPOPcornSDKVer2.class, "adpopcornSDKInstance", null);
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		// A new bundle replaces any metadata left by earlier tests, including the app key that
		// aRefusedListSaysThatNoCampaignIsAvailable changes.
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putString("igaworks_app_key", "demo_app_key");
		info.applicationInfo.metaData.putString("igaworks_hash_key", "demo_hash_key");
		info.applicationInfo.metaData.putString("igaworks_market_info", "google");
	}

	/** Opens the offerwall as the host does: user id, event listener, openOfferwall, then the started activity. */
	private APOfferWallActivity open(String usn) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = new IgawExtension().createContext("");
		context.setActivity(host);
		// Keeps only the code, so the close test compares bare event names.
		context.setStatusEventListener((code, level) -> events.add(code));
		// The user id is set before openOfferwall so the offerwall's requests carry it;
		// setEventListener is what makes the close event reach the listener above.
		call(context, "IgawCommon", "setUserId", usn);
		call(context, "IgawAdpopcorn", "setEventListener");
		call(context, "IgawAdpopcorn", "openOfferwall");
		// Under Robolectric openOfferwall only records an intent on the host; the offerwall
		// activity is built and set up from that intent here.
		Intent intent = shadowOf(host).getNextStartedActivity();
		screen = Robolectric.buildActivity(APOfferWallActivity.class, intent).setup();
		list = find(screen.get().getWindow().getDecorView(), ListView.class);
		return screen.get();
	}

	/**
	 * Wraps each string in an FREObject, in order, and calls the extension function named by
	 * function with them.
	 */
	private static void call(FREContext context, String function, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = new FREObject(args[i]);
		}
		context.getFunctions().get(function).call(context, objects);
	}

	/**
	 * Checks first, then sleeps 20 ms and idles the main looper, at most 250 times (about 5 s) so
	 * posted callbacks run; the final assertTrue fails the test if the condition still does not
	 * hold.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The rows of the list, less the special offers' header. */
	private Adapter adapter() {
		Adapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private int rows() {
		// Returns 0 while no adapter is set, so waitFor can poll before the first load.
		return adapter() == null ? 0 : adapter().getCount();
	}

	private String text(int row, int id) {
		// Builds a new view for the row and reads the TextView with the given id; campaign rows
		// use 4 for the title and 7 for the badge or reward.
		return ((TextView) adapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	private void click(int row) {
		// Adds the header count to the position, so click(0) hits the first campaign rather than
		// the header.
		list.performItemClick(null, list.getHeaderViewsCount() + row, 0);
	}

	/**
	 * Depth-first, parent before children; returns the first view of the type or null.
	 */
	private static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		// The instanceof check in the loop condition means a leaf view runs no iterations.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * A dismissed latest dialog counts as none, so waitFor(() -> dialog() != null) waits for a new
	 * one.
	 */
	private static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void openOfferwallShowsTheFirstPageOfTheServerUnderItsSpecialOffer() throws Exception {
		APOfferWallActivity activity = open("alice");
		// Clicks the view with id 0 in the tab layout before the list is checked.
		find(activity.getWindow().getDecorView(), OfferwallTabLayout.class).findViewById(0).performClick();
		waitFor(() -> rows() >= 2);
		// Gives pending work half a second more and drains the looper before the header and banner
		// are read.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		// The single header is the special-offer view whose text id 2 holds its reward.
		assertEquals(1, list.getHeaderViewsCount());
		assertEquals("Puzzle Garden", text(0, 4));
		assertEquals("Daily News sign-up", text(1, 4));
		TextView banner = (TextView) find(activity.getWindow().getDecorView(), SpecialViewLayout.class).findViewById(2);
		assertEquals("100 Gold", banner.getText().toString());
	}

	@Test
	public void aRefusedListSaysThatNoCampaignIsAvailable() throws Exception {
		// Changes only the app key, after setUp, so the server refuses the list and the empty view
		// shows error_cannotJoinInfo.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData
				.putString("igaworks_app_key", "other_app_key");
		open("alice");
		waitFor(() -> language.error_cannotJoinInfo.equals(((TextView) list.getEmptyView()).getText().toString()));
		assertEquals(0, rows());
	}

	@Test
	public void theEndOfTheListLoadsTheNextPageAndHidesTheFooterAgain() throws Exception {
		APOfferWallActivity activity = open("alice");
		// The first page holds two rows, as the first test shows, so four rows means the list
		// loaded a second page with no scroll call from the test.
		waitFor(() -> rows() == 4);
		assertEquals("Space Runner trailer", text(3, 4));
		assertEquals(View.GONE, find(activity.getWindow().getDecorView(), OfferwallFooterLayout.class).findViewById(0).getVisibility());
	}

	@Test
	public void aFailedLoadShowsItsDialogWhoseRetryLoadsTheList() throws Exception {
		// Stopped before open, so the very first list load fails and the common dialog shows the
		// error text in its first TextView.
		server.stop();
		open("alice");
		waitFor(() -> dialog() instanceof APDialogManager.CommonDialog);
		TextView retry = find(dialog().getWindow().getDecorView(), TextView.class);
		assertEquals(language.error, retry.getText().toString());
		// Restarted before the retry, so check_again's reload succeeds and gives four rows.
		server = OfferwallServer.start();
		press(language.check_again);
		waitFor(() -> rows() == 4);
	}

	@Test
	public void aRowClickJoinsTheCampaignAndTheRowShowsItsBadge() throws Exception {
		open("alice");
		waitFor(() -> rows() == 4);
		// Row 1 is the Daily News sign-up; its click opens the campaign dialog at once, with no
		// wait.
		click(1);
		Dialog dialog = dialog();
		assertTrue(dialog instanceof APCampaignDialog);
		dialog.findViewById(APCampaignDialog.PARTICIPATE_BUTTON_ID).performClick();
		// The redirect is started on the application, not on the offerwall activity, so the
		// application's shadow is polled.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("http://news.offerwall.example/signup?from=offerwall",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		// After a join the badge TextView, id 7, holds participate_check padded with one space on
		// each side.
		assertEquals(" " + language.participate_check + " ", text(1, 7));
	}

	@Test
	public void thePremiumTabShowsThePremiumCampaigns() throws Exception {
		// The view with id 5 is the premium tab; premium rows keep their title in id 3 rather than
		// 4.
		open("alice").findViewById(5).performClick();
		waitFor(() -> rows() == 1);
		assertEquals("Space Runner: play daily", text(0, 3));
	}

	@Test
	public void theSocialTabShowsItsOffersAndARowItsDetail() throws Exception {
		// The view with id 1 is the social tab; clicking row 0 opens a detail dialog whose first
		// TextView is its title.
		open("alice").findViewById(1).performClick();
		waitFor(() -> rows() == 2);
		assertEquals("Daily News coupon", text(1, 4));
		click(0);
		waitFor(() -> dialog() instanceof APSocialDetailDialog);
		assertEquals("Share Puzzle Garden", find(dialog().getWindow().getDecorView(), TextView.class).getText().toString());
	}

	@Test
	public void theHistoryTabShowsTheJoinsOrItsEmptyMessage() throws Exception {
		server.stop();
		server = OfferwallServer.start();
		APOfferWallActivity activity = open("alice");
		// With no join recorded, the history list gets an adapter whose empty view shows
		// no_history_about_participation.
		activity.findViewById(4).performClick();
		waitFor(() -> list.getAdapter() != null && ((TextView) list.getEmptyView()).getText().toString().equals(language.no_history_about_participation));
		assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
		// Requests the Join endpoint directly for campaign a_run_3, so the next visit to the
		// history tab lists one join whose text id 2 reads Space Runner.
		new URL("https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/Join?authKey=a_run_3").openStream().close();
		activity.findViewById(4).performClick();
		waitFor(() -> rows() == 1);
		assertEquals("Space Runner", text(0, 2));
	}

	/** Clicks the video campaign's row of the offerwall of usn and shows the video screen it starts. */
	private APVideoActivity video(String usn) throws Exception {
		open(usn);
		waitFor(() -> rows() == 4);
		click(3);
		// Row 3 is the video campaign; clicking it starts APVideoActivity from the offerwall
		// activity, and that activity is set up from the recorded intent.
		waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(APVideoActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
	}

	/** Clicks the button of the front dialog labelled so. */
	private static void press(String label) {
		// Each touchable view of the front dialog is cast to TextView, so all of them must be
		// TextViews; every one whose text equals label is clicked.
		for (View view : dialog().getWindow().getDecorView().getTouchables()) {
			if (((TextView) view).getText().toString().equals(label)) {
				view.performClick();
			}
		}
	}

	private static String dialogTexts() {
		return texts(dialog().getWindow().getDecorView());
	}

	/**
	 * Joins the text of each TextView with a trailing "|", parent before children; a title "Done"
	 * and a button "OK" give "Done|OK|", which the tests search with contains.
	 */
	private static String texts(View view) {
		String texts = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}

	private static ShadowVideoView player(Activity activity) {
		// Shadow of the first VideoView on the screen; its stored listeners let tests fire
		// completion and error callbacks by hand.
		return shadowOf(find(activity.getWindow().getDecorView(), VideoView.class));
	}

	@Test
	public void aVideoRowPlaysItsVideoWhoseEndIsRewarded() throws Exception {
		APVideoActivity activity = video("bob");
		assertEquals("Space Runner trailer", ((TextView) activity.findViewById(2)).getText().toString());
		assertEquals("http://api.offerwall.example/video/trailer.mp4", player(activity).getVideoURIString());
		// Firing completion by hand reports the finished video; the reward dialog then arrives
		// asynchronously.
		player(activity).getOnCompletionListener().onCompletion(null);
		waitFor(() -> dialog() != null);
		assertTrue(dialogTexts().contains("Rewarded 10 Gold"));
		// Dismissing the reward dialog finishes the video activity once the looper has run.
		dialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSecondCompletionIsRefused() throws Exception {
		player(video("carol")).getOnCompletionListener().onCompletion(null);
		waitFor(() -> dialog() != null);
		// A second video screen for the same user carol opens a new offerwall; its completion is
		// answered with the checkVideoCampaign text instead of a reward.
		player(video("carol")).getOnCompletionListener().onCompletion(null);
		waitFor(() -> dialog() != null && dialogTexts().contains(language.checkVideoCampaign));
	}

	@Test
	public void aFailedVideoInfoLoadShowsItsMessage() throws Exception {
		open("alice");
		waitFor(() -> rows() == 4);
		// Stopped only after the list has loaded, so the only request that fails is the video info
		// fetched by the row click.
		server.stop();
		click(3);
		waitFor(() -> dialog() != null);
		server = OfferwallServer.start();
		assertTrue(dialogTexts().contains(language.videoInfoLoadFailed));
	}

	@Test
	public void aPlaybackErrorShowsItsText() throws Exception {
		// The error dialog shows synchronously within onError, so no wait is needed; the IO extra
		// selects videoPlaybackIOError.
		player(video("alice")).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		assertTrue(dialogTexts().contains(language.videoPlaybackIOError));
	}

	@Test
	public void backWhilePlayingAsksWhetherToLeaveWithoutTheReward() throws Exception {
		APVideoActivity activity = video("alice");
		// Back during playback asks first; only yes finishes the activity.
		activity.onBackPressed();
		assertTrue(dialogTexts().contains(language.cancelVideoAd));
		press(language.yes);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theCloseButtonSendsTheClosedEventOnce() {
		APOfferWallActivity activity = open("alice");
		// The view with id 2 is the close button; the activity is then destroyed, and the event
		// list must still hold a single close event.
		activity.findViewById(2).performClick();
		assertTrue(activity.isFinishing());
		screen.pause().stop().destroy();
		assertEquals(List.of("OnClosedOfferWallPage"), events);
	}
}
