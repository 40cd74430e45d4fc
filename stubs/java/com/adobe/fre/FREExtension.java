// Stand-in for the extension host's runtime (com.adobe.fre), which is not available here:
// the entry class of an extension, which the host loads by name.
package com.adobe.fre;

public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
