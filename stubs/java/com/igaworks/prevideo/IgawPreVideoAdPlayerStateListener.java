// Stand-in for a listener of the outside video ad service (com.igaworks.prevideo), which can't be
// had here; the states are IgawPreVideoAdPlayer's STATE_ constants.
package com.igaworks.prevideo;

public interface IgawPreVideoAdPlayerStateListener {

	void onPreVideoAdState(int state);
}
