/*
 * Turns a JSON response string into an APVideAdInfoModel and returns a model whatever the input:
 * any exception inside the parse is printed, and the fields already set are kept. ResultCode and
 * ResultMsg are read whenever they are present, but the ad content fields are read only when the
 * boolean "Result" is true. An "IsTest" key, if present, overwrites the shared static
 * AdPOPcornSDK.IS_DEV for all code that reads it.
 */
package com.igaworks.adpopcorn.cores.jsonparser;

import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.model.APVideAdInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

public class APVideoAdInfoJsonParser {

	public static APVideAdInfoModel convertVideoAdInfo(String jsonString)throws JSONException {
		APVideAdInfoModel videoAdInfo = new APVideAdInfoModel();

		boolean result = false;
		try {
			
			// Marks the model as failed before parsing, so a string that cannot be parsed still
			// yields a result of false.
			videoAdInfo.setResult(result);
			
			JSONObject jo = new JSONObject(jsonString);
			
			if (jo.has("Result")) {
				result = jo.getBoolean("Result");
				videoAdInfo.setResult(result);
			}

			if (jo.has("IsTest")) {
				AdPOPcornSDK.IS_DEV = jo.getBoolean("IsTest");
			}
			
			if (jo.has("ResultCode")) {
				videoAdInfo.setResultCode(jo.getInt("ResultCode"));
			}

			if (jo.has("ResultMsg")) {
				videoAdInfo.setResultMsg(jo.getString("ResultMsg"));
			}

			// A missing or false Result stops here, and the content fields keep the model's
			// defaults.
			if (result) {

				if (jo.has("LandscapeImageURL")) {
					videoAdInfo.setLandscapeImageURL(jo
							.getString("LandscapeImageURL"));
				}

				if (jo.has("IconImageURL")) {
					videoAdInfo
							.setIconImageURL(jo.getString("IconImageURL"));
				}

				if (jo.has("Name")) {
					videoAdInfo.setName(jo.getString("Name"));
				}

				if (jo.has("Desc")) {
					videoAdInfo.setDesc(jo.getString("Desc"));
				}
				
				if (jo.has("VideoURL")) {
					videoAdInfo.setVideoURL(jo.getString("VideoURL"));
				}
				
				if (jo.has("RedirectURL")) {
					videoAdInfo.setRedirectURL(jo.getString("RedirectURL"));
				}
				
				if (jo.has("AverageRating")) {
					videoAdInfo.setAverageRating(jo.getDouble("AverageRating"));
				}

				// The isNull check skips an explicit JSON null instead of reading it as a string.
				if (jo.has("NumberOfDownloads") && !jo.isNull("NumberOfDownloads")) {
					videoAdInfo.setNumberOfDownloads(jo.getString("NumberOfDownloads"));
				}
				
				if (jo.has("ADType")) {
					videoAdInfo.setADType(jo.getInt("ADType"));
				}
				
				if (jo.has("ClickAction") && !jo.isNull("ClickAction")) {
					videoAdInfo.setClickAction(jo.getString("ClickAction"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return videoAdInfo;
	}
}
