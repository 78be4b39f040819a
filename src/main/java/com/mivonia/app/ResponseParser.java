/*
 * Turns the raw HTTP body from fetchConfig into configuration JSON. The text is Base64-decoded and
 * AES-decrypted with the request's secret key. The bytes are read as text in the charset named by
 * charsetName, and the result is parsed as a JSONObject. This runs as the map step of the
 * request's Single, so any exception it throws becomes that Single's error.
 */
package com.mivonia.app;

import org.json.JSONObject;

import app.ixvira.event.AesCrypto;
import io.reactivex.functions.Function;

public class ResponseParser implements Function<String, JSONObject> {

    /**
     * Set by the static block when the class loads, before any apply call.
     */
    public final static String charsetName;

    public final ConfigRequest request;
    public final AsConfigRequester requester;

    public ResponseParser(AsConfigRequester requester, ConfigRequest request) {
        this.requester = requester;
        this.request = request;
    }

    @Override
    public JSONObject apply(String response) throws Exception {
        try {
            byte[] bytes = AesCrypto.decryptBase64(response, request.getSecretKey());
            return new JSONObject(new String(bytes, charsetName));
        } catch (Exception e) {
            // Failures are printed and rethrown unchanged, so the map step turns them into an
            // error signal.
            e.printStackTrace();
            throw e;
        }
    }


    static {
        // Each character is XOR-ed by position modulo 7 with 0x4B, 0x6D, 0x68, 0x74, 0x62, 0x6D,
        // 0x41, one character per pass until pos reaches count, and the result is interned.
        char[] charArray = "".toCharArray();
        int count = charArray.length;
        int pos = 0;
        if (count <= 1 || count > pos) {
            do {
                int next = pos;
                while (true) {
                    char charAtIndex = charArray[pos];
                    int c;
                    switch (next % 7) {
                        case 0:
                            c = 0x4B;
                            break;

                        case 1:
                            c = 0x6D;
                            break;

                        case 2:
                            c = 0x68;
                            break;

                        case 3:
                            c = 0x74;
                            break;

                        case 4:
                            c = 0x62;
                            break;

                        case 5:
                            c = 0x6D;
                            break;

                        default:
                            c = 0x41;
                            break;
                    }
                    charArray[pos] = (char) (charAtIndex ^ c);
                    next++;
                    if (count != 0) {
                        break;
                    }
                    pos = count;
                }
                pos = next;
            } while (count > pos);
        }
        charsetName = new String(charArray).intern();
    }
}
