/*
 * Builds the function table of an AIR native extension context: each getFunctions call returns a
 * new HashMap from five ActionScript names to new function objects, and dispose does nothing.
 */
package nas.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * FRE context of the NASWall extension; ActionScript calls its functions by the names below.
 */
public class ANEContext extends FREContext {

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// Keys are matched exactly, so "NasPurchaseItem" and "NasClose" must be called with that
		// casing, unlike the three "NAS" names.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("NASInit", new NASInitFunction());
		functionMap.put("NASOpen", new NASOpenFunction());
		functionMap.put("NASGetUserPoint", new NASGetUserPointFunction());
		functionMap.put("NasPurchaseItem", new NasPurchaseItemFunction());
		functionMap.put("NasClose", new NasCloseFunction());

		return functionMap;
	}

}
