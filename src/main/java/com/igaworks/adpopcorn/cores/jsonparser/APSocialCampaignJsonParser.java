/*
 * Parses the SNS campaign list reply into APSocialCampaignModel objects, each with its list of
 * APRewardItemInfo reward items. As in the premium parser, two helpers reparse the string just for
 * Result and ResultCode, defaulting to false and 0. The list parser also copies the reply's IsTest
 * flag into the shared AdPOPcornSDK.IS_DEV before deciding on success. It returns null instead of
 * throwing when the reply is unsuccessful, empty or unreadable.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;
import com.igaworks.adpopcorn.cores.model.APSocialCampaignModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APSocialCampaignJsonParser {
	public static boolean convertSocialResult(String jsonString) {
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

	
	public static int convertSocialResultCode(String jsonString) {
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
	
	public static ArrayList<APSocialCampaignModel> convertSocialCampaignList(String jsonString) throws JSONException {		
		ArrayList<APSocialCampaignModel> campaignList = null;
		ArrayList<APRewardItemInfo> rewardList = null;
		JSONArray campaignArray = null;
		JSONArray rewardArray = null;
		boolean isResult;
		try {
			// Wraps the reply in brackets so it can be read as a one-element array. For example,
			// an empty string becomes "[]" and returns null on the next line, while "{...}"
			// becomes "[{...}]", whose element 0 is the reply object.
			jsonString = "[" + jsonString + "]";
			
			if (jsonString.equalsIgnoreCase("[]"))
				return null;
				
			JSONArray jsonArray = new JSONArray(jsonString);
			JSONObject jsonObject = new JSONObject();

			// Replaces the empty JSONObject created above; getJSONObject throws if the reply was
			// not an object, which ends in null.
			jsonObject = jsonArray.getJSONObject(0);
			
			 isResult = false;
			if (jsonObject.has("Result")) {
				isResult = jsonObject.getBoolean("Result");
			}
			
			// Read before the Result check, so even a failed reply changes the global development
			// flag.
			if (jsonObject.has("IsTest")) {
				AdPOPcornSDK.IS_DEV = jsonObject.getBoolean("IsTest");
			}
			
			if (!isResult) return null;
			
	    	// A missing Campaigns key makes getJSONArray throw, which the outer catch turns into
	    	// null, the same result as an empty array.
	    	if(jsonObject.getJSONArray("Campaigns").length() > 0) {
	    		campaignArray = new JSONArray(jsonObject.getString("Campaigns"));
	    	} else {
	    		return null;
	    	}
	    	if(campaignArray != null) {
	    		campaignList = new ArrayList<APSocialCampaignModel>(campaignArray.length());
	    		for (int i = 0; i < campaignArray.length(); i++) {
					APSocialCampaignModel campaignModel = new APSocialCampaignModel();
					JSONObject cObject = campaignArray.getJSONObject(i);
					if (cObject.has("Auth")) {
						campaignModel.setAuth(cObject.getString("Auth"));
					}
					if (cObject.has("Desc")) {
						campaignModel.setDesc(cObject.getString("Desc"));
					}
					if (cObject.has("IconImgURL")) {
						campaignModel.setIconImgUrl(cObject.getString("IconImgURL"));
					}
					if (cObject.has("Badge")) {
						campaignModel.setSocialBadge(cObject.getInt("Badge"));
					}
					if (cObject.has("Platform")) {
						campaignModel.setPlatform(cObject.getString("Platform"));
					}
					if (cObject.has("LastMinuteDeal")) {
						campaignModel.setLastMinuteDeal(cObject.getBoolean("LastMinuteDeal"));
					}
					if (cObject.has("Items")) {
						rewardArray = cObject.getJSONArray("Items");
						// A fresh list is made for each campaign; campaigns without Items never
						// have setRewardItem called.
						rewardList = new ArrayList<APRewardItemInfo>(rewardArray.length());
						if (rewardArray.length() > 0) {
							for(int j=0; j<rewardArray.length(); j++){
								APRewardItemInfo curRewardItemInfo = new APRewardItemInfo();
								JSONObject rObject = rewardArray.getJSONObject(j);
								if (rObject.has("ImageURL")) {
									curRewardItemInfo.setImageUrl(rObject.getString("ImageURL"));
								}
								if (rObject.has("Name")) {
									curRewardItemInfo.setName(rObject.getString("Name"));
								}
								if (rObject.has("ItemKey")) {
									curRewardItemInfo.setItemKey(rObject.getString("ItemKey"));
								}
								if (rObject.has("Quantity")) {
									curRewardItemInfo.setQuantity(rObject.getString("Quantity"));
								}
								rewardList.add(curRewardItemInfo);
							}
						}
						campaignModel.setRewardItem(rewardList);

						// 첫 번째 보상 아이템 이름을 캠페인 보상 정보로 사용
						if (rewardArray.length() > 0) {
							JSONObject rObject;
							rObject = rewardArray.getJSONObject(0);
							// getString throws when the first item has no Name, which discards the
							// whole campaign list, not just this campaign.
							campaignModel.setCampaignRewardInfo(rObject.getString("Name"));
						}
					}
					if (cObject.has("Key")) {
						campaignModel.setCampaignKey(cObject.getString("Key"));
					}
					if (cObject.has("Title")) {
						campaignModel.setTitle(cObject.getString("Title"));
					}
					
					if (cObject.has("TypeCode")) {
						campaignModel.setSocialTypeCode(cObject.getInt("TypeCode"));
					}
					// Tests the string form so that a JSON null value, whose text contains "null",
					// is skipped instead of being parsed as an object.
					if (cObject.has("CSType") && !cObject.getString("CSType").contains("null")) {
						JSONObject csTypeObject = new JSONObject(cObject.getString("CSType"));
						if (csTypeObject.has("Code")) {
							campaignModel.setCsTypeCode(csTypeObject.getInt("Code"));
						}
						if (csTypeObject.has("Source")) {
							campaignModel.setCsTypeSource(csTypeObject.getString("Source"));
						}
					}
					if (cObject.has("RewardConditionTypeCode")) {
						campaignModel.setRewardConditionTypeCode(cObject.getInt("RewardConditionTypeCode"));
					}
					campaignList.add(campaignModel);
	    		}
	    		return campaignList;
	    	}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
    }
}
