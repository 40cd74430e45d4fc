/*
 * Interprets the response to a reward-completion request and maps it to a single result code. The
 * constructor wraps the response in brackets and logs it. AnalyzeHttpResponse then parses the
 * status fields into the m-prefixed fields, which the getters return while logging each read.
 * Every log call is tagged [REWARD] and passed a stack trace captured just before it.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import android.util.Log;

import com.igaworks.adpopcorn.cores.common.APLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APGetRewardCompleteJsonParserModel {
	
	
	private final String GIVE_REWARD_ITEM_JSON_TAG = "[REWARD]";
	private APLog adPOPcornLog;
	/**
	 * Overwritten before most log calls so the logger receives the current call site. logMessage
	 * is reused in the same way.
	 */
	private StackTraceElement[] Trace;
	private String logMessage;
	
	private String mHttpResponse;
	
	private boolean mIsTest;
	private boolean mResult;
	private int mResultCode;
	private String mMessage;
	
	private final String ISTEST = "IsTest";	
	private final String RESULT = "Result";
	private final String RESULTCODE = "ResultCode";
	private final String RESULTMESSAGE = "ResultMsg";
	
	
	public APGetRewardCompleteJsonParserModel(String HttpResponse){
		// Lets the payload be read as a JSON array. The last element of that array becomes the
		// response object.
		mHttpResponse = "[" + HttpResponse + "]";
		adPOPcornLog = new APLog();
		
		logMessage = "HTTP Response = " + mHttpResponse;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);		
	}

	/**
	 * Returns ResultCode when Result is true and the code is 1, 100, 1000, 1100 or 5000, and
	 * returns 100 for any other code or when Result is false. Example: Result true with ResultCode
	 * 200 logs "Undefined Error Code" and returns 100. JSON errors are logged and rethrown, and
	 * status fields read before the failure keep their values.
	 */
	public int AnalyzeHttpResponse() throws JSONException{ 
		// Starts at 1, but every path that returns assigns it again.
		int errorCode = 1;
		
		try {
			JSONArray jsonArray = new JSONArray(mHttpResponse);
			JSONObject jsonObject = new JSONObject();
			
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
			}
		
			mIsTest = jsonObject.getBoolean(ISTEST);
			mResult = jsonObject.getBoolean(RESULT);
			mResultCode = jsonObject.getInt(RESULTCODE);
			mMessage = jsonObject.getString(RESULTMESSAGE);
			
			if(mResult){
				
				logMessage = "Result = " + String.valueOf(mResult);
				Trace = new Throwable().getStackTrace();
				adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
				
				switch(mResultCode){
				case 1:
					errorCode = 1;
					logMessage = "Error Code = " + String.valueOf(errorCode);
					Trace = new Throwable().getStackTrace();
					adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
					break;
				case 100:
					errorCode = 100;
					logMessage = "Error Code = " + String.valueOf(errorCode);
					Trace = new Throwable().getStackTrace();
					adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
					break;
				case 1000:
					errorCode = 1000;
					logMessage = "Error Code = " + String.valueOf(errorCode);
					Trace = new Throwable().getStackTrace();
					adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
					break;
				case 1100:
					errorCode = 1100;
					logMessage = "Error Code = " + String.valueOf(errorCode);
					Trace = new Throwable().getStackTrace();
					adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
					break;
				case 5000:
					errorCode = 5000;
					logMessage = "Error Code = " + String.valueOf(errorCode);
					Trace = new Throwable().getStackTrace();
					adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
					break;
				default:
					
					logMessage = "Undefined Error Code";
					Trace = new Throwable().getStackTrace();
					adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
					errorCode = 100;
					logMessage = "Error Code = " + String.valueOf(errorCode);
					// Logged with the stack trace captured for the previous message. The same
					// holds in the Result-false branch below.
					adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
				
				}		
			}else{
					
				logMessage = "Result" + String.valueOf(mResult);
				Trace = new Throwable().getStackTrace();
				adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
				errorCode = 100;
				logMessage = "Error Code = " + String.valueOf(errorCode);
				adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
					
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			logMessage = "JSONException";
			Trace = new Throwable().getStackTrace();
			adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, 0);
			
			// Rethrown after logging, so callers see parse failures here, unlike in the
			// open-banner parsers.
			throw e;
		}
		
		return errorCode;
	}
	
	/**
	 * Each getter logs the value it returns. Called before AnalyzeHttpResponse, they return false,
	 * 0 or null.
	 */
	public boolean GetCompletedRewardResponseIsTest(){
		logMessage = "mIsTest = " + String.valueOf(mIsTest);
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
		
		return mIsTest;
	}
	
	public boolean GetCompletedRewardResponseResult(){
		logMessage = "mResult = " + String.valueOf(mResult);
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
		
		return mResult;
	}
	
	public int GetCompletedRewardResponseResultCode(){
		logMessage = "mResultCode = " + String.valueOf(mResultCode);
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
		
		return mResultCode;
	}
	
	public String GetCompletedRewardMessage(){
		logMessage = "mMessage = " + mMessage;
		Trace = new Throwable().getStackTrace();
		adPOPcornLog.logging(GIVE_REWARD_ITEM_JSON_TAG, Trace, logMessage, Log.DEBUG);
		
		return mMessage;
	}
}
