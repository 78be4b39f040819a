/*
 * Converts strings to and from Base64, always treating the text as UTF-8 bytes.
 */
package com.app.platform.prowebview.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    public static String decodeBase64(String encoded){
        // Malformed input makes Base64.decode throw IllegalArgumentException, which reaches the
        // caller.
        byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
        @SuppressLint("NewApi")
        String decodedString = new String(decodedBytes, StandardCharsets.UTF_8); // Specify UTF-8 encoding
        return decodedString;
    }

    public static String encodeBase64(String text){
        @SuppressLint("NewApi")
        byte[] originalBytes = text.getBytes(StandardCharsets.UTF_8); // Specify UTF-8 encoding
        // DEFAULT flags wrap the output into lines and append a trailing newline.
        return Base64.encodeToString(originalBytes, Base64.DEFAULT);
    }
}
