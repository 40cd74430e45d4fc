/*
 * Picks the language-specific entry out of a bridge constructor JSON payload, reads a page id and
 * tracking URL from a dialog constructor into two fields, and turns a JSON array of reward items
 * into APRewardItemInfo objects. The three parsing methods work independently of each other. Only
 * setDialogConstructorInfo_NT changes instance state, which the getters then expose.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APGetNativeBridgeParamJsonParser {
	//BridgeConstructor
	
	private String pageId="";
	/**
	 * Stays "" until a dialog constructor that has a TrackingUrl key is parsed, and pageId works
	 * the same way.
	 */
	private String trackingUrl="";
	
	public APGetNativeBridgeParamJsonParser(){
		
	}
	
	/**
	 * Returns "" for a null or literal "null" input, an empty Data array, or any JSON error, and
	 * returns the input unchanged when it has no Data key. Otherwise the first entry whose
	 * Language equals the device locale wins, then the last "en" entry, then the first entry.
	 * Example: on a French device with Data [{Language:"ko"},{Language:"en"}] no entry matches
	 * "fr", so the "en" entry's text is returned.
	 */
	public String bridgeConstructorParser(String constructor){
		
		String bridgeResult = "";
		
		if((constructor != null) && !constructor.equals("null")){
			
			String en_bridgeConstructor = "";
	
			Locale defaultLocale = Locale.getDefault();
			
			String locale = defaultLocale.getLanguage();
			
			// Maps the device language to the codes compared against Language. Chinese becomes
			// zh-CN or zh-TW by country and stays "zh" for any other country, and other languages
			// keep their raw code.
			if (locale.contains("ko")) {
				locale = "ko";

			} else if (locale.contains("en")) {
				locale = "en";
			} else if (locale.contains("ja")) {
				locale = "ja";
			} else if (locale.contains("zh")) {
				
				String country = defaultLocale.getCountry().toLowerCase();
				
				if (country.equals("cn")) {
					locale = "zh-CN";
				} else if (country.equals("tw")) {
					locale = "zh-TW";
				}
			
			}
			
			try {
				JSONObject bridgeObject = new JSONObject(constructor);
	
				if(bridgeObject.has("Data")){
					
					JSONArray bridgeArray = bridgeObject.getJSONArray("Data");
					
					if(bridgeArray.length() > 0){
	
						for (int i = 0; i < bridgeArray.length(); i++) {
							JSONObject bObject = bridgeArray.getJSONObject(i);
							
							if(bObject.has("Language")){
								String language = bObject.getString("Language");
								if(language.equals(locale)){
									bridgeResult = bObject.toString();
									return bridgeResult;
								}
								else if(language.equals("en")){
									en_bridgeConstructor = bObject.toString();
								}
							}
						}
						
						// An entry's JSON text is at least "{}", so this is true whenever an "en"
						// entry was seen.
						if(en_bridgeConstructor.length() > 1)
							bridgeResult = en_bridgeConstructor;
						else{
							JSONObject firstObject = bridgeArray.getJSONObject(0);
							bridgeResult = firstObject.toString();
						}
						
	
					}
				}
				else{
					bridgeResult = constructor;
				}
		
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		
		return bridgeResult;

	}
	
	/**
	 * JSON errors are ignored. A field set before a failure keeps its new value, and the other
	 * keeps its old one.
	 */
	public void setDialogConstructorInfo_NT(String dialogConstructor){
		if( (dialogConstructor != null) && !dialogConstructor.equals("null") ){
			try {
				JSONObject dialogObject = new JSONObject(dialogConstructor);
				if(dialogObject.has("PageId"))
					this.setPageId(dialogObject.getString("PageId"));
				
				if(dialogObject.has("TrackingUrl"))
					this.setTrackingUrl(dialogObject.getString("TrackingUrl"));
				
			} catch (JSONException e) {
			}
		}
	}
	
	
	
	/**
	 * ImageUrl, Name and ItemKey are required on every element and Quantity is optional. A missing
	 * required key or unparsable input makes the whole result null rather than a partial list, and
	 * an empty array gives an empty list.
	 */
	public ArrayList<APRewardItemInfo> rewardItemParser(String item){
		ArrayList<APRewardItemInfo> list;
		try {
			JSONArray rArray = new JSONArray(item);
			list = new ArrayList<APRewardItemInfo>(rArray.length());
			if(rArray.length() > 0){
				for(int j = 0 ; j < rArray.length() ; ++j) {
					APRewardItemInfo rewardInfo = new APRewardItemInfo();
					JSONObject sObject = rArray.getJSONObject(j);
					rewardInfo.setImageUrl(sObject.getString("ImageUrl"));
					rewardInfo.setName(sObject.getString("Name"));
					rewardInfo.setItemKey(sObject.getString("ItemKey"));
					
					if(sObject.has("Quantity"))
						rewardInfo.setQuantity(sObject.getString("Quantity"));
					list.add(rewardInfo);
				}
			}
		} catch (JSONException e) {
			list = null;
		}
		
		return list;
	}

	
	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public String getTrackingUrl() {
		return trackingUrl;
	}

	public void setTrackingUrl(String trackingUrl) {
		this.trackingUrl = trackingUrl;
	}
	
	

}
