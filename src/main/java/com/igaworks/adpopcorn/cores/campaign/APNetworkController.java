/*
 * Runs each campaign request on its own daemon thread using the shared HTTP timeout for both
 * connect and read. It reads the whole response body into one string and posts an
 * APCampaignResultModel to the listener through a main-looper Handler. The listener is called once
 * per request, whether the request succeeds, fails or times out. GET and POST share one path and
 * differ only in whether a body is written.
 */
package com.igaworks.adpopcorn.cores.campaign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.interfaces.IAPNetEventListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Sends a campaign request (a GET of the URL prefix followed by the campaign's auth key, or a POST)
 * off the main thread and gives the outcome to the listener on the main thread.
 */
public class APNetworkController {

	public APNetworkController(Context context) {
	}

	public void sendRequest(int requestType, String urlPrefix, String auth, IAPNetEventListener listener) {
		// The URL is plain concatenation of the prefix and the auth value, with no separator or
		// encoding added.
		send(requestType, urlPrefix + auth, null, listener);
	}

	/** POSTs the body to the url; the outcome reaches the listener as sendRequest's does. */
	public void sendPostRequest(int requestType, String url, String body, IAPNetEventListener listener) {
		send(requestType, url, body, listener);
	}

	private void send(final int requestType, final String url, final String body, final IAPNetEventListener listener) {
		Thread thread = new Thread() {
			public void run() {
				final APCampaignResultModel result = request(url, body);
				// Posting to the main looper means the listener always runs on the UI thread,
				// whichever thread called sendRequest.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						listener.onNetResponseListener(requestType, result);
					}
				});
			}
		};
		// As a daemon thread, a pending request does not keep the process's JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	private APCampaignResultModel request(String url, String postBody) {
		APCampaignResultModel result = new APCampaignResultModel();
		// Starts as "" so the listener never gets a null response string, even after a failure.
		result.setResponseString("");
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(APConfiguration.Http.TimeOut);
			connection.setReadTimeout(APConfiguration.Http.TimeOut);
			if (postBody != null) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(postBody.getBytes("UTF-8"));
				}
			}
			StringBuilder body = new StringBuilder();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				// readLine strips line breaks, so a multi-line response is joined into one line.
				for (String line; (line = reader.readLine()) != null;) {
					body.append(line);
				}
			}
			// getInputStream throws for error statuses, which sends those to the generic catch; a
			// response counts as a success only for 200.
			result.setResult(connection.getResponseCode() == HttpURLConnection.HTTP_OK);
			result.setResponseString(body.toString());
		} catch (SocketTimeoutException e) {
			// Only the timeout flag is set here; the result flag is left as the model holds it.
			result.setTimeout(true);
		} catch (Exception e) {
			result.setResult(false);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return result;
	}
}
