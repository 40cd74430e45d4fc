/*
 * Asks NASWall for the user's point balance; the answer arrives later through a
 * NasGetUserPointListener, which dispatches it to this context as a status event.
 */
package nas.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.nextapps.naswall.NASWall;

public class NASGetUserPointFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		NASWall.getUserPoint(context.getActivity(), new NasGetUserPointListener((ANEContext)context));
		return null;
	}

}
