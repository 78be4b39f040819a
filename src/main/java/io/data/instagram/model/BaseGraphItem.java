/*
 * Holds the fields of one graph API node, which InstaRequest and the Graph subclasses read through
 * the getters. The JSON constructor picks the type by the same rules as InstaRequest.parseItem, so
 * a parsed node's graphType agrees with the subclass it was built as. The type-only constructor
 * leaves every field null except the empty thumbnail list.
 */
package io.data.instagram.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One Instagram post or sidecar child as the graph API gives it: its type (from "__typename"), id,
 * shortcode, display URL and thumbnail sizes.
 */
public class BaseGraphItem {
    public static boolean flipState;
    public static boolean flowToggle;

    public enum GraphType {
        IMAGE,
        VIDEO,
        SIDECAR;

        public static int flowFlag;
    }

    public GraphType graphType;
    public String id;
    public String shortCode;
    public String displayUrl;
    public List<ThumbnailSource> thumbnails = new ArrayList<>();

    public BaseGraphItem(GraphType graphType) {
        this.graphType = graphType;
    }

    /**
     * Missing keys give empty strings from optString, not null. The sidecar name is tested first;
     * then either the "GraphVideo" name or a true is_video flag makes a video, and anything else,
     * including no __typename, is an image.
     */
    public BaseGraphItem(JSONObject node) {
        String typeName = node.optString("__typename");
        if ("GraphSidecar".equals(typeName)) {
            graphType = GraphType.SIDECAR;
        } else if ("GraphVideo".equals(typeName) || node.optBoolean("is_video")) {
            graphType = GraphType.VIDEO;
        } else {
            graphType = GraphType.IMAGE;
        }
        id = node.optString("id");
        shortCode = node.optString("shortcode");
        displayUrl = node.optString("display_url");
        // No thumbnail_resources array leaves the list empty, and an entry without size keys gets
        // 0 for width and height.
        JSONArray resources = node.optJSONArray("thumbnail_resources");
        if (resources != null) {
            for (int i = 0; i < resources.length(); i++) {
                JSONObject resource = resources.optJSONObject(i);
                thumbnails.add(new ThumbnailSource(resource.optString("src"),
                        resource.optInt("config_width"), resource.optInt("config_height")));
            }
        }
    }

    public GraphType getGraphType() {
        return graphType;
    }

    public String getId() {
        return id;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public List<ThumbnailSource> getThumbnails() {
        return thumbnails;
    }
}
