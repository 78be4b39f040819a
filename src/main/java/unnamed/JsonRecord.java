/*
 * Contract for saving a JSON object under a long key and loading one back.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonRecord {
    void save(long key, JSONObject object);
    JSONObject load();
}
