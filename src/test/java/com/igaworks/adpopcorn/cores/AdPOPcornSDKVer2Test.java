/*
 * Checks parts of the offerwall SDK directly: the user id path from IgawCommon into request
 * parameters, HMAC signing and the Base64 query of reward URLs, POST parameter encoding, the
 * reward colour in campaign rows, screen orientation, image download, per-locale texts and bundled
 * images. setUp clears the SDK singleton and writes app key mk1, hash key hk1 and market google
 * into the metadata, so each getAdPOPcornSDKInstance builds a fresh SDK from them. tearDown
 * restores the static reward theme colour, which one test changes.
 */
package com.igaworks.adpopcorn.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.activity.offerwall.APResourceManager;
import com.igaworks.adpopcorn.activity.offerwall.listview.APCampaignAdapter;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AdPOPcornSDKVer2Test {

	private Activity activity;

	@Before
	public void setUp() {
		ReflectionHelpers.setStaticField(AdPOPcornSDKVer2.class, "adpopcornSDKInstance", null);
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putString("igaworks_app_key", "mk1");
		info.applicationInfo.metaData.putString("igaworks_hash_key", "hk1");
		info.applicationInfo.metaData.putString("igaworks_market_info", "google");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		// The styler's theme is static and outlives the test, so the colour set in
		// rewardThemeColourReachesTheCampaignRows is put back here.
		AdPOPcornStyler.themeStyle.rewardThemeColor = AdPOPcornStyler.themeStyle.DEFAULT_REWARD_THEME;
	}

	/**
	 * Decodes Base64 to UTF-8, splits on "&" and on the first "=" of each pair, without URL
	 * decoding; "usn=alice&cv=3" gives usn to alice and cv to 3. Every pair must contain "=".
	 */
	private static Map<String, String> decode(String base64) {
		Map<String, String> values = new HashMap<>();
		for (String pair : new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			values.put(kv[0], kv[1]);
		}
		return values;
	}

	/**
	 * Lowercase hex of HMAC-SHA256, two digits per byte, so always 64 characters.
	 */
	private static String hmac(String key, String text) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		StringBuilder hex = new StringBuilder();
		for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	@Test
	public void userIdSetThroughIgawCommonBecomesTheUsnOfTheRequests() throws Exception {
		AdPOPcornSDKVer2 sdk = AdPOPcornSDKVer2.getAdPOPcornSDKInstance(activity);
		IgawCommon.setUserId("alice");
		assertEquals("alice", sdk.getParameter().getUsn());
		String url = sdk.rewardPendingParameter.getRewardRequestURL("adid1");
		// The URL carries its parameters as one Base64 value after "?q="; the +3 skips that
		// marker.
		assertEquals("alice", decode(url.substring(url.indexOf("?q=") + 3)).get("usn"));
	}

	@Test
	public void rewardUrlsAreSignedWithTheHashKey() throws Exception {
		AdPOPcornSDKVer2 sdk = AdPOPcornSDKVer2.getAdPOPcornSDKInstance(activity);
		sdk.setUsn("bob");
		String pending = sdk.rewardPendingParameter.getRewardRequestURL("adid1");
		Map<String, String> q = decode(pending.substring(pending.indexOf("?q=") + 3));
		// The pending request is signed over media key, usn and the request's own cv value, keyed
		// with the hash key: HMAC("hk1", "mk1bob" + cv).
		assertEquals(hmac("hk1", "mk1" + "bob" + q.get("cv")), q.get("sign"));

		String complete = sdk.rewardCompleteParameter.getCompletedRewardRequestURL("bob", null, "123", "rk9", "adid1");
		q = decode(complete.substring(complete.indexOf("?q=") + 3));
		// The completion request is signed over "mk1", "bob", "123" and "rk9" concatenated; the
		// null argument adds nothing to the signed text.
		assertEquals(hmac("hk1", "mk1bob123rk9"), q.get("sign"));
		assertEquals("rk9", q.get("rkey"));
	}

	@Test
	public void postParametersDecodeToTheValuesSet() {
		AdPOPcornSDKVer2 sdk = AdPOPcornSDKVer2.getAdPOPcornSDKInstance(activity);
		sdk.setUsn("carol");
		// A filter named level is sent with the prefix "filter_", so it is read back as
		// filter_level.
		sdk.setUserFilter("level", "7");
		AdPOPcornParameter parameter = sdk.getParameter();
		// setSignature with ad id adid2 is what puts google_ad_id into the encoded parameters.
		parameter.setSignature(activity, "adid2");
		Map<String, String> page = decode(parameter.getPostBase64HttpParam(activity, 3, "ck5"));
		assertEquals("mk1", page.get("media_key"));
		assertEquals("carol", page.get("usn"));
		assertEquals("google", page.get("market"));
		assertEquals("adid2", page.get("google_ad_id"));
		assertEquals("7", page.get("filter_level"));
		assertEquals("3", page.get("page_idx"));
		assertEquals("ck5", page.get("participated_ckey"));
		// The overload with only a campaign key sends it as campaign_key.
		assertEquals("ck7", decode(parameter.getPostBase64HttpParam(activity, "ck7")).get("campaign_key"));
		assertTrue(parameter.isInitComplete());
	}

	@Test
	public void rewardThemeColourReachesTheCampaignRows() {
		AdPOPcornStyler.themeStyle.rewardThemeColor = 0xff123456;
		APOfferwallCampaignModel campaign = new APOfferwallCampaignModel();
		campaign.setTitle("Game");
		campaign.setCampaignRewardInfo("100 gold");
		APLanguage language = APLanguage.getInstance(activity);
		// Loads the texts for the current locale before the adapter reads them.
		language.setMessageByLocale();
		APCampaignAdapter adapter = new APCampaignAdapter(activity, 0, Arrays.asList(campaign), language, false);
		// The reward TextView of a row has id 7; a null parent is enough to inflate the row.
		TextView reward = (TextView) adapter.getView(0, null, null).findViewById(7);
		assertEquals(0xff123456, reward.getCurrentTextColor());
	}

	@Test
	@Config(qualifiers = "land")
	public void sensorLandscapeSettingChangesTheRequestedOrientation() {
		AdPOPcornSDKVer2 sdk = AdPOPcornSDKVer2.getAdPOPcornSDKInstance(activity);
		sdk.setSensorLandscapeEnable(true);
		assertTrue(sdk.setScreenConfiguration(activity));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		// With the sensor setting off, the same call asks for fixed LANDSCAPE instead of
		// SENSOR_LANDSCAPE.
		sdk.setSensorLandscapeEnable(false);
		sdk.setScreenConfiguration(activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void downloadedImageReachesItsImageView() throws Exception {
		byte[] png;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("igaworks/adpopcorn/res/ic_play.png")) {
			png = in.readAllBytes();
		}
		// Port 0 lets the system pick a free port, which is read back for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/icon.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			ImageView view = new ImageView(activity);
			APImageDownloader.download("http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png", view, 48, 48, false);
			// Up to 100 polls of 20 ms (2 s), idling the main looper so the downloaded bitmap can
			// be set on the view.
			for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
			assertEquals(48, drawable.getBitmap().getWidth());
			// OR-ing in 0xff000000 forces alpha to 255, so only the colour channels of pixel (30,
			// 24) are compared.
			assertEquals(Color.rgb(40, 40, 40), drawable.getBitmap().getPixel(30, 24) | 0xff000000);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void everyLocaleGetsEveryTextAndOtherLanguagesTheEnglishOnes() throws Exception {
		// The default locale is global to the JVM, so it is restored in finally even when an
		// assertion fails.
		Locale saved = Locale.getDefault();
		try {
			for (String tag : new String[] { "ko-KR", "ja-JP", "zh-CN", "zh-TW", "zh-HK", "zh", "en-US", "kok-IN" }) {
				Locale.setDefault(Locale.forLanguageTag(tag));
				// Calls the constructor reflectively with the activity as Context, giving a new
				// instance built under each default locale.
				APLanguage texts = ReflectionHelpers.callConstructor(APLanguage.class, ClassParameter.from(Context.class, activity));
				for (Field field : APLanguage.class.getFields()) {
					assertNotNull(tag + " " + field.getName(), field.get(texts));
				}
				if (tag.equals("zh-TW")) {
					assertEquals("邀請獎勵", texts.inviteRewardTab);
					assertEquals("排行獎勵", texts.rankingRewardTab);
				} else if (tag.equals("kok-IN")) {
					assertEquals("Refresh", texts.refresh_string);
				}
			}
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	public void everyImageTheLayoutsNameIsShipped() {
		for (String name : new String[] { "adpopcorn_loading", "ic_close", "ic_hot", "ic_more_offerwall", "ic_n", "ic_new", "ic_play" }) {
			// Each name is loaded from igaworks/adpopcorn/res/ with a .png suffix and must give a
			// bitmap.
			assertNotNull(name, APResourceManager.getBitmapResource(activity, "igaworks/adpopcorn/res/" + name + ".png"));
		}
	}
}
