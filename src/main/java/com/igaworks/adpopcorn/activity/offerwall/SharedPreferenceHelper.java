/*
 * Persists offerwall flags and values in five private SharedPreferences files: one for the last
 * participated campaign key, one of per-campaign completion flags, one with a single show-guide
 * flag, a general string and boolean store that takes any key, and one holding a JSON record per
 * package name. Every write goes through commit, which writes synchronously before returning. The
 * helper keeps no data in memory, so any instance, whether from getInstance or the public
 * constructor, reads and writes the same files. The completion file's name matches the one
 * APCampaignAdapter reads to dim finished rows.
 */
package com.igaworks.adpopcorn.activity.offerwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.igaworks.adpopcorn.cores.common.APLog;

import org.json.JSONObject;

public class SharedPreferenceHelper {

    private static SharedPreferenceHelper helper;
    private final static APLog apLog = new APLog();
    /**
     * Name of the file behind loadData, saveData and their boolean forms.
     */
    public static final String ADPOPCORN_PARAMETER_SP = "adpopcorn_parameter";
    public static final String ADPOPCORN_SP_KEY_ASKED_GET_ACCOUNT_PERMISSION = "asked_get_account_permission";
	public static final String ADPOPCORN_SP_KEY_OPTOUT_ENABLED = "optout_enabled";
	public static final String ADPOPCORN_SP_KEY_ADID = "google_ad_id";

    private final String TAG = SharedPreferenceHelper.class.getSimpleName();

    /**
     * LATEST_CAMPAIGN_KEY_SP, COMPLETE_FLAG_KEY, PLUSLOCK_GUIDE_SP and CHECK_CPI_LIST_SP are file
     * names, and LATEST_PARTICIPATE_KEY is a key inside the first file; PLUSLOCK_GUIDE_SP serves
     * as both file name and key.
     */
    private final String LATEST_CAMPAIGN_KEY_SP = "latestCKey";
    private final String LATEST_PARTICIPATE_KEY = "latestParticipateCKey";
    private final String COMPLETE_FLAG_KEY = "completeFlag";
    private final String PLUSLOCK_GUIDE_SP = "guideKey";
    private final String CHECK_CPI_LIST_SP = "checkCPIList";


    public SharedPreferenceHelper() {
    }

    public static SharedPreferenceHelper getInstance() {
        // Created on the first call and returned on every later one.
        if (helper == null)
            helper = new SharedPreferenceHelper();
        return helper;
    }


    public String getLatestParticipateKey(Context context) {
        SharedPreferences localPref = context.getSharedPreferences(LATEST_CAMPAIGN_KEY_SP, Context.MODE_PRIVATE);
        // Returns an empty string when no key has been saved yet.
        return localPref.getString(LATEST_PARTICIPATE_KEY, "");
    }

