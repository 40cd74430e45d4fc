/*
 * Keeps the account, device and setting values and turns them into request bodies. baseParam joins
 * the fixed fields in a set order and then appends the user filters; each getPostBase64HttpParam
 * variant adds its own keys and Base64-encodes the whole string. setSignature looks up the stored
 * signature using the media and hash keys as they are at that moment, so those keys must be set
 * first. It is also the only method that sets initComplete. setUsn also writes the usn to
 * SharedPreferences.
 */
package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.content.SharedPreferences;

import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.cores.common.APSignatureManager;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornParameter;
import com.igaworks.util.IgawBase64;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The values the SDK sends with its requests. The request parameters are one
 * key=value&amp;key=value string, Base64-encoded.
 */
public class AdPOPcornParameter implements IAdPOPcornParameter {

	private final Context context;
	private String mediaKey;
	private String hashKey;
	private String usn;
	private String marketPlace;
	private String networkInfo;
	private String googleId;
	private String signature;
	private boolean sigResult;
	private boolean initComplete;
	private boolean campaignListDownloading;
	/**
	 * Insertion order is kept, so filters appear in the body in the order they were first set;
	 * setting an existing key again replaces its value but keeps its position.
	 */
	private final Map<String, String> userFilters = new LinkedHashMap<String, String>();

	public AdPOPcornParameter(Context context) {
		this.context = context;
	}

	public void setMediaKey(String mediaKey) {
		this.mediaKey = mediaKey;
	}

	public String getMediaKey() {
		return mediaKey;
	}

	public void setHashKey(String hashKey) {
		this.hashKey = hashKey;
	}

	/** The hash key, the secret key of the reward signatures. */
	public String getSecretKey() {
		return hashKey;
	}

	/** Also kept where AdPOPcornSDK.restoreUsn reads it. */
	public void setUsn(String usn) {
		this.usn = usn;
		SharedPreferences pref = context.getSharedPreferences("adpopcorn_parameter", Context.MODE_PRIVATE);
		// commit() writes synchronously on the calling thread, so the value is stored before the
		// setter returns.
		pref.edit().putString("adpopcorn_sdk_usn", usn).commit();
	}

	public String getUsn() {
		return usn;
	}

	public void setMarketPlace(String marketPlace) {
		this.marketPlace = marketPlace;
	}

	/** igaworks_app_key and igaworks_hash_key replace the media key and the hash key. */
	public void setUserFilter(String key, String value) {
		// A null key throws NullPointerException here; these two keys overwrite the fields
		// directly and never become filters.
		if (key.equals("igaworks_app_key")) {
			mediaKey = value;
		} else if (key.equals("igaworks_hash_key")) {
			hashKey = value;
		} else {
			userFilters.put(key, value);
		}
	}

	public void setNetworkInfo(String networkInfo) {
		this.networkInfo = networkInfo;
	}

	public String getGoogleId() {
		return googleId;
	}

	/**
	 * Keeps the advertising id and builds the signature: the stored one when there is one, a new
	 * one otherwise. Marks the parameters as complete.
	 */
	public void setSignature(Context context, String googleId) {
		this.googleId = googleId;
		String stored = APSignatureManager.getOldStoredSgn(context, mediaKey, hashKey);
		// sigResult is true whenever the store returned a value, even an empty one.
		sigResult = stored != null;
		// A non-empty stored value is reused. An empty one leads to getSignature(true), and a null
		// one leads to getSignature(false).
		signature = stored != null && stored.length() > 0 ? stored : APSignatureManager.getSignature(sigResult);
		initComplete = true;
	}

	/** False when the stored signature could not be read. */
	public boolean getSigResult() {
		return sigResult;
	}

	public boolean isInitComplete() {
		return initComplete;
	}

	public void setCampaignListDownloading(boolean downloading) {
		campaignListDownloading = downloading;
	}

	public String getGetCampaignJsonListUrlForPost() {
		return APConfiguration.Route.POST_CAMPAIGN_LIST_URL_LIVE_V2;
	}

	public String getPostBase64HttpParam(Context context) {
		return IgawBase64.encodeString(baseParam());
	}

	public String getPostBase64HttpParam(Context context, String campaignKey) {
		return IgawBase64.encodeString(baseParam() + "&campaign_key=" + campaignKey);
	}

	public String getPostBase64HttpParam(Context context, int pageIdx, String participatedCkey) {
		// For example, page 2 with participated key "k1" appends
		// "&page_idx=2&participated_ckey=k1" before encoding.
		return IgawBase64.encodeString(baseParam() + "&page_idx=" + pageIdx + "&participated_ckey=" + participatedCkey);
	}

	private String baseParam() {
		// Values are inserted with no encoding, and %s turns a null field into the text null:
		// media key "abc" with no usn gives "media_key=abc&usn=null&...".
		StringBuilder param = new StringBuilder(String.format(
				"media_key=%s&usn=%s&market=%s&google_ad_id=%s&sig=%s&version=%s&language=%s&network=%s",
				mediaKey, usn, marketPlace, googleId, signature, APUpdateLog.SDK_VERSION,
				Locale.getDefault().getLanguage(), networkInfo));
		for (Map.Entry<String, String> filter : userFilters.entrySet()) {
			// Each filter is appended as filter_<key>=<value>: key "age" with value "20" adds
			// "&filter_age=20".
			param.append("&filter_").append(filter.getKey()).append('=').append(filter.getValue());
		}
		return param.toString();
	}
}
