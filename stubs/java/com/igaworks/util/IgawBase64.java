// Stand-in for the outside common SDK's Base64 helper (com.igaworks.util), which can't be had
// here: standard Base64 of the UTF-8 text.
package com.igaworks.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class IgawBase64 {

	public static String encodeString(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