    public void setLatestParticipateKey(Context context, String campaignKey) {
        SharedPreferences localPref = context.getSharedPreferences(LATEST_CAMPAIGN_KEY_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = localPref.edit();
        editor.putString(LATEST_PARTICIPATE_KEY, campaignKey);
        editor.commit();
    }

    public void addDimCKey(Context context, String ckey) {

        // Null or empty keys are ignored, so nothing is written for them.
        if (ckey == null || ckey.length() <= 0)
            return;

        SharedPreferences localPref = context.getSharedPreferences(COMPLETE_FLAG_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = localPref.edit();
        // A true entry under the campaign key is what makes APCampaignAdapter dim that row.
        editor.putBoolean(ckey, true);
        editor.commit();
    }

    public void removeDimCKey(Context context, String ckey) {

        if (ckey == null || ckey.length() <= 0)
            return;

        SharedPreferences localPref = context.getSharedPreferences(COMPLETE_FLAG_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = localPref.edit();
        // Removing the key, rather than storing false, has the same effect for readers that
        // default to false.
        editor.remove(ckey);
        editor.commit();
    }

    public boolean needToShowGuide(Context context){
        SharedPreferences localPref = context.getSharedPreferences(PLUSLOCK_GUIDE_SP, Context.MODE_PRIVATE);
        // Defaults to true, so the guide counts as needed until setShowGuide stores false; no
        // method here sets it back to true.
        return localPref.getBoolean(PLUSLOCK_GUIDE_SP, true);
    }

    public void setShowGuide(Context context){
        SharedPreferences localPref = context.getSharedPreferences(PLUSLOCK_GUIDE_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = localPref.edit();
        editor.putBoolean(PLUSLOCK_GUIDE_SP, false);
        editor.commit();

    }

    public String loadData(Context context, String key, String defValue){
        SharedPreferences adpopcornParmeterSP = context.getSharedPreferences(ADPOPCORN_PARAMETER_SP, Context.MODE_PRIVATE);
        // Returns defValue when the key is absent; SharedPreferences throws ClassCastException if
        // the key holds a non-string value, such as one saved through saveBooleanData.
        return adpopcornParmeterSP.getString(key, defValue);
    }

    public void saveData(Context context, String key, String value){
        SharedPreferences adpopcornParmeterSP = context.getSharedPreferences(ADPOPCORN_PARAMETER_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = adpopcornParmeterSP.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public boolean loadBooleanData(Context context, String key, boolean defValue){
        SharedPreferences adpopcornParmeterSP = context.getSharedPreferences(ADPOPCORN_PARAMETER_SP, Context.MODE_PRIVATE);
        return adpopcornParmeterSP.getBoolean(key, defValue);
    }

    public void saveBooleanData(Context context, String key, boolean value){
        SharedPreferences adpopcornParmeterSP = context.getSharedPreferences(ADPOPCORN_PARAMETER_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = adpopcornParmeterSP.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Overwrites any earlier record for the same package name. Any exception is caught and
     * ignored, so a failed save is silent to the caller.
     */
    public void saveCPIAppInfo(Context context, String packageName, String authkey, String sign, String campaignkey){
        try {
        	apLog.logging(TAG, "saveCPICheckAppName = " + packageName, Log.VERBOSE);
        	SharedPreferences checkCPIListSP = context.getSharedPreferences(CHECK_CPI_LIST_SP, Context.MODE_PRIVATE);
        	// org.json drops a key whose value is null, so for example a null authkey leaves that
        	// field out of the stored JSON.
        	JSONObject packageNameObj = new JSONObject();
        	packageNameObj.put("packageName", packageName);
        	packageNameObj.put("authkey", authkey);
        	packageNameObj.put("sign", sign);
        	packageNameObj.put("campaignkey", campaignkey);
        	
        	SharedPreferences.Editor editor = checkCPIListSP.edit();
        	editor.putString(packageName, packageNameObj.toString());
        	editor.commit();
        }catch(Exception e) {
        }
    }
    
    /**
     * Returns the stored string, or "" when none exists. An entry that is not valid JSON is still
     * returned raw. A valid entry is removed once read.
     */
    public String getCPIAppInfo(Context context, String packageName){
        String packageInfo = "";
        try {
        	SharedPreferences checkCPIListSP = context.getSharedPreferences(CHECK_CPI_LIST_SP, Context.MODE_PRIVATE);
        	packageInfo = checkCPIListSP.getString(packageName, "");
        	if(null != packageInfo && packageInfo.length() > 0) {
        		JSONObject packageNameObj = new JSONObject(packageInfo);
        		// Only a parsed record that has a packageName field is removed; one without it
        		// stays stored and is returned again on the next read.
        		if(null != packageNameObj && packageNameObj.has("packageName")) {
        			SharedPreferences.Editor editor = checkCPIListSP.edit();
                	editor.remove(packageName);
                	editor.commit();
        		}
        	}
        }catch(Exception e) {
        }
        // If parsing throws, the raw string read before the exception is still returned and the
        // entry is kept.
        return packageInfo;
    }
    
}
