/*
 * Holds the credentials and last response status for a pending-reward query, and builds its signed
 * request URL. setParameter must run first so that getRewardRequestURL has the media key, usn and
 * secret key. That method stamps a fresh cv from the current time, copies it to
 * APGetRewardPendingJsonParserModel, signs it with an HMAC keyed by the secret, and appends the
 * Base64-encoded query to the base URL. The result, code, message and signed fields are holders
 * that callers set and read.
 */
package com.igaworks.adpopcorn.cores.reward.pending;

import android.content.Context;

import com.igaworks.adpopcorn.cores.common.APConfigHelper;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.cores.jsonparser.APGetRewardPendingJsonParserModel;
import com.igaworks.util.IgawBase64;

import java.sql.Timestamp;
import java.util.Date;

public class APRewardPendingParameter{

	public static final String ERROR = "ERROR";
	
	private String media_key = null;		//media_key
	private String pendingRewardItemRequestUrl = null;
	
	private String sdkVersion = APUpdateLog.SDK_VERSION;
	
	private String usn = null;
	private String secretKey = null; //Client Reward Secret Key
	private String cv = null; //ClientSendDate
	private String resultMsg = null;
	private String signed = null;
	private Context context;
	
	private boolean result;
	private int resultCode;
	
	public APRewardPendingParameter(){
	}
	
	/**
	 * Get pending reward item request base url
	 * @return
	 */
	protected String GetRewardRequestBaseURL(){
		return "https://api.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/GetPendingClientReward?q=";
	}
	
	public String getMediaKey(){
		return media_key;
	}
	
	public String getUsn(){
		return usn;
	}
	
	public String getSecretKey(){
		return secretKey;
	}
	
	public void setCv(String cv){
		this.cv = cv;
	}
	
	public String getCv(){
		return cv;
	}
	
	public boolean getResult(){
		return result;
	}
	
	public void setResult(boolean isSuccess){
		result = isSuccess;
	}
	
	public int getResultCode(){
		return resultCode;
	}
	
	public void setResultCode(int resultCode){
		this.resultCode = resultCode;
	}
	
	public String getResultMsg(){
		return resultMsg;
	}
	
	public void setResultMsg(String resultMsg){
		this.resultMsg = resultMsg;
	}
	
	public String getSigned(){
		return signed;
	}
	
	public void setSigned(String signed){
		this.signed = signed;
	}
	
	
	/**
	 * AdPOPcorn Parameter Setting
	 * @param media_key
	 * @param usn
	 * @param secretKey
	 * @param context
	 */
	public void setParameter(String media_key, String usn, String secretKey, Context context) {
		this.media_key = media_key;
		this.usn = usn;
		this.secretKey = secretKey;
		this.context = context;
	}
	
	
	/**
	 * Builds the signed pending reward request url, or null when no secret key is set
	 * @param google_ad_id
	 * @return
	 * @throws Exception
	 */
	public String getRewardRequestURL(String google_ad_id) throws Exception {	
		String param = null;
		
		// cv is the current epoch time in milliseconds as decimal text, so a time of 1234 ms gives
		// "1234"; going through Timestamp yields the same number as today.getTime().
		Date today = new Date();
		Timestamp timestamp = new Timestamp(today.getTime());
		String cv = Long.toString(timestamp.getTime());
		
		// cv is stored even when no secret key is set, so getCv always reflects the latest
		// attempt.
		setCv(cv);
		if(getSecretKey() != null){
			// The static copy on the parser model is updated only on calls that have a secret key.
			APGetRewardPendingJsonParserModel.clienSendCv = cv;
			
			// The HMAC message is a plain concatenation with no separators, e.g. media key "m",
			// usn "u" and cv "9" give the message "mu9".
			String sign = APConfigHelper.getHmacParam(getSecretKey(), getMediaKey() + getUsn() + cv);
			param = String.format("media_key=%s&usn=%s&cv=%s&sign=%s&version=%s&google_ad_id=%s", getMediaKey(), getUsn(), cv, sign, sdkVersion, google_ad_id);
			
			// The whole query string, signature included, is Base64-encoded and appended after the
			// q= parameter.
			this.pendingRewardItemRequestUrl = GetRewardRequestBaseURL() + IgawBase64.encodeString(param);
		}else{
			this.pendingRewardItemRequestUrl = null;
		}
		
		return this.pendingRewardItemRequestUrl;
	}
}
