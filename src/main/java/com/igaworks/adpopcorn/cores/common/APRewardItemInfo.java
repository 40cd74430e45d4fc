/*
 * Mutable holder for one reward item's image URL, display name, item key and quantity, all stored
 * as strings without checks; APCampaignDialog shows only the name.
 */
package com.igaworks.adpopcorn.cores.common;

/**
 * One reward item of a campaign, as the parsers read it.
 */
public class APRewardItemInfo {

	private String imageUrl;
	private String name;
	private String itemKey;
	/**
	 * A string, so it must be parsed before it is used in any arithmetic.
	 */
	private String quantity;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getItemKey() {
		return itemKey;
	}

	public void setItemKey(String itemKey) {
		this.itemKey = itemKey;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
