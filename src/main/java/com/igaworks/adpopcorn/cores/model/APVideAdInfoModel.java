/*
 * Carries the fields of one video ad information response: a result flag, code and message,
 * followed by the ad's display and link data. Every member is a plain accessor pair with no
 * validation.
 */
package com.igaworks.adpopcorn.cores.model;

public class APVideAdInfoModel{

	private boolean result;
	private int resultCode;
	
	/**
	 * The only text field given an empty-string default; the ad text fields below start as null
	 * until set.
	 */
	private String resultMsg = "";
	
	/**
	 * These fields are capitalized, so their setters assign them without this; the lowercase
	 * parameter names do not shadow them.
	 */
	private int ADType;
	/**
	 * Defaults to 0.0 until a rating is set, and nothing limits its range.
	 */
	private double AverageRating;
	private String ClickAction;
	private String Desc;
	private String IconImageURL;
	private String LandscapeImageURL;
	private String Name;
	private String NumberOfDownloads;
	private String RedirectURL;
	private String videoURL;
	
	/**
	 * Success flag read through isResult, the boolean getter form that JavaBeans tools look for.
	 */
	public boolean isResult() {
		return result;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	public int getResultCode() {
		return resultCode;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	public int getADType() {
		return ADType;
	}
	public void setADType(int aDType) {
		ADType = aDType;
	}
	public double getAverageRating() {
		return AverageRating;
	}
	public void setAverageRating(double averageRating) {
		AverageRating = averageRating;
	}
	public String getClickAction() {
		return ClickAction;
	}
	public void setClickAction(String clickAction) {
		ClickAction = clickAction;
	}
	public String getDesc() {
		return Desc;
	}
	public void setDesc(String desc) {
		Desc = desc;
	}
	public String getIconImageURL() {
		return IconImageURL;
	}
	public void setIconImageURL(String iconImageURL) {
		IconImageURL = iconImageURL;
	}
	public String getLandscapeImageURL() {
		return LandscapeImageURL;
	}
	public void setLandscapeImageURL(String landscapeImageURL) {
		LandscapeImageURL = landscapeImageURL;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getNumberOfDownloads() {
		return NumberOfDownloads;
	}
	public void setNumberOfDownloads(String numberOfDownloads) {
		NumberOfDownloads = numberOfDownloads;
	}
	public String getRedirectURL() {
		return RedirectURL;
	}
	public void setRedirectURL(String redirectURL) {
		RedirectURL = redirectURL;
	}
	public String getVideoURL() {
		return videoURL;
	}
	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}
}
