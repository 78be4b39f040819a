/*
 * Image graph item, created empty as type IMAGE or from a JSON object.
 */
package io.data.instagram.model;

import org.json.JSONObject;

public class GraphImage extends BaseGraphItem {
    public GraphImage() {
        super(GraphType.IMAGE);
    }

    public GraphImage(JSONObject jsonObject) {
        super(jsonObject);
    }
}
