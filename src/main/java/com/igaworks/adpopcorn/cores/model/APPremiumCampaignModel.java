/*
 * Holds one premium campaign's state in three groups of fields, main, daily play and retention,
 * plus shared display and reward text. Each group has its own enable and complete flags, auth or
 * key strings and day counters. Every member is a plain getter or setter, with no checks between
 * the flags and counters. Reward amounts and remaining days are kept as strings, and the day and
 * minute values are ints.
 */
package com.igaworks.adpopcorn.cores.model;

public class APPremiumCampaignModel {

	/**
	 * Set only through setInstalledApp; nothing here computes it from the device.
	 */
	private boolean isInstalledApp;
	
	/**
	 * Main-campaign group: its enable and complete flags, auth, participation type, key, reward
	 * quantity and banner image.
	 */
	private boolean isMainEnable;
	private boolean isMainComplete;
	private String  mainAuth;
	private int mainPartiType;
	private String mainKey;
	private String mainRewardQuantity;
	private String bannerImageURL;
	
	/**
	 * Daily-play group: completed day, maximum day, minimum play minutes and a reward string. The
	 * int counters start at 0.
	 */
	private boolean isDailyPlayEnable;
	private boolean isDailyPlayComplete;
	private int  dailyPlayCompletedDay;
	private int  dailyMaxDay;
	private int dailyMinPlayMinutes;
	private String  dailyPlayReward;
	
	/**
	 * Retention group: auth, key, completed day, maximum day and a per-day reward string. Some of
	 * its members are spelled "Retetion", and callers must use each name exactly as written.
	 */
	private boolean isRetentionEnable;
	private boolean isRetetionComplete;
	private String  retentionAuth;
	private int  retentionCompletedDay;
	private int retentionMaxDay;
	private String  retentionKey;
	private String  retetionDailyReward;
	
	/**
	 * Shared display fields. They have no initializer, so they read as null until they are set.
	 */
	private String packageName;
	private String title;
	private String iconImageURL;
	private String rewardUnit;
	private String todayRewarded;
	private String totalRewarded;
	private String totalRewardQuantity;
	private String remainDay;

	/**
	 * 프리미엄 캠페인객체를 생성하며 모든 Enable 항목들을 false 로 만든다.
	 */
	public APPremiumCampaignModel(){
		// These assignments match Java's false default for boolean fields. Removing them would not
		// change a new object's state.
		isMainEnable = false;
		isDailyPlayEnable = false;
		isRetentionEnable = false;
		isMainComplete = false;
		isDailyPlayComplete = false;
		isRetetionComplete =false;
	}
	
	public String getBannerImageURL() {
		return bannerImageURL;
	}
	public void setBannerImageURL(String bannerImageURL) {
		this.bannerImageURL = bannerImageURL;
	}
	
	public int getDailyPlayCompletedDay() {
		return dailyPlayCompletedDay;
	}
	public void setDailyPlayCompletedDay(int dailyPlayCompletedDay) {
		this.dailyPlayCompletedDay = dailyPlayCompletedDay;
	}
	public String getDailyPlayReward() {
		return dailyPlayReward;
	}
	public void setDailyPlayReward(String dailyPlayReward) {
		this.dailyPlayReward = dailyPlayReward;
	}
	
	/**
	 * The boolean getters in this class use the "is" prefix without "get", so isDailyPlayComplete
	 * pairs with setDailyPlayComplete.
	 */
	public boolean isDailyPlayComplete() {
		return isDailyPlayComplete;
	}
	
	public void setDailyPlayComplete(boolean isDailyPlayComplete) {
		this.isDailyPlayComplete = isDailyPlayComplete;
	}
	
	public boolean isDailyPlayEnable() {
		return isDailyPlayEnable;
	}
	
	public void setDailyPlayEnable(boolean isDailyPlayEnable) {
		this.isDailyPlayEnable = isDailyPlayEnable;
	}
	
