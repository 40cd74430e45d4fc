// Stand-in for the extension host's runtime (com.adobe.fre), which is not available here:
// a function of a context's map, called by the host by name.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
