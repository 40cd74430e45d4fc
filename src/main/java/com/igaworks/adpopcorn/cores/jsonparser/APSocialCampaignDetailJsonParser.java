/*
 * Turns the JSON reply for an SNS-only campaign's detail into an APSocialCampaignDetailModel. The
 * status fields are copied whenever present. The detail fields, such as the invited and maximum
 * counts and the remaining quantity, are copied only when Result is true. Parse errors are printed
 * and swallowed, so a model is always returned and its result flag tells the caller whether to
 * trust it.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import com.igaworks.adpopcorn.cores.model.APSocialCampaignDetailModel;

import org.json.JSONException;
import org.json.JSONObject;

public class APSocialCampaignDetailJsonParser {
	/**
	 * JSON파싱 - SNS 전용 캠페인 디테일
	 * parsing을 해서 APSocialCampaignDetailModel를 return 한다.
	 * @param jsonString {@link String}
	 * @throws JSONException
	 * @return APSocialCampaignDetailModel {@link APSocialCampaignDetailModel}
	 */
	public static APSocialCampaignDetailModel convertSocialCampaignDetail(String jsonString) throws JSONException {
		APSocialCampaignDetailModel detailModel = new APSocialCampaignDetailModel();
		boolean isResult = false;
		try {
			// Marks the model as failed before parsing so that invalid input, which throws on the
			// next line, still returns result false.
			detailModel.setResult(isResult);
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("Result")) {
				isResult = jsonObject.getBoolean("Result");
				detailModel.setResult(isResult);
			}
			if (jsonObject.has("ResultCode")) {
				detailModel.setResultCode(jsonObject.getInt("ResultCode"));
			}
			if (jsonObject.has("ResultMsg")) {
				detailModel.setResultMsg(jsonObject.getString("ResultMsg"));
			}
			// Detail fields are skipped on failure, so a failed reply yields only the result, code
			// and message.
			if (isResult){
				if (jsonObject.has("Auth")) {
					detailModel.setAuth(jsonObject.getString("Auth"));
				}
				if (jsonObject.has("Period")) {
					detailModel.setPeriod(jsonObject.getString("Period"));
				}
				if (jsonObject.has("Desc")) {
					detailModel.setDesc(jsonObject.getString("Desc"));
				}
				if (jsonObject.has("InvitedCnt")) {
					detailModel.setInvitedCnt(jsonObject.getInt("InvitedCnt"));
				}
				if (jsonObject.has("MaxCnt")) {
					detailModel.setMaxCnt(jsonObject.getInt("MaxCnt"));
				}
				if (jsonObject.has("EarnedRewardQuantity")) {
					detailModel.setEarnedRewardQuantity(jsonObject.getString("EarnedRewardQuantity"));
				}
				if (jsonObject.has("RewardUnit")) {
					detailModel.setRewardUnit(jsonObject.getString("RewardUnit"));
				}
				if (jsonObject.has("PromotingContent")) {
					detailModel.setPromotingContent(jsonObject.getString("PromotingContent"));
				}
				if (jsonObject.has("PromotingMsg")) {
					detailModel.setPromotinMsg(jsonObject.getString("PromotingMsg"));
				}
				if (jsonObject.has("TypeCode")) {
					detailModel.setTypeCode(jsonObject.getInt("TypeCode"));
				}
				if (jsonObject.has("HasRanking")) {
					detailModel.setHasRanking(jsonObject.getBoolean("HasRanking"));
				}
				if (jsonObject.has("RewardImgURL")) {
					detailModel.setRewardImgURL(jsonObject.getString("RewardImgURL"));
				}
				if (jsonObject.has("HostTrackingURL")) {
					detailModel.setHostTrackingURL(jsonObject.getString("HostTrackingURL"));
				}
				if (jsonObject.has("RemainQuantity")) {
					detailModel.setRemainQuantity(jsonObject.getInt("RemainQuantity"));
				}
			}
			
		} catch (Exception e) {
			// A wrong type on any field stops parsing there; fields already set remain and the
			// model is still returned.
			e.printStackTrace();
		}
		return detailModel;
	}
}
