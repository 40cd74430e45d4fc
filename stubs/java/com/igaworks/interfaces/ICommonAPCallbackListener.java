// Stand-in for an interface of the outside common SDK (com.igaworks), which can't be had here:
// how the common SDK hands the user id to the offerwall SDK and tells it that the host resumed.
package com.igaworks.interfaces;

public interface ICommonAPCallbackListener {

	void OnCommonSetUsn(String usn);

	void onResume();
}
