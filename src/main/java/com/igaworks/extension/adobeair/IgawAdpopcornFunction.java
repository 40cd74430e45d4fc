/*
 * Bridges Adobe AIR native extension calls to the offerwall SDK. call takes the method name from
 * freObj[0] and uses the AIR activity as the Android context. Depending on that name it opens a
 * screen (offerwall, banner or promotion), changes a setting, registers a listener, or writes a
 * colour into the static AdPOPcornStyler.themeStyle. Commands that take a value read it from
 * freObj[1]. Exceptions are caught and printed, and null is returned.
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
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

public class IgawAdpopcornFunction implements FREFunction
{
	
	/**
	 * Refreshed from freContext at the start of each call, so it holds the activity of the most
	 * recent call.
	 */
	private Context context;
	private final String TAG = "IGAW_ADOBE_AIR_ADPOPCORN";
	private final String OPEN_OFFERWALL = "openOfferwall";
	private final String OPEN_BANNER = "openBanner";
	private final String OPEN_PROMOTION = "openPromotion";
	private final String SET_SENSOR_LANDSCAPE = "setSensorLandscapeEnable"; 
	private final String SET_ADPOPCORN_EVENT_LISTENER = "setEventListener"; 
	private final String SET_OFFERWALL_THEME = "setOfferwallTheme";
	private final String SET_OFFERWALL_REWARD_THEME = "setOfferwallRewardTheme";
	private final String SET_OFFERWALL_REWARD_CHECK_THEME = "setOfferwallRewardCheckTheme";
	private final String SET_OFFERWALL_TEXT_THEME = "setOfferwallTextTheme";
	private String methodName = "";
	
	@Override
	public FREObject call(final FREContext freContext, FREObject[] freObj)
	{
		context = freContext.getActivity();
		
		try
		{
			methodName = freObj[0].getAsString();
			
			Log.d(TAG, "Method Name : " + methodName);
			
			if(methodName.equals(OPEN_OFFERWALL)) 
			{
				IgawAdpopcorn.openOfferWall(context);
			}
			else if(methodName.equals(OPEN_BANNER)) 
			{
				// freObj[1] must be present; a missing element throws
				// ArrayIndexOutOfBoundsException, which the generic handler catches.
				IgawAdpopcornExtension.openBanner(context, freObj[1].getAsString());
			}
			else if(methodName.equals(OPEN_PROMOTION)) 
			{
				IgawAdpopcornExtension.openPromotionEvent(context);
			}
			else if(methodName.equals(SET_SENSOR_LANDSCAPE)) 
			{
				IgawAdpopcorn.setSensorLandscapeEnable(context, freObj[1].getAsBool());
			}
			else if(methodName.equals(SET_ADPOPCORN_EVENT_LISTENER)) 
			{
				// A new anonymous listener is registered on each call, and it captures freContext
				// so the close event goes back through the context that registered it.
				IgawAdpopcorn.setEventListener(context, new IAdPOPcornEventListener()
				{
					@Override
					public void OnClosedOfferWallPage()
					{
						Log.d(TAG, "OnClosedOfferWallPage");
						// dispatchStatusEventAsync sends the code "OnClosedOfferWallPage" with an
						// empty level string to the ActionScript side without waiting for
						// delivery.
						freContext.dispatchStatusEventAsync("OnClosedOfferWallPage", "");
					}
				});
			}
			else if(methodName.equals(SET_OFFERWALL_THEME)) 
			{
				// Colours are written into a static style object, so the value is shared
				// process-wide rather than kept by this function; getAsInt throws
				// FRETypeMismatchException if the argument is not an int.
				AdPOPcornStyler.themeStyle.themeColor = freObj[1].getAsInt();
			}
			else if(methodName.equals(SET_OFFERWALL_REWARD_THEME)) 
			{
				AdPOPcornStyler.themeStyle.rewardThemeColor = freObj[1].getAsInt();
			}
			else if(methodName.equals(SET_OFFERWALL_REWARD_CHECK_THEME)) 
			{
				AdPOPcornStyler.themeStyle.rewardCheckThemeColor = freObj[1].getAsInt();
			}
			else if(methodName.equals(SET_OFFERWALL_TEXT_THEME)) 
			{
				AdPOPcornStyler.themeStyle.textThemeColor = freObj[1].getAsInt();
			}
			else
			{
				Log.d(TAG, "Method Name is wrong...");
			}

		} 
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
			
		}
		catch (FRETypeMismatchException e) 
		{
			e.printStackTrace();
			
		}
		catch (FREInvalidObjectException e) 
		{
			e.printStackTrace();
			
		}
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return null;
	}
}
