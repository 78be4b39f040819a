package app.ixvira.event;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
	public static final String[] strings;

	static {
		// Decodes the XOR-obfuscated string table.
		String[] decoded = new String[3];
		int position = -1;
		char chunkLength = '\u0003';
		int index = 0;
		outer: while (true) {
			int start = position + 1;
			char[] chars = ""
					.substring(start, start + chunkLength).toCharArray();
			int length = chars.length;
			int offset;
			int decoding;
			if (length <= 1) {
				offset = 0;
				decoding = 1;
			} else {
				offset = 0;
				decoding = 0;
			}
			while (true) {
				if (decoding != 0) {
					int counter = offset;
					while (true) {
						char original = chars[offset];
						int slot = counter % 7;
						chars[offset] = (char) (original ^ (slot != 0
								? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 83 : 124 : 108 : 36 : 89 : 103 : 31));
						counter++;
						if (length != 0) {
							break;
						}
						offset = length;
					}
					offset = counter;
					decoding = 0;
					continue;
				}
				if (length <= offset) {
					String value = new String(chars).intern();
					int nextIndex = index + 1;
					decoded[index] = value;
					position = start + chunkLength;
					if (position < 30) {
						chunkLength = ""
								.charAt(position);
						index = nextIndex;
						break;
					}
					break outer;
				}
				decoding = 1;
			}
		}
		strings = decoded;
	}

	public static Cipher createCipher(boolean mode, SecretKeySpec keySpec) {
		int flowFlag = AslyticEvent.flowFlag;
		Cipher cipher = null;
		try {
			int opmode = 2;
			cipher = Cipher.getInstance(strings[2]);
			if (flowFlag == 0) {
				if (mode) {
					opmode = 1;
				}
			} else {
				opmode = mode ? 1 : 0;
			}
			cipher.init(opmode, keySpec);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return cipher;
	}

	public static SecretKeySpec createKey(String key) {
		return new SecretKeySpec(Base64.decode(key, 8), strings[0]);
	}

	public static byte[] decrypt(byte[] encryptedValue, String key) throws BadPaddingException, IllegalBlockSizeException {
		return createCipher(false, createKey(key)).doFinal(encryptedValue);
	}

	public static byte[] decryptBase64(String base64, String key) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
		return decrypt(Base64.decode(base64.getBytes(strings[1]), 8), key);
	}

	public static byte[] encrypt(byte[] value, String key) throws BadPaddingException, IllegalBlockSizeException {
		return createCipher(true, createKey(key)).doFinal(value);
	}

	public static String encryptToBase64(byte[] value, String key) throws BadPaddingException, IllegalBlockSizeException {
		return Base64.encodeToString(encrypt(value, key), 8);
	}
}
