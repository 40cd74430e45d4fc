/*
 * Tests the NAS extension context's functions under Robolectric. Each test builds a fresh activity
 * and context and records each status event as its code and level joined by a space. It calls
 * functions by name through call and compares the recorded events, and NASWall.reset runs after
 * every test.
 */
package nas.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.nextapps.naswall.NASWall;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ANEExtensionTest {

	private FREContext context;
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new ANEExtension().createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> events.add(code + " " + level));
	}

	@After
	public void tearDown() {
		NASWall.reset();
	}

	/**
	 * Wraps each argument in an FREObject, calls the named function, then idles the main looper so
	 * events posted there are recorded before the assertions; an unknown name makes get return
	 * null and the call throw.
	 */
	private void call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = new FREObject(args[i]);
		}
		context.getFunctions().get(name).call(context, objects);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void getUserPointSendsTheBalance() {
		call("NASInit", false, "alice");
		call("NASGetUserPoint");
		// Code 1 carries the balance as JSON, and a fresh wall holds 0 points.
		assertEquals(List.of("1 {\"point\":0,\"unit\":\"point\"}"), events);
	}

	@Test
	public void purchaseWithinTheBalanceSucceeds() {
		call("NASInit", true);
		NASWall.addPoint(25);
		call("NasPurchaseItem", "sword", 2);
		// 25 points minus two swords leaves 5, so each sword costs 10 here.
		assertEquals(List.of("3 {\"itemID\":\"sword\",\"purchaseCount\":2,\"point\":5,\"unit\":\"point\"}"), events);
	}

	@Test
	public void purchaseBeyondTheBalanceIsRefused() {
		call("NASInit", true, "alice");
		NASWall.addPoint(5);
		call("NasPurchaseItem", "sword");
		// A purchase count left out is taken as 1; 5 points are not enough, so code 4 carries no
		// balance.
		assertEquals(List.of("4 {\"itemID\":\"sword\",\"purchaseCount\":1}"), events);
	}

	@Test
	public void callsBeforeInitGetErrors() {
		call("NASGetUserPoint");
		call("NasPurchaseItem", "sword", 1);
		// Before NASInit each function answers with its own error code.
		assertEquals(List.of("2 {\"errorCode\":" + NASWall.ERROR_NOT_INITIALIZED + "}",
				"5 {\"itemID\":\"sword\",\"purchaseCount\":1,\"errorCode\":" + NASWall.ERROR_NOT_INITIALIZED + "}"), events);
	}

	@Test
	public void openShowsTheWallAndClosingItSendsTheCloseEvent() {
		call("NASInit", true, "alice");
		call("NasClose");
		call("NASOpen", "alice", 30, 1);
		Dialog wall = ShadowDialog.getLatestDialog();
		assertTrue(wall.isShowing());
		wall.findViewById(NASWall.CLOSE_BUTTON_ID).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Closing before opening sent nothing, so the only event is code 0 with an empty level.
		assertEquals(List.of("0 "), events);
	}

	@Test
	public void ignoredArgumentCountsAndWrongTypesSendNothing() {
		// Wrong argument counts and types are ignored without an event; the four-argument init
		// leaves the extension uninitialized, as the following error event shows.
		call("NASInit", true, "alice", "extra");
		call("NASGetUserPoint");
		call("NASInit", "yes");
		call("NASOpen", "alice", 30);
		call("NasPurchaseItem", 7);
		assertEquals(List.of("2 {\"errorCode\":" + NASWall.ERROR_NOT_INITIALIZED + "}"), events);
		assertEquals(null, ShadowDialog.getLatestDialog());
	}
}
