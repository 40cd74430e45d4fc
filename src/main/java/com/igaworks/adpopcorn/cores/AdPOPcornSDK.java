/*
 * Runs a two-step client reward exchange over HTTP and reports each step to a reward item
 * listener. tryToGetRewardItem, also called from onResume while client reward is active, gets an
 * advertising ID, builds the pending-reward URL and starts an HttpThread. That thread posts the
 * response body to a main-looper Handler, which parses it into reward items and stores the
 * server's usn and cv in rewardPendingResult. didGiveRewardItem later reads those stored values to
 * send a completion request, whose parsed result is reported together with the reward key. Setters
 * and the SharedPreferences restore methods rebuild the request parameter objects whenever a key
 * or USN changes.
 */
package com.igaworks.adpopcorn.cores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.igaworks.adpopcorn.cores.common.APConfigHelper;
import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.cores.common.APLog;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.cores.jsonparser.APGetRewardCompleteJsonParserModel;
import com.igaworks.adpopcorn.cores.jsonparser.APGetRewardPendingJsonParserModel;
import com.igaworks.adpopcorn.cores.reward.complete.APRewardCompleteParameter;
import com.igaworks.adpopcorn.cores.reward.pending.APRewardPendingParameter;
import com.igaworks.adpopcorn.cores.reward.pending.APRewardPendingResult;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornExtensionEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornParameter;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornSDK;
import com.igaworks.core.AdvertisingIdClient;
import com.igaworks.core.DeviceIDManger;
import com.igaworks.impl.CommonFrameworkImpl;
import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONException;

/**
 * One instance holds one parameter object, which is cast to AdPOPcornParameter, plus the reward
 * request and result state shared by all of its requests.
 */
public class AdPOPcornSDK implements IAdPOPcornSDK {
	public static final String TAG = "IGAW_ADPOPCORN";
	public static final String CLIENT_REWARD_TAG = "IGAW_ADPOPCORN_CLIENT_REWARD";
	public static final String OPENBANNER_TAG = "IGAW_OPENBANNER_V2";
	protected String TRACKING_CATEGORY = "";
	public static boolean IS_DEV = false;

	/**
	 * Set to this in the constructor and handed to the pending-reward JSON parser, so the parser
	 * can reach this instance.
	 */
	protected AdPOPcornSDK sdk;
	protected Context context;
	protected AdPOPcornParameter parameter;
	
	protected String activity = "";
	protected String redirecturlParameter = null;
	
	/**
	 * Static, so the listener set through the last instance used is shared by every instance and
	 * by the static onClosed methods.
	 */
	protected static IAdPOPcornEventListener apEventListener = null;
	protected static IAdPOPcornExtensionEventListener apExtensionEventListener = null;
	
	protected IgawRewardItemEventListener rewardItemEventListener = null;

	protected APLog apLog = new APLog();
	
	/**
	 * These are the message.what codes read by threadHandler. HttpThread puts its requestType
	 * straight into message.what, so a request type must use the same number as its handler case.
	 */
	static final int GET_ERROR_DES = 1;
	static final int GET_REWARD_PENDING_DES = 2;
	static final int GET_REWARD_COMPLETE_DES = 3;

	/**
	 * Builds the pending-reward URL from media key, USN and secret key, and is rebuilt whenever
	 * any of those change.
	 */
	protected APRewardPendingParameter rewardPendingParameter = new APRewardPendingParameter();
	protected APRewardCompleteParameter rewardCompleteParameter = new APRewardCompleteParameter();

	/**
	 * Filled by ParseRewardPendingJson and read by the completion requests, so a completion
	 * request uses the usn and cv from the latest pending response parsed.
	 */
	protected APRewardPendingResult rewardPendingResult = new APRewardPendingResult();
	
	protected boolean isClientReward = false;
	/**
	 * Each request replaces this reference, and a thread that is already running carries on to
	 * completion.
	 */
	protected HttpThread thread;
	