	public int getDailyMaxDay() {
		return dailyMaxDay;
	}
	public void setDailyMaxDay(int dailyMaxDay) {
		this.dailyMaxDay = dailyMaxDay;
	}
	public String getRetentionAuth() {
		return retentionAuth;
	}
	public void setRetentionAuth(String retentionAuth) {
		this.retentionAuth = retentionAuth;
	}
	public int getRetentionCompletedDay() {
		return retentionCompletedDay;
	}
	public void setRetentionCompletedDay(int retentionCompletedDay) {
		this.retentionCompletedDay = retentionCompletedDay;
	}
	public String getRetetionDailyReward() {
		return retetionDailyReward;
	}
	public void setRetetionDailyReward(String retetionDailyReward) {
		this.retetionDailyReward = retetionDailyReward;
	}
	
	/**
	 * Pairs with setRetetionComplete, which uses the same spelling; the enable pair is
	 * isRetentionEnable and setRetentionEnable.
	 */
	public boolean isRetetionComplete() {
		return isRetetionComplete;
	}

	public void setRetetionComplete(boolean isRetetionComplete) {
		this.isRetetionComplete = isRetetionComplete;
	}

	public boolean isRetentionEnable() {
		return isRetentionEnable;
	}

	public void setRetentionEnable(boolean isRetentionEnable) {
		this.isRetentionEnable = isRetentionEnable;
	}

	public String getRetentionKey() {
		return retentionKey;
	}
	public void setRetentionKey(String retentionKey) {
		this.retentionKey = retentionKey;
	}
	public int getRetentionMaxDay() {
		return retentionMaxDay;
	}
	public void setRetentionMaxDay(int retentionMaxDay) {
		this.retentionMaxDay = retentionMaxDay;
	}
	public String getIconImageURL() {
		return iconImageURL;
	}
	public void setIconImageURL(String iconImageURL) {
		this.iconImageURL = iconImageURL;
	}
	public String getMainAuth() {
		return mainAuth;
	}
	public void setMainAuth(String mainAuth) {
		this.mainAuth = mainAuth;
	}
	
	public boolean isMainComplete() {
		return isMainComplete;
	}

	public void setMainComplete(boolean isMainComplete) {
		this.isMainComplete = isMainComplete;
	}

	public boolean isMainEnable() {
		return isMainEnable;
	}

	public void setMainEnable(boolean isMainEnable) {
		this.isMainEnable = isMainEnable;
	}


	public String getMainKey() {
		return mainKey;
	}
	public void setMainKey(String mainKey) {
		this.mainKey = mainKey;
	}
	
	/**
	 * Kept as a string, so any numeric use must parse it first.
	 */
	public String getMainRewardQuantity() {
		return mainRewardQuantity;
	}
	
	public void setMainRewardQuantity(String mainRewardQuantity) {
		this.mainRewardQuantity = mainRewardQuantity;
	}
	
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	/**
	 * Remaining days are a string here, unlike the int day counters above.
	 */
	public String getRemainDay() {
		return remainDay;
	}
	public void setRemainDay(String remainDay) {
		this.remainDay = remainDay;
	}
	public String getRewardUnit() {
		return rewardUnit;
	}
	public void setRewardUnit(String rewardUnit) {
		this.rewardUnit = rewardUnit;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTotalRewardQuantity() {
		return totalRewardQuantity;
	}
	public void setTotalRewardQuantity(String totalRewardQuantity) {
		this.totalRewardQuantity = totalRewardQuantity;
	}
	
	public int getDailyMinPlayMinutes(){
		return this.dailyMinPlayMinutes;
	}
	
	public void setDailyMinPlayMinutes(int dailyMinPlayMinutes){
		this.dailyMinPlayMinutes = dailyMinPlayMinutes;
	}
	
	/**
	 * A raw int with no range check; it defaults to 0 when unset.
	 */
	public int getMainPartiType(){
		return this.mainPartiType;
	}
	
	public void setMainPartiType(int mainPartiType){
		this.mainPartiType = mainPartiType;
	}

	public boolean isInstalledApp() {
		return isInstalledApp;
	}

	public void setInstalledApp(boolean isInstalledApp) {
		this.isInstalledApp = isInstalledApp;
	}

	public String getTodayRewarded() {
		return todayRewarded;
	}

	public void setTodayRewarded(String todayRewarded) {
		this.todayRewarded = todayRewarded;
	}

	public String getTotalRewarded() {
		return totalRewarded;
	}

	public void setTotalRewarded(String totalRewarded) {
		this.totalRewarded = totalRewarded;
	}
}
