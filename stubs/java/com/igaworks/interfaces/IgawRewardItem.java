// Stand-in for an interface of the outside common SDK (com.igaworks), which can't be had here:
// one pending client reward.
package com.igaworks.interfaces;

public interface IgawRewardItem {

	String getCampaignKey();

	String getCampaignTitle();

	int getRewardQuantity();

	String getCV();

	String getRTID();
}
