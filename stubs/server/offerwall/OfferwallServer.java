// Stand-in for the offerwall server, which can't be had here: answers the offerwall SDK's requests
// on 127.0.0.1, http on port 80 and https on port 443, from the data file stubs/server/offerwall.json
// (read relative to the working directory, the project root). stubs/hosts maps the hosts of the
// code's URLs here; the https side uses stubs/offerwall.p12 (the javax.net.ssl.trustStore* settings)
// as its key store. Requests are told apart by the last segment of the path, whatever the host.
// Images (/img/) and videos (/video/) come on both ports; the API answers over https alone.
//
// Use: OfferwallServer server = OfferwallServer.start(); ... server.stop();
// State (joins, completed reward keys, rewarded videos) lives in the instance; a new start begins
// afresh.
//
// q: standard Base64 (padded) of the UTF-8 text "key=value&key=value..." (values not encoded).
// Common q keys: media_key, usn, market, google_ad_id, sig, version, language, network, filter_*.
//   POST .../OffersBEQ                      body "q=<q>", plus page_idx, participated_ckey
//   POST .../AppointedCampaignBEQ           body "<q>", plus campaign_key
//   POST .../InhousePromotingOffersBEQ?q=   body "<q>"
//   GET  .../Join?authKey=<auth>            answer {Result, ResultMsg, RedirectURL}
//   GET  .../GetPendingClientReward?q=<q>   media_key, usn, cv, sign, version, google_ad_id
//   GET  .../CompletePendingClientReward?q=<q>  the same plus rkey
//   POST .../PremiumOffersBEQ               body "q=<q>"; MainInfo.IsComplete: its Key was joined
//   POST .../PromotingOffersBEQ             body "q=<q>" (social campaigns)
//   GET  .../PromotingHostDetail?authkey=<auth>  social campaign detail
//   GET  .../OffersHistoryBEQ?q=<q>         the joins of this run, newest first, as
//        {..., "Histories": [{CampaignTitle, CampaignStatus "1", RewardItem, ParticipationTime}]}
//   GET  .../GetRewardVideoInfo?authkey=<auth>  the video of a type 16 campaign
//   GET  .../CompleteRewardVideo?authkey=<auth>&usn=<usn>  plain query; once per usn and campaign
//   GET  /img/<name>.png                    a small PNG of one colour derived from the name
//   GET  /video/<name>.mp4                  the header of an MP4 file, no frames
// The formats of History and CompleteRewardVideo are this stand-in's own; the offerwall and video
// screens (APOfferWallActivity, APVideoActivity) read them.
// sign: lowercase hex HmacSHA256 under the hash key of media_key+usn+cv (+rkey for complete).
// ResultCode: 1 done; 100 malformed request; 1000 unknown campaign, auth or reward key;
// 1100 wrong sign; 2000 reward key already completed or video already rewarded;
// 5000 unknown media key.
package offerwall;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class OfferwallServer {

	private static final String DATA = "stubs/server/offerwall.json";
	private static final int PAGE_SIZE = 2;
	private static final byte[] MP4 = { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1' };

	private final JSONObject data;
	private final String mediaKey;
	private final String hashKey;
	private final Map<String, JSONObject> campaignsByKey = new HashMap<>();
	private final Map<String, JSONObject> campaignsByAuth = new HashMap<>();
	private final Map<String, JSONObject> socialByAuth = new HashMap<>();
	private final List<String[]> joins = new CopyOnWriteArrayList<>(); // campaign key, time
	private final Set<String> completedRewards = ConcurrentHashMap.newKeySet();
	private final Set<String> videoRewards = ConcurrentHashMap.newKeySet(); // usn/campaign key

	private final ExecutorService executor;
	private HttpServer http;
	private HttpsServer https;

	public static OfferwallServer start() {
		try {
			return new OfferwallServer();
		} catch (Exception e) {
			throw new IllegalStateException("offerwall server: " + e, e);
		}
	}

	private OfferwallServer() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), UTF_8));
		mediaKey = data.getString("MediaKey");
		hashKey = data.getString("HashKey");
		JSONArray campaigns = data.getJSONArray("Campaigns");
		for (int i = 0; i < campaigns.length(); i++) {
			JSONObject campaign = campaigns.getJSONObject(i);
			campaignsByKey.put(campaign.getString("Key"), campaign);
			campaignsByAuth.put(campaign.getString("Auth"), campaign);
		}
		JSONArray social = data.getJSONArray("SocialCampaigns");
		for (int i = 0; i < social.length(); i++) {
			socialByAuth.put(social.getJSONObject(i).getString("Auth"), social.getJSONObject(i));
		}
		executor = Executors.newCachedThreadPool(task -> {
			Thread thread = new Thread(task, "offerwall-server");
			thread.setDaemon(true);
			return thread;
		});
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			http.createContext("/", this::handle);
			http.setExecutor(executor);
			https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			https.createContext("/", this::handle);
			https.setExecutor(executor);
			http.start();
			https.start();
		} catch (Exception e) {
			stop();
			throw e;
		}
	}

	/** Closes both ports at once; the server can then be started again. */
	public void stop() {
		if (http != null) http.stop(0);
		if (https != null) https.stop(0);
		executor.shutdownNow();
	}

	/** Campaign keys of the successful joins so far, oldest first. */
	public List<String> joins() {
		List<String> keys = new ArrayList<>();
		for (String[] join : joins) keys.add(join[0]);
		return keys;
	}

	private static SSLContext sslContext() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "offerwall").toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "stubs/offerwall.p12"))) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		// The first provider's TLS, as the clients of this JVM get: under Robolectric that is
		// Conscrypt, whose EC parameters the JDK's own TLS can't start with.
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getRawPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			if (path.startsWith("/img/") && name.endsWith(".png")) {
				send(exchange, 200, "image/png", png(name));
				return;
			}
			if (path.startsWith("/video/")) {
				send(exchange, 200, "video/mp4", MP4);
				return;
			}
			if (!(exchange instanceof HttpsExchange)) {
				send(exchange, 403, "text/plain", "https only".getBytes(UTF_8));
				return;
			}
			String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8).trim();
			Map<String, String> query = pairs(exchange.getRequestURI().getRawQuery());
			JSONObject answer;
			switch (name.toLowerCase(Locale.ROOT)) {
			case "offersbeq":
				answer = campaignList(q(body, query));
				break;
			case "appointedcampaignbeq":
				answer = appointedCampaign(q(body, query));
				break;
			case "inhousepromotingoffersbeq":
				answer = promotingEvent(q(body, query));
				break;
			case "join":
				answer = join(query.get("authKey"));
				break;
			case "getpendingclientreward":
				answer = pendingRewards(q(body, query));
				break;
			case "completependingclientreward":
				answer = completeReward(q(body, query));
				break;
			case "premiumoffersbeq":
				answer = premiumCampaigns(q(body, query));
				break;
			case "promotingoffersbeq":
				answer = socialCampaigns(q(body, query));
				break;
			case "promotinghostdetail":
				answer = socialDetail(query.get("authkey"));
				break;
			case "offershistorybeq":
				answer = history(q(body, query));
				break;
			case "getrewardvideoinfo":
				answer = videoInfo(query.get("authkey"));
				break;
			case "completerewardvideo":
				answer = completeVideo(query.get("authkey"), query.getOrDefault("usn", ""));
				break;
			default:
				send(exchange, 404, "text/plain", ("no such page: " + path).getBytes(UTF_8));
				return;
			}
			send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
		} catch (Exception e) {
			String answer = result(false, 100, "Malformed request: " + e.getMessage()).toString();
			send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(UTF_8));
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		// No keep-alive: a client never holds a connection to a server that has since stopped.
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
	}

	/** The decoded q of a request: the body (raw or after "q="), else the query's q. */
	private static Map<String, String> q(String body, Map<String, String> query) {
		String q = body.startsWith("q=") ? body.substring(2) : body;
		if (q.isEmpty()) q = query.getOrDefault("q", "");
		if (q.isEmpty()) throw new IllegalArgumentException("no q");
		return pairs(new String(Base64.getDecoder().decode(q), UTF_8));
	}

	/** "a=1&b=2" to its pairs, nothing decoded; a value runs to the next '&'. */
	private static Map<String, String> pairs(String text) {
		Map<String, String> pairs = new HashMap<>();
		if (text == null) return pairs;
		for (String pair : text.split("&")) {
			int at = pair.indexOf('=');
			if (at > 0) pairs.put(pair.substring(0, at), pair.substring(at + 1));
		}
		return pairs;
	}

	private static JSONObject result(boolean ok, int code, String message) {
		try {
			return new JSONObject().put("IsTest", false).put("Result", ok).put("ResultCode", code).put("ResultMsg", message);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private boolean knownMedia(Map<String, String> q) {
		return mediaKey.equals(q.get("media_key"));
	}

	private static JSONObject unknownMedia() {
		return result(false, 5000, "Unknown media key");
	}

	/** A campaign as the parsers read it: no server-only fields, DialogConstructor as JSON text. */
	private static JSONObject campaignOut(JSONObject campaign) throws Exception {
		JSONObject out = new JSONObject(campaign.toString());
		out.remove("RedirectURL");
		out.remove("Video");
		out.put("DialogConstructor", campaign.getJSONObject("DialogConstructor").toString());
		return out;
	}

	private JSONObject campaignList(Map<String, String> q) throws Exception {
		if (!knownMedia(q)) return unknownMedia();
		JSONArray campaigns = data.getJSONArray("Campaigns");
		int pages = Math.max(1, (campaigns.length() + PAGE_SIZE - 1) / PAGE_SIZE);
		int page = Integer.parseInt(q.getOrDefault("page_idx", "1"));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < campaigns.length() && i < page * PAGE_SIZE; i++) {
			out.put(campaignOut(campaigns.getJSONObject(i)));
		}
		StringBuilder filters = new StringBuilder();
		for (String key : q.keySet()) {
			if (key.startsWith("filter_")) filters.append(filters.length() > 0 ? "," : "").append(key.substring(7));
		}
		return result(true, 1, "")
				.put("IsCouponEnable", false)
				.put("TotalPageIdx", pages)
				.put("HasNewPromotingOffer", data.has("PromotingEvent"))
				.put("HasPremiumTab", data.getJSONArray("PremiumCampaigns").length() > 0)
				.put("FilteredKey", filters.toString())
				.put("ResetSgn", false)
				.put("Campaigns", out);
	}

	private JSONObject appointedCampaign(Map<String, String> q) throws Exception {
		if (!knownMedia(q)) return unknownMedia();
		JSONObject campaign = campaignsByKey.get(q.get("campaign_key"));
		if (campaign == null) return result(false, 1000, "Unknown campaign key");
		return result(true, 1, "").put("Campaign", campaignOut(campaign));
	}

	private JSONObject promotingEvent(Map<String, String> q) throws Exception {
		if (!knownMedia(q)) return unknownMedia();
		if (!data.has("PromotingEvent")) return result(false, 1000, "No promoting event");
		JSONObject event = data.getJSONObject("PromotingEvent");
		return putAll(result(true, 1, ""), event).put("HostTrackingURL", event.getString("HostTrackingURL") + "?usn=" + q.getOrDefault("usn", ""));
	}

	private JSONObject join(String auth) throws Exception {
		JSONObject campaign = campaignsByAuth.get(auth);
		if (campaign == null) return result(false, 1000, "Unknown campaign: it can't be joined").put("RedirectURL", "");
		joins.add(new String[] { campaign.getString("Key"), new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ROOT).format(new Date()) });
		return result(true, 1, "Joined " + campaign.getString("Title")).put("RedirectURL", campaign.getString("RedirectURL"));
	}

	private JSONObject pendingRewards(Map<String, String> q) throws Exception {
		String usn = q.getOrDefault("usn", "");
		String cv = q.getOrDefault("cv", "");
		String signed = sign(q.get("media_key") + usn + cv);
		JSONObject answer;
		if (!knownMedia(q)) {
			answer = unknownMedia();
		} else if (!signed.equals(q.get("sign"))) {
			answer = result(false, 1100, "Wrong sign");
		} else {
			JSONArray items = new JSONArray();
			JSONArray pending = data.getJSONObject("PendingRewards").optJSONArray(usn);
			for (int i = 0; pending != null && i < pending.length(); i++) {
				JSONObject item = pending.getJSONObject(i);
				if (completedRewards.contains(item.getString("RTID"))) continue;
				JSONObject campaign = campaignsByKey.get(item.getString("CampaignKey"));
				items.put(new JSONObject(item.toString()).put("CampaignName", campaign == null ? "" : campaign.getString("Title")));
			}
			answer = result(true, 1, items.length() + " pending").put("RewardInfos", items);
		}
		return answer.put("ClientVerify", cv).put("Signed", signed).put("USN", usn);
	}

	private JSONObject completeReward(Map<String, String> q) throws Exception {
		String usn = q.getOrDefault("usn", "");
		String rkey = q.getOrDefault("rkey", "");
		if (!knownMedia(q)) return unknownMedia();
		if (!sign(q.get("media_key") + usn + q.get("cv") + rkey).equals(q.get("sign"))) return result(false, 1100, "Wrong sign");
		boolean found = false;
		JSONArray pending = data.getJSONObject("PendingRewards").optJSONArray(usn);
		for (int i = 0; pending != null && i < pending.length(); i++) {
			found |= pending.getJSONObject(i).getString("RTID").equals(rkey);
		}
		if (!found) return result(false, 1000, "Unknown reward key");
		if (!completedRewards.add(rkey)) return result(false, 2000, "Reward key already completed");
		return result(true, 1, "Completed " + rkey);
	}

	private JSONObject premiumCampaigns(Map<String, String> q) throws Exception {
		if (!knownMedia(q)) return unknownMedia();
		JSONArray premium = data.getJSONArray("PremiumCampaigns");
		JSONArray out = new JSONArray();
		for (int i = 0; i < premium.length(); i++) {
			JSONObject campaign = new JSONObject(premium.getJSONObject(i).toString());
			JSONObject main = campaign.getJSONObject("MainInfo");
			main.put("IsComplete", joins().contains(main.getString("Key")));
			out.put(campaign);
		}
		return result(true, 1, "").put("Campaigns", out);
	}

	private JSONObject socialCampaigns(Map<String, String> q) throws Exception {
		if (!knownMedia(q)) return unknownMedia();
		JSONArray social = data.getJSONArray("SocialCampaigns");
		JSONArray out = new JSONArray();
		for (int i = 0; i < social.length(); i++) {
			JSONObject campaign = new JSONObject(social.getJSONObject(i).toString());
			campaign.remove("Detail");
			out.put(campaign);
		}
		return result(true, 1, "").put("Campaigns", out);
	}

	private JSONObject socialDetail(String auth) throws Exception {
		JSONObject campaign = socialByAuth.get(auth);
		if (campaign == null) return result(false, 1000, "Unknown social campaign");
		JSONObject detail = campaign.getJSONObject("Detail");
		return putAll(result(true, 1, ""), detail)
				.put("Auth", auth)
				.put("TypeCode", campaign.getInt("TypeCode"))
				.put("RemainQuantity", detail.getInt("MaxCnt") - detail.getInt("InvitedCnt"));
	}

	private JSONObject history(Map<String, String> q) throws Exception {
		if (!knownMedia(q)) return unknownMedia();
		JSONArray out = new JSONArray();
		for (int i = joins.size() - 1; i >= 0; i--) {
			JSONObject campaign = campaignsByKey.get(joins.get(i)[0]);
			out.put(new JSONObject()
					.put("CampaignTitle", campaign.getString("Title"))
					.put("CampaignStatus", "1")
					.put("RewardItem", campaign.getJSONArray("Items").getJSONObject(0).getString("Name"))
					.put("ParticipationTime", joins.get(i)[1]));
		}
		return result(true, 1, "").put("Histories", out);
	}

	private JSONObject videoInfo(String auth) throws Exception {
		JSONObject campaign = campaignsByAuth.get(auth);
		if (campaign == null || !campaign.has("Video")) return result(false, 1000, "Unknown video campaign");
		return putAll(result(true, 1, ""), campaign.getJSONObject("Video"))
				.put("Name", campaign.getString("Title"))
				.put("Desc", campaign.getString("Desc"))
				.put("IconImageURL", campaign.getString("IconImgURL"))
				.put("RedirectURL", campaign.getString("RedirectURL"));
	}

	private JSONObject completeVideo(String auth, String usn) throws Exception {
		JSONObject campaign = campaignsByAuth.get(auth);
		if (campaign == null || !campaign.has("Video")) return result(false, 1000, "Unknown video campaign");
		if (!videoRewards.add(usn + "/" + campaign.getString("Key"))) return result(false, 2000, "Video reward already given");
		return result(true, 1, "Rewarded " + campaign.getJSONArray("Items").getJSONObject(0).getString("Name"));
	}

	private static JSONObject putAll(JSONObject to, JSONObject from) throws Exception {
		for (Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			to.put(key, from.get(key));
		}
		return to;
	}

	private String sign(String text) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(hashKey.getBytes(UTF_8), "HmacSHA256"));
		StringBuilder hex = new StringBuilder();
		for (byte b : mac.doFinal(text.getBytes(UTF_8))) hex.append(String.format("%02x", b));
		return hex.toString();
	}

	private static byte[] png(String name) throws IOException {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		int rgb = name.hashCode() & 0xffffff;
		for (int y = 0; y < 16; y++) {
			for (int x = 0; x < 16; x++) image.setRGB(x, y, rgb);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
