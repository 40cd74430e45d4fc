// Stand-in for the outside common SDK's encryption helper (com.igaworks.core), which can't be had
// here: AES under a key of this stand-in's own, Base64 text out. The offerwall server's stand-in
// decrypts with the same key.
package com.igaworks.core;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESGetPuid {

	public static final String KEY = "stand-in-aes-key";

	public static String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}
}
