package oracle.e1.bssvfoundation.impl.security;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Encodes the passwords the business services keep in their ini files (jdbj.ini, jde.ini): Base64
 * text of Triple DES (DESede, ECB, PKCS5 padding) cipher text of the UTF-8 password, under the same
 * all-zero key as the other stored values. The cipher text is a multiple of 8 bytes; when its length
 * is also a multiple of 3 one zero byte is appended, so the Base64 text always ends with '=', the
 * mark by which readers tell an encoded value from a plain one.
 */
public class Encryptor {

	private static final byte[] KEY = new byte[24];

	private static final int BLOCK_SIZE = 8;

	private Encryptor() {
	}

	/**
	 * @return the encoded text, ending with '='
	 */
	public static String encrypt(String plainText) {
		try {
			// A null plainText throws NullPointerException here, which is rethrown as
			// IllegalArgumentException.
			byte[] cipherText = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
			// PKCS5 padding makes the cipher text 8, 16, 24... bytes. Only multiples of 24 divide
			// by 3 and would encode without '='. For example, 24 bytes becomes 25, which encodes
			// as 36 characters ending in "==".
			if (cipherText.length % 3 == 0) {
				cipherText = Arrays.copyOf(cipherText, cipherText.length + 1);
			}
			return Base64.getEncoder().encodeToString(cipherText);
		} catch (Exception e) {
			throw new IllegalArgumentException("Value cannot be encrypted: " + e.getMessage(), e);
		}
	}

	/**
	 * @param encodedText text made by encrypt
	 * @return the plain text
	 */
	public static String decrypt(String encodedText) {
		try {
			// Trimming lets a value read with surrounding whitespace decode. Text that is not
			// valid Base64 becomes IllegalArgumentException.
			byte[] cipherText = Base64.getDecoder().decode(encodedText.trim());
			// The cipher text is a multiple of 8, so a length of 8n+1 can only come from the byte
			// encrypt adds; for example, 25 bytes become 24 again.
			if (cipherText.length % BLOCK_SIZE == 1) {
				cipherText = Arrays.copyOf(cipherText, cipherText.length - 1);
			}
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(cipherText), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalArgumentException("Value cannot be decrypted: " + e.getMessage(), e);
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		// A new Cipher is built on every call, so concurrent calls share no cipher state.
		SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY));
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(mode, key);
		return cipher;
	}
}
