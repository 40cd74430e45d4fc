/*
 * Holds a campaign's key, name, auth key, CS type code and CS type source in mutable fields with
 * plain getters and setters. The strings start as "" and the code as 0, so a field that is never
 * set reads as empty rather than null.
 */
package com.igaworks.adpopcorn.cores.model;

public class APCampaignCSModel {
	
	private int csTypeCode = 0;
	private String csTypeSource = "";
	private String campaignKey = "";
	private String campaignName = "";
	private String authkey= "";
	
	public int getCsTypeCode() {
		return csTypeCode;
	}
	public void setCsTypeCode(int csTypeCode) {
		this.csTypeCode = csTypeCode;
	}
	public String getCsTypeSource() {
		return csTypeSource;
	}
	public void setCsTypeSource(String csTypeSource) {
		this.csTypeSource = csTypeSource;
	}
	public String getCampaignKey() {
		return campaignKey;
	}
	public void setCampaignKey(String campaignKey) {
		this.campaignKey = campaignKey;
	}
	public String getCampaignName() {
		return campaignName;
	}
	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
	public String getAuthkey() {
		return authkey;
	}
	public void setAuthkey(String authkey) {
		this.authkey = authkey;
	}
}
