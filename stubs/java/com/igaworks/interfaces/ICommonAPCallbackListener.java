// Stand-in for an interface of the outside common SDK (com.igaworks), which can't be had here:
// how the common SDK hands the user id to the offerwall SDK.
package com.igaworks.interfaces;

public interface ICommonAPCallbackListener {

	void OnCommonSetUsn(String usn);
}
