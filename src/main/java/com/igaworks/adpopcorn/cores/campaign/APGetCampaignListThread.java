/*
 * Fetches one page of offerwall campaigns on a background thread and reports the outcome through
 * APCampaignListCallback on the main thread. run marks the shared AdPOPcornParameter as
 * downloading, makes sure a signature is set, then calls sendRequest; for page 1 before the
 * parameters are initialized, the signature waits for the advertising ID or a 3000 ms timer,
 * whichever comes first. sendRequest POSTs the encoded parameters, reads the response through
 * openConnectionCheckRedirects and hands the text or null to sendResult. sendResult posts to the
 * main looper, clears the downloading flag, stores the parsed list for page_idx and maps the
 * outcome to a result state.
 */
package com.igaworks.adpopcorn.cores.campaign;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igaworks.adpopcorn.cores.AdPOPcornParameter;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.jsonparser.APOfferwallCampaignJsonParser;
import com.igaworks.core.AdvertisingIdClient;
import com.igaworks.core.DeviceIDManger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class APGetCampaignListThread extends Thread {
    /**
     * Static and bound to the main looper, so every instance posts its result to the UI thread;
     * sendResult recreates it if it is ever null.
     */
    private static Handler threadHandler = new Handler(Looper.getMainLooper());

    private APLog apLog;
    private final String TAG = "APGetCampaignListThread";

    private Context context;
    /**
     * Selects the failure state in sendResult: a first call reports 1 on any failure, a recall
     * reports 2 or 3.
     */
    private boolean isReCall = false;

    private AdPOPcornParameter params;
    /**
     * Set on the worker thread when a socket timeout occurs, and read later in the main-thread
     * runnable to choose state 2 over 3.
     */
    private boolean serverTimeout = false;

    private int page_idx;
    private String participated_ckey;

    /**
     * Stays true until the advertising-ID listener or the timer claims the request; both check it
     * under a lock on this thread object.
     */
    private boolean adInfoListenerTimeout = true;
    /**
     * Counts how many of the listener and the timer have fired; the listener sends only when it
     * sees 0.
     */
    private int requestCount = 0;

    private APCampaignListCallback callback;

    public APGetCampaignListThread(boolean isReCall, Context context, int page_idx, String participated_ckey, APCampaignListCallback callback) {
        apLog = new APLog();
        this.isReCall = isReCall;
        this.context = context;
        // params comes from the SDK singleton, so the downloading flag and signature written here
        // are shared with the SDK rather than owned by this thread.
        params = AdPOPcornSDKVer2.getAdPOPcornSDKInstance(this.context).getParameter();
        this.serverTimeout = false;
        this.page_idx = page_idx;
        this.participated_ckey = participated_ckey;
        requestCount = 0;
        adInfoListenerTimeout = true;
        this.callback = callback;
    }

    public void run() {
        super.run();

        try {
            // Cleared only inside the runnable posted by sendResult.
            params.setCampaignListDownloading(true);

            // Only the first page may need initialization; later pages go straight to sendRequest
            // with the signature params already holds.
            if (page_idx == 1) {
                if (params.isInitComplete()) {

                    apLog.logging(TAG, "AdPOPcornParameter already initialized", Log.VERBOSE);

                    // Parameters are ready, so the signature reuses the ID from getGoogleId
                    // without waiting.
                    params.setSignature(context, params.getGoogleId());
                    sendRequest();
                } else {
                    apLog.logging(TAG, "AdPOPcornParameter creating...", Log.VERBOSE);

                    DeviceIDManger didManager = DeviceIDManger.getInstance(context);
                    AdvertisingIdClient.AdInfo adInfo = didManager.getAndroidADID(context, new AdvertisingIdClient.ADIDCallbackListener() {
                        public void onResult(AdvertisingIdClient.AdInfo result) {
                            apLog.logging(TAG, "onResult, adInfo : " + result, Log.VERBOSE);

                            // Whichever of this listener and the 3000 ms timer comes first
                            // sends the request; the other finds requestCount nonzero.
                            boolean first;
                            synchronized (APGetCampaignListThread.this) {
                                // Example: if the timer fired first, requestCount is already 1, so
                                // first is false and this late result is dropped.
                                first = requestCount++ == 0;
                                adInfoListenerTimeout = false;
                            }
                            if (first) {

                                if (result != null) {
                                    params.setSignature(context, result.getId());
                                } else {
                                    // A missing advertising ID still yields a request, signed with
                                    // an empty ID.
                                    params.setSignature(context, "");
                                }
                                sendRequest();
                            }
                        }
                    });

                    // The fallback timer is armed only when the call returned no AdInfo, so an
                    // absent listener call still leads to a request after 3000 ms.
                    if (adInfo == null) {
                        try {
                            // A daemon timer, so a pending task does not keep the process alive;
                            // cancelling it inside run ends its thread after the single firing.
                            final Timer mTimer = new Timer(true);
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mTimer.cancel();
                                    boolean first;
                                    synchronized (APGetCampaignListThread.this) {
                                        // adInfoListenerTimeout is still true only if the listener
                                        // has not run; clearing it and bumping requestCount here
                                        // makes a later listener call skip its request.
                                        first = adInfoListenerTimeout;
                                        adInfoListenerTimeout = false;
                                        requestCount++;
                                    }
                                    if (first) {
                                        apLog.logging(TAG, "AdInfo timeout", Log.VERBOSE);

                                        params.setSignature(context, "");
                                        sendRequest();
                                    }
                                }
                            }, 3000);
                        } catch (Exception e) {

                        }
                    }
                }
            } else {

                apLog.logging(TAG, "page index > 1 && already initialized", Log.VERBOSE);

                sendRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRequest() {
        InputStream is = null;

        HttpURLConnection urlConnection = null;

        try {
            // Each path through this method, success or any exception, ends in exactly one
            // sendResult call.
            URL url = new URL(params.getGetCampaignJsonListUrlForPost());

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            // The same timeout bounds connecting and each read.
            urlConnection.setReadTimeout(APConfiguration.Http.TimeOut);
            urlConnection.setConnectTimeout(APConfiguration.Http.TimeOut);
            urlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent"));

            // The body is a single form field q whose value getPostBase64HttpParam builds from the
            // page index and the participated campaign key.
            String query = "q=" + params.getPostBase64HttpParam(context, page_idx, participated_ckey);

            apLog.logging("IGAW_QA", TAG + ": q : " + query, Log.VERBOSE);

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

            writer.write(query);
            writer.flush();
            // Closing the writer finishes the request body before the response is opened.
            writer.close();
            os.close();

            is = openConnectionCheckRedirects(urlConnection);

            // is is null when the response could not be opened or a redirect was refused;
            // sendResult(null) then reports a failure state.
            if (is != null) {
                StringBuilder sb = new StringBuilder();
                // readLine drops line terminators, so a multi-line response is joined into one
                // string without newlines.
                BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                String line;

                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }

                String httpResponseString = sb.toString();

                apLog.logging("IGAW_QA", "httpResponseString: " + httpResponseString, Log.VERBOSE);
                sendResult(httpResponseString);
            } else {
                sendResult(null);
            }
        } catch (SocketTimeoutException e) {
            // Timeouts from connecting, writing or reading lines land here;
            // openConnectionCheckRedirects catches its own timeouts and sets the same flag.
            serverTimeout = true;
            sendResult(null);
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(null);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Build.VERSION.SDK is the API level as a string; below FROYO this turns off HTTP
            // keep-alive for connections opened afterwards in the process.
            if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
                System.setProperty("http.keepAlive", "false");
            }

            urlConnection.disconnect();
        }
    }

    /**
     * Follows redirects by hand with automatic following turned off: for status 300 to 307 except
     * 304 and 306, the Location header is resolved against the current URL and a new connection
     * opened. Example: a 302 with a relative Location resolves against the current URL's host. A
     * missing Location, a non-HTTP(S) target, or a sixth redirect after five followed ones returns
     * null. Exceptions are swallowed and the last opened stream, or null, is returned.
     */
    private InputStream openConnectionCheckRedirects(URLConnection c) {
        boolean redir;
        int redirects = 0;

        InputStream in = null;

        try {
            do {
                if (c instanceof HttpURLConnection) {
                    ((HttpURLConnection) c).setInstanceFollowRedirects(false);
                }

                // We want to open the input stream before
                // getting headers
                // because getHeaderField() et al swallow
                // IOExceptions.
                in = c.getInputStream();
                redir = false;

                if (c instanceof HttpURLConnection) {
                    HttpURLConnection http = (HttpURLConnection) c;

                    int stat = http.getResponseCode();
                    apLog.logging("IGAW_QA", "URL status: " + stat, Log.VERBOSE);
                    if (stat >= HttpURLConnection.HTTP_MULT_CHOICE && stat <= 307 && stat != HttpURLConnection.HTTP_NOT_MODIFIED && stat != 306) {
                        URL base = http.getURL();
                        String loc = http.getHeaderField("Location");
                        URL target = null;
                        if (loc != null) {
                            target = new URL(base, loc);
                        }
                        http.disconnect();
                        // Follow only http/https redirects, at most 5 times
                        if (target == null || !(target.getProtocol().equals("http") || target.getProtocol().equals("https")) || redirects >= 5) {
                            apLog.logging("IGAW_QA", "illegal URL redirect", Log.VERBOSE);
                            return null;
                        }
                        c = target.openConnection();
                        redirects++;
                        redir = true;
                    }
                }

            } while (redir);
        } catch (Exception e) {
            // Only a timeout sets serverTimeout here, so a recall can report state 2; other errors
            // leave the flag unchanged.
            if (e instanceof SocketTimeoutException) serverTimeout = true;
        }
        return in;
    }

    /**
     * Runs the outcome handling on the main thread, so the callback and setCampaignListArray run
     * there rather than on the worker; if posting throws, no callback is made.
     */
    private void sendResult(final String httpResponseString) {
        try {
            if (threadHandler == null) {
                threadHandler = new Handler(Looper.getMainLooper());
            }

            threadHandler.post(new Runnable() {
                @Override
                public void run() {
                    int resultCode = 0;
                    // Cleared before parsing, so the flag resets on success and on failure alike.
                    params.setCampaignListDownloading(false);

                    if (httpResponseString != null) {
                        apLog.logging("IGAW_QA", TAG + ": httpResponseString : " + httpResponseString, Log.VERBOSE);

                        try {
                            // resultCode is read from a static field of the parser right after
                            // convertCampaignList; if that call throws, resultCode stays 0 in the
                            // failure callback.
                            AdPOPcornSDKVer2.getAdPOPcornSDKInstance(context).setCampaignListArray(APOfferwallCampaignJsonParser.convertCampaignList(context, httpResponseString), page_idx);
                            resultCode = APOfferwallCampaignJsonParser.resultCode;

                            apLog.logging("IGAW_QA", TAG + ": resultCode : " + resultCode, Log.VERBOSE);

                            if (callback != null)
                                callback.onCallback(0, resultCode);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Result state 1 is for a first call; a recall (isReCall) reports 3,
                            // or 2 when the failure was a server timeout.
                            if (!isReCall) {
                                if (callback != null)
                                    callback.onCallback(1, resultCode);
                            } else {
                                // 재호출시 에러 메시지
                                if (callback != null)
                                    callback.onCallback(3, resultCode);
                            }
                        }
                    } else {
                        // Null response: state 1 on a first call; on a recall, 2 when
                        // serverTimeout was set and 3 otherwise, with resultCode 0 in each case.
                        if (!isReCall) {
                            if (callback != null)
                                callback.onCallback(1, resultCode);
                        } else {
                            if (serverTimeout) {
                                if (callback != null)
                                    callback.onCallback(2, resultCode);
                            } else {
                                if (callback != null)
                                    callback.onCallback(3, resultCode);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }
}
