/*
 * Initializes NASWall from the AIR side, taking a test-mode flag and optionally a user key.
 */
package nas.ane;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.nextapps.naswall.NASWall;

public class NASInitFunction implements FREFunction {

	private Activity activity;
	private boolean testMode = false;
	private String userKey = "";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
	
		activity = context.getActivity();
		
		// One argument calls init with the test-mode flag only; two add a user key; any other
		// count returns without calling init.
		if(args.length == 1){
			try {
				
				testMode = args[0].getAsBool();
				NASWall.init(activity, testMode);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if(args.length == 2){
			
			try {
				testMode = args[0].getAsBool();
				userKey = args[1].getAsString();
				NASWall.init(activity, testMode, userKey);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;

	}

}
