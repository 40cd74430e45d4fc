/*
 * Forwards calls from an Adobe AIR native extension to the IgawCommon and IgawAdpopcornExtension
 * SDK methods. Argument 0 names the operation, and later arguments carry its values. Each call
 * reads the activity from the FREContext and stores it in a field before dispatching. Registering
 * the reward listener captures that FREContext, so SDK callbacks come back to ActionScript later
 * as asynchronous status events. Every path returns null, and any exception is printed and
 * swallowed.
 */
package com.igaworks.extension.adobeair;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class IgawCommonFunction implements FREFunction {

	/**
	 * Reassigned on every call from freContext.getActivity(), so it always holds the activity of
	 * the latest invocation.
	 */
	private Context context;
	
	private final String TAG = "IGAW_ADOBE_AIR_COMMON";
	
	private final String START_APPLICATION = "startApplication";
	private final String START_SESSION = "startSession";
	private final String END_SESSION = "endSession";
	private final String SET_USER_ID = "setUserId";
	private final String SET_AGE = "setAge";
	private final String SET_GENDER = "setGender";
	private final String SET_CLIENT_REWARD_EVENT_LISTENER = "setClientRewardEventListener";
	private final String DID_GIVE_REWARD_ITEM = "didGiveRewardItem";
	private final String GET_PENDING_REWARD_ITEM = "getClientPendingRewardItems";
	
	/**
	 * This is instance state rather than a local, so each call overwrites the value left by the
	 * previous one.
	 */
	private String methodName = "";

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObj) {

		context = freContext.getActivity();
		
		try {
			
			// An empty argument array throws ArrayIndexOutOfBoundsException here, which the final
			// catch absorbs, so nothing reaches the SDK.
			methodName = freObj[0].getAsString();
			Log.d(TAG, "Method Name : "+methodName);
			
			if( methodName.equals(START_APPLICATION)){
				
				IgawCommon.startApplication(context);
				
			}else if( methodName.equals(START_SESSION)){
				
				IgawCommon.startSession(context);
				
			}else if( methodName.equals(END_SESSION)){
				
				IgawCommon.endSession();
				
			}else if( methodName.equals(SET_USER_ID) ){
				
				// A non-string argument 1 raises FRETypeMismatchException, which is caught below,
				// and the user id is left unchanged.
				IgawCommon.setUserId(freObj[1].getAsString());
								
			}else if( methodName.equals(SET_AGE) ){
				
				// Age and gender are both read as ints, so an ActionScript value that is not an
				// int fails with a type mismatch.
				IgawCommon.setAge(freObj[1].getAsInt());
				
			}else if( methodName.equals(SET_GENDER) ){
				
				IgawCommon.setGender(freObj[1].getAsInt());
				
			}else if( methodName.equals(SET_CLIENT_REWARD_EVENT_LISTENER) ){
				
				IgawAdpopcornExtension.isUnityPlatfrom(true);
				
				IgawCommon.setClientRewardEventListener(new IgawRewardItemEventListener() {
					
					@Override
					public void onGetRewardInfo(boolean result, String message,
							IgawRewardItem[] rewardItemList) {

						// A null or empty list produces no event, and the result flag and message
						// are never forwarded.
						if( rewardItemList == null || rewardItemList.length == 0){ return; }
						
						// Each item becomes its own event, so three pending items dispatch three
						// separate "onGetRewardInfo" events.
						for(IgawRewardItem rewardItem : rewardItemList){
							
							JSONObject rewardJson = new JSONObject();
							
							try {
								rewardJson.put("campaignkey", rewardItem.getCampaignKey());
								rewardJson.put("campaignname",rewardItem.getCampaignTitle());
								rewardJson.put("quantity", rewardItem.getRewardQuantity());
								rewardJson.put("cv", rewardItem.getCV());
								// The SDK's RTID is exposed to ActionScript under the key
								// "rewardkey".
								rewardJson.put("rewardkey", rewardItem.getRTID());
								
								Log.d(TAG, "onGetRewardInfo : "+rewardJson.toString());
								freContext.dispatchStatusEventAsync("onGetRewardInfo", rewardJson.toString());
								
							} catch (JSONException e) {
								// A failed put skips only this item's event, and the loop goes on
								// with the rest.
								e.printStackTrace();
							}

						}
					}
					
					@Override
					public void onDidGiveRewardItemResult(boolean isSuccess, String message,
							int resultCode, String completedRewardKey) {
						
						// For example, key "abc" with success gives "abc/true". A null key becomes
						// "null/true", and message and resultCode are dropped.
						String payload = completedRewardKey+"/"+String.valueOf(isSuccess);

						Log.d(TAG, "onGetRewardInfo : "+payload);
						freContext.dispatchStatusEventAsync("onDidGiveRewardItemResult", payload);
						
					}
				});
				
			}else if( methodName.equals(DID_GIVE_REWARD_ITEM) ){

				// Arguments 1 and 2 must both be strings and are passed in that order.
				IgawAdpopcornExtension.didGiveRewardItemForUnityPlugin(context, freObj[1].getAsString(), freObj[2].getAsString());
				
			}else if( methodName.equals(GET_PENDING_REWARD_ITEM) ){

				IgawAdpopcornExtension.getClientPendingRewardItems(context);
				
			}else{
				// Unknown names are only logged, and ActionScript receives no error.
				Log.d(TAG, "Method Name is wrong...");
			}
			
		} catch (IllegalStateException e) {
			
			e.printStackTrace();
			
		} catch (FRETypeMismatchException e) {
			
			e.printStackTrace();
			
		} catch (FREInvalidObjectException e) {
			
			e.printStackTrace();
			
		} catch (FREWrongThreadException e) {
			
			e.printStackTrace();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Results reach ActionScript only through the status events above, never through this
		// return value.
		return null;
	}
}
