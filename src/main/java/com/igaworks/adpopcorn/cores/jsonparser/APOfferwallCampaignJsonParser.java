/*
 * Turns an offerwall campaign-list response into campaign models and pushes list-level settings
 * into shared SDK state. convertCampaignList reads the header object first: it records resultCode,
 * sets the test flag and several AdPOPcornSDKVer2 settings, and may return null before any
 * campaign is read. Each campaign is then copied field by field into an APOfferwallCampaignModel.
 * isInstalledApp, through the PackageManager, decides which campaigns are kept, and
 * checkExistSigPkgList uses the same check to drop the whole list when a listed package is on the
 * device.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import android.content.Context;
import android.content.pm.PackageManager;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.cores.common.APConstant;
import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;
import com.igaworks.dao.IgawSignatureManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APOfferwallCampaignJsonParser {
	private static APLog aplog = new APLog();
	
	/**
	 * Static and shared. It is reset to 0 on each call and then set from ResultCode when present,
	 * so callers can read it after convertCampaignList returns, including when the list is null.
	 */
	public static int resultCode = 0;
	
	public static List<APOfferwallCampaignModel> convertCampaignList(Context context, String jsonString) throws JSONException {
		List<APOfferwallCampaignModel> returnModel = null;
		JSONObject tObject = null;
		JSONArray cArray = null;
		try{
			
			// The brackets turn the one response object into a one-element array; an empty input
			// becomes "[]" and returns null at once.
			jsonString = "[" + jsonString + "]";
			if(jsonString.equalsIgnoreCase("[]")) return null;
			
			JSONArray jArray = new JSONArray(jsonString);		
			tObject = new JSONObject();
			
			tObject = jArray.getJSONObject(0);
			
			boolean result = false;
			int campaignTypeCode = 0;
			// These are declared outside the loop and reset for each campaign.
			String packageName = "";
			resultCode = 0;
			
			// IsTest writes the static AdPOPcornSDK.IS_DEV even when Result is false, because it
			// is read before the Result check.
			if(tObject.has("IsTest")){
				AdPOPcornSDK.IS_DEV = tObject.getBoolean("IsTest");
			}
			
			if(tObject.has("Result"))
				result = tObject.getBoolean("Result");
			
			if(tObject.has("ResultCode"))
				resultCode = tObject.getInt("ResultCode");
			
			// returnModel is still null here, so a missing or false Result returns null with
			// resultCode already recorded.
			if(result == false)	return returnModel;
			
			// These settings go to the AdPOPcornSDKVer2 singleton for this context and stay set
			// even if a later step returns null or throws.
			if(tObject.has("IsCouponEnable")){
				boolean isCouponEnable = tObject.getBoolean("IsCouponEnable");
				AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setCouponListEnable(isCouponEnable);
			}
			
			if(tObject.has("TotalPageIdx")){
				AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setTotalPageIdx(tObject.getInt("TotalPageIdx"));
			}
			
			if(tObject.has("HasNewPromotingOffer")){
				AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setNewPromotingOffer(tObject.getBoolean("HasNewPromotingOffer"));
			}
			
			if(tObject.has("FilteredKey")) {
				AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setFilteredKey(tObject.getString("FilteredKey"));
			}
			
			if(tObject.has("ResetSgn")) {
				boolean resetSgn = tObject.getBoolean("ResetSgn");
				if (resetSgn) {
					IgawSignatureManager.resetSgn(context);
				}
			}

            if(tObject.has("HasPremiumTab") && !tObject.isNull("HasPremiumTab")) {
                AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setHasPremiumTab(tObject.getBoolean("HasPremiumTab"));
            }

			// If any package in SigPkgList is installed, the whole campaign list is dropped and
			// null is returned.
			if(tObject.has("SigPkgList") && !(tObject.isNull("SigPkgList"))) {
		        String installedList = tObject.getString("SigPkgList");
		        if (checkExistSigPkgList(context, installedList)) {
		            return null;
		        }
			}
			
			// getJSONArray throws JSONException when Campaigns is missing or not an array, and
			// that exception is logged and rethrown below; an empty array returns null rather than
			// an empty list.
			if(tObject.getJSONArray("Campaigns").length() <= 0) return null;
			
			cArray = new JSONArray(tObject.getString("Campaigns"));
			
			if(cArray == null) return null;
			
			returnModel = new ArrayList<APOfferwallCampaignModel>(cArray.length());
			for(int i = 0 ; i < cArray.length(); i++){
				
				APOfferwallCampaignModel campaign = new APOfferwallCampaignModel();
				tObject = cArray.getJSONObject(i);
				campaignTypeCode = 0;
				packageName = "";
				
				if(tObject.has("Auth"))
					campaign.setAuth(tObject.getString("Auth"));
				if(tObject.has("Desc"))
					campaign.setDesc(tObject.getString("Desc"));
				if(tObject.has("DialogConstructor")) {
					if (!tObject.getString("DialogConstructor").equals("null")) {
						campaign.setDialogConstructor(tObject.getString("DialogConstructor"));
						campaign.setBadgeTypeName(campaign.getDialogConstructor());
					}
				}
				if(tObject.has("IconImgURL"))
					campaign.setIconImgUrl(tObject.getString("IconImgURL"));
				
				JSONArray rArray = null;
				if(tObject.has("Items")){
					
					rArray = tObject.getJSONArray("Items");
					
					ArrayList<APRewardItemInfo> rewardList = new ArrayList<APRewardItemInfo>(rArray.length());
					
					if(rArray.length() > 0){
						for(int s = 0; s < rArray.length(); s++){
							
							APRewardItemInfo rewardInfo = new APRewardItemInfo();

							JSONObject sObject = rArray.getJSONObject(s);				
							String imgUrl = "";
							String name = "";
							String quantity = "0";
							
							if(sObject.has("ImageURL")){
								imgUrl = sObject.getString("ImageURL");
								rewardInfo.setImageUrl(imgUrl);
							}
							
							if(sObject.has("Name")){
								name = sObject.getString("Name");
								rewardInfo.setName(name);
							}
							
							if(sObject.has("ItemKey")){
								rewardInfo.setItemKey(sObject.getString("ItemKey"));
							}
							
							// Quantity is read as a string; setQuantity is not called for items
							// without it.
							if(sObject.has("Quantity")){
								quantity = sObject.getString("Quantity");
								rewardInfo.setQuantity(quantity);
							}
							
							rewardList.add(rewardInfo);
						}
					}

					campaign.setRewardItem(rewardList);
				
					// The first item's Name becomes the campaign reward text; an empty Items array
					// leaves it unset.
					if(rArray.length() > 0)
						campaign.setCampaignRewardInfo(rArray.getJSONObject(0).getString("Name"));
				}
					
				if(tObject.has("Key"))
					campaign.setCampaignKey(tObject.getString("Key"));
					
				if(tObject.has("PackageName")){
					packageName = tObject.getString("PackageName");
					campaign.setPackageName(packageName);
				}
				
				/*
				 * 타겟팅 관련 JSON parsing사작
				 */
				boolean isSuccess = true;
				// Every non-empty trimmed name in the comma-separated TargetPackageName must be
				// installed, and isSuccess turns false at the first missing one. For example, "a,
				// ,b" checks only a and b. Exceptions here are swallowed and leave isSuccess as
				// last set.
				try{
					if(tObject.has("TargetPackageName") && !tObject.isNull("TargetPackageName")){
						String targetPackagesStr = tObject.getString("TargetPackageName");
						
						if(targetPackagesStr != null && targetPackagesStr.length() > 0){
							String[] targetPackages = targetPackagesStr.split(",");
							for (int t = 0; t < targetPackages.length; t++) {
								targetPackages[t] = targetPackages[t].trim();
								try {
									if (targetPackages[t] != null && targetPackages[t].length() > 0) {
										isSuccess = APOfferwallCampaignJsonParser.isInstalledApp(context, targetPackages[t]);
										if (!isSuccess) break;
									}
								} catch (Exception e) {
									isSuccess = false;
								}
							}
						}
					}
				}catch (Exception e) {
				}
				// 타겟팅 정보 끝
				
				if(tObject.has("Title"))
					campaign.setTitle(tObject.getString("Title"));
				
				// Skipped for a JSON null, which getString gives as the text "null".
				if(tObject.has("CSType") && !(tObject.getString("CSType").equals("null"))){
					
					JSONObject tCsType = new JSONObject(tObject.getString("CSType"));
					
					if (tCsType.has("Code"))
						campaign.setCsTypeCode(tCsType.getInt("Code"));
					
					if (tCsType.has("Source"))
						campaign.setCsTypeSource(tCsType.getString("Source"));
					
				}
				
				if(tObject.has("CampaignTypeCode")){
					campaignTypeCode = tObject.getInt("CampaignTypeCode");
					campaign.setCampaignTypeCode(campaignTypeCode);
				}
				
				boolean isSocialType = false;
				
				if(tObject.has("UseWebBridgeURL")){
					boolean useWebBridgeUrl =  tObject.getBoolean("UseWebBridgeURL");
					campaign.setUseWebBridgeUrl(useWebBridgeUrl);
				}
				
				if(tObject.has("WebBridgeURL")){
					campaign.setWebBridgeUrl(tObject.getString("WebBridgeURL"));
				}
				
				if(tObject.has("IsMediation")){
					boolean isMediation = tObject.getBoolean("IsMediation");
					campaign.setMediation(isMediation);
				}
				
				if(tObject.has("MediationRedirectURL")){
					String mediationRedirectURL = tObject.getString("MediationRedirectURL");
					campaign.setMediationRedirectUrl(mediationRedirectURL);
				}
				
				if(tObject.has("IsSpecialOffer")){
					boolean isSpecialOffer = tObject.getBoolean("IsSpecialOffer");
					campaign.setSpecialOffer(isSpecialOffer);
				}
				
				if(tObject.has("SpecialOfferImgURL")){
					String specialOfferImgURL = tObject.getString("SpecialOfferImgURL");
					campaign.setSpecialOfferImgURL(specialOfferImgURL);
				}
				
				// SocialCPI is parsed only when its text contains "null" nowhere; a campaign that
				// passes becomes a social type.
				if(tObject.has("SocialCPI")&& !(tObject.getString("SocialCPI").contains("null"))){
					isSocialType = true;
					JSONObject socialCPIObject = new JSONObject(tObject.getString("SocialCPI"));
					if(socialCPIObject.has("CompleteCount"))
						campaign.setWebBridgeSocialCompleteCount(socialCPIObject.getInt("CompleteCount"));
					
					if(socialCPIObject.has("RemainDay"))
						campaign.setWebBridgeSocialRemainDay(socialCPIObject.getInt("RemainDay"));
				}
				
				// Re-execute campaigns ignore the targeting result and are kept only when their
				// own PackageName is installed.
				if(campaignTypeCode == APConstant.RE_EXECUTE_TYPE){
					boolean isfind = APOfferwallCampaignJsonParser.isInstalledApp(context, packageName);
					if(isfind){
                        returnModel.add(campaign);
					}
				}else {
					// Social campaigns are inserted at the front, so several of them end up in
					// reverse order: social A then social B gives [B, A, ...], followed by the
					// others in server order.
					if(isSuccess){
                        if(isSocialType){
                            returnModel.add(0, campaign);
                        }else{
                            returnModel.add(campaign);
                        }
                    }
				} 
				
				
			}
		} catch (JSONException e) {
			// JSON errors are logged with the full wrapped input and rethrown; any other exception
			// makes the method return null instead.
			aplog.logging("[ADPOPCORN]","jsonString = " + jsonString, 0);
			throw e;
		} catch (Exception e) {
			return null;
		}

		return returnModel;
	}
	
	private static boolean isInstalledApp(Context context, String packageName) {
		boolean isInstalled = false;
		try {
			PackageManager pacManager = context.getPackageManager();
			// getApplicationInfo throws NameNotFoundException for a package that is not on the
			// device; that and any other exception yield false.
			pacManager.getApplicationInfo(packageName,0);
			isInstalled = true;
		} catch (Exception e) {
			isInstalled = false;
		}

		return isInstalled;
	}

	private static boolean checkExistSigPkgList(Context context, String sigPackageInfo) {
		boolean isExist = false;
		try {
			// Entries are trimmed, like the target package list.
			String[] sigPkgList = sigPackageInfo.split(",");
			// Returns true at the first installed entry; a list with no installed entry, or any
			// exception, gives false.
			for (int i=0; i<sigPkgList.length; i++) {
				boolean isInstalled = isInstalledApp(context, sigPkgList[i].trim());
				if (isInstalled) {
					isExist = true;
					break;
				}
			}
		} catch (Exception e) {
			isExist = false;
		}
		return isExist;
	}
}
