/*
 * Holds the values of one social campaign detail response as plain mutable fields, each read and
 * written through a matching getter and setter with no checks or conversion. Text fields start as
 * empty strings, so a getter returns "" rather than null until a caller passes null to its setter.
 * Counts and codes start at 0 and flags at false. Nothing is synchronized, so an instance shared
 * across threads needs outside coordination.
 */
package com.igaworks.adpopcorn.cores.model;

public class APSocialCampaignDetailModel{
	
	/**
	 * Success flag of the response, read through getResult rather than an is-prefixed getter.
	 */
	private boolean result;
	private int resultCode;
	private String resultMsg = "";
	private String auth = "";
	private String period = "";
	private String desc = "";
	private int invitedCnt;
	/**
	 * Kept as text, unlike the int counts beside it, so no numeric parsing happens here and any
	 * string, including one that is not a number, is stored as given.
	 */
	private String earnedRewardQuantity = "";
	private String rewardUnit = "";
	private String promotingContent = "";
	private String promotinMsg = "";
	private int typeCode;
	private boolean hasRanking;
	private String rewardImgURL = "";
	/**
	 * Its getter and setter sit at the end of the class; like the other ints it is 0 until set.
	 */
	private int remainQuantity;
	private int maxCnt;
	private String hostTrackingURL = "";

	public boolean getResult() {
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
	public String getAuth() {
		return auth;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public int getInvitedCnt() {
		return invitedCnt;
	}
	public void setInvitedCnt(int invitedCnt) {
		this.invitedCnt = invitedCnt;
	}
	public String getEarnedRewardQuantity() {
		return earnedRewardQuantity;
	}
	public void setEarnedRewardQuantity(String earnedRewardQuantity) {
		this.earnedRewardQuantity = earnedRewardQuantity;
	}
	public String getRewardUnit() {
		return rewardUnit;
	}
	public void setRewardUnit(String rewardUnit) {
		this.rewardUnit = rewardUnit;
	}
	public String getPromotingContent() {
		return promotingContent;
	}
	public void setPromotingContent(String promotingContent) {
		this.promotingContent = promotingContent;
	}
	public String getPromotinMsg() {
		return promotinMsg;
	}
	public void setPromotinMsg(String promotinMsg) {
		this.promotinMsg = promotinMsg;
	}
	public int getTypeCode() {
		return typeCode;
	}
	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}
	public boolean getHasRanking() {
		return hasRanking;
	}
	public void setHasRanking(boolean hasRanking) {
		this.hasRanking = hasRanking;
	}
	public String getRewardImgURL() {
		return rewardImgURL;
	}
	public void setRewardImgURL(String rewardImgURL) {
		this.rewardImgURL = rewardImgURL;
	}
	public int getMaxCnt() {
		return maxCnt;
	}
	public void setMaxCnt(int maxCnt) {
		this.maxCnt = maxCnt;
	}
	public String getHostTrackingURL() {
		return hostTrackingURL;
	}
	public void setHostTrackingURL(String hostTrackingURL) {
		this.hostTrackingURL = hostTrackingURL;
	}
	
	public int getRemainQuantity() {
		return remainQuantity;
	}
	public void setRemainQuantity(int remainQuantity) {
		this.remainQuantity = remainQuantity;
	}
}
