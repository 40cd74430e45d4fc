// Stand-in for the extension host's runtime (com.adobe.fre), which is not available here:
// the checked exception that FREObject's getters declare.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {

	public FRETypeMismatchException(String message) {
		super(message);
	}
}
