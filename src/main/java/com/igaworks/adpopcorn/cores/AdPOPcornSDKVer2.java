/*
 * Creates one shared SDK object, reads its keys from the app manifest's meta-data, and keeps a few
 * UI flags in a private SharedPreferences file. It runs two network flows: opening one named
 * campaign, and opening a promotion event. Each flow takes the caller's Activity as the shared
 * context field, shows a progress dialog and starts a daemon HttpThreadVer2. That thread gets an
 * ad ID (or gives up after three seconds), POSTs a Base64 parameter string and hands the raw
 * response to a main-looper Handler. The Handler parses the response and shows a campaign dialog,
 * a detail dialog or a toast. Screen orientation is locked while a dialog is up and put back from
 * activityOrientation when it closes or fails.
 */
package com.igaworks.adpopcorn.cores;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.igaworks.adpopcorn.activity.popup.APCampaignDialog;
import com.igaworks.adpopcorn.activity.popup.APDialogManager;
import com.igaworks.adpopcorn.activity.popup.APSocialDetailDialog;
import com.igaworks.adpopcorn.cores.campaign.APCampaignResultModel;
import com.igaworks.adpopcorn.cores.campaign.APNetworkController;
import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.cores.common.APConstant;
import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.cores.jsonparser.APGetNativeBridgeParamJsonParser;
import com.igaworks.adpopcorn.cores.jsonparser.APGetNativeOpenBannerVer2JsonParser;
import com.igaworks.adpopcorn.cores.jsonparser.APOpenPromotingEventJsonParser;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;
import com.igaworks.adpopcorn.cores.model.APPromotingCampaignModel;
import com.igaworks.adpopcorn.interfaces.IAPNetEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornParameter;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornSDK;
import com.igaworks.core.AdvertisingIdClient;
import com.igaworks.core.DeviceIDManger;
import com.igaworks.dao.IgawSignatureManager;
import com.igaworks.impl.CommonFrameworkFactory;
import com.igaworks.impl.CommonFrameworkImpl;
import com.igaworks.interfaces.ICommonAPCallbackListener;
import com.igaworks.interfaces.IgawRewardItemEventListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with the common framework as its callback listener, so OnCommonSetUsn gets
 * called on this object. Every dialog, toast and orientation call casts the shared context to
 * Activity, so callers must pass one.
 */
public class AdPOPcornSDKVer2 extends AdPOPcornSDK implements IAdPOPcornSDK, IgawRewardItemEventListener, ICommonAPCallbackListener {

    /**
     * Set by the factory method and also by every constructor call, so building a second instance
     * directly replaces the shared one.
     */
    private static AdPOPcornSDKVer2 adpopcornSDKInstance;
    /**
     * Comes from the framework factory and is cast to the concrete implementation; session,
     * retention, custom and flush calls all go through it.
     */
    private CommonFrameworkImpl commonInterface;

    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private String param;
    /**
     * Static, so it is one list for the whole process. The setters either replace it with the
     * caller's own list object or append to or clear it in place.
     */
    private static List<APOfferwallCampaignModel> campaignListArray = new ArrayList<APOfferwallCampaignModel>();

    /**
     * Public and static, so any class can read it; setEnableDetailLog is the only writer shown
     * here.
     */
    public static boolean enableDetailLog = false;

    /**
     * Each dialog field is set to null by its dismiss listener, so a non-null value means that
     * dialog was shown and has not been closed yet.
     */
    private Dialog apCampaignDialog;
    private Dialog apSocialDialog;

    /**
     * Created on first use in showCampaignDialog and then reused for every join request.
     */
    private APNetworkController controller;

    /**
     * The bridge methods near the end all go to this one parser, so anything it stores is shared
     * across those calls.
     */
    private APGetNativeBridgeParamJsonParser bridgeParser;

    private APLog apLog = new APLog();

    /**
     * Created on the caller's thread when an HttpThreadVer2 is built, and dismissed on the main
     * thread when the response callback runs.
     */
    private APDialogManager.CommonProgressDialog commonProgressDialog;

    private APDialogManager.CommonDialog commonDialog;

    // AOS 지면 새로운 모델
    private APOfferwallCampaignModel openBannerCampaign;
    /**
     * Holds the requested orientation saved just before setScreenConfiguration locks it; dismiss
     * listeners and error paths put this value back.
     */
    private int activityOrientation;


    /**
     * Kept in memory only, unlike the sensor, notification and bridge flags, which are written to
     * SharedPreferences and survive a restart.
     */
    private boolean couponListEnable = false;

    /**
     * Starts at 1 and is only stored and returned here; the page argument of the paged list setter
     * is a separate value.
     */
    private int totalPageIdx = 1;

    private String filteredKey = "";

    private boolean hasPremiumTab = true;

    /**
     * These codes are used for three things: they pick the URL and parameter builder in
     * HttpThreadVer2, become Message.what, and choose the handler branch.
     */
    static final int
            OPEN_PROMOTING_EVENT = 23,
            OPEN_BANNER_NATIVE_VER2 = 24;

    private boolean newPromotingOffer = false;

    private APLanguage apLanguage;

    /**
     * The result of the last setScreenConfiguration call; it is passed to the campaign and common
     * dialogs so they choose their layout.
     */
    private boolean landscapeMode = false;

    /**
     * Filled from the campaign's dialog-constructor JSON by getDialogConstructorInfo. All three go
     * back to empty when that JSON is missing, is "null" or fails to parse.
     */
    private String participationStep = "";
    private String campaignDescription = "";
    private String rewardCondition = "";