	/**
	 * The network info is set on the parameter before the reward parameter objects are built from
	 * its keys.
	 */
	public AdPOPcornSDK(Context context, IAdPOPcornParameter argsParameter) {		
		this.context = context;
		this.parameter = (AdPOPcornParameter) argsParameter;
		this.parameter.setNetworkInfo(APConfigHelper.getCustomNetworkInfo(context));
		rewardPendingParameter.setParameter(parameter.getMediaKey(), parameter.getUsn(), parameter.getSecretKey(), context);
		rewardCompleteParameter.setParameter(parameter.getMediaKey(), parameter.getSecretKey(), context);
		
		Log.d("IGAW_QA", "adpopcorn sdk version : "+APUpdateLog.SDK_VERSION+" thirdparty");
		Log.d("IGAW_QA", "adpopcorn sdk media key : "+ parameter.getMediaKey());
		
		this.sdk = this;
	}
	
	/**
	 * At this level the method only logs, and its arguments are not read.
	 */
	public void showADPage(String key, String token, String extra, boolean isRedirect) {
		
		apLog.logging(TAG, "SHOW AD PAGE ", Log.VERBOSE);
		
	}

	@Override
	public void setEventListener(IAdPOPcornEventListener listener) {
		apEventListener = listener;
	}
	
	@Override
	public void setExtensionEventListener(IAdPOPcornExtensionEventListener extendsionListener) {
		apExtensionEventListener = extendsionListener;
	}

	/**
	 * Turns off automatic redirects and follows 3xx responses by hand, opening a new connection
	 * each time. It returns null for a refused redirect. If any exception is thrown, it returns
	 * the last stream it opened, which may be null.
	 */
	private InputStream openConnectionCheckRedirects(URLConnection c) {
		  InputStream rec_in =null;
		  boolean redir;
		  int redirects = 0;
		  try{
			  do {
			    redir = false;
			    if (c instanceof HttpURLConnection) {
			      ((HttpURLConnection) c).setInstanceFollowRedirects(false);
			    }
			    rec_in = c.getInputStream();
			    if (c instanceof HttpURLConnection) {
			      HttpURLConnection http = (HttpURLConnection) c;
			      int status = http.getResponseCode();
			      apLog.logging("IGAW_QA", "URL status: " + status, Log.VERBOSE);
			      // Statuses 300 to 307 count as redirects, except 304 (not modified) and 306.
			      if (status >= HttpURLConnection.HTTP_MULT_CHOICE && status <= 307 & status != 306 &&
			        status != HttpURLConnection.HTTP_NOT_MODIFIED) {
			        URL base = http.getURL();
			        String loc = http.getHeaderField("Location");
			        URL target = null;
			        if (loc != null) {
			          // A relative Location header is resolved against the URL of the current
			          // connection.
			          target = new URL(base, loc);
			        }
			        http.disconnect();
			        // Redirection should be allowed only for HTTP and HTTPS
			        // and should be limited to 5 redirections at most.
			        if (target == null || !(target.getProtocol().equals("http")
			          || target.getProtocol().equals("https"))
			          || redirects >= 5) {
			        	apLog.logging("IGAW_QA", "illegal URL redirect", Log.VERBOSE);
			          return null;
			        }
			        redir = true;
			        c = target.openConnection();
			        redirects++;
			      }
			    }
			 } while (redir);
		  }catch(Exception err){
			  
		  }
		  return rec_in;
	}
	
	/**
	 * Only logs the exception with the current stack trace. The request type arrives from msg.arg1
	 * of an error message.
	 */
	protected void requestErrorHandler(java.lang.Exception e, int requestType){
		
		StackTraceElement[] Trace = new Throwable().getStackTrace(); 
		apLog.logging(TAG, Trace, e.toString(), 0);
		
	}
	
