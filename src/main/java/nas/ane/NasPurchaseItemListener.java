/*
 * Relays the three outcomes of a NASWall item purchase to the AIR side; each callback builds a
 * JSON object and dispatches it as the level of a status event whose code is one of ANECommon's
 * purchase codes. Every payload echoes the item ID and purchase count; ipUser is never forwarded.
 */
package nas.ane;

import com.nextapps.naswall.NASWall;

import org.json.JSONException;
import org.json.JSONObject;

public class NasPurchaseItemListener implements NASWall.OnPurchaseItemListener {

	private ANEContext aneContext;
	
	public NasPurchaseItemListener(ANEContext context) {
		this.aneContext = context;
	}
	
	@Override
	public void OnError(String ipUser, String itemID, int purchaseCount,
			int errorCode) {
		
		// With a null context each callback drops the event without sending anything.
		if(aneContext != null){
			
			try{
				
				// Item "sword", count 2, error 5 gives
				// {"itemID":"sword","purchaseCount":2,"errorCode":5}.
				JSONObject json = new JSONObject();
				json.put(ANECommon.JSON_ITEM_ID, itemID);
				json.put(ANECommon.JSON_PURCHASE_COUNT, purchaseCount);
				json.put(ANECommon.JSON_ERROR_CODE, errorCode);
				aneContext.dispatchStatusEventAsync(ANECommon.ON_PURCHASE_ITEM_ERROR, json.toString());
				
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void OnNotEnoughPoint(String ipUser, String itemID, int purchaseCount) {
		
		if(aneContext != null){
			
			try{
				
				// Unlike the error case no error code is sent; the event code alone marks the
				// shortfall.
				JSONObject json = new JSONObject();
				json.put(ANECommon.JSON_ITEM_ID, itemID);
				json.put(ANECommon.JSON_PURCHASE_COUNT, purchaseCount);
				aneContext.dispatchStatusEventAsync(ANECommon.ON_PURCHASE_ITEM_NOT_ENOUGH_POINT, json.toString());
				
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public void OnSuccess(String ipUser, String itemID, int purchaseCount,
			int point, String unit) {
		
		if(aneContext != null){
			
			try{
				
				// Success adds the point and unit NASWall reports, under the same keys the
				// user-point success event uses.
				JSONObject json = new JSONObject();
				json.put(ANECommon.JSON_ITEM_ID, itemID);
				json.put(ANECommon.JSON_PURCHASE_COUNT, purchaseCount);
				json.put(ANECommon.JSON_POINT, point);
				json.put(ANECommon.JSON_UNIT, unit);
				aneContext.dispatchStatusEventAsync(ANECommon.ON_PURCHASE_ITEM_SUCCESS, json.toString());
				
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
		
	}

}
