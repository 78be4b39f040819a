package io.data.instagram.model;

import org.json.JSONObject;

/**
 * A video post or child; its "video_url" may be missing from list answers, and is then asked for
 * with InstaRequest.getVideoUrl.
 */
public class GraphVideo extends BaseGraphItem {
    public String videoUrl;

    public GraphVideo() {
        super(GraphType.VIDEO);
    }

    public GraphVideo(JSONObject jsonObject) {
        super(jsonObject);
        videoUrl = jsonObject.optString("video_url");
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
