/*
 * Parses one open-banner HTTP response into flat fields and a reward item list. The constructor
 * wraps the raw response in brackets and logs it, and AnalyzeGetNativeOpenBanner must be called
 * next; until then every getter returns its initial default. Parsing reads keys in a fixed order
 * and stops at the first failure, logging it instead of throwing. Fields read before the failure
 * keep parsed values and the rest keep their defaults. The nested CSType, DialogConstructor and
 * Items values are read as strings and parsed again as JSON.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import android.util.Log;

import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APGetNativeOpenBannerJsonParser {
	 
	private String jsonString = "";
	
	private boolean isTest = false;
	private boolean result = false;
	private int resultCode = 0;
	private String resultMessage = "";
	private String campaignKey = "";
	private String auth = "";
	private String bridgeConstructor = "";
	private String package_name = "";
	private String pageId = "";
	private String trackingUrl = "";
	private String items = "";
	private String linkUrl = "";
	
	/**
	 * Filled by AnalyzeGetNativeOpenBanner. Each call appends, so a second call adds the same
	 * items again.
	 */
	private ArrayList<APRewardItemInfo> rewardItemInfo = new ArrayList<APRewardItemInfo>();
	
	/**
	 * Stays 0, as does csTypeCode, when parsing stops before the value is read.
	 */
	private int badgeType; 
	
	private String campaignName = "";
	
	private int csTypeCode;
	private String csTypeSource = "";
	
	/**
	 * JSON key names looked up in the response object and in its nested CSType and
	 * DialogConstructor objects.
	 */
	private String ISTEST = "IsTest";
	private String RESULT = "Result";
	private String RESULT_CODE = "ResultCode";
	private String RESULT_MESSAGE = "ResultMsg";
	private String CAMPAIGN_KEY = "CampaignKey";
    private String AUTH = "Auth";
    private String DIALOG_CONSTRUCTOR = "DialogConstructor";
    private String BRIDGE_CONSTRUCTOR = "BridgeConstructor";
    private String ITEMS = "Items";
    private String BADGE_TYPE = "BadgeType";
    private String PACKAGE_NAME = "PackageName";
    private String PAGE_ID = "PageId";
	private String TRACKING_URL = "TrackingUrl";
	private String LINK_URL = "LinkUrl";
	private String CAMPAIGN_NAME = "CampaignName";
	private String CSTYPE = "CSType";
	private String CODE = "Code";
	private String SOURCE = "Source";
	
	
	private APLog apLog;
	
	public APGetNativeOpenBannerJsonParser(String httpResponse) {
		apLog = new APLog();
		// Wrapping lets the response be read as a JSON array whose last element is then taken as
		// the response object.
		jsonString = "[" + httpResponse + "]";
		apLog.logging("[ADPOPCORN]",
				"getEventPage jsonString : " + jsonString, Log.DEBUG);	
	}
	
	public void AnalyzeGetNativeOpenBanner() throws JSONException{
		try{
			JSONArray jsonArray = new JSONArray(jsonString);
			JSONObject jsonObject = new JSONObject();
		
			// Leaves the last element in jsonObject. With a single wrapped object that is the
			// response itself. With an empty array it stays an empty object, so the first required
			// read below fails.
			for(int i=0; i<jsonArray.length(); i++){
				jsonObject = jsonArray.getJSONObject(i);
			} 
			
			// Keys read without a has check are required, and a missing one ends parsing at that
			// point. LinkUrl and CSType are the only optional top-level keys.
			this.isTest = jsonObject.getBoolean(ISTEST);
			this.result = jsonObject.getBoolean(RESULT);
			this.resultCode = jsonObject.getInt(RESULT_CODE);
			this.resultMessage = jsonObject.getString(RESULT_MESSAGE);
			
			this.bridgeConstructor = jsonObject.getString(BRIDGE_CONSTRUCTOR);
			this.campaignKey = jsonObject.getString(CAMPAIGN_KEY);
			this.auth = jsonObject.getString(AUTH);
			this.badgeType = jsonObject.getInt(BADGE_TYPE);
			this.package_name = jsonObject.getString(PACKAGE_NAME);
			
			if(jsonObject.has(LINK_URL))
				this.linkUrl = jsonObject.getString(LINK_URL);
			
			this.items = jsonObject.getString(ITEMS);
			
			this.campaignName = jsonObject.getString(CAMPAIGN_NAME);
			
			if(jsonObject.has(CSTYPE)) {
				String csType = jsonObject.getString(CSTYPE);
				
				// Skips a CSType whose value is the text "null". Otherwise the nested object must
				// contain both Code and Source.
				if( (csType != null) && !csType.equals("null") ){
					JSONObject csTypeObject = new JSONObject(csType);
					
					this.setCsTypeCode(csTypeObject.getInt(CODE));
					this.setCsTypeSource(csTypeObject.getString(SOURCE));
				}
			}
			
			// DialogConstructor itself is required. A "null" value, or a missing PageId or
			// TrackingUrl inside it, leaves those fields at "".
			String dialogConstructor = jsonObject.getString(DIALOG_CONSTRUCTOR);
			if( (dialogConstructor != null) && !dialogConstructor.equals("null") ){
				JSONObject dialogObject = new JSONObject(dialogConstructor);
				if(dialogObject.has(PAGE_ID))
					pageId = dialogObject.getString(PAGE_ID);
				
				if(dialogObject.has(TRACKING_URL))
					trackingUrl = dialogObject.getString(TRACKING_URL);
			}
			
			
			// Items must hold JSON array text, and each element needs ImageUrl, Name and ItemKey.
			// A failure partway through keeps the items already added to the list.
			JSONArray rArray = new JSONArray(this.items);
			if(rArray.length() > 0){
				for(int j = 0 ; j < rArray.length() ; ++j) {
					APRewardItemInfo rewardInfo = new APRewardItemInfo();
					JSONObject sObject = rArray.getJSONObject(j);
					rewardInfo.setImageUrl(sObject.getString("ImageUrl"));
					rewardInfo.setName(sObject.getString("Name"));
					rewardInfo.setItemKey(sObject.getString("ItemKey"));
					
					if(sObject.has("Quantity"))
						rewardInfo.setQuantity(sObject.getString("Quantity"));
					rewardItemInfo.add(rewardInfo);
				}
			}
		}catch(Exception e){
			apLog.logging("[ADPOPCORN]", "Error in GetEventPage Json Parser - " + e.getStackTrace(), 0);
		}
		
	}
	
	
	public boolean GetIsTest(){
		return this.isTest;
	}
	
	public boolean GetResult(){		
		return this.result;
	}
	
	public int GetResultCode(){
		return this.resultCode;
	}
	
	public String GetResultMessage(){		
		return this.resultMessage;
	}

	public String getCampaignKey() {
		return campaignKey;
	}
	
	public String getAuth() {
		return auth;
	}
	
	public String getBridgeConstructor() {
		return bridgeConstructor;
	}	

	public int getBadgeType() {
		return badgeType;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getPageId() {
		return pageId;
	}

	public String getTrackingUrl() {
		return trackingUrl;
	}

	public ArrayList<APRewardItemInfo> getRewardItemInfo() {
		return rewardItemInfo;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getCampaignName() {
		return campaignName;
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
	
}
