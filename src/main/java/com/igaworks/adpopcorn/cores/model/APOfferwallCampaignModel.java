/*
 * Holds one offerwall campaign's display, tracking, reward and mediation data in mutable fields
 * with getters and setters. Most setters only store their argument. setDialogConstructor parses a
 * JSON payload, picks the dialog entry for the device locale, and also fills snsPageId and
 * trackingUrl from that payload. setBadgeTypeName reads one key out of a JSON string. String
 * fields declared with "" read as empty until set, while rewardItem, campaignRewardInfo,
 * csTypeSource, mediationRedirectUrl and specialOfferImgURL start as null.
 */
package com.igaworks.adpopcorn.cores.model;

import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APOfferwallCampaignModel {

	private String auth = "";
	private String desc = "";
	private String iconImgUrl = "";
	private String campaignKey = "";
	private String packageName = "";
	private String targetPackageName = "";
	private String title = "";
	private int campaignTypeCode = 0;
	
	private String webBridgeUrl = "";
	/**
	 * Holds a single JSON object text after setDialogConstructor has chosen it. When the payload
	 * has no "Data" key it holds the whole payload instead.
	 */
	private String dialogConstructor = "";

	private String snsPageId = "";
	private String badgeTypeName = "";
	private String trackingUrl = "";
	
	private int webBridgeSocialCompleteCount;
	/**
	 * Starts at -1, unlike webBridgeSocialCompleteCount, which starts at 0.
	 */
	private int webBridgeSocialRemainDay = -1;
	
	/**
	 * Stays null until setRewardItem is called; the getter returns the stored list itself.
	 */
	private ArrayList<APRewardItemInfo> rewardItem;
	private String campaignRewardInfo;
	private int csTypeCode = 0;
	private String csTypeSource;
	private boolean useWebBridgeUrl;
	
	private boolean isMediation;
	private String mediationRedirectUrl;
	
	private boolean isSpecialOffer;
	private String specialOfferImgURL;
	
	public APOfferwallCampaignModel(){
		csTypeCode = 0;
		campaignTypeCode = 0;
	}
	
	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIconImgUrl() {
		return iconImgUrl;
	}

	public void setIconImgUrl(String iconImgUrl) {
		this.iconImgUrl = iconImgUrl;
	}

	public String getCampaignKey() {
		return campaignKey;
	}
	public void setCampaignKey(String campaignKey) {
		this.campaignKey = campaignKey;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public String getTargetPackageName() {
		return targetPackageName;
	}

	public void setTargetPackageName(String targetPackageName) {
		this.targetPackageName = targetPackageName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getCampaignTypeCode() {
		return campaignTypeCode;
	}

	public void setCampaignTypeCode(int typeCode) {
		this.campaignTypeCode = typeCode;
	}

	public String getWebBridgeUrl() {
		return this.webBridgeUrl;
	}
	public void setWebBridgeUrl(String url) {
		this.webBridgeUrl = url;
	}
	
	public int getWebBridgeSocialCompleteCount() {
		return this.webBridgeSocialCompleteCount;
	}
	
	public void setWebBridgeSocialCompleteCount(int webBridgeSocialCompleteCount) {
		this.webBridgeSocialCompleteCount = webBridgeSocialCompleteCount;
	}
	
	public int getWebBridgeSocialRemainDay() {
		return this.webBridgeSocialRemainDay;
	}
	
	public void setWebBridgeSocialRemainDay(int webBridgeSocialRemainDay) {
		this.webBridgeSocialRemainDay = webBridgeSocialRemainDay;
	}
	
	
	public ArrayList<APRewardItemInfo> getRewardItem() {
		return rewardItem;
	}

	public void setRewardItem(ArrayList<APRewardItemInfo> rewardItem) {
		this.rewardItem = rewardItem;
	}

	/**
	 * 기기 언어에 맞는 다이얼로그 데이터를 고르고, 없으면 영어, 그다음 첫 항목을 쓴다.
	 */
	public void setDialogConstructor(String dialogConstructor) {
				
		// Keeps the language of the entry being checked; only the chosen entry's text is stored in
		// the field.
		String language = "";
		String deviceLanguage;
		String en_dialogConstructor = "";
		
		// A null input or the literal text "null" leaves every field unchanged, including
		// snsPageId and trackingUrl.
		if(dialogConstructor == null || dialogConstructor.equals("null"))
			return;
			
		Locale clientLocale = Locale.getDefault();
		deviceLanguage = clientLocale.getLanguage();
		
		// Locale.getLanguage gives a lower-case code, which is reduced to one of the tags the
		// entries use. For example, a device set to "zh" with country "TW" gives "zh-TW". A device
		// set to "zh" with country "HK" stays "zh", and other languages keep their own code.
		if(deviceLanguage.contains("ko")) {
			deviceLanguage = "ko";
		}else if(deviceLanguage.contains("en")) {
			deviceLanguage = "en";
		}else if(deviceLanguage.contains("ja")) {
			deviceLanguage = "ja";
		}else if(deviceLanguage.contains("zh")) {
			String country = clientLocale.getCountry().toLowerCase();
			if(country.equals("cn")) {
				deviceLanguage = "zh-CN";
			}else if(country.equals("tw")) {
				deviceLanguage = "zh-TW";
			}
		}
		
		try {
			JSONObject outerObj = new JSONObject(dialogConstructor);
			
			// PageId and TrackingUrl are stored before "Data" is read, so they stay set even if a
			// later step throws.
			if(outerObj.has("PageId")) {
				String PageIdStr = outerObj.getString("PageId");
				this.setSnsPageId(PageIdStr);
			}
			
			if(outerObj.has("TrackingUrl")) {
				String trackingUrl = outerObj.getString("TrackingUrl");
				this.setTrackingUrl(trackingUrl);
			}
			
			if(outerObj.has("Data")) {
			
				JSONArray innerObjArr = outerObj.getJSONArray("Data");
				
				// An empty "Data" array sets nothing, so the previous dialogConstructor value is
				// kept.
				if(innerObjArr.length() > 0) {
					
					for (int i=0;i<innerObjArr.length();i++) {
						JSONObject entry = innerObjArr.getJSONObject(i); 
						if(entry.has("Language")) {
							language = entry.getString("Language");
							// The first entry that matches the device wins and ends the method.
							// For a Korean device with Data [{"Language":"en"},{"Language":"ko"}],
							// the en entry is remembered at index 0 and the ko entry is stored at
							// index 1.
							if(language.equals(deviceLanguage)) {
								this.dialogConstructor = entry.toString();
								return;
							}else if(language.equals("en")) {
								en_dialogConstructor = entry.toString();
							}
						}
					}
					
					// Any stored entry's JSON text has at least two characters, so this is true
					// only when an English entry was seen.
					if(en_dialogConstructor.length() > 1) {
						this.dialogConstructor = en_dialogConstructor;
					}else {
						// With no match and no English entry, the first entry is used, even if it
						// has no "Language" key.
						JSONObject entry = innerObjArr.getJSONObject(0);
						this.dialogConstructor = entry.toString();
					}
				}
			}else {
				this.dialogConstructor = dialogConstructor;
			}
			
			return;
			
		} catch (JSONException e1) {
			return;
		}	
	}
		
	public String getDialogConstructor() {
		return this.dialogConstructor;
	}	
	
	public void setSnsPageId(String pageId) {
		this.snsPageId = pageId;
	}
	
	public String getSnsPageId() {
		return this.snsPageId;
	}
	
	public String getBadgeTypeName(){
		return this.badgeTypeName;
	}
	
	/**
	 * The argument is JSON text that holds a "BadgeTypeName" key. A null or empty argument keeps
	 * the current badge name.
	 */
	public void setBadgeTypeName(String dialogConstructor){
		if(dialogConstructor == null || dialogConstructor.length() <= 0)
			return;
		
		// The text "null", in any letter case, clears the badge name to "".
		if(!dialogConstructor.equalsIgnoreCase("null")){
			try {
				JSONObject obj = new JSONObject(dialogConstructor);
				this.badgeTypeName = obj.getString("BadgeTypeName");
			} catch (JSONException e) {
				// Invalid JSON or a missing "BadgeTypeName" key also clears the name to "".
				this.badgeTypeName = "";
			}
		}else{
			this.badgeTypeName = "";
		}
	}
	
	public String getTrackingUrl() {
		return this.trackingUrl;
	}
	
	public void setTrackingUrl(String url) {
		this.trackingUrl = url;
	}
	
	public String getCampaignRewardInfo(){
		return this.campaignRewardInfo;
	}
	
	public void setCampaignRewardInfo(String campaignRewardInfo){
		this.campaignRewardInfo = campaignRewardInfo;
	}
	
	public int getCsTypeCode() {
		return csTypeCode;
	}
	
	public void setCsTypeCode(int csTypeCode) {
		this.csTypeCode = csTypeCode;
	}
	public String getCsTypeSource() {
		return csTypeSource;
	}
	
	public void setCsTypeSource(String csTypeSource) {
		this.csTypeSource = csTypeSource;
	}
	
	public boolean getUseWebBridgeUrl(){
		return useWebBridgeUrl;
	}
	
	public void setUseWebBridgeUrl(boolean useWebBridgeUrl){
		this.useWebBridgeUrl = useWebBridgeUrl;
	}

	public boolean getIsMediation() {
		return isMediation;
	}

	public void setMediation(boolean isMediation) {
		this.isMediation = isMediation;
	}

	public String getMediationRedirectUrl() {
		return mediationRedirectUrl;
	}

	public void setMediationRedirectUrl(String mediationRedirectUrl) {
		this.mediationRedirectUrl = mediationRedirectUrl;
	}

	public boolean getIsSpecialOffer() {
		return isSpecialOffer;
	}

	public void setSpecialOffer(boolean isSpecialOffer) {
		this.isSpecialOffer = isSpecialOffer;
	}

	public String getSpecialOfferImgURL() {
		return specialOfferImgURL;
	}

	public void setSpecialOfferImgURL(String specialOfferImgURL) {
		this.specialOfferImgURL = specialOfferImgURL;
	}
}
