/*
 * Handles the response to a reward completion request. callbackOnRewardCompleted parses the
 * received text into a parser model, reads its result flag, code and message, and logs them. Any
 * exception from parsing stays inside the callback, which logs the failure instead of rethrowing,
 * so callers get neither a result nor an error.
 */
package com.igaworks.adpopcorn.cores.reward.complete;

import android.content.Context;
import android.util.Log;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.jsonparser.APGetRewardCompleteJsonParserModel;

import org.json.JSONException;

public class APRewardCompleteManager {
	
	final private String REWARD_TAG = "[REWARD]";
	private APLog aplog = new APLog();
	
	public APRewardCompleteManager(AdPOPcornSDK manager) {
	}
	
	public void callbackOnRewardCompleted(String receivedData, Context context) {
		try{
			APGetRewardCompleteJsonParserModel jsonmodel = ParseCompletedGiveRewardItemJson(receivedData);
			boolean result = jsonmodel.GetCompletedRewardResponseResult();
			int resultCode = jsonmodel.GetCompletedRewardResponseResultCode();
			String message = jsonmodel.GetCompletedRewardMessage();
			
			aplog.logging(REWARD_TAG, "callback On Reward Completed "  + result + "/" + message + "/" + resultCode, Log.DEBUG);
		}catch(Exception e){
			e.printStackTrace();
			// This trace is taken where the catch runs, so the log points at this method rather
			// than at the frame that threw.
			StackTraceElement[] Trace = new Throwable().getStackTrace();
			aplog.logging(REWARD_TAG,Trace, "리워드 지급 확정 처리 실패 \n" + e.getMessage() , 0);
		}
	
	}
	
	private APGetRewardCompleteJsonParserModel ParseCompletedGiveRewardItemJson(String responseString) throws JSONException { 
		// The raw response is logged first, so it is recorded even when construction or analysis
		// below throws.
		String logMessage = "HTTP JSON Response = " + responseString;
		StackTraceElement[] Trace = new Throwable().getStackTrace();
		aplog.logging(REWARD_TAG,Trace,logMessage,Log.DEBUG);
		
		APGetRewardCompleteJsonParserModel jsonResult = new APGetRewardCompleteJsonParserModel(responseString);
		jsonResult.AnalyzeHttpResponse();
		return jsonResult;
	}
}
