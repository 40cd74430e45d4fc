// Stand-in for a listener of the outside marketing service (com.igaworks.liveops), which can't
// be had here.
package com.igaworks.liveops.livepopup;

public interface LiveOpsPopupEventListener {

	void onPopupClick();

	void onCancelPopupBtnClick();
}
