package com.igaworks.adpopcorn.interfaces;

import com.igaworks.interfaces.IgawRewardItemEventListener;

/**
 * Public SDK surface for listeners, lifecycle calls, user filters and client reward mode.
 */
public interface IAdPOPcornSDK {

	/**
	 * Set event listener object. <br/> The listener will receive the Offerwall's events
	 * 
	 * @param listener
	 */
	void setEventListener(IAdPOPcornEventListener listener);
	
	/**
	 *  Set extension event listener object. <br/> The listener will receive additional events
	 * @param listener
	 */
	void setExtensionEventListener(IAdPOPcornExtensionEventListener listener);
	
	/**
	 * Set reward item callback listener object. <br/> The listener will receive IgawRewardItem objects.
	 * 
	 * @param listener
	 */
	void setRewardItemCallbackListener(IgawRewardItemEventListener listener);

	/**
	 * Call this from the activity's onResume.
	 */
	void onResume();
	
	/**
	 * Set additional user info.
	 * @param UserType
	 * @param UserValue
	 */
	void setUserFilter(String UserType, String UserValue);
	
	/**
	 * Set client reward enable status.
	 * @param isActive
	 */
	void activeClientReward(boolean isActive);
}
