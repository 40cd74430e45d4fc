/*
 * Describes one social campaign entry as mutable fields with plain getters and setters. The
 * constructor sets two codes to 1 before any setter runs, and field initializers give further
 * defaults, so a fresh instance already carries non-zero codes. The reward item list is held by
 * reference, so the caller and the model see the same list.
 */
package com.igaworks.adpopcorn.cores.model;

import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;

import java.util.ArrayList;

public class APSocialCampaignModel {
	
	private String auth = "";
	private String desc = "";
	private String iconImgUrl = "";
	private String platform = "";
	private String campaignKey = "";
	private String title = "";
	/**
	 * Unlike the text fields above, this list starts as null and stays null until setRewardItem is
	 * called, so callers must check before iterating.
	 */
	private ArrayList<APRewardItemInfo> rewardItem;
	private String campaignRewardInfo;
	private int csTypeCode = 0;
	private String csTypeSource;
	/**
	 * Starts at 1, whereas csTypeCode starts at 0 and lastMinuteDeal at false.
	 */
	private int socialBadge = 1;
	private int socialTypeCode;
	private boolean lastMinuteDeal;
	private int rewardConditionTypeCode;
	
	public APSocialCampaignModel(){
		// Goes through the setter while the next line assigns the field directly; both leave a
		// fresh instance with the code at 1.
		setSocialTypeCode(1);
		rewardConditionTypeCode = 1;
	}

	public String getAuth() {
		return auth;
	}
	
	public void setAuth(String auth) {
		this.auth = auth;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public String getIconImgUrl() {
		return iconImgUrl;
	}
	
	public void setIconImgUrl(String iconImgUrl) {
		this.iconImgUrl = iconImgUrl;
	}
	
	public String getCampaignKey() {
		return campaignKey;
	}
	
	public void setCampaignKey(String campaignKey) {
		this.campaignKey = campaignKey;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through it changes
	 * this model.
	 */
	public ArrayList<APRewardItemInfo> getRewardItem() {
		return rewardItem;
	}
	
	public void setRewardItem(ArrayList<APRewardItemInfo> rewardItem) {
		this.rewardItem = rewardItem;
	}
	
	public String getCampaignRewardInfo() {
		return campaignRewardInfo;
	}
	
	public void setCampaignRewardInfo(String campaignRewardInfo) {
		this.campaignRewardInfo = campaignRewardInfo;
	}
	
	public int getCsTypeCode() {
		return csTypeCode;
	}
	
	public void setCsTypeCode(int csTypeCode) {
		this.csTypeCode = csTypeCode;
	}
	
	public String getCsTypeSource() {
		return csTypeSource;
	}
	
	public void setCsTypeSource(String csTypeSource) {
		this.csTypeSource = csTypeSource;
	}
	
	public int getSocialBadge() {
		return socialBadge;
	}
	
	public void setSocialBadge(int socialBadge) {
		this.socialBadge = socialBadge;
	}
	
	public int getSocialTypeCode() {
		return socialTypeCode;
	}
	
	public void setSocialTypeCode(int socialTypeCode) {
		this.socialTypeCode = socialTypeCode;
	}
	
	public boolean getLastMinuteDeal() {
		return lastMinuteDeal;
	}
	
	public void setLastMinuteDeal(boolean lastMinuteDeal) {
		this.lastMinuteDeal = lastMinuteDeal;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public int getRewardConditionTypeCode() {
		return rewardConditionTypeCode;
	}

	public void setRewardConditionTypeCode(int rewardConditionTypeCode) {
		this.rewardConditionTypeCode = rewardConditionTypeCode;
	}
}
