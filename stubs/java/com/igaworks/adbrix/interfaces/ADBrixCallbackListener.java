// Stand-in for a listener of the outside analytics service (com.igaworks.adbrix), which can't be
// had here; the promotion stand-in calls it when its play button is clicked.
package com.igaworks.adbrix.interfaces;

public interface ADBrixCallbackListener {

	void run();
}
