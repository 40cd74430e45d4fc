/*
 * Holds the response and content of one promoting campaign: a result flag, code and message, then
 * campaign, reward and invitation details. Each field has a plain getter and setter with no
 * validation. The strings start as "" and the ints as 0, except rewardConditionTypeCode, which
 * starts at 1.
 */
package com.igaworks.adpopcorn.cores.model;

public class APPromotingCampaignModel {

	/**
	 * Defaults to false with resultCode 0 until a caller fills them.
	 */
	private boolean result;
	private int resultCode;
	private String resultMsg = "";
	private String auth = "";
	private String campaignDesc = "";
	private String campaignName = "";
	private String campaignKey = "";
	private String earnedRewardQuantity = "";
	private String hostTrackingURL = "";
	private boolean hasRanking;
	private String iconImgURL = "";
	/**
	 * Invitation counters, held as ints with no check that invitedCnt stays within MaxCnt.
	 */
	private int invitedCnt;
	/**
	 * The field name starts with a capital letter, while its getter and setter follow the usual
	 * getMaxCnt and setMaxCnt form.
	 */
	private int MaxCnt;
	private String period = "";
	private String platform = "";
	private String promotingContent = "";
	private String promotingDesc = "";
	private String promotingMsg = "";
	private String rewardImgURL = "";
	private String rewardQuantity = "";
	private String rewardUnit = "";
	private int typeCode;
	
	/**
	 * The only counter here with a nonzero default, so an unset model reports 1.
	 */
	private int rewardConditionTypeCode = 1;
	
	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public String getCampaignDesc() {
		return campaignDesc;
	}
	
	public void setCampaignDesc(String campaignDesc) {
		this.campaignDesc = campaignDesc;
	}
	
	public String getCampaignName() {
		return campaignName;
	}
	
	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
	
	public String getEarnedRewardQuantity() {
		return earnedRewardQuantity;
	}
	
	public void setEarnedRewardQuantity(String earnedRewardQuantity) {
		this.earnedRewardQuantity = earnedRewardQuantity;
	}
	
	/**
	 * The getter is named isHasRanking and pairs with setHasRanking.
	 */
	public boolean isHasRanking() {
		return hasRanking;
	}
	public void setHasRanking(boolean hasRanking) {
		this.hasRanking = hasRanking;
	}
	
	public String getIconImgURL() {
		return iconImgURL;
	}
	
	public void setIconImgURL(String iconImgURL) {
		this.iconImgURL = iconImgURL;
	}
	
	public int getInvitedCnt() {
		return invitedCnt;
	}
	
	public void setInvitedCnt(int invitedCnt) {
		this.invitedCnt = invitedCnt;
	}
	
	public int getMaxCnt() {
		return MaxCnt;
	}
	
	public void setMaxCnt(int maxCnt) {
		// No "this." is needed because the field MaxCnt and the parameter maxCnt differ in letter
		// case.
		MaxCnt = maxCnt;
	}
	
	public String getPeriod() {
		return period;
	}
	
	public void setPeriod(String period) {
		this.period = period;
	}
	
	public String getPlatform() {
		return platform;
	}
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getPromotingContent() {
		return promotingContent;
	}
	
	public void setPromotingContent(String promotingContent) {
		this.promotingContent = promotingContent;
	}
	
	public String getPromotingDesc() {
		return promotingDesc;
	}
	
	public void setPromotingDesc(String promotingDesc) {
		this.promotingDesc = promotingDesc;
	}
	
	public String getPromotingMsg() {
		return promotingMsg;
	}
	
	public void setPromotingMsg(String promotingMsg) {
		this.promotingMsg = promotingMsg;
	}
	
	public String getRewardImgURL() {
		return rewardImgURL;
	}
	
	public void setRewardImgURL(String rewardImgURL) {
		this.rewardImgURL = rewardImgURL;
	}
	
	public String getRewardQuantity() {
		return rewardQuantity;
	}
	
	public void setRewardQuantity(String rewardQuantity) {
		this.rewardQuantity = rewardQuantity;
	}
	
	public String getRewardUnit() {
		return rewardUnit;
	}
	
	public void setRewardUnit(String rewardUnit) {
		this.rewardUnit = rewardUnit;
	}
	
	public int getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getHostTrackingURL() {
		return hostTrackingURL;
	}

	public void setHostTrackingURL(String hostTrackingURL) {
		this.hostTrackingURL = hostTrackingURL;
	}

	public String getCampaignKey() {
		return campaignKey;
	}
	public void setCampaignKey(String campaignKey) {
		this.campaignKey = campaignKey;
	}
	/**
	 * Returns 1 unless setRewardConditionTypeCode has been called.
	 */
	public int getRewardConditionTypeCode(){
		
		return rewardConditionTypeCode;
	}
	
	public void setRewardConditionTypeCode(int rewardConditionTypeCode){
		this.rewardConditionTypeCode = rewardConditionTypeCode;
	}
}
