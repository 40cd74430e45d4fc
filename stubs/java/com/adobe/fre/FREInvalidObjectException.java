// Stand-in for the extension host's runtime (com.adobe.fre), which is not available here:
// the checked exception that FREObject's getters declare.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {

	public FREInvalidObjectException(String message) {
		super(message);
	}
}
