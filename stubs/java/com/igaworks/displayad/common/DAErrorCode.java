// Stand-in for the outside display ad service's error type (com.igaworks.displayad), which can't
// be had here: a code and a message saying what went wrong.
package com.igaworks.displayad.common;

public class DAErrorCode {

	public static final int NOT_INITIALIZED = 1;
	public static final int EMPTY_SPOT_KEY = 2;
	public static final int NOT_LOADED = 3;

	private final int errorCode;
	private final String errorMessage;

	public DAErrorCode(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
