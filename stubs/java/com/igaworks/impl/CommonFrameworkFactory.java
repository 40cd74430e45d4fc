// Stand-in for the outside common SDK (com.igaworks), which can't be had here: hands out its
// one framework object.
package com.igaworks.impl;

public class CommonFrameworkFactory {

	private static final CommonFrameworkImpl COMMON_FRAMEWORK = new CommonFrameworkImpl();

	public static Object getCommonFramework() {
		return COMMON_FRAMEWORK;
	}
}
