/*
 * Registers the native functions of the extension under the names ActionScript uses to invoke
 * them. Each name maps to one FREFunction implementation, and dispose releases nothing.
 */
package com.igaworks.extension.adobeair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class IgawContext extends FREContext{

	@Override
	public void dispose() {
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		
		// Each call builds a new map with new function instances, so field state such as
		// methodName is never shared between two maps.
		Map<String,FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("IgawCommon", new IgawCommonFunction());
		functionMap.put("IgawAdpopcorn", new IgawAdpopcornFunction());
		functionMap.put("IgawAdbrix", new IgawAdbrixFunction());
		functionMap.put("IgawDisplayAd", new IgawDisplayAdFunction());
		functionMap.put("IgawLiveOps", new IgawLiveOpsFunction());
		functionMap.put("IgawCoupon", new IgawCouponFunction());
		functionMap.put("IgawPromotion", new IgawPromotionFunction());
		functionMap.put("IgawNanoo", new IgawNanooFunction());
		
		return functionMap;
	}

}
