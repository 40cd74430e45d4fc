/*
 * Forwards one ActionScript command, "openNanooFanPage", to IgawNanoo.openFanPage, using a boolean
 * read from the second argument. The HttpCallbackListener sends its string result back as the
 * level of an "OnOpenNanooFanPage" status event on the FREContext of that call. Any other name is
 * only logged, exceptions are printed, and call always returns null.
 */
package com.igaworks.extension.adobeair;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.interfaces.HttpCallbackListener;
import com.igaworks.nanoo.IgawNanoo;

public class IgawNanooFunction implements FREFunction {
	//Tag & Method name
	private final String TAG = "IGAW_ADOBE_AIR_NANOO";

	private final String OPEN_FAN_PAGE = "openNanooFanPage";
	
	private String methodName = "";
	
	private Context context;
	
	@Override
	public FREObject call(final FREContext freContext, FREObject[] freObj) {
		context = freContext.getActivity();
		try{
			methodName = freObj[0].getAsString();
			Log.d(TAG, "Method Name : " + methodName );
			
			if (methodName.equals(OPEN_FAN_PAGE)) {
				boolean openFanSignup = freObj[1].getAsBool();

				IgawNanoo.openFanPage(context, openFanSignup,  new HttpCallbackListener() {
					@Override
					public void callback(String result) {
						// A null result is replaced by an empty string, so the equals check and
						// the dispatch get a non-null value; the log line shows it as "null".
						if (result == null) result = "";
						Log.d(TAG, "OnOpenFanPageListener >> url: "+ (result.equals("") ? "null" : result));
						freContext.dispatchStatusEventAsync("OnOpenNanooFanPage", result);

					}
				});
			}else{
				Log.d(TAG, "Method Name is wrong...");
				
			}
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}   
		
		return null;
	}

}
