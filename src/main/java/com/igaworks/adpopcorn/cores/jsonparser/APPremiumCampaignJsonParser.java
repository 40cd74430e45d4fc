/*
 * Parses the premium campaign list reply from the server. Two light helpers each reparse the whole
 * string to pull out only the Result flag or the ResultCode, with false and 0 as defaults. The
 * list parser builds one APPremiumCampaignModel per entry of the Campaigns array. It copies the
 * flat fields and then the nested DailyPlayInfo, DailyRetentionInfo and MainInfo objects. It uses
 * the Context only to ask the package manager whether each campaign's package is installed on the
 * device. It returns null rather than throwing whenever the reply is unsuccessful, empty or
 * unreadable.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import android.content.Context;

import com.igaworks.adpopcorn.cores.model.APPremiumCampaignModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APPremiumCampaignJsonParser {
	
	public static boolean convertPremiumResult(String jsonString) {
		// Stays false when the string is not valid JSON or has no Result key, so a parse failure
		// reads the same as a failed request.
		boolean isResult = false;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("Result")) {
				isResult = jsonObject.getBoolean("Result");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return isResult;
    }

	
	public static int convertPremiumResultCode(String jsonString) {
		// 0 is returned both when ResultCode is absent and when parsing fails, so it cannot be
		// told apart from a real code of 0.
		int resultCode = 0;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("ResultCode")) {
				resultCode= jsonObject.getInt("ResultCode");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return resultCode;
    }
	
	/**
	 * Returns null when Result is false or missing, when Campaigns is empty or missing
	 * (getJSONArray throws), or when any exception occurs while reading an entry. A list is
	 * returned only when every entry parsed.
	 */
	public static ArrayList<APPremiumCampaignModel> convertPremiumCampaignList(Context context, String jsonString) throws JSONException {		
		ArrayList<APPremiumCampaignModel> campaignList = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			boolean isResult = false;
			if (jsonObject.has("Result")) {
				isResult = jsonObject.getBoolean("Result");
			}
			if (!isResult) return null;
			
			JSONArray campaignArray;
	    	if(jsonObject.getJSONArray("Campaigns").length() > 0) {
	    		// The array is rebuilt from its JSON text via getString, giving a separate
	    		// JSONArray with the same entries.
	    		campaignArray = new JSONArray(jsonObject.getString("Campaigns"));
	    	} else {
	    		return null;
	    	}
	    	if(campaignArray != null) {
	    		campaignList = new ArrayList<APPremiumCampaignModel>(campaignArray.length());
	    		for (int i = 0; i < campaignArray.length(); i++) {
					APPremiumCampaignModel curPremiumCampaignModel = new APPremiumCampaignModel();
					// getJSONObject throws if an entry is not an object, which discards the whole
					// list through the outer catch, not just this entry.
					JSONObject cObject = campaignArray.getJSONObject(i);
					// Each field is set only when the key exists and is not JSON null, so absent
					// or null values keep the model's defaults.
					if (cObject.has("BannerImgURL") && cObject.isNull("BannerImgURL") == false)
						curPremiumCampaignModel.setBannerImageURL(cObject.getString("BannerImgURL"));
					if (cObject.has("IconImgURL") && cObject.isNull("IconImgURL") == false)
						curPremiumCampaignModel.setIconImageURL(cObject.getString("IconImgURL"));
					if (cObject.has("PackageName") && cObject.isNull("PackageName") == false){
						curPremiumCampaignModel.setPackageName(cObject.getString("PackageName"));
						// Reset to false first, then set to true only if the lookup finds the
						// package; entries without a PackageName never have this called.
						curPremiumCampaignModel.setInstalledApp(false);
						boolean isApp = isInstalledApp(context, cObject.getString("PackageName"));
						if (isApp) {
							curPremiumCampaignModel.setInstalledApp(true);
						}
					}
					if (cObject.has("RemainDay") && cObject.isNull("RemainDay") == false)
						curPremiumCampaignModel.setRemainDay(cObject.getString("RemainDay"));
					if (cObject.has("RewardUnit") && cObject.isNull("RewardUnit") == false)
						curPremiumCampaignModel.setRewardUnit(cObject.getString("RewardUnit"));
					if (cObject.has("Title") && cObject.isNull("Title") == false)
						curPremiumCampaignModel.setTitle(cObject.getString("Title"));
					if (cObject.has("TodayRewarded") && cObject.isNull("TodayRewarded") == false)
						curPremiumCampaignModel.setTodayRewarded(cObject.getString("TodayRewarded"));
					if (cObject.has("TotalRewardQuantity") && cObject.isNull("TotalRewardQuantity") == false)
						curPremiumCampaignModel.setTotalRewardQuantity(cObject.getString("TotalRewardQuantity"));
					if (cObject.has("TotalRewarded") && cObject.isNull("TotalRewarded") == false)
						curPremiumCampaignModel.setTotalRewarded(cObject.getString("TotalRewarded"));
					
					if (cObject.has("DailyPlayInfo") && cObject.isNull("DailyPlayInfo") == false){
						// The nested object is reparsed from its string form. A value that is not
						// an object, for example the number 5, gives the text "5", which the
						// JSONObject constructor rejects, so the whole list comes back null.
						JSONObject dPlayObject = new JSONObject(cObject.getString("DailyPlayInfo"));
						if (dPlayObject.has("CompletedDay") && dPlayObject.isNull("CompletedDay") == false)
							curPremiumCampaignModel.setDailyPlayCompletedDay(dPlayObject.getInt("CompletedDay"));
						if (dPlayObject.has("DailyReward") && dPlayObject.isNull("DailyReward") == false)
							curPremiumCampaignModel.setDailyPlayReward(dPlayObject.getString("DailyReward"));
						if (dPlayObject.has("IsComplete") && dPlayObject.isNull("IsComplete") == false)
							curPremiumCampaignModel.setDailyPlayComplete(dPlayObject.getBoolean("IsComplete"));
						if (dPlayObject.has("IsEnable") && dPlayObject.isNull("IsEnable") == false)
							curPremiumCampaignModel.setDailyPlayEnable(dPlayObject.getBoolean("IsEnable"));
						if (dPlayObject.has("MaxDay") && dPlayObject.isNull("MaxDay") == false)
							curPremiumCampaignModel.setDailyMaxDay(dPlayObject.getInt("MaxDay"));
						if (dPlayObject.has("MinPlayMinutes") && dPlayObject.isNull("MinPlayMinutes") == false)
							curPremiumCampaignModel.setDailyMinPlayMinutes(dPlayObject.getInt("MinPlayMinutes"));
					}
					
					if (cObject.has("DailyRetentionInfo") && cObject.isNull("DailyRetentionInfo") == false){
						// Retention values go to their own setters, separate from the daily play
						// ones even where the keys match, such as CompletedDay and MaxDay.
						JSONObject dRetObject = new JSONObject(cObject.getString("DailyRetentionInfo"));
						if (dRetObject.has("Auth") && dRetObject.isNull("Auth") == false)
							curPremiumCampaignModel.setRetentionAuth(dRetObject.getString("Auth"));
						if (dRetObject.has("CompletedDay") && dRetObject.isNull("CompletedDay") == false)
							curPremiumCampaignModel.setRetentionCompletedDay(dRetObject.getInt("CompletedDay"));
						if (dRetObject.has("DailyReward") && dRetObject.isNull("DailyReward") == false)
							curPremiumCampaignModel.setRetetionDailyReward(dRetObject.getString("DailyReward"));
						if (dRetObject.has("IsComplete") && dRetObject.isNull("IsComplete") == false)
							curPremiumCampaignModel.setRetetionComplete(dRetObject.getBoolean("IsComplete"));
						if (dRetObject.has("IsEnable") && dRetObject.isNull("IsEnable") == false)
							curPremiumCampaignModel.setRetentionEnable(dRetObject.getBoolean("IsEnable"));
						if (dRetObject.has("Key") && dRetObject.isNull("Key") == false)
							curPremiumCampaignModel.setRetentionKey(dRetObject.getString("Key"));
						if (dRetObject.has("MaxDay") && dRetObject.isNull("MaxDay") == false)
							curPremiumCampaignModel.setRetentionMaxDay(dRetObject.getInt("MaxDay"));
					}
					
					if (cObject.has("MainInfo") && cObject.isNull("MainInfo") == false){
						JSONObject mInfoObject = new JSONObject(cObject.getString("MainInfo"));
						if (mInfoObject.has("Auth") && mInfoObject.isNull("Auth") == false)
							curPremiumCampaignModel.setMainAuth(mInfoObject.getString("Auth"));
						if (mInfoObject.has("IsComplete") && mInfoObject.isNull("IsComplete") == false)
							curPremiumCampaignModel.setMainComplete(mInfoObject.getBoolean("IsComplete"));
						if (mInfoObject.has("IsEnable") && mInfoObject.isNull("IsEnable") == false)
							curPremiumCampaignModel.setMainEnable(mInfoObject.getBoolean("IsEnable"));
						if (mInfoObject.has("Key") && mInfoObject.isNull("Key") == false)
							curPremiumCampaignModel.setMainKey(mInfoObject.getString("Key"));
						if (mInfoObject.has("RewardQuantity") && mInfoObject.isNull("RewardQuantity") == false)
							curPremiumCampaignModel.setMainRewardQuantity(mInfoObject.getString("RewardQuantity"));
						if (mInfoObject.has("PartiType") && mInfoObject.isNull("PartiType") == false)
							curPremiumCampaignModel.setMainPartiType(mInfoObject.getInt("PartiType"));
					}
										
					campaignList.add(curPremiumCampaignModel);
	    		}
	    		return campaignList;
	    	}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
    }
	
	/**
	 * getApplicationInfo throws when no package by that name is installed, so reaching the return
	 * means it is present; any other exception is also reported as not installed.
	 */
	private static boolean isInstalledApp(Context context, String packageName) {
		try {
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