	@SuppressLint("HandlerLeak")
	Handler threadHandler = new Handler(Looper.getMainLooper()){
		@Override
	    public void handleMessage(Message msg) {
			
			switch(msg.what){
			
			case GET_ERROR_DES:
				requestErrorHandler((java.lang.Exception)msg.obj, msg.arg1);
				break;
			case GET_REWARD_PENDING_DES:
				callbackGetPendingRewardItems((String)msg.obj, context);
				break;	
			case GET_REWARD_COMPLETE_DES:
				// Stays empty when the message carries no bundle, because HttpThread attaches one
				// only for a non-empty reward key.
				String rewardkey = "";
				
				try {
					Bundle dataBundle = msg.getData();
					
					if(dataBundle != null){
						rewardkey = dataBundle.getString("rewardkey");
					}
				} catch (Exception e) {
					
				}
				
				callbackOnRewardCompleted((String)msg.obj, rewardkey, context);
				break;
			}
		}
	};

	/**
	 * Sends one GET per instance and posts the response body to threadHandler under its request
	 * type. On an exception it posts GET_ERROR_DES instead, with the request type in arg1 and the
	 * exception in obj.
	 */
	class HttpThread extends Thread{
		protected String url = "";
		protected int requestType = 0;
		protected Message message;
		protected String httpResponseString = "";
		
		protected String trackID = null;
		protected String trackCategory = null;
		
		private String rewardkey = "";

		public HttpThread(String url, int requestType){
			this.url = url;
			this.requestType = requestType;
			this.rewardkey = "";
		}
		
		public HttpThread(String url, int requestType, String rewardkey){
			this.url = url;
			this.requestType = requestType;
			this.rewardkey = rewardkey;
		}
		
		public void setTrackId(String trackid) {
			this.trackID = trackid;
		}
		
		public void run(){
			HttpURLConnection urlConnection = null;
			InputStream is = null;
			try{
				
				URL url = new URL(this.url);
				
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoInput(true);
				// Both connect and read use the same configured timeout, and a timeout ends in the
				// error message path.
				urlConnection.setReadTimeout(APConfiguration.Http.TimeOut);
				urlConnection.setConnectTimeout(APConfiguration.Http.TimeOut);
				
				is = openConnectionCheckRedirects(urlConnection);

				// When no stream came back, httpResponseString stays empty and the message is
				// still sent, so the parser receives "".
				if(is != null)
				{
					StringBuilder sb = new StringBuilder();
					// Lines are read with the platform default charset and joined without
					// separators, so the body arrives as one line.
					BufferedReader rd = new BufferedReader(new InputStreamReader(is));
					String line = "";
					while ((line = rd.readLine()) != null) 
					{
						sb.append(line);
					}
					this.httpResponseString = sb.toString();
					apLog.logging("IGAW_QA", "httpResponseString: " + this.httpResponseString, Log.VERBOSE);
				}
				
				message = new Message();
				message.what = requestType;
				message.obj = httpResponseString;
				
				// Only completion requests carry a reward key; pending requests use the
				// two-argument constructor and send no bundle.
				if(rewardkey != null && rewardkey.length() > 0){
					Bundle dataBundle = new Bundle();
					dataBundle.putString("rewardkey", rewardkey);
					message.setData(dataBundle);
				}
				
				threadHandler.sendMessage(message);
				
			}catch(java.lang.Exception e){
				StackTraceElement[] Trace = new Throwable().getStackTrace(); 
				apLog.logging(TAG, Trace, e.toString(), 0);
				
				message = new Message();
				message.what = GET_ERROR_DES;
				message.arg1 = requestType;
				message.obj = e;
				
				threadHandler.sendMessage(message);
			}finally{
				
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
												
						e.printStackTrace();
					}
				}
				
				// Build.VERSION.SDK is the API level as a string. Below FROYO, HTTP keep-alive is
				// turned off for the whole process.
				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO)
					System.setProperty("http.keepAlive", "false");
				