    /**
     * Zero means "not loaded yet": the getter then reads the stored value, and it keeps doing so
     * on each call while the stored value is also zero.
     */
    private int exceptionPermissionList = 0;
    /**
     * Builds the instance only on the first call and returns the same object after that. Each of
     * the three manifest settings is read from a preferred meta-data key, with a second key as a
     * fallback. If reading fails, for example because the app has no meta-data, the stack trace is
     * printed and the instance is still built with whatever was set before the failure.
     */
    public static AdPOPcornSDKVer2 getAdPOPcornSDKInstance(Context context) {
        if (adpopcornSDKInstance == null) {

            AdPOPcornParameter param = new AdPOPcornParameter(context);
            boolean isUseClientReward = false;
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                // The preferred key wins when both are present. Concatenating with "" turns
                // non-string meta-data, such as a number, into text. When neither key is present,
                // the setter is not called at all.
                if (ai.metaData.containsKey("igaworks_app_key")) {
                    param.setMediaKey("" + ai.metaData.get("igaworks_app_key"));
                } else if (ai.metaData.containsKey("adPOPcorn_media_key")) {
                    param.setMediaKey("" + ai.metaData.get("adPOPcorn_media_key"));
                }

                if (ai.metaData.containsKey("igaworks_hash_key")) {
                    param.setHashKey("" + ai.metaData.get("igaworks_hash_key"));
                } else if (ai.metaData.containsKey("adPOPcorn_hash_key")) {
                    param.setHashKey("" + ai.metaData.get("adPOPcorn_hash_key"));
                }

                if (ai.metaData.containsKey("igaworks_market_info")) {
                    param.setMarketPlace("" + ai.metaData.get("igaworks_market_info"));
                } else if (ai.metaData.containsKey("adPOPcorn_market_info")) {
                    param.setMarketPlace("" + ai.metaData.get("adPOPcorn_market_info"));
                }

                // getString gives null for a missing key or a value that is not a string; the null
                // check below sends both cases to server-side reward.
                String reward_server_type = "";
                if (ai.metaData.containsKey("igaworks_reward_server_type")) {
                    reward_server_type = ai.metaData.getString("igaworks_reward_server_type");
                } else if (ai.metaData.containsKey("adPOPcorn_reward_server_type")) {
                    reward_server_type = ai.metaData.getString("adPOPcorn_reward_server_type");
                }

                // Only the exact lowercase text "client" turns on client reward. Any other value,
                // including "Client", empty or null, means server reward.
                if (reward_server_type != null && reward_server_type.equals("client")) {
                    isUseClientReward = true;
                    Log.d("IGAW_QA", "adpopcron sdk reward type : sdk(client)");
                } else {
                    isUseClientReward = false;
                    Log.d("IGAW_QA", "reward server type : server");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The constructor has already stored the instance in the static field. The steps below
            // run on the fully built object.
            adpopcornSDKInstance = new AdPOPcornSDKVer2(context, param);

            // activeClientReward is called only to turn client reward on; for server reward, the
            // base class's default setting is left as it is.
            if (isUseClientReward)
                adpopcornSDKInstance.activeClientReward(isUseClientReward);

            // Both restore calls take the context, so they run only after the constructor has set
            // it up through the base class.
            adpopcornSDKInstance.restoreUsn(context);
            adpopcornSDKInstance.restoreMarketPlace(context);
        }

        return adpopcornSDKInstance;
    }

    /**
     * Sets up the shared parser and the framework listener, then loads messages for the current
     * locale. Calling setEnableDetailLog(false) can still turn detailed logging on if the debug
     * package is installed.
     */
    public AdPOPcornSDKVer2(Context context, IAdPOPcornParameter parameter) {
        super(context, parameter);
        adpopcornSDKInstance = this;
        this.bridgeParser = new APGetNativeBridgeParamJsonParser();

        commonInterface = (CommonFrameworkImpl) CommonFrameworkFactory.getCommonFramework();
        commonInterface.setCommonAPCallbackListener(this);

        apLanguage = APLanguage.getInstance(context);
        apLanguage.setMessageByLocale();
        setEnableDetailLog(false);
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * True starts a framework session with the current context and false ends it; either way, a
     * log line is written first.
     */
    public void adbrix_session(boolean startSession) {
        if (startSession) {
            apLog.logging("IGAW_ADPOPCORN", "adbrix_start_session", Log.DEBUG);
        } else {
            apLog.logging("IGAW_ADPOPCORN", "adbrix_end_session", Log.DEBUG);
        }

        if (startSession) {
            commonInterface.startSession(context);
        } else {
            commonInterface.endSession();
        }
    }

    /**
     * Logs the category, then passes it unchanged to the framework's aprt call.
     */
    public void adbrix_retention(String category) {
        apLog.logging("IGAW_ADPOPCORN", "adbrix_retention : " + category, Log.DEBUG);

        commonInterface.aprt(category);
    }

    /**
     * Sends an event with a fixed group, a name that may carry a suffix, and the SDK version
     * string as its value. Example: name "click_participate_campaign" with params "K1" is sent as
     * "click_participate_campaign_K1"; with null or empty params, the name is sent as it is.
     */
    public void adbrix_custom(String name, String params) {
        String custom_group = "adpopcorn";
        String custom_params = APUpdateLog.SDK_VERSION;
        String custom_name = name;

        if (params != null && params.length() > 0) custom_name = name + "_" + params;
        if (commonInterface != null) commonInterface.custom(custom_group, custom_name, custom_params);
    }

    /**
     * Any exception from the framework flush is swallowed, so a failed flush never reaches the
     * caller.
     */
    public void adbrix_flush() {
        try {
            commonInterface.flush();
        } catch (Exception e) { }
    }

    public List<APOfferwallCampaignModel> getCampaignListArray() {
        return campaignListArray;
    }

    /**
     * A non-empty list becomes the shared list itself, not a copy, so later changes the caller
     * makes to it show up here. The old list is cleared first, which also empties it for anyone
     * still holding the list returned earlier. A null or empty argument only clears the current
     * list.
     */
    public void setCampaignListArray(List<APOfferwallCampaignModel> campaignListArray) {
        if (campaignListArray != null && campaignListArray.size() > 0) {
            if (this.campaignListArray != null) this.campaignListArray.clear();
            this.campaignListArray = campaignListArray;
        } else if (campaignListArray == null) {
            if (this.campaignListArray != null)
                this.campaignListArray.clear();
        } else {
            if (this.campaignListArray != null)
                this.campaignListArray.clear();
        }
    }

    /**
     * Page 1 replaces the list and any other page appends to it. Example: page 1 with 20 items
     * then page 2 with 15 gives 35 items. An empty or null list on page 1 clears everything; on
     * later pages it leaves the list unchanged.
     */
    public void setCampaignListArray(List<APOfferwallCampaignModel> campaignListArray, int page_idx) {
        if (campaignListArray != null && campaignListArray.size() > 0) {
            if (page_idx == 1) {
                if (this.campaignListArray != null) {
                    this.campaignListArray.clear();
                }
                this.campaignListArray = campaignListArray;
            } else {
                // This appends into whatever list is current, which may be the caller's page-1
                // list that was adopted as the shared list.
                this.campaignListArray.addAll(campaignListArray);
            }
        } else if (campaignListArray == null) {
            if (this.campaignListArray != null && page_idx == 1)
                this.campaignListArray.clear();
        } else {
            if (page_idx == 1 && this.campaignListArray != null) {
                this.campaignListArray.clear();
            }
        }
    }

    /**
     * commit writes to disk before returning. setScreenConfiguration reads this flag when the
     * device is in landscape.
     */
    public void setSensorLandscapeEnable(boolean flag){
        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("landscape_sensor", flag);
        editor.commit();
    }

    /**
     * Reads the stored flag and defaults to false when it was never written.
     */
    public boolean isSensorLandscapeEnable(){

        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);
        boolean landscape_sensor = pref.getBoolean("landscape_sensor", false);

        apLog.logging("IGAW_ADPOPCORN", "isSensorLandscapeEnable : " + landscape_sensor, Log.DEBUG);
        return landscape_sensor;
    }

    /**
     * Stored in the same preferences file; setScreenConfiguration reads it when the device is in
     * portrait.
     */
    public void setSensorPortraitEnable(boolean flag){
        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("portrait_sensor", flag);
        editor.commit();
    }

    public boolean isSensorPortraitEnable(){
        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);
        boolean portrait_sensor = pref.getBoolean("portrait_sensor", false);
        apLog.logging("IGAW_ADPOPCORN", "isSensorPortraitEnable : "+portrait_sensor, Log.DEBUG);
        return portrait_sensor;
    }
    /**
     * Persisted flag; the getter returns false when it has never been set.
     */
    public void setUseNotificationMessage(boolean flag) {
        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("use_notification", flag);
        editor.commit();
    }

