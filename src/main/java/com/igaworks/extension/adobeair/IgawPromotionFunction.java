/*
 * Bridges two ActionScript commands to IgawPromotion. "showAD" shows an ad for the media key in
 * the second argument, and "hideAD" hides it. When the SDK runs the ADBrixCallbackListener, an
 * "OnPlayBtnClickListener" status event with an empty level goes back through the FREContext of
 * the showing call. Unknown names are only logged, exceptions are printed, and call returns null
 * in every case.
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
import com.igaworks.adbrix.interfaces.ADBrixCallbackListener;
import com.igaworks.promotion.IgawPromotion;

public class IgawPromotionFunction implements FREFunction {

    private final String TAG = "IGAW_ADOBE_AIR_PROMOTION";

    private final String SHOW_AD = "showAD";
    private final String HIDE_AD = "hideAD";

    private Context context;

    private String methodName = "";

    @Override
    public FREObject call(final FREContext freContext, FREObject[] freObj) {
        context = freContext.getActivity();

        try{
            methodName = freObj[0].getAsString();
            Log.d(TAG, "Method Name : " + methodName );

            if(methodName.equals(SHOW_AD)) {
                String mediaKey = freObj[1].getAsString();
                // The cast runs without an instanceof check; if the context is not an Activity, it
                // throws ClassCastException, the final catch prints it, and no ad is shown.
                IgawPromotion.showAD(mediaKey, (Activity) context, new ADBrixCallbackListener() {
                    @Override
                    public void run() {
                        Log.d(TAG, "OnPlayBtnClickListener");
                        freContext.dispatchStatusEventAsync("OnPlayBtnClickListener", "");
                    }
                });
            }else if(methodName.equals(HIDE_AD)){
                // hideAD takes no arguments and no context, so it acts on whatever the SDK is
                // currently displaying.
                IgawPromotion.hideAD();
            }else{
                Log.d(TAG, "Method Name is wrong...");

            }

        }catch (IllegalStateException e) {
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