				urlConnection.disconnect();
				
			}
		}
	}
	
	/**
	 * While client reward is active, every resume polls the server again for pending rewards.
	 */
	public void onResume(){
		apLog.logging(TAG, "AdPOPcornSDK onResume", Log.VERBOSE);
		
		if(this.isClientReward)
			tryToGetRewardItem();
	}
	
	// 클라이언트 보상 연동을 위한 소스
	public void callbackGetPendingRewardItems(String receivedData, Context context){
		//타겟에서 넘어온 데이터를 가지고 지급해야될 아이템 정보를 리스트로 만들어 내부에 호출됨
		try {
				// Parsing also fills rewardPendingResult, whose result flag and message are then
				// passed along with the items.
				List<IgawRewardItem> rewardPendingModels = ParseRewardPendingJson(receivedData);
				if(rewardPendingModels==null)
				{
					apLog.logging(CLIENT_REWARD_TAG, "rewardItem null", 0);
				}
				// An empty or null list gives no listener call, so the app only hears about this
				// step when there is at least one item.
				if(rewardPendingModels!=null && rewardPendingModels.size()>0){	
					// toArray with a zero-length array returns a new array sized to the list.
					IgawRewardItem[] rewardItemArray = new IgawRewardItem[0];
					rewardItemArray = rewardPendingModels.toArray(rewardItemArray);
					onGetRewardInfo(rewardPendingResult.isResult(), rewardPendingResult.getResultMsg(), rewardItemArray);
				}
		} catch (Exception e) {
			apLog.logging(CLIENT_REWARD_TAG,"아이템 지급 요청 실패 = \n "+ e.getMessage(), 0);
			e.printStackTrace();
		}	
	}
	
	//아이템 지급 결과를 JSON으로 부터 받아 결과를 가공함
	protected List<IgawRewardItem> ParseRewardPendingJson(String receivedDataString) throws JSONException{
		// The parser receives this instance through sdk.
		APGetRewardPendingJsonParserModel pendingJsons = new APGetRewardPendingJsonParserModel(receivedDataString, sdk);
		List<IgawRewardItem> parseModels = pendingJsons.AnalyeHttpResponse();

		//Set result or error
		rewardPendingResult.setResult(pendingJsons.GetPendingRewardResult());
		rewardPendingResult.setResultMsg(pendingJsons.GetPendingResponseMessage());
		rewardPendingResult.setResultCode(pendingJsons.GetPendingRewardResultCode());
		rewardPendingResult.setCv(pendingJsons.GetPendingRewardClientVerify());
		rewardPendingResult.setSigned(pendingJsons.GetPendingRewardSigned());
		rewardPendingResult.setUsn(pendingJsons.GetPendingRewardUSN());

		return parseModels;
	}

	/**
	 * If no listener was set on this instance, it adopts the one registered with
	 * CommonFrameworkImpl, if any. It then returns whether a listener is now set.
	 */
	public boolean isSetRewardItemCallbackListner(){
		
		if(this.rewardItemEventListener == null){
			if(CommonFrameworkImpl.getClientRewardListener() != null){
				setRewardItemCallbackListener(CommonFrameworkImpl.getClientRewardListener());
			}
		}
		return this.rewardItemEventListener != null;
	}

	public void setRewardItemCallbackListener(IgawRewardItemEventListener listener){
		this.rewardItemEventListener = listener;
	}
	
	/**
	 * Does nothing when no listener is set.
	 */
	public void onGetRewardInfo(boolean rewardResult, String message, IgawRewardItem[] rewardItem){
		if(this.rewardItemEventListener != null){
			rewardItemEventListener.onGetRewardInfo( rewardResult,  message,  rewardItem);
		}
	}

	public void onDidGiveRewardItemResult(boolean rewardResult, String message, int resultCode, String completedRewardItemKey){
		if(this.rewardItemEventListener != null){
			rewardItemEventListener.onDidGiveRewardItemResult( rewardResult, message, resultCode, completedRewardItemKey);
		}
	}

	/**
	 * When init is complete, the stored Google ID is used at once. Otherwise the advertising ID is
	 * fetched asynchronously, and a null result sends no request and no callback.
	 */
	public void didGiveRewardItem(final String rkey){
		apLog.logging(CLIENT_REWARD_TAG, "Did Give Reward Item", Log.VERBOSE);
		try{
			if(parameter.isInitComplete()) {
				sendCompleteClientRewardRequest(rkey, parameter.getGoogleId());
			} else{
				DeviceIDManger didManager = DeviceIDManger.getInstance(context);
				
				didManager.getAndroidADID(context,new AdvertisingIdClient.ADIDCallbackListener() {
					
					@Override
					public void onResult(AdvertisingIdClient.AdInfo adInfo) {
						if(adInfo!=null){
							sendCompleteClientRewardRequest(rkey, adInfo.getId());
						}

						
					}
				});
			}
		}catch(Exception e){
			apLog.logging(CLIENT_REWARD_TAG, "didGiveRewardItem Exception - \n " + e.getMessage(), 0);
			e.printStackTrace();
		}
	}
	
	/**
	 * Here cv comes from the last pending response, while the Unity variant takes it from its
	 * caller.
	 */
	private void sendCompleteClientRewardRequest(String rkey, String adid){
		try{
			String usn = rewardPendingResult.getUsn();
			String gusn = rewardPendingResult.getGusn();
			String cv = rewardPendingResult.getCv();
			String requestUrl  = rewardCompleteParameter.getCompletedRewardRequestURL(usn, gusn, cv, rkey, adid);
			// The reward key rides along in the message bundle, so callbackOnRewardCompleted can
			// report which item this result is for.
			thread = new HttpThread(requestUrl, GET_REWARD_COMPLETE_DES, rkey);
			// A daemon thread does not keep the process alive while a request is still pending.
			thread.setDaemon(true);
			thread.start();
		}catch(Exception e){
			apLog.logging(CLIENT_REWARD_TAG, "sendCompleteClientRewardRequest Exception - \n " + e.getMessage(), 0);
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as didGiveRewardItem, except the caller supplies cv instead of using the stored
	 * value.
	 */
	public void didGiveRewardItemForUnity(final String cv, final String rewardkey){
		apLog.logging(CLIENT_REWARD_TAG, "Did Give Reward Item For Unity", Log.VERBOSE);
		try{
			if(parameter.isInitComplete()) {
				sendCompleteClientRewardRequestForUnity(cv, rewardkey, parameter.getGoogleId());
			} else{
				DeviceIDManger didManager = DeviceIDManger.getInstance(context);
				
				didManager.getAndroidADID(context,new AdvertisingIdClient.ADIDCallbackListener() {
					
					@Override
					public void onResult(AdvertisingIdClient.AdInfo adInfo) {
						if(adInfo!=null){
							sendCompleteClientRewardRequestForUnity(cv, rewardkey, adInfo.getId());
						}
											
					}
				});
			}
		}catch(Exception e){
			apLog.logging(CLIENT_REWARD_TAG, "didGiveRewardItemForUnity Exception - \n " + e.getMessage(), 0);
			e.printStackTrace();
		}
	}
	
	private void sendCompleteClientRewardRequestForUnity(String cv, String rkey, String adid){
		try{
			String usn = rewardPendingResult.getUsn();
			String gusn = rewardPendingResult.getGusn();
			String requestUrl  = rewardCompleteParameter.getCompletedRewardRequestURL(usn, gusn, cv, rkey, adid);
			thread = new HttpThread(requestUrl, GET_REWARD_COMPLETE_DES, rkey);
			thread.setDaemon(true);
			thread.start();
		}catch(Exception e){
			apLog.logging(CLIENT_REWARD_TAG, "sendCompleteClientRewardRequestForUnity Exception - \n " + e.getMessage(), 0);
			e.printStackTrace();
		}
	}

	/**
	 * If the response cannot be parsed, the failure is only logged and onDidGiveRewardItemResult
	 * is not called for that reward key.
	 */
	public void callbackOnRewardCompleted(String receivedData, String rewardkey, Context context){
		try {
			apLog.logging(CLIENT_REWARD_TAG, "아이템 지급 처리 확정 요청", Log.VERBOSE);
			APGetRewardCompleteJsonParserModel parseResult = ParseCompletedGiveRewardItemJson(receivedData);
			 
			boolean isSuccess = parseResult.GetCompletedRewardResponseResult();
			int resultCode = parseResult.GetCompletedRewardResponseResultCode();
			String message = parseResult.GetCompletedRewardMessage();
			
			apLog.logging(CLIENT_REWARD_TAG, "callback On Reward Completed "+ isSuccess +"/"+ message +"/"+ resultCode +"/"+ rewardkey, Log.VERBOSE);
			onDidGiveRewardItemResult(isSuccess, message, resultCode, rewardkey);
			
	
		} catch (Exception e) {
			apLog.logging(CLIENT_REWARD_TAG, "아이템 지급 처리 확정 완료 실패 - \n" + e.getMessage(), 0);
			e.printStackTrace();
		}
	}
	
	//아이템 지급 완료 결과를 JSON으로 부터 받아와서 가공함
	protected APGetRewardCompleteJsonParserModel ParseCompletedGiveRewardItemJson(String responseString) throws JSONException {
		// The raw response is logged with a stack trace at DEBUG level before parsing.
		String logMessage = "HTTP JSON Response = " + responseString;
		StackTraceElement[] Trace = new Throwable().getStackTrace(); 
		apLog.logging(CLIENT_REWARD_TAG, Trace, logMessage, Log.DEBUG);
		
		APGetRewardCompleteJsonParserModel jsonResult = new APGetRewardCompleteJsonParserModel(responseString);
		jsonResult.AnalyzeHttpResponse();
		
		return jsonResult;
	}
	
	
	/**
	 * Both the client reward flag and a listener are required. The listener check may adopt the
	 * shared listener as a side effect.
	 */
	public void tryToGetRewardItem() {
		try{
			if(this.isClientReward && isSetRewardItemCallbackListner()){
				
				if(parameter.isInitComplete()) {
					sendPendingClientRewardRequest(parameter.getGoogleId());
				} else{
					DeviceIDManger didManager = DeviceIDManger.getInstance(context);
					
					didManager.getAndroidADID(context,new AdvertisingIdClient.ADIDCallbackListener() {
						
						@Override
						public void onResult(AdvertisingIdClient.AdInfo adInfo) {
							if(adInfo!=null){
								sendPendingClientRewardRequest(adInfo.getId());
							}
	
							
						}
					});
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void sendPendingClientRewardRequest(String adid){
		try{
			// A request is sent only when a URL can be built. A null URL ends the attempt quietly
			// after logging.
			String requestUrl = rewardPendingParameter.getRewardRequestURL(adid);
            apLog.logging(CLIENT_REWARD_TAG, "CONNECT TO ADPOPCORN REWARD SERVER by URL : " + requestUrl, Log.VERBOSE);
            if (requestUrl != null){
                thread = new HttpThread(requestUrl, GET_REWARD_PENDING_DES);
                thread.setDaemon(true);
                thread.start();
            }
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Only sets the flag, and no request is sent until the next tryToGetRewardItem or onResume.
	 */
	public void activeClientReward(boolean isActive) {
        this.isClientReward = isActive;
	}

	/**
	 * If there is no active network, calling isConnected on the missing info throws, and the catch
	 * returns false.
	 */
	public boolean getNetworkState(){
		 ConnectivityManager cm;
		 boolean isAvailabeNetwork = false;
		 try{
			 cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			 if(cm != null){
				 NetworkInfo aNetwork = cm.getActiveNetworkInfo();
				 if(cm != null && aNetwork.isConnected()){
					 isAvailabeNetwork = true;
				 }				 
			 }else
			 {
				 isAvailabeNetwork = false;
			 }
		 }catch(Exception e){
			 isAvailabeNetwork = false;
		 }
		return isAvailabeNetwork;
	}
    
	
	/**
	 * Static and uses the shared listener, so it works without an instance and does nothing when
	 * none is set.
	 */
	public static void onClosedOfferWallPage(){
		if (apEventListener != null){
			Log.d("IGAW_QA", "called onClosedOfferWallPage");
			apEventListener.OnClosedOfferWallPage();
		}
	}
	
	public static void onClosedAdPage(){
		if (apExtensionEventListener != null){
			Log.d("IGAW_QA", "called onClosedAdPage");
			apExtensionEventListener.OnClosedAdPage();
		}
	}
	
	/**
	 * Only the pending parameter takes the USN. The completion URL gets its usn from
	 * rewardPendingResult instead.
	 */
	public void setUsn(String usn){
		Log.d("IGAW_QA", "adpopcorn sdk setUsn :"+usn);
		parameter.setUsn(usn);
		rewardPendingParameter.setParameter(parameter.getMediaKey(), parameter.getUsn(), parameter.getSecretKey(), context);
	}
	
	/**
	 * key must be non-null. The app key and hash key rebuild both reward parameter objects, and
	 * any other key is only stored in the parameter.
	 */
	public void setUserFilter(String key, String value) {
		parameter.setUserFilter(key, value);
		if(key.equals("igaworks_app_key")) {
			rewardPendingParameter.setParameter(parameter.getMediaKey(), parameter.getUsn(), parameter.getSecretKey(), context);
			rewardCompleteParameter.setParameter(parameter.getMediaKey(), parameter.getSecretKey(), context);
		} else if(key.equals("igaworks_hash_key")) {
			rewardPendingParameter.setParameter(parameter.getMediaKey(), parameter.getUsn(), parameter.getSecretKey(), context);
			rewardCompleteParameter.setParameter(parameter.getMediaKey(), parameter.getSecretKey(), context);
		}
	}
	
	public AdPOPcornParameter getParameter(){
		return parameter;
	}
	
	/**
	 * Replaces the parameter without rebuilding the reward parameter objects, so they keep the
	 * keys and USN they were built with.
	 */
	public void setParameter(AdPOPcornParameter parameter){
		this.parameter = parameter;
	}
	
	public void setMarket(String marketPlace){
		this.parameter.setMarketPlace(marketPlace);
	}
	
	/**
	 * Reads the shared "adpopcorn_parameter" preferences and goes through setUsn, so the pending
	 * parameter is rebuilt with the stored USN.
	 */
	public void restoreUsn(Context context){
		//Restore USN
		SharedPreferences pref4Usn = context.getSharedPreferences("adpopcorn_parameter", Context.MODE_PRIVATE);
		// The sentinel default tells "never stored" apart from any stored value, so nothing is
		// overwritten when no USN was saved.
		String usnValue = pref4Usn.getString("adpopcorn_sdk_usn", "__UNDEFINED__USN__");
		
		if(!usnValue.equals("__UNDEFINED__USN__")){
			Log.d("IGAW_QA", "restoreUsn : " + usnValue);
			this.setUsn(usnValue);
		}
	}
	
	public void restoreMarketPlace(Context context){
		//Restore Marketplace 
		SharedPreferences pref4Market = context.getSharedPreferences("adpopcorn_parameter", Context.MODE_PRIVATE);
		// The sentinel default marks a market that was never stored, and only a stored value is
		// passed to setMarket.
		String marketValue = pref4Market.getString("adpopcorn_sdk_market", "__UNDEFINED__MARKET__");
		
		if(!marketValue.equals("__UNDEFINED__MARKET__")){
			// Restore market
			this.setMarket(marketValue);
		}
	}
}
