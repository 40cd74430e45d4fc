/*
 * Calls NASWall.open with a user key, and optionally an age and a sex code, taken from the AIR
 * call's arguments.
 */
package nas.ane;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.nextapps.naswall.NASWall;

public class NASOpenFunction implements FREFunction {

	private Activity activity;
	private String userKey = "";
	private int age = 0;
	private NASWall.SEX sex = NASWall.SEX.SEX_UNKNOWN;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
	
		activity = context.getActivity();
		
		// One argument passes only the user key; three add age and sex; any other count opens
		// nothing.
		if(args.length == 1){
			try {
				
				userKey = args[0].getAsString();
				NASWall.open(activity, userKey);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if(args.length == 3){
			
			try {
				userKey = args[0].getAsString();
				age = args[1].getAsInt();
				
				// Sex code 0 maps to male and 1 to female; any other code leaves the field as it
				// was, SEX_UNKNOWN unless an earlier call on this instance changed it.
				if(args[2].getAsInt() == 0){
					sex = NASWall.SEX.SEX_MALE;
				} else if(args[2].getAsInt() == 1){
					sex = NASWall.SEX.SEX_FEMALE;
				}
				
				NASWall.open(activity, userKey, age, sex );
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;

	}

}
