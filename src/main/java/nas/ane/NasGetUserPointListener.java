/*
 * Turns NASWall's user-point results into status events: success sends the point and unit as JSON,
 * failure sends the error code; the ipUser argument is not forwarded.
 */
package nas.ane;

import com.nextapps.naswall.NASWall;

import org.json.JSONException;
import org.json.JSONObject;

public class NasGetUserPointListener implements NASWall.OnUserPointListener {

	private ANEContext aneContext;
	
	public NasGetUserPointListener(ANEContext context) {
		aneContext = context;
	}

	@Override
	public void OnError(String ipUser, int errorCode) {
		
		if(aneContext != null){
			
			try{
				
				// For errorCode 3 the level string is {"errorCode":3}, sent with event code "2".
				JSONObject json = new JSONObject();
				json.put(ANECommon.JSON_ERROR_CODE, errorCode);
				aneContext.dispatchStatusEventAsync(ANECommon.ON_USER_POINT_ERROR, json.toString());
				
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void OnSuccess(String ipUser, int point, String unit) {
		
		if(aneContext != null){
			
			try{
				
				JSONObject json = new JSONObject();
				// For 100 points in unit "P" the level holds point 100 and unit P; a null unit
				// leaves the unit key out.
				json.put(ANECommon.JSON_POINT, point);
				json.put(ANECommon.JSON_UNIT, unit);
				aneContext.dispatchStatusEventAsync(ANECommon.ON_USER_POINT_SUCCESS, json.toString());
				
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
		
	}

}
