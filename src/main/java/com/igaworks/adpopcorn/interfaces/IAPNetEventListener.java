package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.campaign.APCampaignResultModel;

/**
 * Callback for network responses carrying campaign results.
 */
public interface IAPNetEventListener {
	/**
	 * Called when a network response arrives.
	 * @param responseCode
	 * @param resultModel
	 */
	public void onNetResponseListener(int responseCode, APCampaignResultModel resultModel);
}
