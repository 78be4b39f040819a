/*
 * Saves a remote configuration object into SharedPreferences, with one private preferences file
 * per top-level section. saveConfig walks the top-level keys, and writeSection clears that
 * section's file and passes its object to writeObject. writeObject recurses through nested objects
 * via writeValue and stores each leaf under a key made by joining the parent keys with no
 * separator. Values are stored by their JSON type and unsupported ones are skipped. Errors are
 * printed and swallowed at each level, so one bad entry does not stop the rest.
 */
package com.mivonia.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置写入器,把远端配置写入<b>SharedPreferences</b>
 */
public final class ConfigPreferencesWriter {

    /**
     * Used here only to open the preferences files.
     */
    public Context context;

    public ConfigPreferencesWriter(Context context) {
        this.context = context;
    }

    /**
     * Keeps only the string elements of the array: numbers, objects and nulls are dropped,
     * duplicates collapse and order is lost. A null array gives an empty immutable set.
     */
    private Set<String> toStringSet(JSONArray array) {
        if (array == null) {
            return Collections.emptySet();
        }
        Set<String> set = new HashSet<>();

        int i = 0;
        while (i < array.length()) {
            try {
                Object o = array.get(i);
                if (o instanceof String) {
                    set.add((String) o);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
        }
        return set;
    }

    /**
     * 把提指定的配置块写入文件
     *
     * @param config    从远程获取的所有配置
     * @param blockName <b>远程配置块</b>名称
     */
    private void writeSection(JSONObject config, String blockName) {
        // optJSONObject gives null when the section's value is not an object. writeObject then
        // fails on keys(), the catch prints the error, and the file is left empty.
        JSONObject section = config.optJSONObject(blockName);
        SharedPreferences sp =
                context.getSharedPreferences(strings[2] + blockName, Context.MODE_PRIVATE);

        // 将要写入
        SharedPreferences.Editor writer = sp.edit()
                .clear();
        // Applying right away commits the clear, so keys from an earlier save are gone even if
        // writing fails.
        writer.apply();

        try {
            writeObject(section, null, writer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs in finally, so whatever was put before an exception is still saved.
            writer.apply();
        }
    }

    /**
     * 将<b>JSONObject</b> section写入指定的文件
     *
     * @param section 需要持久化的小节
     * @param path    键名前缀
     * @param writer  写入用的编辑器
     */
    private void writeObject(JSONObject section, String path, SharedPreferences.Editor writer) {
        Iterator<String> keysIterator = section.keys();
        while (keysIterator.hasNext()) {
            try {
                String key = keysIterator.next();
                Object obj = section.get(key);

                String fullKey;
                // Nested keys are joined with an empty separator: {"a":{"b":1}} stores int 1 under
                // "ab", so a sibling key "ab" in the same section would write to the same entry.
                if (TextUtils.isEmpty(path)) {
                    fullKey = "" + key;
                } else {
                    fullKey = path + "" + key;
                }

                writeValue(section, fullKey, obj, writer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void writeValue(
            JSONObject section,
            String path, Object obj, SharedPreferences.Editor writer
    ) {
        if (section == null) {
            return;
        }

        // JSON对象，则继续递归写入
        if (obj instanceof JSONObject) {
            try {
                writeObject((JSONObject) obj, path, writer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // 写入非JSON对象
        if (obj instanceof Integer) {
            // Integer maps to int and Long to long; value kinds that match no branch, such as
            // JSONObject.NULL, are not written.
            writer.putInt(path, (Integer) obj);
        } else if (obj instanceof String) {
            writer.putString(path, (String) obj);
        } else if (obj instanceof Boolean) {
            writer.putBoolean(path, (Boolean) obj);
        } else if (obj instanceof Long) {
            writer.putLong(path, (Long) obj);
        }
        else if (obj instanceof Float || obj instanceof Double) {
            try {
                // A (float) cast on an Object unboxes through Float, so a Double throws
                // ClassCastException here. The catch then unboxes the Double and narrows it: 1.5
                // is stored as 1.5f, and 0.1 as the nearest float.
                writer.putFloat(path, (float) obj);
            } catch (Exception e) {
                e.printStackTrace();
                writer.putFloat(path, (float)((double) obj));
            }
        } else if (obj instanceof JSONArray) {
            Set<String> set = toStringSet((JSONArray) obj);
            writer.putStringSet(path, set);
        }
    }

    /**
     * 把配置写入本地文件
     *
     * @param config 要写入的配置
     */
    public void saveConfig(JSONObject config) {
        // A null config is logged with the tag and message from the strings table, and no file is
        // touched.
        if (config == null) {
            Log.e(strings[1],
                    strings[0]
            );
            return;
        }

        try {
            Iterator<String> sectionIterator = config.keys();
            while (sectionIterator.hasNext()) {
                // Each section is written on its own; writeSection catches its own failures, so a
                // bad section does not stop later ones.
                String sectionName = sectionIterator.next();
                // save the config
                writeSection(config, sectionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three entries: index 0 is the null-config log message, index 1 the log tag, and index 2 the
     * preferences file name prefix.
     */
    public static final String[] strings;

    static {
        // Decoded like the other tables: a length character, then characters XOR-ed by position
        // modulo 7 with 0x04, 0x0E, 0x22, 0x6C, 0x42, 30, 59. The first length is 0x11 and
        // decoding stops at offset 46.
        String[] decoded = new String[3];
        char chunkLength = '\u0011';
        int cursor = -1;
        int stringIndex = 0;
        outer:
        while (true) {
            int start = cursor + 1;
            char[] charArray = ""
                    .substring(start, start + chunkLength).toCharArray();
            int count = charArray.length;
            int pos;
            int decoding;
            if (count <= 1) {
                pos = 0;
                decoding = 1;
            } else {
                pos = 0;
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int next = pos;
                    while (true) {
                        char charAtIndex = charArray[pos];
                        int key2;
                        switch (next % 7) {
                            case 0:
                                key2 = 0x04;
                                break;

                            case 1:
                                key2 = 0x0E;
                                break;

                            case 2:
                                key2 = 0x22;
                                break;

                            case 3:
                                key2 = 0x6C;
                                break;

                            case 4:
                                key2 = 0x42;
                                break;

                            case 5:
                                key2 = 30;
                                break;

                            default:
                                key2 = 59;
                                break;
                        }
                        charArray[pos] = (char) (charAtIndex ^ key2);
                        next++;
                        if (count != 0) {
                            break;
                        }
                        pos = count;
                    }
                    pos = next;
                    decoding = 0;
                    continue;
                }
                if (count <= pos) {
                    String string = new String(charArray).intern();
                    int nextIndex = stringIndex + 1;
                    decoded[stringIndex] = string;
                    cursor = start + chunkLength;
                    if (cursor < 46) {
                        chunkLength = ""
                                .charAt(cursor);
                        stringIndex = nextIndex;
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                decoding = 1;
            }
        }
    }
}
