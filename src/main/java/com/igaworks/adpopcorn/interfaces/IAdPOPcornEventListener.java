/*
 * Listener with a single no-argument callback method that returns nothing.
 */
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {

	void OnClosedOfferWallPage();
}