    public boolean isUseNotificationMessage() {
        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);
        boolean isEnable = pref.getBoolean("use_notification", false);

        apLog.logging("IGAW_ADPOPCORN", "use_notification : " + isEnable, Log.VERBOSE);
        return isEnable;
    }

    /**
     * Stored in the same preferences file as the other flags, and read back by
     * isBridgeDialogEnable with a default of false.
     */
    public void setBridgeDialogPage(boolean flag) {
        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("bridge_dialog", flag);
        editor.commit();
    }

    public boolean isBridgeDialogEnable() {
        SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);
        boolean use_bridgeDialog = pref.getBoolean("bridge_dialog", false);

        apLog.logging("IGAW_ADPOPCORN", "isBridgeDialogEnable : " + use_bridgeDialog, Log.DEBUG);
        return use_bridgeDialog;
    }

    /**
     * Only held in memory, so it resets to false whenever a new instance is built.
     */
    public void setCouponListEnable(boolean flag) {
        couponListEnable = flag;
    }

    public boolean isCouponListEnable() {
        return couponListEnable;
    }

    public void setTotalPageIdx(int idx) {
        totalPageIdx = idx;
    }

    public int getTotalPageIdx() {
        return totalPageIdx;
    }

    public void setFilteredKey(String filteredKey) {
        this.filteredKey = filteredKey;
    }

    public String getFilteredKey() {
        return filteredKey;
    }

    /**
     * Passing true always turns detailed logging on. Passing false turns it off unless the debug
     * package named below is installed, in which case it stays on.
     */
    public void setEnableDetailLog(boolean enable) {
        if (enable) {
            enableDetailLog = enable;
        } else {
            try {
                PackageManager packMan = context.getPackageManager();
                // getApplicationInfo throws when the package is not installed. That exception is
                // what selects the false branch.
                packMan.getApplicationInfo("com.igaworks.adpopcorn.debug", 0);
                enableDetailLog = true;
            } catch (Exception ex) {
                enableDetailLog = false;
            }
        }
    }

    /**
     * Called by the common framework through the registered listener. It passes the value straight
     * to setUsn.
     */
    public void OnCommonSetUsn(String usn) {
        setUsn(usn);
    }

    /*****************************************************
     * 신버전 오픈베너 기능
     * 내부적으로 호출되는 기능들은 여기서 바로 요청을 주도록 한다.
     *****************************************************/
    public void openBannerNativeV2(Context context, String campaignKey) {
        // Replaces the shared context. Because the thread's constructor creates the progress
        // dialog on this thread, this method must be called on the UI thread with an Activity.
        this.context = context;
        adbrix_custom("click_openBanner_Btn", "");
        HttpThreadVer2 thread = new HttpThreadVer2(OPEN_BANNER_NATIVE_VER2, campaignKey);
        // A daemon thread does not keep the process alive if the app exits while a request is in
        // progress.
        thread.setDaemon(true);
        thread.start();
    }

    // 리다이렉트를 직접 따라가며 응답 스트림을 연다.
    private InputStream openConnectionCheckRedirects(URLConnection c) {
        // Follows redirects by hand. Codes 300–307, except 304 and 306, are treated as redirects:
        // the Location header is resolved against the current URL and a new connection is opened
        // to the target. It returns null when there is no Location, when the target is not http or
        // https, or when five redirects have already been followed. Any exception returns whatever
        // stream was last opened, which is null if the first read failed.
        boolean redir;
        int redirects = 0;
        InputStream in = null;
        try {
            do {
                // Automatic following is turned off on each connection so that every hop passes
                // through the protocol and count checks below.
                if (c instanceof HttpURLConnection) {
                    ((HttpURLConnection) c).setInstanceFollowRedirects(false);
                }

                in = c.getInputStream();

                redir = false;
                // Connections that are not HTTP cannot redirect here, so their first stream is
                // returned as it is.
                if (c instanceof HttpURLConnection) {
                    HttpURLConnection http = (HttpURLConnection) c;
                    int status = http.getResponseCode();

                    apLog.logging("IGAW_QA", "URL status: " + status, Log.VERBOSE);

                    // This range allows 300, 301, 302, 303, 305 and 307. A 304 response keeps the
                    // stream just opened.
                    if (status >= HttpURLConnection.HTTP_MULT_CHOICE
                            && status <= 307 && status != 306
                            && status != HttpURLConnection.HTTP_NOT_MODIFIED) {
                        URL base = http.getURL();
                        String loc = http.getHeaderField("Location");
                        URL target = null;
                        if (loc != null) {
                            target = new URL(base, loc);
                        }
                        // The old connection is closed before the next one is opened, so only one
                        // connection is live at a time.
                        http.disconnect();

                        // Redirection should be allowed only for HTTP and HTTPS
                        // and should be limited to 5 redirections at most.
                        if (target == null
                                || !(target.getProtocol().equals("http") || target.getProtocol().equals("https"))
                                || redirects >= 5) {
                            // The count is checked before it is incremented, so five redirects are
                            // followed and the sixth is refused.
                            apLog.logging("IGAW_QA", "illegal URL redirect", Log.VERBOSE);
                            return null;
                        }
                        redir = true;
                        // The new connection has default settings and no request body, so every
                        // request after a redirect is sent as a plain GET.
                        c = target.openConnection();
                        redirects++;
                    }

                }
            } while (redir);
        } catch (final Exception e) {
        }

        return in;
    }

    /**
     * The dialog is shown only if the Activity is not finishing. It cannot be cancelled, so it
     * stays until a response callback dismisses it. A context that is not an Activity throws a
     * cast error, which is swallowed, and then no dialog appears.
     */
    public void makeNetworkingProgressDialog() {
        try {
            // Showing a dialog on a finishing Activity would fail when the window is added, so
            // that case is skipped.
            if (!((Activity) context).isFinishing()) {
                commonProgressDialog = new APDialogManager.CommonProgressDialog(context, APDialogManager.getDialogStyle(context));
                commonProgressDialog.setCancelable(false);
                commonProgressDialog.show();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * A one-use worker. Its constructor picks the endpoint and shows the progress dialog, run
     * obtains the ad ID and signs the parameters, and sendRequest does the POST and posts the
     * result to threadHandler.
     */
    class HttpThreadVer2 extends Thread {
        protected Message message;
        protected String url = "";
        protected String campaignKey = "";
        protected String couponCode = "";
        protected int requestType = 0;
        protected String httpResponseString = "";

        // 광고식별자 콜백 대기 타임아웃 처리용
        private boolean adInfoListenerTimeout = true;
        /**
         * These two fields, changed only under a lock on this thread object, make sure the ad-ID
         * callback and the timeout timer send at most one request between them.
         */
        private int requestCount = 0;

        /**
         * Runs on the caller's thread. Request types other than the two known codes leave url
         * empty, and sendRequest then fails when it builds the URL. The campaign key is kept only
         * for the open-banner request.
         */
        public HttpThreadVer2(int requestType, String cKey) {
            this.requestType = requestType;
            if (requestType == OPEN_BANNER_NATIVE_VER2) {
                makeNetworkingProgressDialog();
                campaignKey = cKey;
                if (AdPOPcornSDK.IS_DEV)
                    url = "https://staging.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/AppointedCampaignBEQ";
                else
                    url = "https://api.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/AppointedCampaignBEQ";
            } else if (requestType == OPEN_PROMOTING_EVENT) {
                makeNetworkingProgressDialog();
                if (AdPOPcornSDK.IS_DEV)
                    url = "https://staging.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/InhousePromotingOffersBEQ?q=";
                else
                    url = "https://api.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/InhousePromotingOffersBEQ?q=";
            }

            // Resets both guards so this thread starts with neither the callback nor the timer
            // having claimed the request.
            requestCount = 0;
            adInfoListenerTimeout = true;
        }


        /**
         * When the parameters are already set up, the request is sent right here on this thread.
         * Otherwise run returns at once, and the request is sent later, on the ad-ID callback's
         * thread or on the timer's thread.
         */
        @Override
        public void run() {
            // AOS 광고식별자 처리:
            boolean initializedParamter = parameter.isInitComplete();

            // The parameter object is already set up, so the signature uses the ad ID returned by
            // getGoogleId and no wait is needed.
            if(initializedParamter){
                apLog.logging("IGAW_ADPOPCORN", "HttpThreadVer2: AdPOPcornParameter already initialized", Log.VERBOSE);
                parameter.setSignature(context, parameter.getGoogleId());
                sendRequest();
            } else {
                apLog.logging("IGAW_ADPOPCORN", "HttpThreadVer2: AdPOPcornParameter creating...", Log.VERBOSE);
                // getAndroidADID can return a value directly and can also report one through the
                // callback below; the timer is set only when the direct return is null.
                DeviceIDManger didManager =DeviceIDManger.getInstance(context);
                // The first callback sends the request, signing with the ad ID or with an empty ID
                // when adInfo is null. Later callbacks, and a callback that arrives after the
                // timer fired, see requestCount above zero and do nothing.
                AdvertisingIdClient.AdInfo adInfo = didManager.getAndroidADID(context, new AdvertisingIdClient.ADIDCallbackListener() {
                    @Override
                    public void onResult(AdvertisingIdClient.AdInfo adInfo) {
                        apLog.logging("IGAW_ADPOPCORN", "HttpThreadVer2: onResult, adInfo : " + adInfo, Log.VERBOSE);
                        boolean first;
                        // The check and the update happen under one lock. Example: callback at 1 s
                        // sets requestCount 0→1 and clears the timeout flag, so the timer at 3 s
                        // finds the flag false and does nothing.
                        synchronized (HttpThreadVer2.this) {
                            first = requestCount++ == 0;
                            adInfoListenerTimeout = false;
                        }
                        if(first) {
                            if (adInfo != null) {
                                parameter.setSignature(context, adInfo.getId());
                            } else {
                                parameter.setSignature(context, "");
                            }

                            sendRequest();
                        }
                    }

                });


                // With no ad ID available yet, the request is sent without one after three
                // seconds, unless the callback arrives first.
                if(adInfo == null) {
                    try {
                        // A daemon Timer, so a waiting timeout never keeps the process alive.
                        final Timer mTimer = new Timer(true);
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The task cancels its own timer, so the timer thread ends after
                                // this single run.
                                mTimer.cancel();
                                boolean first;
                                // The mirror of the callback's check. If the timer claims the
                                // request first, it clears the flag and raises requestCount, so a
                                // late callback sees a count of 1 and skips.
                                synchronized (HttpThreadVer2.this) {
                                    first = adInfoListenerTimeout;
                                    adInfoListenerTimeout = false;
                                    requestCount++;
                                }
                                if(first) {
                                    apLog.logging("IGAW_ADPOPCORN", "AdInfo timeout", Log.VERBOSE);
                                    parameter.setSignature(context, "");
                                    sendRequest();
                                }
                            }
                        }, 3000L);
                    } catch (Exception ex) {
                    }
                }
            }
        }

        /**
         * POSTs the Base64 parameter text as UTF-8 and reads the response as text. A message with
         * this request type is posted both after success and after any exception, so the
         * main-thread callback always runs and dismisses the progress dialog. On failure, the
         * message carries whatever text was read, often an empty string.
         */
        private void sendRequest(){
            InputStream is = null;

            HttpURLConnection urlConnection = null;

            try {
                // An empty url, from an unknown request type, throws here and goes straight to the
                // catch block that posts a message.
                URL urls = new URL(url);
                urlConnection = (HttpURLConnection) urls.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setReadTimeout(APConfiguration.Http.TimeOut);
                urlConnection.setConnectTimeout(APConfiguration.Http.TimeOut);

                String ParamString = "";
                // The open-banner body includes the campaign key; the promotion body is built from
                // the device parameters only.
                if (requestType == OPEN_BANNER_NATIVE_VER2) {
                    ParamString = parameter.getPostBase64HttpParam(context, campaignKey);
                    apLog.logging("IGAW_ADPOPCORN", "requestType : " + requestType + ", q : " + ParamString, Log.VERBOSE);
                } else if (requestType == OPEN_PROMOTING_EVENT) {
                    ParamString = parameter.getPostBase64HttpParam(context);
                    apLog.logging("IGAW_ADPOPCORN", "requestType : " + requestType + ", q : " + ParamString, Log.VERBOSE);
                }

                // The body is written and the stream closed before the response is read, which is
                // the order HttpURLConnection needs for a POST.
                OutputStream outputStream = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(ParamString);
                writer.flush();

                writer.close();
                outputStream.close();

                is = openConnectionCheckRedirects(urlConnection);
                // A null stream, from a refused redirect or an error status, leaves the response
                // empty, and the parser then reports failure.
                if (is != null) {
                    // convert response to string
                    StringBuilder sb = new StringBuilder();
                    BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                    String line;
                    // readLine removes line breaks, so a response spread over several lines is
                    // joined into one string.
                    while ((line = rd.readLine()) != null) {
                        sb.append(line);

                    }
                    httpResponseString = sb.toString();
                    apLog.logging("IGAW_QA", "httpResponseString: " + httpResponseString, Log.VERBOSE);
                }

                // A new Message is created for each send. Posting it to the main-looper handler
                // moves all UI work onto the main thread.
                message = new Message();
                message.what = requestType;
                message.obj = httpResponseString;
                threadHandler.sendMessage(message);

            } catch (Exception e) {
                // Even on an exception the result is still posted, with any text read so far, so
                // the UI never waits on a progress dialog with no response coming.
                e.printStackTrace();
                message = new Message();
                message.what = requestType;
                message.obj = httpResponseString;
                threadHandler.sendMessage(message);

            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                // Keep-alive is turned off on platform versions older than API 8 (FROYO), where
                // reusing connections was unreliable.
                if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
                    System.setProperty("http.keepAlive", "false");
                }
                urlConnection.disconnect();
            }
        }
    }


    /**
     * Bound to the main looper, so callbacks can touch views whatever thread sent the message.
     * Message codes other than the two request types are ignored.
     */
    Handler threadHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OPEN_PROMOTING_EVENT:
                    callbackOpenPromotingEventInfoJson((String) msg.obj);
                    break;
                case OPEN_BANNER_NATIVE_VER2:
                    callbackGetNativeOpenBannerVer2InfoJson((String) msg.obj);
                    break;


                default:
                    break;
            }
        }
    };

    /**
     * Receives the join result from the network controller; request type 1 matches the type passed
     * in every join call.
     */
    IAPNetEventListener openBannerCallback = new IAPNetEventListener() {
        public void onNetResponseListener(int requestType, APCampaignResultModel result) {
            switch (requestType) {
                // Type 1 is the only code handled; other request types are ignored.
                case 1:
                    callbackParticipateCampaign(result);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Safe to call more than once: after the first dismiss the field is null and later calls do
     * nothing.
     */
    private void loadingProgDialogDismiss() {
        if (commonProgressDialog != null) {
            commonProgressDialog.dismiss();
            commonProgressDialog = null;
        }
    }
    /**
     * 신버전 open banner native v2 callback 함수
     */
    public void callbackGetNativeOpenBannerVer2InfoJson(String httpString) {
        // The progress dialog is dismissed first so it closes whatever the outcome. On success, a
        // missing campaign model shows a generic error, and web-bridge campaigns open no dialog
        // here. Install or execute campaigns show an "already installed" toast when their package
        // is present. On failure, result code 1000 shows a cannot-join toast, 2000 shows a
        // not-eligible toast, and any other code shows the generic error. Any exception also ends
        // in the generic error toast.
        try {
            loadingProgDialogDismiss();
            APGetNativeOpenBannerVer2JsonParser openBannerVer2Json = new APGetNativeOpenBannerVer2JsonParser(httpString);
            openBannerVer2Json.AnalyzeGetNativeOpenBannerVer2();
            final boolean isResult = openBannerVer2Json.getResult();
            final int resultCode = openBannerVer2Json.getResultCode();

            // 요청이 성공한 경우
            if (isResult) {
                /** Check StatusBar Height **/
                Activity activity = (Activity) context;
                Rect frame = new Rect();
                Window window = activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(frame);
                int top = frame.top;

                // 캠페인 모델을 만든다.
                openBannerCampaign = openBannerVer2Json.getCampaignModel();
                // A successful response with no campaign model is still shown to the user as an
                // error.
                if (openBannerCampaign == null) {
                    Toast.makeText(context, apLanguage.error_default, Toast.LENGTH_LONG).show();
                } else {
                    // When the server reports that the signature could not be used, the stored
                    // signature is reset so that a fresh one is used on the next request.
                    boolean sigResult = parameter.getSigResult();

                    apLog.logging("IGAW_ADPOPCORN", "parameter.getSigResult() : " + sigResult, Log.VERBOSE);

                    // sig 파라메터가 사용불가한 경우
                    if (sigResult == false) {
                        IgawSignatureManager.resetSgn(context);
                    }

                    // 웹브릿지를 사용하지 않는 경우에만 참여 다이얼로그를 띄운다.
                    if (openBannerCampaign.getUseWebBridgeUrl() == false) {
                        // An installed-package check is possible only for campaigns tied to an
                        // app; other types open the dialog without checking.
                        int badgeType = openBannerCampaign.getCampaignTypeCode();

                        // 앱참여형인 경우에는 이미 설치된 앱인지 여부를 판단할 수 있음
                        if (badgeType == APConstant.EXECUTE_TYPE || badgeType == APConstant.INSTALL_TYPE) {
                            boolean alreadyInstalled = false;
                            try {
                                // getApplicationInfo throws when the package is missing, which
                                // leaves alreadyInstalled false and shows the dialog.
                                PackageManager pm = context.getPackageManager();
                                pm.getApplicationInfo(openBannerCampaign.getPackageName(), 0);
                                alreadyInstalled = true;
                            } catch (Exception e) { }

                            if (alreadyInstalled) {
                                Toast.makeText(context, apLanguage.error_already_install, Toast.LENGTH_LONG).show();
                            } else {
                                showCampaignDialog();
                            }
                        }
                        else {        // 이외에는 앱체크를 해줄수는 없음
                            showCampaignDialog();
                        }
                    }
                }


            } else {
                // Only codes 1000 and 2000 have their own messages; every other failure code falls
                // back to the generic error.
                if (resultCode == 1000) { // 참여에 실패한 경우
                    Toast.makeText(context, apLanguage.error_cannotJoinInfo, Toast.LENGTH_LONG).show();
                } else if (resultCode == 2000) { // 이벤트 참여대상자가 아닌 광고 식별자를 가진 사용자
                    Toast.makeText(context, "이미 참여하셨거나,\n이벤트 참여 대상자가 아닙니다. ", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, apLanguage.error_default, Toast.LENGTH_LONG).show();
                }
            }


        } catch (Exception e) {
            Toast.makeText(context, apLanguage.error_default, Toast.LENGTH_LONG).show();
            apLog.logging("IGAW_OPENBANNER_V2",
                    "callback get native open banner ver2 json error - " + e.getStackTrace(), 0);
        }

    }

    /**
     * The order matters. First the current orientation is saved, then it is locked, then the
     * description texts are parsed, because they are constructor arguments, and only then is the
     * dialog built. Construction errors are printed and no dialog appears; the orientation then
     * stays locked.
     */
    private void showCampaignDialog(){
        Activity activity = (Activity)context;
        // Saved before setScreenConfiguration changes it, so closing the dialog can put back
        // exactly what the Activity had.
        activityOrientation = activity.getRequestedOrientation();
        landscapeMode = setScreenConfiguration(activity);
        // Fills campaignDescription, participationStep and rewardCondition; the dialog takes the
        // first two and the reward toast uses the third.
        getDialogConstructorInfo(openBannerCampaign.getDialogConstructor());
        // Built once and reused, so repeated campaigns share one network controller.
        if(controller == null){
            controller = new APNetworkController(context);
        }
        // Display scaling is set from this Activity before the dialog is built.
        APDisplayUtils.initScale(activity);
        try {
            // The two branches build the same dialog; they differ only in the final landscape
            // argument.
            if(landscapeMode){
                apCampaignDialog = new APCampaignDialog(context, APDialogManager.getDialogStyle(context), openBannerCampaign, apLanguage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs a custom event named with the campaign key, then sends the join
                        // request with the campaign's auth value; the result comes back through
                        // openBannerCallback as type 1.
                        adbrix_custom("click_participate_campaign", openBannerCampaign.getCampaignKey());
                        // IS_DEV picks the staging endpoint; otherwise the production endpoint is
                        // used.
                        if (IS_DEV)
                            controller.sendRequest(1, "https://staging.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/Join?authKey=", openBannerCampaign.getAuth(), openBannerCallback);
                        else
                            controller.sendRequest(1, "https://api.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/Join?authKey=", openBannerCampaign.getAuth(), openBannerCallback);

                        // Dismissing fires the dismiss listener, which clears the field and puts
                        // the orientation back; the join request keeps running on its own.
                        if(apCampaignDialog != null){
                            apCampaignDialog.dismiss();
                            apCampaignDialog = null;
                        }
                        // The reward-condition toast is shown as soon as the user taps, before the
                        // join response arrives.
                        showRewardConditionMessage();
                    }
                }, participationStep, campaignDescription, true);

                apCampaignDialog.show();

                // The listener is attached after show, and it runs however the dialog closes: by
                // tap, back key or outside touch.
                apCampaignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(apCampaignDialog != null){
                            apCampaignDialog = null;
                        }
                        try{
                            ((Activity) context).setRequestedOrientation(activityOrientation);
                        } catch (Exception e){}
                    }
                });

            } else {
                // Same as the landscape branch except for the portrait layout flag passed at the
                // end.
                apCampaignDialog = new APCampaignDialog(context, APDialogManager.getDialogStyle(context), openBannerCampaign, apLanguage, new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        adbrix_custom("click_participate_campaign", openBannerCampaign.getCampaignKey());
                        if (IS_DEV)
                            controller.sendRequest(1, "https://staging.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/Join?authKey=", openBannerCampaign.getAuth(), openBannerCallback);
                        else
                            controller.sendRequest(1, "https://api.adpopcorn.com/ap/v3/sdk/media/mediaservice.svc/Join?authKey=", openBannerCampaign.getAuth(), openBannerCallback);

                        if(apCampaignDialog != null){
                            apCampaignDialog.dismiss();
                            apCampaignDialog = null;
                        }
                        showRewardConditionMessage();
                    }
                }, participationStep, campaignDescription, false);

                apCampaignDialog.show();

                apCampaignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(apCampaignDialog != null){
                            apCampaignDialog = null;
                        }
                        try{
                            ((Activity) context).setRequestedOrientation(activityOrientation);
                        } catch (Exception e){}
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty text, null, the literal "null" in any letter case, or any parse failure sets all three
     * texts to empty.
     */
    private void getDialogConstructorInfo(String dialogConstructor){
        try{
            // A null or empty constructor means there is nothing to parse, so all three texts stay
            // empty.
            if(dialogConstructor != null && dialogConstructor.length() > 0){
                if(dialogConstructor.equalsIgnoreCase("null")){
                    campaignDescription = "";
                    participationStep = "";
                    rewardCondition = "";
                }else{
                    // getString throws if any key is missing, and then the catch block clears all
                    // three. Example: JSON with only CampaignDescription and ParticipationStep
                    // sets both, then fails on RewardCondition and resets all three to empty.
                    JSONObject jsonObject = new JSONObject(dialogConstructor);

                    // Keys are matched exactly as written, in the case shown.
                    campaignDescription = jsonObject.getString("CampaignDescription");
                    participationStep = jsonObject.getString("ParticipationStep");
                    rewardCondition = jsonObject.getString("RewardCondition");
                }
            }else{
                campaignDescription = "";
                participationStep = "";
                rewardCondition = "";
            }

        }catch (Exception e){
            e.printStackTrace();
            campaignDescription = "";
            participationStep = "";
            rewardCondition = "";
        }
    }

    /**
     * A timeout shows a generic error. A non-empty response must contain Result, ResultMsg and
     * RedirectURL, or a JSONException shows the generic error. A null result or an empty response
     * shows the network-connection notice.
     */
    private void callbackParticipateCampaign(APCampaignResultModel result) {
        // A null result is not a timeout, so it falls through to the network notice below.
        if (result != null && result.isTimeout()) {
            ShowCommonPopup(apLanguage.error, apLanguage.error_default, false);
        } else {
            // An empty response string is treated like no response and shows the network notice.
            if (result != null && result.getResponseString().length() > 0) {

                try {
                    apLog.logging("IGAW_OPENBANNER_V2", "return string = " + result.getResponseString(), Log.VERBOSE);

                    JSONObject jsonObject = new JSONObject(result.getResponseString());

                    // ResultMsg and RedirectURL are both required even when the result is success,
                    // because each getter throws if its key is absent.
                    boolean join_result = jsonObject.getBoolean("Result");
                    String resultMsg = jsonObject.getString("ResultMsg");
                    String redirectURL = jsonObject.getString("RedirectURL");

                    if (join_result) { //참여 성공 param
                        apLog.logging("IGAW_OPENBANNER_V2", "callbackParticipateCampaign successfully, redirectURL = "+redirectURL, Log.VERBOSE);
                        Intent joinCampaign = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(redirectURL);

                        joinCampaign.setData(uri);
                        try {
                            // When no installed app can open the redirect URL, startActivity
                            // throws, and the user sees the invalid-redirect popup instead.
                            context.startActivity(joinCampaign);
                        } catch (Exception intentEx) {
                            ShowCommonPopup(apLanguage.participate_check, apLanguage.invalid_redirect_url, true);
                            intentEx.printStackTrace();
                        }
                    } else {
                        // When the join fails, the server's own ResultMsg is shown to the user.
                        ShowCommonPopup(apLanguage.participate_check, resultMsg, true);
                    }

                } catch (JSONException e) {
                    ShowCommonPopup(apLanguage.error, apLanguage.error_default, false);
                    e.printStackTrace();
                }
            } else {
                // Reached when there is no result at all or the response is empty.
                ShowCommonPopup(apLanguage.notice, apLanguage.error_network_connection, false);
            }
        }
    }

    /**
     * Closes the progress dialog and any current common dialog first, so only one popup is held at
     * a time. The popup can be closed only by its button. Failures while building or showing it
     * are swallowed.
     */
    private void ShowCommonPopup(String title, String description, boolean activityFinish) {
        loadingProgDialogDismiss();
        commonDialogDismiss();
        String positiveMsg = apLanguage.error_alert_close_btn;

        try {
            // landscapeMode comes from the last setScreenConfiguration call, so the popup follows
            // the layout of the most recent campaign or promotion.
            commonDialog = new APDialogManager.CommonDialog(context, APDialogManager.getDialogStyle(context), title, description, positiveMsg, new View.OnClickListener() {
                public void onClick(View v) {
                    commonDialogDismiss();
                }
            }, landscapeMode, null);
            // Neither the back key nor an outside touch can close it; only the close button can.
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Closes the common dialog and clears its reference only while it is showing; otherwise the
     * next popup simply replaces the reference.
     */
    private void commonDialogDismiss() {
        if (commonDialog != null) {
            // A dialog that is no longer showing keeps its reference until another popup replaces
            // it.
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
                commonDialog = null;
            }
        }
    }

    /**
     * Shows the localized reward-condition prefix followed by this campaign's reward text, in one
     * long toast. Any failure is swallowed, so no toast appears.
     */
    private void showRewardConditionMessage(){
        try{
            String message = apLanguage.reward_condition;
            // Joining the converted HTML with a String turns it into plain text. Example: a prefix
            // of "<b>Reward:</b> " with "Open the app" shows "Reward: Open the app".
            message = Html.fromHtml(message) + rewardCondition;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }catch (Exception e){
        }
    }


    /**
     * Runs on the main thread. On success it shows the detail dialog; result code 1000 shows a
     * cannot-join toast; every other outcome shows the generic error. Each non-success path puts
     * back the orientation locked by openPromotionEvent.
     */
    public void callbackOpenPromotingEventInfoJson(String httpString) {
        try {
            loadingProgDialogDismiss();

            // A static parser turns the raw response into a campaign model; a null model counts as
            // failure.
            APPromotingCampaignModel promotingEvent = APOpenPromotingEventJsonParser.convertPromotingCampaign(httpString);

            // The detail dialog's dismiss listener takes over restoring the orientation on this
            // path.
            if (promotingEvent != null && promotingEvent.isResult()) {
                showSocialCampaignDetailView(promotingEvent);
            } else if (promotingEvent != null && promotingEvent.getResultCode() == 1000) {
                // Only code 1000 gets the cannot-join message; other failure codes fall to the
                // generic error below.
                Toast.makeText(context, apLanguage.error_cannotJoinInfo, Toast.LENGTH_LONG).show();
                ((Activity) context).setRequestedOrientation(activityOrientation);
            } else {
                // A null model or any other failure code gets the generic error.
                Toast.makeText(context, apLanguage.error_default, Toast.LENGTH_LONG).show();
                ((Activity) context).setRequestedOrientation(activityOrientation);
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            // The progress dialog is dismissed again because the exception may have happened
            // before the first dismiss finished.
            loadingProgDialogDismiss();
            Toast.makeText(context, apLanguage.error_default, Toast.LENGTH_LONG).show();
            try {
                ((Activity) context).setRequestedOrientation(activityOrientation);
            } catch (Exception e) {}
        }
    }


    /**
     * Shows the detail dialog for a successful promotion. Exceptions while building or showing it
     * are swallowed.
     */
    private void showSocialCampaignDetailView(APPromotingCampaignModel promotingEvent) {

        try {

            apSocialDialog = new APSocialDetailDialog(context, APDialogManager.getDialogStyle(context), promotingEvent, apLanguage);
            apSocialDialog.show();

            // The field check makes the orientation restore run once even if dismiss is reported
            // more than once.
            apSocialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The field is cleared before the orientation is restored, so any further
                    // dismiss event skips the restore.
                    if (apSocialDialog != null) {
                        apSocialDialog = null;
                        try{
                            ((Activity) context).setRequestedOrientation(activityOrientation);
                        } catch (Exception e){}

                    }
                }
            });
        } catch (Exception ex) {
        }
    }



    /*****************************************************
     * 신버전 브릿지 인터페이스
     *****************************************************/
    public String getBridgeConstructorInfo_NT(String bridgeConstructor) {
        // Passes the text to the shared parser and returns its result unchanged.
        return bridgeParser.bridgeConstructorParser(bridgeConstructor);
    }

    /**
     * Stores the dialog constructor in the shared parser; the page ID and tracking URL getters
     * below read from that same parser object.
     */
    public void setDialogConstructorInfo_NT(String dialogConstructor) {
        bridgeParser.setDialogConstructorInfo_NT(dialogConstructor);
    }

    /**
     * Each call returns whatever list the parser builds from the item text.
     */
    public ArrayList<APRewardItemInfo> getRewardItemInfo_NT(String item) {
        return bridgeParser.rewardItemParser(item);
    }

    public String getDialogConstructorPageId() {
        return bridgeParser.getPageId();
    }

    public String getDialogConstructorTrackingUrl() {
        return bridgeParser.getTrackingUrl();
    }

    /**
     * Locks the Activity to its current orientation and returns true for landscape. When the
     * sensor flag for that orientation is set and the API level is 9 or higher, the lock allows
     * both sides of that orientation; otherwise it is fixed to one side. Any other orientation
     * value returns false and leaves the Activity as it was.
     */
    public boolean setScreenConfiguration(Activity activity){
        // Raw values are used so the code compiles against older SDK levels that do not have these
        // constants.
        final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;      // ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        final int SCREEN_ORIENTATION_SENSOR_PORTRAIT  = 7;      // ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        final int ANDROID_BUILD_GINGERBREAD           = 9;      // Build.VERSION_CODES.GINGERBREAD

        boolean result;
        Configuration config = activity.getResources().getConfiguration();
        // Example: a landscape device with the landscape sensor flag on, at API 9 or higher, gets
        // the sensor-landscape lock (6) and a return of true.
        switch (config.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                result = false;

                // With the sensor flag off, both branches give the same fixed portrait lock; the
                // flag matters only at API 9 or higher.
                if (isSensorPortraitEnable())        //포트레이트 지원할떄
                {
                    if(Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
                        activity.setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    else
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else        //포트레이트 지원 안할때
                {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                result = true;
                if (isSensorLandscapeEnable())        //랜드스케이프 지원할때
                {
                    if(Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
                        activity.setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    else
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else        //랜드스케이프 지원 안할때
                {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                break;
            // An undefined or square orientation returns false and sets no lock.
            default:
                result = false;
                break;
        }

        return result;
    }

    public boolean isNewPromotingOffer() {
        return newPromotingOffer;
    }

    public void setNewPromotingOffer(boolean newPromotingOffer) {
        this.newPromotingOffer = newPromotingOffer;
    }

    /*****************************************************
     * 프로모션 이벤트 API
     * 내부적으로 호출되는 기능들은 여기서 바로 요청을 주도록 한다.
     *****************************************************/
    public void openPromotionEvent(Context context) {
        // Replaces the shared context, then saves and locks the Activity's orientation before the
        // request starts. The response callback or the detail dialog puts it back.
        this.context = context;
        adbrix_custom("click_promotionEvent_Btn", "");

        // A non-Activity context throws a cast error here, before any thread or dialog is created.
        Activity activity = (Activity)context;
        activityOrientation = activity.getRequestedOrientation();
        landscapeMode = setScreenConfiguration(activity);

        // The promotion request needs no campaign key, so an empty one is passed.
        HttpThreadVer2 thread = new HttpThreadVer2(OPEN_PROMOTING_EVENT, "");
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isHasPremiumTab() {
        return hasPremiumTab;
    }

    public void setHasPremiumTab(boolean hasPremiumTab) {
        this.hasPremiumTab = hasPremiumTab;
    }

    /**
     * Writes the value to preferences first and updates the in-memory copy only if the write did
     * not throw; any failure is swallowed.
     */
    public void setExceptionPermissionList(int exceptionPermissionList){
        try {
            SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("exceptionPermissionList", exceptionPermissionList);
            editor.commit();

            this.exceptionPermissionList = exceptionPermissionList;
        }catch (Exception e){}
    }

    /**
     * Returns the in-memory value when it is non-zero; otherwise it reads the stored value, which
     * defaults to 0.
     */
    public int getExceptionPermissionList(){
        int exceptionList;
        // Zero is the "not loaded" marker. A stored zero is read again from preferences on every
        // call and never cached.
        if(this.exceptionPermissionList == 0){
            SharedPreferences pref = context.getSharedPreferences("adpopcorn_sdk_flag", Context.MODE_PRIVATE);
            exceptionList = pref.getInt("exceptionPermissionList", 0);
        }else{
            exceptionList = this.exceptionPermissionList;
        }

        return exceptionList;
    }
}
