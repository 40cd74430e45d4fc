package com.igaworks.adpopcorn.cores.campaign;

public interface APCampaignListCallback {
    /**
     *  offerwall list request callback
     * @param resultState 0:success, else:failed reason
     * @param resultCode result code reported by the campaign list parser
     */
    public void onCallback(int resultState, int resultCode);
}
