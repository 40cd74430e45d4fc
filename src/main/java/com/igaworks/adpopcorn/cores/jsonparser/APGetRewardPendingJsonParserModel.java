/*
 * Parses a pending-reward server response into reward items and keeps its header fields for later
 * reads. The String constructor wraps the response in brackets so it parses as a one-element JSON
 * array. AnalyeHttpResponse must run next, because it fills the m-prefixed fields that the Get
 * methods only log and return. Items are produced only when Result is true, ClientVerify equals
 * the static clienSendCv and ResultCode is 1; every other path returns null. Logging goes through
 * adPOPcornLog, which only the String constructor creates, and Trace and logMessage are scratch
 * fields reused by each call.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import android.util.Log;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.reward.pending.APRewardPendingModel;
import com.igaworks.adpopcorn.cores.reward.pending.APRewardPendingResult;
import com.igaworks.interfaces.IgawRewardItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APGetRewardPendingJsonParserModel {
	//request TAG
	private final String AP_REWARD_JSON_TAG = "[REWARD]";
	private final String RESULT = "Result";
    private final String RESULTCODE = "ResultCode";
    private final String MESSAGE = "ResultMsg";
    private final String CLIENTVERIFY = "ClientVerify";
    private final String REWARD_INFOS = "RewardInfos";
    private final String CAMPAIGN_KEY = "CampaignKey";
    private final String CAMPAIGN_NAME = "CampaignName";
    private final String ITEM_NAME = "ItemName";
    private final String QUANTITY = "Quantity";
    private final String RTID = "RTID";
	private final String SIGNED = "Signed";
	private final String USN = "USN";
	/**
	 * Static and shared by all instances. It must hold the value that the response's ClientVerify
	 * is compared with before AnalyeHttpResponse runs; while it is null the comparison fails and
	 * no items are returned.
	 */
	public static String clienSendCv = null;
	// global variable
	private int mQuantity = 0;
	private boolean mResult;
	private int mResultCode;
	private String mResultMsg;
	private String mClientVerify;
	private String mUSN;
	private String mSigned;
	private String mHttpResponse;
	private String mGUSN;
    APRewardPendingResult param = new APRewardPendingResult();
	
	//log
	private APLog adPOPcornLog;
	private StackTraceElement[] Trace;
	private String logMessage;
	
	private AdPOPcornSDK sdk;
	
	// if constructor's parameter is String, this model used to implemented method for analyze HttpResponse message.
	public APGetRewardPendingJsonParserModel(String HttpResponse, AdPOPcornSDK sdk){
		this.sdk = sdk;
		// The brackets let a single response object be read as an array.
		this.mHttpResponse = "["+HttpResponse+"]";
		this.adPOPcornLog = new APLog();
		
		logMessage = "HTTP Response = "+mHttpResponse;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);		
	}
	
	
	public APGetRewardPendingJsonParserModel(){
	}
	
	/*
	 * JSON
		[
		  	{
		  		"Result" : true,
		  		"ResultCode" : 100,
		  		"ResultMsg" : "",
		  		"ClientVerify" : "<client-verify>",
		  		"Signed" : "<signed>",
		  		"USN" : "<usn>",
		  		"RewardInfos" : [
		  		    {
		  		    	"CampaignKey" : "130110102222222",
		  		    	"CampaignName" : "대기 테스트",
		  		    	"RTID" : "1234",
		  		    	"ItemName" : "10 Gold",
		  		    	"RewardCount" : 1,
		  		    	"Quantity" : 5
		  		    }
		  		]
		  	}
		]
	*/
	public List<IgawRewardItem> AnalyeHttpResponse() throws JSONException{
		try {
			// The loop keeps the last element, which with the constructor's wrapping is the one
			// response object.
			JSONArray jArray = new JSONArray(mHttpResponse);
			JSONObject jsonObject = new JSONObject();
			
			// Jsonarray size always 1
			for(int i=0; i< jArray.length(); i++){
				jsonObject = jArray.getJSONObject(i);
			}

			// All six reads are required. getBoolean, getInt and getString throw JSONException for
			// a missing or mistyped key; the catch below logs and rethrows it, leaving fields read
			// earlier set and later ones unchanged.
			mResult = jsonObject.getBoolean(RESULT);
			mResultCode = jsonObject.getInt(RESULTCODE);
			mResultMsg = jsonObject.getString(MESSAGE);
			mClientVerify = jsonObject.getString(CLIENTVERIFY);
			mSigned = jsonObject.getString(SIGNED);
			mUSN = jsonObject.getString(USN);
			if(jsonObject.has(QUANTITY)){
				mQuantity = jsonObject.getInt(QUANTITY);
			}
			
			// mClientVerify cannot be null here because getString succeeded, so a null clienSendCv
			// only makes equals return false and the method returns null.
			if(mResult == true && mClientVerify.equals(clienSendCv)){
				List<IgawRewardItem> returnModels = null;
				
				logMessage = "Result = "+String.valueOf(mResult);
				Trace = new Throwable().getStackTrace();
				adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);		
				
				switch (mResultCode) {
				
					case 1:{
						// RewardInfos is required only for code 1. Each entry must carry
						// CampaignKey, CampaignName, ItemName and RTID, all items share the
						// response's ClientVerify, and the list keeps the server order.
						JSONArray jRewardInfos = jsonObject.getJSONArray(REWARD_INFOS);
						returnModels = new ArrayList<IgawRewardItem>(jRewardInfos.length());	
						
						for(int j=0; j<jRewardInfos.length(); j++){
							jsonObject = jRewardInfos.getJSONObject(j);
							
							if(jsonObject.has(QUANTITY)){
								mQuantity = jsonObject.getInt(QUANTITY);
							}
							
							APRewardPendingModel pendingModel = new APRewardPendingModel(sdk, jsonObject.getString(CAMPAIGN_KEY), jsonObject.getString(CAMPAIGN_NAME), jsonObject.getString(ITEM_NAME), jsonObject.getString(RTID), mClientVerify, mQuantity);
							returnModels.add(pendingModel);
						}
						
						logMessage = "Result Code = "+String.valueOf(1);
						Trace = new Throwable().getStackTrace();
						adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
						
					}
						break;
						
					// These codes and any unlisted code return null, the same as a failed
					// verification, so the return value cannot tell them apart;
					// GetPendingRewardResultCode gives the code.
					case 100:
					case 1000:
					case 1100:
					case 5000:{
						returnModels=null;
						logMessage = "Error Code = "+String.valueOf(mResultCode);
						Trace = new Throwable().getStackTrace();
						adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
					}
						break;	
							
					default:{
						returnModels=null;
						logMessage = "Undefined Error Code";
						Trace = new Throwable().getStackTrace();
						adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
						
						logMessage = "Error Code = "+String.valueOf(100);
						adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
					}
						break;
				}
				
				return returnModels;
				
			}else{
				logMessage = "Result"+String.valueOf(mResult);
				Trace = new Throwable().getStackTrace();
				adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
				
				logMessage = "Error Code = "+String.valueOf(100);
				adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
				return null;
			}
			
		} catch (JSONException e) {
			// The exception is logged at level 0 and rethrown, so callers handle a JSONException
			// as well as a null return.
			e.printStackTrace();
			logMessage = "JSONException";
			Trace = new Throwable().getStackTrace();
			adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, 0);
			throw e;
		}
	}
	
	/**
	 * Like the other getters, this returns false, 0 or null until AnalyeHttpResponse has read the
	 * response, and it logs the value on each call.
	 */
	public boolean GetPendingRewardResult(){
		logMessage = "mResult = "+String.valueOf(mResult);
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
		return mResult;
	}
	
	public int GetPendingRewardResultCode(){
		logMessage = "mResultCode = "+String.valueOf(mResultCode);
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
		return mResultCode;
	}
	
	public String GetPendingResponseMessage(){
		logMessage = "mMessage = "+mResultMsg;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
		return mResultMsg;
	}
	
	public String GetPendingRewardClientVerify(){
		logMessage = "mClientVerify = "+mClientVerify;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
		return mClientVerify;
	}
	
	public String GetPendingRewardSigned(){
		logMessage = "mSigned = "+mSigned;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
		return mSigned;
	}
	
	public String GetPendingRewardUSN(){
		logMessage = "mUSN = "+mUSN;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
		return mUSN;
	}

    /**
     * Returns the same field as GetPendingRewardClientVerify.
     */
    public String GetPendingCV(){
        logMessage = "mCV = "+mClientVerify;
        Trace = new Throwable().getStackTrace();
        adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
        return mClientVerify;
    }
	
	public int GetQuantity(){
		logMessage = "mQuantity = "+mQuantity;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(AP_REWARD_JSON_TAG, Trace, logMessage, Log.DEBUG);
		return mQuantity;
	}
}
