/*
 * Bridges ActionScript calls from an AIR native extension to the static IgawLiveOps SDK methods.
 * call reads the first argument as a command name, matches it against the string constants, reads
 * the remaining arguments by position and forwards them to the matching IgawLiveOps method.
 * Commands with callbacks register anonymous listeners that report back through
 * dispatchStatusEventAsync on the FREContext of that call. Those listeners read the context field
 * when they fire, so they log with whatever context the most recent call stored. Every path
 * returns null, and errors are only printed.
 */
package com.igaworks.extension.adobeair;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.liveops.IgawLiveOps;
import com.igaworks.liveops.livepopup.LiveOpsDeepLinkEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;
import com.igaworks.liveops.pushservice.LiveOpsGCMPushEnableEventListener;
import com.igaworks.liveops.pushservice.RegistrationIdEventListener;
import com.igaworks.liveops.utils.LiveOpsLogger;

public class IgawLiveOpsFunction implements FREFunction {

	//Tag & Method name
	private final String TAG = "IGAW_ADOBE_AIR_LIVEOPS";
	/**
	 * Command names the ActionScript side passes as the first argument; matching uses equals, so
	 * case and spelling must be exact.
	 */
	private final String INITIALIZE = "initialize";
	private final String RESUME_LIVEOPS = "resumeLiveOps";
	
	private final String SET_NOTIFICATION_STYLE = "setNotificationIconStyle";
	private final String ENABLE_SERVICE = "enableService";
	private final String ENABLE_SERVICE_WITH_CALLBACK = "enableServiceWithCallback";
	private final String SET_REG_ID_EVENT_LISTENER = "setRegistrationIdEventListener";
	
	private final String SET_TARGETING_DATA_STRING = "setTargetingData_String";
	private final String SET_TARGETING_DATA_INTEGER = "setTargetingData_Integer";
	private final String SET_TARGETING_DATA_BOOL = "setTargetingData_Bool";
	private final String SET_TARGETING_DATA_DOUBLE = "setTargetingData_Double";
	private final String FLUSH_TARGETING_DATA = "flush";

	private final String REQUEST_POPUP_RESOURCE = "requestPopupResource";
	private final String REQUEST_POPUP_RESOURCE_WITH_CALLBACK = "requestPopupResourceWithCallback";
	private final String SHOWPOPUP = "showPopup";
	private final String SHOWPOPUPWITHJSON = "showPopupWithCallback";
	private final String SET_POPUP_EVENT_LISTENER = "setLiveOpsPopupEventListener";
	private final String DESTROY_POPUP = "destroyPopup";
	private final String DESTROY_ALL_POPUPS = "destroyAllPopups";
	
	private final String SET_NORMAL_CLIENT_PUSH = "setNormalClientPushEvent";
	private final String SET_BIG_TEXT_CLIENT_PUSH = "setBigTextClientPushEvent";
	private final String CANCEL_CLIENT_PUSH_EVENT = "cancelClientPushEvent";
	
	/**
	 * Both fields are reassigned at the start of every call, so they hold the values of the latest
	 * call rather than per-call state.
	 */
	private String methodName = "";
	private Context context;

