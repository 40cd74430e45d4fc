package com.igaworks.adpopcorn.cores.common;

/**
 * SDK_VERSION goes out as version= in every request's parameters.
 */
public class APUpdateLog {

	/** Dotted numbers: APSignatureManager sums them. */
	public static String SDK_VERSION = "4.2.1";
}
