// Stand-in for a listener of the outside display ad service (com.igaworks.displayad), which
// can't be had here.
package com.igaworks.displayad.interfaces;

import com.igaworks.displayad.common.DAErrorCode;

public interface IBannerEventCallbackListener {

	void OnBannerAdReceiveFailed(DAErrorCode errorCode);

	void OnBannerAdReceiveSuccess();
}