	@Override public FREObject call(final FREContext freContext, FREObject[] freObj) {
		// The AIR activity is kept as a plain Context; the popup commands check instanceof
		// Activity before casting it back.
		context = freContext.getActivity();

		try{
			// An empty argument array throws ArrayIndexOutOfBoundsException here, which the final
			// catch prints, so the call silently returns null.
			methodName = freObj[0].getAsString();
			Log.d(TAG, "Method Name : " + methodName );

			if(methodName.equals(INITIALIZE)){
				
				// The argument count picks the overload: one argument calls initialize(context),
				// two pass the second as the sender ID string, and any other count only logs,
				// leaving the SDK uninitialized.
				if(freObj.length ==1){
					LiveOpsLogger.logging(context, "LiveOps", "ANE: initialize", Log.DEBUG, true);
					IgawLiveOps.initialize(context);
				}else if(freObj.length ==2){
					LiveOpsLogger.logging(context, "LiveOps", "ANE: initialize multiple senderID", Log.DEBUG, true);
					String senderIDs = freObj[1].getAsString();
							 
					IgawLiveOps.initialize(context, senderIDs);
				}else{
					Log.d(TAG, "ANE: initialize >> Unknown parameters");
				}
				
				
			}else if(methodName.equals(RESUME_LIVEOPS)){ 
				
				IgawLiveOps.resume(context);		
				LiveOpsLogger.logging(context, "LiveOps", "ANE: resume", Log.DEBUG, true);
				
			}else if(methodName.equals(SET_NOTIFICATION_STYLE)){
				
				// Exactly four arguments are required: small icon name, large icon name, and an
				// ARGB int for the icon background.
				if(freObj.length ==4){
					String smallIcon = freObj[1].getAsString();
					String largeIcon = freObj[2].getAsString();
					int iconbackground_argb = freObj[3].getAsInt();

					IgawLiveOps.setNotificationIconStyle(context, smallIcon, largeIcon, iconbackground_argb);
					
					LiveOpsLogger.logging(context, "LiveOps", "ANE: setNotificationIconStyle", Log.DEBUG, true);
					
				}else{
					Log.i(TAG, "ANE: setNotificationIconStyle >> Unknown parameters");
				}
				
			}else if(methodName.equals(ENABLE_SERVICE)){
				
				// No length check here; a missing second argument throws and is swallowed by the
				// catch blocks, so the service state is left unchanged.
				boolean enable = freObj[1].getAsBool();
				
				IgawLiveOps.enableService(context, enable);		
				LiveOpsLogger.logging(context, "LiveOps", "ANE: enableService", Log.DEBUG, true);
				
			}else if(methodName.equals(ENABLE_SERVICE_WITH_CALLBACK)){
				
				boolean enable = freObj[1].getAsBool();
				
				LiveOpsLogger.logging(context, "LiveOps", "ANE: enableServiceWithCallback", Log.DEBUG, true);
				// The outcome arrives later through the listener: true dispatches
				// onEnableServiceSuccess, false dispatches onEnableServiceFail, both with an empty
				// level string.
				IgawLiveOps.enableService(context, enable, new LiveOpsGCMPushEnableEventListener() {

					@Override
					public void onEnableService(boolean success) {
						LiveOpsLogger.logging(context, "LiveOps", "ANE >> onEnableService : " + success, Log.DEBUG, true);
						if(success){							
							freContext.dispatchStatusEventAsync("onEnableServiceSuccess", "");							
						}else{							
							freContext.dispatchStatusEventAsync("onEnableServiceFail", "");							
						}
					}
				});
				
			}else if(methodName.equals(SET_REG_ID_EVENT_LISTENER)){
				
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> setRegistrationIdEventListener", Log.DEBUG, true);
				// The registration ID received from the SDK is forwarded unchanged as the level of
				// an onReceiveRegistrationId status event.
				IgawLiveOps.setRegistrationIdEventListener(new RegistrationIdEventListener() {
					
					@Override
					public void onReceiveRegistrationId(String receivedRegID) {
						LiveOpsLogger.logging(context, "LiveOps", "ANE >> onReceiveRegistrationId: " + receivedRegID, Log.DEBUG, true);
						
						freContext.dispatchStatusEventAsync("onReceiveRegistrationId", receivedRegID);						
					}
				});
				
			}else if(methodName.equals(SET_TARGETING_DATA_STRING)){
				
				// All four targeting setters share one layout: key at index 1, value at index 2,
				// with the value's type choosing the setTargetingData overload.
				String key = freObj[1].getAsString();
				String value = freObj[2].getAsString();
				IgawLiveOps.setTargetingData(context, key, value);	
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> setTargetingData_String", Log.DEBUG, true);				
			
			} else if(methodName.equals(SET_TARGETING_DATA_INTEGER)){
				
				String key = freObj[1].getAsString();
				int value = freObj[2].getAsInt();
				
				IgawLiveOps.setTargetingData(context, key, value);
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> setTargetingData_Integer", Log.DEBUG, true);				
				
			}else if(methodName.equals(SET_TARGETING_DATA_BOOL)){
				
				String key = freObj[1].getAsString();
				boolean value = freObj[2].getAsBool();
				
				IgawLiveOps.setTargetingData(context, key, value);

				LiveOpsLogger.logging(context, "LiveOps", "ANE >> setTargetingData_Boolean", Log.DEBUG, true);				
				
			}else if(methodName.equals(SET_TARGETING_DATA_DOUBLE)){
				
				String key = freObj[1].getAsString();
				double value =  freObj[2].getAsDouble();		
				
				// ActionScript numbers arrive as double and are narrowed to float, so 0.1 is
				// stored as the nearest float, and magnitudes beyond float range become infinity.
				IgawLiveOps.setTargetingData(context, key, (float)value);
				
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> setTargetingData_Float", Log.DEBUG, true);
			}else if(methodName.equals(FLUSH_TARGETING_DATA)){
				
				// Flush is a separate command; none of the targeting setters above call it
				// themselves.
				IgawLiveOps.flush(context);
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> flush", Log.DEBUG, true);
				
			}else if(methodName.equals(REQUEST_POPUP_RESOURCE)){
				
				// Passing null as the listener means this variant dispatches no status event; the
				// callback variant below reports success or failure.
				IgawLiveOps.requestPopupResource(context, null);
				
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> requestPopupResource", Log.DEBUG, true);				
				
			}else if(methodName.equals(REQUEST_POPUP_RESOURCE_WITH_CALLBACK)){
				
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> requestPopupResourceWithCallback", Log.DEBUG, true);
				IgawLiveOps.requestPopupResource(context, new LiveOpsPopupResourceEventListener() {					
					
					@Override
					public void onReceiveResource(boolean isSuccess) {
						LiveOpsLogger.logging(context, "LiveOps", "ANE >> onReceiveResource >> isSuccess:  " + isSuccess, Log.DEBUG, true);
						
						if(isSuccess){							
							freContext.dispatchStatusEventAsync("onReceiveResourceSuccess", "");							
						}else{							
							freContext.dispatchStatusEventAsync("onReceiveResourceFail", "");							
						}
					}
				});				
				
			}else if(methodName.equals(SHOWPOPUP)){
				
				// showPopUp needs an Activity; without one, this branch only logs, using the
				// "LiveOps" tag rather than TAG.
				if (context instanceof Activity) {
					
					String spaceKey = freObj[1].getAsString();
					IgawLiveOps.showPopUp((Activity)context, spaceKey, null);					
					LiveOpsLogger.logging(context, "LiveOps", "ANE >> showPopUp", Log.DEBUG, true);
				}else{
					Log.i("LiveOps", "ANE: showpopup >> require Activity Context");
				}
				
			}else if(methodName.equals(SHOWPOPUPWITHJSON)){
				
				if (context instanceof Activity) {
					
					String spaceKey = freObj[1].getAsString();

					LiveOpsLogger.logging(context, "LiveOps", "ANE >> showPopUpWithJSON", Log.DEBUG, true);
					// Deep link data from the popup is forwarded as the raw string in the level of
					// an onReceiveDeeplinkData event, so parsing is left to the ActionScript side.
					IgawLiveOps.showPopUp((Activity)context, spaceKey, new LiveOpsDeepLinkEventListener() {
						
						@Override
						public void onReceiveDeeplinkData(String RawData) {
							LiveOpsLogger.logging(context, "LiveOps", "ANE >> onReceiveDeeplinkData: " + RawData, Log.DEBUG, true);
							
							freContext.dispatchStatusEventAsync("onReceiveDeeplinkData", RawData);
						}
					});
					
				}else{
					Log.i("LiveOps", "ANE: showpopup >> require Activity Context");
				}
				
				
			}else if(methodName.equals(SET_POPUP_EVENT_LISTENER)){
				
				LiveOpsLogger.logging(context, "LiveOps", "ANE >> setLiveOpsPopupEventListener", Log.DEBUG, true);
				// One listener covers two popup events, a click on the popup and a click on its
				// cancel button, each mapped to its own status event code with an empty level.
				IgawLiveOps.setLiveOpsPopupEventListener(new LiveOpsPopupEventListener()
				{

					@Override
					public void onPopupClick() {
						LiveOpsLogger.logging(context, "LiveOps", "ANE >> onLiveOpsPopupClick", Log.DEBUG, true);
						freContext.dispatchStatusEventAsync("onLiveOpsPopupClick", "");
					}

					@Override
					public void onCancelPopupBtnClick() {
						LiveOpsLogger.logging(context, "LiveOps", "ANE >> onCancelLiveOpsPopupBtnClick", Log.DEBUG, true);
						freContext.dispatchStatusEventAsync("onCancelLiveOpsPopupBtnClick", "");
					}
				});
				
			}else if(methodName.equals(DESTROY_POPUP)){
				
				// Both destroy commands take no arguments and no context, so extra arguments are
				// ignored.
				IgawLiveOps.destroyPopup();
				
			}else if(methodName.equals(DESTROY_ALL_POPUPS)){
				
				IgawLiveOps.destroyAllPopups();
				
			}else if(methodName.equals(SET_NORMAL_CLIENT_PUSH)){
				// Exactly five arguments are required: time, content, alertID and striked; the
				// alertID is the value cancelClientPushEvent later takes at index 1.
				if(freObj.length ==5){
					int time = freObj[1].getAsInt();
					String content = freObj[2].getAsString();
					int alertID = freObj[3].getAsInt();
					boolean striked = freObj[4].getAsBool();		
					
					LiveOpsLogger.logging(context, "LiveOps", "ANE >> setNormalClientPushEvent", Log.DEBUG, true);
					IgawLiveOps.setNormalClientPushEvent(context, time, content, alertID, striked);
				}else{
					Log.i(TAG, "ANE: setNormalClientPushEvent >> Unknown parameters");
				}
				
				
			}else if(methodName.equals(SET_BIG_TEXT_CLIENT_PUSH)){
				
				// Exactly eight arguments are required, in the order time, title, content, big
				// text, summary, alertID, striked.
				if(freObj.length ==8){
					int time = freObj[1].getAsInt();
					String contentTitle = freObj[2].getAsString();
					String content = freObj[3].getAsString();
					String bigText = freObj[4].getAsString();
					String summary = freObj[5].getAsString();		
					int alertID = freObj[6].getAsInt();
					boolean striked = freObj[7].getAsBool();		
					
					LiveOpsLogger.logging(context, "LiveOps", "ANE >> setBigTextClientPushEvent", Log.DEBUG, true);
					IgawLiveOps.setBigTextClientPushEvent(context, time, contentTitle, content, bigText, summary, alertID, striked);
				}else{
					Log.i(TAG, "ANE: setNormalClientPushEvent >> Unknown parameters");
				}
				
			}else if(methodName.equals(CANCEL_CLIENT_PUSH_EVENT)){
				
				if(freObj.length ==2){
					int alertID = freObj[1].getAsInt();		
					
					LiveOpsLogger.logging(context, "LiveOps", "ANE >> cancelClientPushEvent", Log.DEBUG, true);
					IgawLiveOps.cancelClientPushEvent(context, alertID);
				}else{
					Log.i(TAG, "ANE: setNormalClientPushEvent >> Unknown parameters");
				}
				
			}else{
				// An unrecognized command name is only logged; nothing is dispatched back to
				// ActionScript.
				Log.d(TAG, "Method Name is wrong...");
			}

		}catch (IllegalStateException e) {
			// Wrong argument types, released objects, wrong-thread access and bad indexes are all
			// printed and swallowed, so the caller cannot tell failure from success.
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		} 
		
		// The return value is always null; results reach ActionScript only through the
		// asynchronous status events.
		return null;
	}
	

}
