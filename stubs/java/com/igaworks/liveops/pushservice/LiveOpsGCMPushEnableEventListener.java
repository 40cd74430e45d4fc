// Stand-in for a listener of the outside marketing service (com.igaworks.liveops), which can't
// be had here.
package com.igaworks.liveops.pushservice;

public interface LiveOpsGCMPushEnableEventListener {

	void onEnableService(boolean success);
}
