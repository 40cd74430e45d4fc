/*
 * Builds the signed URL for a reward completion request. setParameter stores the keys and must be
 * called first. getCompletedRewardRequestURL then signs the values, formats a query string and
 * appends its encoding to a fixed base address.
 */
package com.igaworks.adpopcorn.cores.reward.complete;

import android.content.Context;

import com.igaworks.adpopcorn.cores.common.APConfigHelper;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.util.IgawBase64;

public class APRewardCompleteParameter {

	public static final String ERROR = "ERROR";
	private Context context;
	
	/*
	 * SDK version 
	 */
	private String sdkVersion = APUpdateLog.SDK_VERSION;

	protected String GetRewardRequestBaseURL()
	{
		return "https://api.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/CompletePendingClientReward?q=";
	}
	
	/**
	 * 각종 파라미터 set 메소드
	 * @param media_key
	 * @param secretKey
	 * @param context
	 */
	public void setParameter(String media_key, String secretKey, Context context) {
		this.media_key = media_key;
		this.secretKey = secretKey;
		this.context = context;
	}
	
	private String completedRewardItemRequestUrl = null;
	private String media_key = null;
	private String secretKey = null;

	/**
	 * 서명된 리워드 지급 완료 요청 URL 만들기
	 * @param usn
	 * @param gusn
	 * @param cv
	 * @param rewardKey
	 * @param adid
	 */
	public String getCompletedRewardRequestURL(String usn, String gusn, String cv, String rewardKey, String adid)
			throws Exception{

		String base="media_key=%s&usn=%s&cv=%s&sign=%s&rkey=%s&version=%s&google_ad_id=%s";

		// Values are joined with no separator before signing. Media key "m1", usn "u2", cv "c" and
		// reward key "r" give "m1u2cr", and a key that is still null becomes the text "null".
		String plainString = media_key+ usn+ cv+ rewardKey;

		String signedValue = APConfigHelper.getHmacParam(secretKey, plainString);

		// Arguments fill the seven placeholders in order, so their order must match the keys in
		// base; a null argument is written as "null".
		String parameterString=String.format(base, media_key,usn, cv,signedValue, rewardKey, sdkVersion, adid);

		completedRewardItemRequestUrl = GetRewardRequestBaseURL() + IgawBase64.encodeString(parameterString);

		return completedRewardItemRequestUrl;
	}
}
