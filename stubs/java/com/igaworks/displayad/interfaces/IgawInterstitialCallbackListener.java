// Stand-in for a listener of the outside display ad service (com.igaworks.displayad), which
// can't be had here.
package com.igaworks.displayad.interfaces;

import com.igaworks.displayad.common.DAErrorCode;

public interface IgawInterstitialCallbackListener {

	void OnAdClosed();

	void OnAdFailedToLoad(DAErrorCode errorCode);

	void OnAdFailedToShow(DAErrorCode errorCode);

	void OnAdLoaded();

	void OnAdShowed();
}
