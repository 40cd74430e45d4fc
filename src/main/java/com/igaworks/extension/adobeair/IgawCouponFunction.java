/*
 * Handles two coupon operations from ActionScript, "showCouponDialog" and "checkCoupon", and each
 * one needs exactly two arguments. The dialog path also needs an Activity context, and it is the
 * only path that dismisses the dialog, on success. Both callbacks build the same form-encoded
 * string from the result model. On success they dispatch that string as "OnSendCouponSucceed"; on
 * failure they dispatch only the plain message as "OnSendCouponFailed". Exceptions are printed and
 * swallowed, and the function always returns null.
 */
package com.igaworks.extension.adobeair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.coupon.IgawCoupon;
import com.igaworks.coupon.interfaces.CouponCallbackListener;
import com.igaworks.coupon.model.ValidationResultModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class IgawCouponFunction implements FREFunction {

	private Context context;
	
	private final String TAG = "IGAW_ADOBE_AIR_COUPON";
	
	private final String SHOW_COUPON_DIALOG = "showCouponDialog";
	private final String CHECK_COUPON = "checkCoupon";
	
	/**
	 * Overwritten by each call, as in the other functions of this extension.
	 */
	private String methodName = "";
	
	@Override
	public FREObject call(final FREContext freContext, FREObject[] freObj) {

		context = freContext.getActivity();
		
		try {
			
			methodName = freObj[0].getAsString();
			Log.d(TAG, "Method Name : "+methodName);
			
			if( methodName.equals(SHOW_COUPON_DIALOG)){
				
				// This check guards the cast to Activity that showCouponDialog requires.
				if(context instanceof Activity){
					
					// Exactly two arguments are needed: the name plus a bool. One or three
					// arguments log and return without any SDK call.
					if(freObj.length == 2){
						
						boolean showResultMsgToast = freObj[1].getAsBool();
						
						IgawCoupon.showCouponDialog((Activity)context, showResultMsgToast, new CouponCallbackListener() {
							
							@Override
							public void run(Dialog couponDlg, ValidationResultModel resultModel) {
								
								List<NameValuePair> params = new ArrayList<NameValuePair>();
								params.add(new BasicNameValuePair("Message", resultModel.getMessage()));
								// Appending "" turns the item key, and the quantity below, into
								// strings for the name-value pair.
								params.add(new BasicNameValuePair("ItemKey", resultModel.getItemKey()+""));
								params.add(new BasicNameValuePair("ItemName", resultModel.getItemName()));
								params.add(new BasicNameValuePair("Quantity", resultModel.getQuantity()+""));
								
								// For example, Message "Done", ItemKey 7, ItemName "Gold Bar" and
								// Quantity 10 give
								// "Message=Done&ItemKey=7&ItemName=Gold+Bar&Quantity=10".
								String param = URLEncodedUtils.format(params, "utf-8");
								
								boolean result = resultModel.getResult();
								
								if(result){
									
									// The dialog can be null. A failed result skips this block, so
									// the dialog stays open.
									if(couponDlg != null){
										couponDlg.dismiss();
									}

									Log.d(TAG, "OnSendCouponSucceed");
									freContext.dispatchStatusEventAsync("OnSendCouponSucceed", param);
									
								}else{
									
									Log.d(TAG, "OnSendCouponFailed");
									// The failure event carries the raw, unencoded message instead
									// of the encoded parameter string.
									freContext.dispatchStatusEventAsync("OnSendCouponFailed", resultModel.getMessage());
									
								}
								
							}
						});
						
					}else {
						
						Log.i(TAG, "ANE: showCouponDialog >> Unknown Parameters");
						return null;
					}
					
				}else{
					
					Log.i(TAG, "ANE: showCouponDialog >> require Activity Context");
					
					return null;
				}

			}else if( methodName.equals(CHECK_COUPON)){
				
				// The same two-argument rule applies, with the coupon code as a string.
				if(freObj.length == 2){
					
					String coupon = freObj[1].getAsString();
					
					// Unlike the dialog path, this passes the context with no Activity check.
					IgawCoupon.checkCoupon(context, coupon, new CouponCallbackListener() {
						
						@Override
						public void run(Dialog couponDlg, ValidationResultModel resultModel) {
							
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("Message", resultModel.getMessage()));
							params.add(new BasicNameValuePair("ItemKey", resultModel.getItemKey()+""));
							params.add(new BasicNameValuePair("ItemName", resultModel.getItemName()));
							params.add(new BasicNameValuePair("Quantity", resultModel.getQuantity()+""));
							
							String param = URLEncodedUtils.format(params, "utf-8");
							
							boolean result = resultModel.getResult();
							
							// The couponDlg parameter is ignored here, so nothing is dismissed on
							// either outcome.
							if(result){
								
								Log.d(TAG, "OnSendCouponSucceed");
								freContext.dispatchStatusEventAsync("OnSendCouponSucceed", param);
								
							}else{
								
								Log.d(TAG, "OnSendCouponFailed");
								freContext.dispatchStatusEventAsync("OnSendCouponFailed", resultModel.getMessage());
								
							}
							
						}
					});
							
				}else{
					
					Log.i(TAG, "ANE: showCouponDialog >> Unknown Parameters");
					return null;
					
				}
				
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
		
		// Outcomes arrive only through the status events dispatched in the callbacks.
		return null;
	}
}
