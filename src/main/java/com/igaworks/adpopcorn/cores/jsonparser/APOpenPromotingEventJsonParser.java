/*
 * Turns the server's JSON reply for a referral (SNS-only) promotion into an
 * APPromotingCampaignModel. The model is first marked unsuccessful. The status fields Result,
 * ResultCode and ResultMsg are then copied whenever present, and the campaign fields only when
 * Result is true. As a side effect, an IsTest flag in the reply overwrites the shared
 * AdPOPcornSDK.IS_DEV setting. Parse errors are printed and swallowed, so callers always get a
 * model back and should check its result flag.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.model.APPromotingCampaignModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 추천인 프로모션(SNS 전용 프로모션) JSON 파서
 *
 */
public class APOpenPromotingEventJsonParser {

	/**
	 * JSON파싱 - 추천인 프로모션 parsing을 해서
	 * APPromotingCampaignModel를 return 한다.
	 * @param jsonString {@link String}
	 * @throws JSONException
	 * @return APPromotingCampaignModel {@link APPromotingCampaignModel}
	 */
	public static APPromotingCampaignModel convertPromotingCampaign(String jsonString) throws JSONException {
		APPromotingCampaignModel promotingCampaignModel = new APPromotingCampaignModel();
		boolean isResult = false;
		try {
			// Set before parsing so that a null, malformed or non-object string, which throws on
			// the next line, still yields a model whose result is false.
			promotingCampaignModel.setResult(isResult);
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("Result")) {
				isResult = jsonObject.getBoolean("Result");
				promotingCampaignModel.setResult(isResult);
			}
			if (jsonObject.has("IsTest")) {
				// Writes a global SDK flag, so this reply switches development mode for every
				// later caller, not just for this model.
				AdPOPcornSDK.IS_DEV = jsonObject.getBoolean("IsTest");
			}
			// ResultCode and ResultMsg are copied even on failure so the caller can report why.
			// getInt and getString throw if the value has the wrong type, which ends parsing at
			// that field.
			if (jsonObject.has("ResultCode")) {
				promotingCampaignModel.setResultCode(jsonObject.getInt("ResultCode"));
			}
			if (jsonObject.has("ResultMsg")) {
				promotingCampaignModel.setResultMsg(jsonObject.getString("ResultMsg"));
			}
			// Campaign fields are read only for a successful reply; for example
			// {"Result":false,"CampaignName":"x"} leaves the name unset.
			if (isResult){
				if (jsonObject.has("Auth")) {
					promotingCampaignModel.setAuth(jsonObject.getString("Auth"));
				}
				if (jsonObject.has("CampaignDesc")) {
					promotingCampaignModel.setCampaignDesc(jsonObject.getString("CampaignDesc"));
				}
				if (jsonObject.has("CampaignName")) {
					promotingCampaignModel.setCampaignName(jsonObject.getString("CampaignName"));
				}
				if (jsonObject.has("EarnedRewardQuantity")) {
					promotingCampaignModel.setEarnedRewardQuantity(jsonObject.getString("EarnedRewardQuantity"));
				}
				if (jsonObject.has("HasRanking")) {
					promotingCampaignModel.setHasRanking(jsonObject.getBoolean("HasRanking"));
				}
				if (jsonObject.has("HostTrackingURL")) {
					promotingCampaignModel.setHostTrackingURL(jsonObject.getString("HostTrackingURL"));
				}
				if (jsonObject.has("IconImgURL")) {
					promotingCampaignModel.setIconImgURL(jsonObject.getString("IconImgURL"));
				}
				if (jsonObject.has("InvitedCnt")) {
					promotingCampaignModel.setInvitedCnt(jsonObject.getInt("InvitedCnt"));
				}
				if (jsonObject.has("MaxCnt")) {
					promotingCampaignModel.setMaxCnt(jsonObject.getInt("MaxCnt"));
				}
				if (jsonObject.has("Period")) {
					promotingCampaignModel.setPeriod(jsonObject.getString("Period"));
				}
				if (jsonObject.has("Platform")) {
					promotingCampaignModel.setPlatform(jsonObject.getString("Platform"));
				}
				if (jsonObject.has("PromotingContent")) {
					promotingCampaignModel.setPromotingContent(jsonObject.getString("PromotingContent"));
				}
				if (jsonObject.has("PromotingDesc")) {
					promotingCampaignModel.setPromotingDesc(jsonObject.getString("PromotingDesc"));
				}
				if (jsonObject.has("PromotingMsg")) {
					promotingCampaignModel.setPromotingMsg(jsonObject.getString("PromotingMsg"));
				}
				if (jsonObject.has("RewardImgURL")) {
					promotingCampaignModel.setRewardImgURL(jsonObject.getString("RewardImgURL"));
				}
				if (jsonObject.has("RewardQuantity")) {
					promotingCampaignModel.setRewardQuantity(jsonObject.getString("RewardQuantity"));
				}
				if (jsonObject.has("RewardUnit")) {
					promotingCampaignModel.setRewardUnit(jsonObject.getString("RewardUnit"));
				}
				if (jsonObject.has("TypeCode")) {
					promotingCampaignModel.setTypeCode(jsonObject.getInt("TypeCode"));
				}
				if (jsonObject.has("CampaignKey")) {
					promotingCampaignModel.setCampaignKey(jsonObject.getString("CampaignKey"));
				}
				if (jsonObject.has("RewardConditionTypeCode")) {
					promotingCampaignModel.setRewardConditionTypeCode(jsonObject.getInt("RewardConditionTypeCode"));
				}
			}
			
		} catch (Exception e) {
			// Any failure, such as a wrongly typed field, keeps the fields set so far, and the
			// partly filled model is still returned; no JSONException reaches the caller.
			e.printStackTrace();
		}
		return promotingCampaignModel;
	}
}
