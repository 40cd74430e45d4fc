/*
 * A plain data holder for one campaign check: whether it succeeded or timed out, the raw response
 * text, installed and pre-package flags, and the campaign key. Each field has a getter and setter
 * that read or write it directly, with no validation, so null strings and default false flags pass
 * through unchanged until a caller sets them.
 */
package com.igaworks.adpopcorn.cores.campaign;

public class APCampaignResultModel {
    private boolean result;

    private boolean timeout;

    private String responseString;

    private boolean isInstalled;

    private boolean isPrePackageCheck;

    private String campaignkey;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public boolean isPrePackageCheck() {
        return isPrePackageCheck;
    }

    public void setPrePackageCheck(boolean prePackageCheck) {
        isPrePackageCheck = prePackageCheck;
    }

    public String getCampaignkey() {
        return campaignkey;
    }

    public void setCampaignkey(String campaignkey) {
        this.campaignkey = campaignkey;
    }

}
