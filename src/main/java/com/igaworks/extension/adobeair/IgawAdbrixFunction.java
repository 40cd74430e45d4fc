/*
 * Bridges Adobe AIR native extension calls to IgawAdbrix tracking. call reads a method name from
 * args[0], an activity name from args[1] and an optional parameter from args[2], then dispatches
 * to firstTimeExperience, retention, buy or setCustomCohort. The parsed values live in instance
 * fields that are reset at the start of every call, so values from an earlier call are not reused.
 * Exceptions are caught and printed, and null is always returned to ActionScript.
 */
package com.igaworks.extension.adobeair;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.adbrix.interfaces.ADBrixInterface;

public class IgawAdbrixFunction implements FREFunction
{
	private final String TAG = "IGAW_ADOBE_AIR_ADBRIX";
	
	private final String FTE = "firstTimeExperience";
	private final String RETENTION = "retention";
	private final String BUY = "buy";
	private final String CUSTOM_COHORT = "setCustomCohort";
	
	private String methodName = "";
	private String activityName = "";
	private String paramName = "";
	
	private boolean isExistParams = false;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		isExistParams = false;
		
		methodName = "";
		activityName = "";
		paramName = "";
		
		try
		{
			// args[0] is required; an empty array throws ArrayIndexOutOfBoundsException and a null
			// first element throws NullPointerException, and the generic handler below catches
			// both.
			methodName = args[0].getAsString();
			
			Log.d(TAG, "Method Name : " + methodName);
			Log.d(TAG, "freObj.length : " + args.length);
			
			if(args.length > 1)
			{
				if(args[1] != null)
					activityName = args[1].getAsString();
			}
			
			// A non-null third argument selects the two-argument overload of each event, e.g.
			// ("buy", "shop", "item") calls IgawAdbrix.buy("shop", "item").
			if(args.length > 2)
			{
				if(args[2] != null)
				{
					isExistParams = true;
					paramName = args[2].getAsString();
				}
			}
			
			Log.d(TAG, "Method Name : " + methodName);
			Log.d(TAG, "ActivityName Name : " + activityName);
			Log.d(TAG, "ParamName Name : " + paramName);
			
			if(methodName.equals(FTE)) 
			{
				if(isExistParams)
					IgawAdbrix.firstTimeExperience(activityName, paramName);
				else
					IgawAdbrix.firstTimeExperience(activityName);
			}
			else if(methodName.equals(RETENTION)) 
			{
				if(isExistParams)
					IgawAdbrix.retention(activityName, paramName);
				else
					IgawAdbrix.retention(activityName);
			}
			else if(methodName.equals(BUY)) 
			{
				if(isExistParams)
					IgawAdbrix.buy(activityName, paramName);
				else
					IgawAdbrix.buy(activityName);
			}
			else if(methodName.equals(CUSTOM_COHORT)) 
			{
				// activityName must exactly match a CohortVariable constant name, or valueOf
				// throws IllegalArgumentException, which the generic handler catches; without a
				// third argument the cohort call is skipped.
				if(isExistParams)
					IgawAdbrix.setCustomCohort(ADBrixInterface.CohortVariable.valueOf(activityName), paramName);
			}
			else
			{
				// Unknown names are only logged, and the method still returns null.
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
