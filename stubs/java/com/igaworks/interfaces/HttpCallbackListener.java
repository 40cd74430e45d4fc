// Stand-in for an interface of the outside common SDK (com.igaworks), which can't be had here.
package com.igaworks.interfaces;

public interface HttpCallbackListener {

	void callback(String result);
}
