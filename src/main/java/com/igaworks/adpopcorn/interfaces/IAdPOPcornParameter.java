package com.igaworks.adpopcorn.interfaces;

/**
 * Setters for the values the SDK sends with its requests.
 */
public interface IAdPOPcornParameter {
	
	/**
	 * Setting media key
	 * @param param
	 */
	void setMediaKey(String param);
	
	/**
	 * Setting usn
	 * @param param
	 */
	void setUsn(String param);
	
	/**
	 * Setting market place
	 * @param param
	 */
	void setMarketPlace(String param);
	
	/**
	 * Setting hash key
	 * @param param
	 */
	void setHashKey(String param);
	
	/**
	 * Setting user's additional info
	 * @param Key
	 * @param Value
	 */
	void setUserFilter(String Key, String Value);
}
