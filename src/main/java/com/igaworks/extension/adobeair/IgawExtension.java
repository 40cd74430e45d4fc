/*
 * Extension entry point: createContext returns a new IgawContext for any context type, and
 * initialize and dispose do nothing.
 */
package com.igaworks.extension.adobeair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class IgawExtension implements FREExtension{
	@Override
	public FREContext createContext(String contextType) {
		return new IgawContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
