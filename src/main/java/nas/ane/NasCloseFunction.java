/*
 * Registers a NasCloseListener with NASWall so its close callback reaches this context; the
 * function itself closes nothing.
 */
package nas.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.nextapps.naswall.NASWall;

public class NasCloseFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		NASWall.setOnCloseListener(new NasCloseListener((ANEContext)context));
		
		return null;
	}

}
