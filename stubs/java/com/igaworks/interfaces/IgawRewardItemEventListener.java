// Stand-in for an interface of the outside common SDK (com.igaworks), which can't be had here:
// the host's listener of client rewards.
package com.igaworks.interfaces;

public interface IgawRewardItemEventListener {

	void onGetRewardInfo(boolean result, String message, IgawRewardItem[] rewardItems);

	void onDidGiveRewardItemResult(boolean result, String message, int resultCode, String completedRewardKey);
}
