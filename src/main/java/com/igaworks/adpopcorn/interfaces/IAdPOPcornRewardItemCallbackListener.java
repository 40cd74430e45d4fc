package com.igaworks.adpopcorn.interfaces;

/**
 * Marker type of a client reward listener; its objects must also implement
 * com.igaworks.interfaces.IgawRewardItemEventListener.
 */
public interface IAdPOPcornRewardItemCallbackListener {
}
