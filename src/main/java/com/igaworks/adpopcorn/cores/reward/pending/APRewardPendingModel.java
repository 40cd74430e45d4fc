/*
 * Holds one pending reward reported to the app and lets the app confirm that it handed the reward
 * out. The constructor fills the campaign, item name, reward key, cv and quantity, and the getters
 * expose them through IgawRewardItem. didGiveRewardItem passes the reward key to the AdPOPcornSDK
 * supplied at construction.
 */
package com.igaworks.adpopcorn.cores.reward.pending;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.interfaces.IgawRewardItem;

public class APRewardPendingModel implements IgawRewardItem{
	
	private String campaignKey;
	private String campaignTitle;
	private String itemKey;
	private String itemName;
	/**
	 * Returned by getRTID and sent to the SDK by didGiveRewardItem, so it identifies which reward
	 * is being confirmed.
	 */
	private String rewardKey;
	private String cv;
	private int quantity;
	
	/**
	 * Set only by the constructor, so a null sdk there makes didGiveRewardItem throw
	 * NullPointerException.
	 */
	private AdPOPcornSDK sdk;
	
	public int getRewardQuantity() {
		return quantity;
	}

	public void setRewardQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	
	public String getCampaignKey() {
		return campaignKey;
	}
	public String getCampaignTitle() {
		return campaignTitle;
	}
	public String getItemKey() {
		return itemKey;
	}
	public String getItemName() {
		return itemName;
	}
	public String getRTID() {
		return rewardKey;
	}
	public String getCV() {
		return cv;
	}
	public void setCv(String cv){
		this.cv = cv;
	}
	
	/**
	 * Confirmation goes by reward key alone, so two models with the same key confirm the same
	 * reward.
	 */
	public void didGiveRewardItem() {
		sdk.didGiveRewardItem(getRTID());
	}
	
	public APRewardPendingModel(AdPOPcornSDK sdk, String campaignKey, String campaignTitle, String itemName, String rewardKey, String cv, int quantity){
		this.campaignKey = campaignKey;
		this.campaignTitle = campaignTitle;	
		this.itemName = itemName;
		this.rewardKey = rewardKey;
		this.cv = cv;
		this.quantity = quantity;
		this.sdk = sdk;
	}
	
}
