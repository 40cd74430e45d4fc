package com.igaworks.extension.adobeair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * FRE context whose function map exposes one dispatcher object per SDK module.
 */
public class IgawContext extends FREContext{

	@Override
	public void dispose() {
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		
		// The keys are the names ActionScript passes to call; a fresh function instance is built
		// each time the map is requested.
		Map<String,FREFunction> commonMap = new HashMap<String, FREFunction>();
		commonMap.put("IgawCommon", new IgawCommonFunction());
		commonMap.put("IgawAdpopcorn", new IgawAdpopcornFunction());
		commonMap.put("IgawAdbrix", new IgawAdbrixFunction());
		commonMap.put("IgawDisplayAd", new IgawDisplayAdFunction());
		commonMap.put("IgawLiveOps", new IgawLiveOpsFunction());
		commonMap.put("IgawCoupon", new IgawCouponFunction());
		commonMap.put("IgawPromotion", new IgawPromotionFunction());
		commonMap.put("IgawNanoo", new IgawNanooFunction());
		
		return commonMap;
	}

}
