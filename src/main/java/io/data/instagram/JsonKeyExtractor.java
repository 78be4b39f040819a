package io.data.instagram;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class JsonKeyExtractor implements Function<JSONObject, String> {
    public static final String[] keys;

    // Decodes the JSON keys from an encoded string in length-prefixed chunks
    static {
        String[] decodedKeys = new String[3];
        char chunkLength = '\u000f';
        int dataIndex = -1;
        int index = 0;
        outer: while (true) {
            int chunkStart = dataIndex + 1;
            char[] chars = "".substring(chunkStart, chunkStart + chunkLength).toCharArray();
            int length = chars.length;
            int charIndex;
            int decrypt;
            if (length <= 1) {
                charIndex = 0;
                decrypt = 1;
            } else {
                charIndex = 0;
                decrypt = 0;
            }
            while (true) {
                if (decrypt != 0) {
                    int keyIndex = charIndex;
                    while (true) {
                        char original = chars[charIndex];
                        int keyPosition = keyIndex % 7;
                        int order = 27;
                        if (keyPosition != 0) {
                            if (keyPosition != 1) {
                                if (keyPosition != 2) {
                                    if (keyPosition != 3) {
                                        order = keyPosition != 4 ? keyPosition != 5 ? 101 : 45 : 10;
                                    }
                                } else {
                                    order = 33;
                                }
                            }
                        } else {
                            order = 47;
                        }
                        chars[charIndex] = (char) (original ^ order);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        charIndex = length;
                    }
                    charIndex = keyIndex;
                    decrypt = 0;
                    continue;
                }
                if (length <= charIndex) {
                    String decoded = new String(chars).intern();
                    int nextCount = index + 1;
                    decodedKeys[index] = decoded;
                    dataIndex = chunkStart + chunkLength;
                    if (dataIndex < 30) {
                        chunkLength = "".charAt(dataIndex);
                        index = nextCount;
                        break;
                    }
                    keys = decodedKeys;
                    break outer;
                }
                decrypt = 1;
            }
        }
    }

    @Override
    public String apply(final JSONObject jsonObject) {
        try {
            return jsonObject.getJSONObject(keys[2]).getJSONObject(keys[0]).getString(keys[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
