package com.igaworks.adpopcorn.cores.campaign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.interfaces.IAPNetEventListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Sends a campaign request (a GET of the URL prefix followed by the campaign's auth key) off the
 * main thread and gives the outcome to the listener on the main thread.
 */
public class APNetworkController {

	private final Context context;

	public APNetworkController(Context context) {
		this.context = context;
	}

	public void sendRequest(final int requestType, final String urlPrefix, final String auth, final IAPNetEventListener listener) {
		Thread thread = new Thread() {
			public void run() {
				final APCampaignResultModel result = get(urlPrefix + auth);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						listener.onNetResponseListener(requestType, result);
					}
				});
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	private APCampaignResultModel get(String url) {
		APCampaignResultModel result = new APCampaignResultModel();
		result.setResponseString("");
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(APConfiguration.Http.TimeOut);
			connection.setReadTimeout(APConfiguration.Http.TimeOut);
			StringBuilder body = new StringBuilder();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				for (String line; (line = reader.readLine()) != null;) {
					body.append(line);
				}
			}
			result.setResult(connection.getResponseCode() == HttpURLConnection.HTTP_OK);
			result.setResponseString(body.toString());
		} catch (SocketTimeoutException e) {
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
