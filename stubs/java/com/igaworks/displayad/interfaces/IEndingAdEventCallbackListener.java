// Stand-in for a listener of the outside display ad service (com.igaworks.displayad), which
// can't be had here.
package com.igaworks.displayad.interfaces;

public interface IEndingAdEventCallbackListener {

	void OnBtnClickListener(boolean isFinish);
}
