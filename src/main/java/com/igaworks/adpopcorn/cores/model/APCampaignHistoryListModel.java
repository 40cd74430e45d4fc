/*
 * Holds one campaign history row as four strings: title, status, reward item and participation
 * time. Each has a plain getter and setter, and each starts as "" so a row with a missing value
 * reads as empty rather than null.
 */
package com.igaworks.adpopcorn.cores.model;

public class APCampaignHistoryListModel {
	
	private String campaginTitle = ""; 
	private String campaginStatus = "";
	private String rewardItem = "";
	/**
	 * Kept as the text it was given; no time parsing or formatting happens here.
	 */
	private String participationTime = "";
	
	public String getCampaginTitle() {
		return campaginTitle;
	}
	public void setCampaginTitle(String campaginTitle) {
		this.campaginTitle = campaginTitle;
	}
	public String getCampaginStatus() {
		return campaginStatus;
	}
	public void setCampaginStatus(String campaginStatus) {
		this.campaginStatus = campaginStatus;
	}
	public String getRewardItem() {
		return rewardItem;
	}
	public void setRewardItem(String rewardItem) {
		this.rewardItem = rewardItem;
	}
	public String getParticipationTime() {
		return participationTime;
	}
	public void setParticipationTime(String participationTime) {
		this.participationTime = participationTime;
	}
}
