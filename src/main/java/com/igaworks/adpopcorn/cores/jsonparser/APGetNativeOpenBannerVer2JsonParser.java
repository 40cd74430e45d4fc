/*
 * Parses a second-form open-banner response whose campaign data sits in a nested Campaign object.
 * AnalyzeGetNativeOpenBannerVer2 reads the four status fields and copies IsTest into the shared
 * static AdPOPcornSDK.IS_DEV. Only when Result is true and Campaign exists does it build an
 * APOfferwallCampaignModel, copying each campaign key that is present. Failures are logged and not
 * thrown, so callers must check getCampaignModel for null.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APGetNativeOpenBannerVer2JsonParser {
	
	private String jsonString = "";
	
	private boolean isTest = false;
	private boolean result = false;
	private int resultCode = 0;
	private String resultMessage = "";
	
	/**
	 * Null until a response with Result true and a Campaign object is parsed.
	 */
	private APOfferwallCampaignModel apOfferwallCampaignModel = null;
	
	private String ISTEST = "IsTest";
	private String RESULT = "Result";
	private String RESULT_CODE = "ResultCode";
	private String RESULT_MESSAGE = "ResultMsg";
	
	private final String CAMPAIGN = "Campaign";
	private final String AUTH = "Auth";
	private final String DESC = "Desc";
	private final String DIALOG_CONSTRUCTOR = "DialogConstructor";
	private final String ICON_IMG_URL = "IconImgURL";
	private final String ITEMS = "Items";
	private final String CAMPAIGN_KEY = "Key";
	private final String PACKAGE_NAME = "PackageName";
	private final String TITLE = "Title";
	private final String USE_WEB_BRIDGE_URL = "UseWebBridgeURL";
	private final String WEB_BRIDGE_URL = "WebBridgeURL";
	private final String CAMPAIGN_TYPE_CODE = "CampaignTypeCode";
	
	private APLog apLog;
	
	/**
	 * The response is kept as a single JSON object, not wrapped in an array as in
	 * APGetNativeOpenBannerJsonParser.
	 */
	public APGetNativeOpenBannerVer2JsonParser(String httpResponse) {
		apLog = new APLog();
		jsonString = httpResponse;
	}
	
	public void AnalyzeGetNativeOpenBannerVer2() throws JSONException{
		try{
			JSONObject jsonObject = new JSONObject(jsonString);
			
			// These four keys are required. A missing one ends parsing before IS_DEV or the model
			// is touched.
			this.isTest = jsonObject.getBoolean(ISTEST);
			this.result = jsonObject.getBoolean(RESULT);
			this.resultCode = jsonObject.getInt(RESULT_CODE);
			this.resultMessage = jsonObject.getString(RESULT_MESSAGE);
			
			// Side effect on shared state: every parse overwrites the SDK-wide flag with this
			// response's IsTest.
			AdPOPcornSDK.IS_DEV = this.isTest;
			
			if(result){ 
				
				if(jsonObject.has(CAMPAIGN)){
					String campaignString = jsonObject.getString(CAMPAIGN);
					JSONObject campaignObject = new JSONObject(campaignString);
					
					// Created before its fields are read, so an exception below leaves a partly
					// filled model that getCampaignModel still returns.
					apOfferwallCampaignModel = new APOfferwallCampaignModel();
					
					if(campaignObject.has(AUTH)){
						apOfferwallCampaignModel.setAuth(campaignObject.getString(AUTH));
					}
					
					if(campaignObject.has(DESC)){
						apOfferwallCampaignModel.setDesc(campaignObject.getString(DESC));
					}
					
					if(campaignObject.has(DIALOG_CONSTRUCTOR)){
						apOfferwallCampaignModel.setDialogConstructor(campaignObject.getString(DIALOG_CONSTRUCTOR));
					}
					
					if(campaignObject.has(ICON_IMG_URL)){
						apOfferwallCampaignModel.setIconImgUrl(campaignObject.getString(ICON_IMG_URL));
					}
					
					if(campaignObject.has(ITEMS)){
						JSONArray itemsJSONArray = campaignObject.getJSONArray(ITEMS); // 리워드
						// An empty Items array leaves both the reward list and the campaign reward
						// info unset on the model.
						if(itemsJSONArray.length() > 0){
							ArrayList<APRewardItemInfo> rewardList = new ArrayList<APRewardItemInfo>(itemsJSONArray.length());
							APRewardItemInfo rewardInfo = null;
							JSONObject sObject = null;
							for(int j = 0 ; j < itemsJSONArray.length() ; ++j) {
								
								rewardInfo = new APRewardItemInfo();
								sObject = itemsJSONArray.getJSONObject(j);

								
								// Every item key is optional here, and the image key is spelled
								// ImageURL rather than ImageUrl as in the other parsers.
								if(sObject.has("ImageURL"))
									rewardInfo.setImageUrl(sObject.getString("ImageURL"));
								
								if(sObject.has("Name"))
									rewardInfo.setName(sObject.getString("Name"));

								if(sObject.has("ItemKey"))
									rewardInfo.setItemKey(sObject.getString("ItemKey"));

								
								if(sObject.has("Quantity"))
									rewardInfo.setQuantity(sObject.getString("Quantity"));
								
								rewardList.add(rewardInfo);
							}
							apOfferwallCampaignModel.setRewardItem(rewardList);
							
							// The campaign reward info is the first item's Name. Unlike the loop
							// above, this read is required, and a missing Name skips the remaining
							// campaign fields.
							JSONObject rObject = itemsJSONArray.getJSONObject(0);
							apOfferwallCampaignModel.setCampaignRewardInfo(rObject.getString("Name"));
						}
					}
					
					if(campaignObject.has(CAMPAIGN_KEY)){
						apOfferwallCampaignModel.setCampaignKey(campaignObject.getString(CAMPAIGN_KEY));
					}
					
					if(campaignObject.has(PACKAGE_NAME)){
						apOfferwallCampaignModel.setPackageName(campaignObject.getString(PACKAGE_NAME));
					}
					
					if(campaignObject.has(TITLE)){
						apOfferwallCampaignModel.setTitle(campaignObject.getString(TITLE));
					}
					
					if(campaignObject.has(USE_WEB_BRIDGE_URL)){
						apOfferwallCampaignModel.setUseWebBridgeUrl(campaignObject.getBoolean(USE_WEB_BRIDGE_URL));
					}
					
					if(campaignObject.has(WEB_BRIDGE_URL)){
						apOfferwallCampaignModel.setWebBridgeUrl(campaignObject.getString(WEB_BRIDGE_URL));
					}
					
					if(campaignObject.has(CAMPAIGN_TYPE_CODE)){
						apOfferwallCampaignModel.setCampaignTypeCode(campaignObject.getInt(CAMPAIGN_TYPE_CODE));
					}
				}
				
				
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
			apLog.logging("[ADPOPCORN]", "Error in AnalyzeGetNativeOpenBannerVer2 Json Parser - " + e.getStackTrace(), 0);
		}
		
	}
	
	
	public boolean getIsTest(){
		return this.isTest;
	}
	
	public boolean getResult(){		
		return this.result;
	}
	
	public int getResultCode(){
		return this.resultCode;
	}
	
	public String getResultMessage(){		
		return this.resultMessage;
	}


	public APOfferwallCampaignModel getCampaignModel() {
		return apOfferwallCampaignModel;
	}
	
}
