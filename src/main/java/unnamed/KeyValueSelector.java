/*
 * Holds an ordered map of entries with a title and a current index, and looks entries up by their
 * position in insertion order. keyAt and valueAt walk the key set from the start, so each lookup
 * takes time linear in the position. currentKey and currentValue apply these lookups to index.
 * copy builds a new selector from the same entries and title.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class KeyValueSelector {
    /**
     * A raw LinkedHashMap keeps insertion order, which the position lookups rely on.
     */
    public LinkedHashMap entries = new LinkedHashMap();
    public String title = "";
    public HashMap<String, String> extras = new HashMap<>();
    /**
     * index is not bounds-checked. Outside 0 to size-1, currentKey and currentValue return null.
     */
    public int index;
    public boolean dirty = false;

    /**
     * Example: with entries {a=1, b=2}, keyAt(1) returns "b", and keyAt(2) or keyAt(-1) returns
     * null. The key is returned through toString.
     */
    public String keyAt(int position) {
        int i = 0;
        for (Object key : entries.keySet()) {
            if (i == position) {
                return key.toString();
            }
            i++;
        }
        return null;
    }

    public Object currentKey() {
        return keyAt(index);
    }

    public Object currentValue() {
        return valueAt(index);
    }

    public Object valueAt(int position) {
        int i = 0;
        for (Object key : entries.keySet()) {
            if (i == position) {
                return entries.get(key);
            }
            i++;
        }
        return null;
    }

    public KeyValueSelector(LinkedHashMap aEntries, String aTitle) {
        index = 0;
        entries.clear();
        entries.putAll(aEntries);
        title = aTitle;
    }

    public KeyValueSelector(String aDefaultUrl, String aTitle) {
        index = 0;
        // Holds one entry under the fixed key "URL_KEY_DEFAULT", so position 0 maps to
        // aDefaultUrl.
        entries.put("URL_KEY_DEFAULT", aDefaultUrl);
        title = aTitle;
    }

    /**
     * putAll shares the same key and value objects. The copy starts at index 0, and its extras and
     * dirty keep their initial values.
     */
    public KeyValueSelector copy() {
        LinkedHashMap newEntries = new LinkedHashMap();
        newEntries.putAll(entries);
        return new KeyValueSelector(newEntries, title);
    }
}
