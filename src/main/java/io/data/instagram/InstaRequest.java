package io.data.instagram;

import androidx.annotation.NonNull;

import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.data.base.BaseDownloader;
import io.data.instagram.model.BaseGraphItem;
import io.data.instagram.model.DiscoveryResult;
import io.data.instagram.model.GraphImage;
import io.data.instagram.model.GraphSidecar;
import io.data.instagram.model.GraphVideo;
import io.data.model.FileDownloadLink;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Instagram's graph API: a post's media by its short code, the Discover pages, a video's URL.
 * The address is the setting {@link #URL_SETTING} (a system property); the post pages are under
 * "p/" and the API under "graphql/query/" of it. Each request runs on the io scheduler.
 */
public class InstaRequest extends BaseDownloader {
    public static final String URL_SETTING = "instagram.url";
    public static final Pattern POST_LINK = Pattern.compile("instagram\\.com/(?:[\\w.]+/)?(?:p|reel|tv)/([\\w-]+)");

    public static InstaRequest getInstance() {
        return new InstaRequest();
    }

    public static String getBaseUrl() {
        String url = System.getProperty(URL_SETTING, "https://www.instagram.com/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Page (1-based) of the Discover posts, asked for with the browser's cookies.
     */
    public static Single<DiscoveryResult> fetch(String cookie, int page) {
        return query(cookie, "page", String.valueOf(page)).map(json -> {
            JSONObject posts = json.getJSONObject("data").getJSONObject("posts");
            JSONArray edges = posts.getJSONArray("edges");
            List<BaseGraphItem> items = new ArrayList<>();
            for (int i = 0; i < edges.length(); i++) {
                items.add(parseItem(edges.getJSONObject(i).getJSONObject("node")));
            }
            return new DiscoveryResult(items, page, posts.getJSONObject("page_info").optBoolean("has_next_page"));
        });
    }

    /**
     * The video URL of the post with this short code, read by JsonKeyExtractor.
     */
    public static Single<String> getVideoUrl(String cookie, String shortCode) {
        return query(cookie, "shortcode", shortCode).map(json -> {
            try {
                return new JsonKeyExtractor().apply(json);
            } catch (LinkageError e) {
                // JsonKeyExtractor's key table is blank, so the class fails to load.
                throw new Exception(e);
            }
        });
    }

    public static BaseGraphItem parseItem(JSONObject node) {
        String typeName = node.optString("__typename");
        if ("GraphSidecar".equals(typeName)) {
            return new GraphSidecar(node);
        }
        if ("GraphVideo".equals(typeName) || node.optBoolean("is_video")) {
            return new GraphVideo(node);
        }
        return new GraphImage(node);
    }

    public static Single<JSONObject> query(String cookie, String name, String value) {
        return Rx2AndroidNetworking.get(getBaseUrl() + "graphql/query/")
                .addHeaders("Cookie", cookie)
                .addQueryParameter(name, value)
                .build()
                .getStringSingle()
                .map(JSONObject::new)
                .subscribeOn(Schedulers.io());
    }

    /**
     * A post link's media: one link for an image or video, one for each child of a sidecar. A link
     * without a post short code, or a post without media, ends in an error.
     */
    @Override
    public Single<List<FileDownloadLink>> parseLinkDownload(@NonNull String sourceLink, String title, String homepage) {
        Matcher matcher = POST_LINK.matcher(sourceLink);
        if (!matcher.find()) {
            return Single.error(new IllegalArgumentException("No Instagram post in " + sourceLink));
        }
        String shortCode = matcher.group(1);
        String pageUrl = getBaseUrl() + "p/" + shortCode + "/";
        return query(null, "shortcode", shortCode).map(json -> {
            List<FileDownloadLink> links = new ArrayList<>();
            addLinks(parseItem(json.getJSONObject("data").getJSONObject("shortcode_media")), pageUrl, shortCode, links);
            if (links.isEmpty()) {
                throw new Exception("No media in " + sourceLink);
            }
            return links;
        });
    }

    public final void addLinks(BaseGraphItem item, String pageUrl, String shortCode, List<FileDownloadLink> links) {
        String mediaUrl;
        switch (GraphTypeIndexMap.graphTypeIndexes[item.getGraphType().ordinal()]) {
            case 1:
                mediaUrl = ((GraphVideo) item).getVideoUrl();
                break;
            case 2:
                mediaUrl = item.getDisplayUrl();
                break;
            case 3:
                for (BaseGraphItem child : ((GraphSidecar) item).getListGraphItem()) {
                    addLinks(child, pageUrl, shortCode, links);
                }
                return;
            default:
                return;
        }
        FileDownloadLink link = createFileDownload(mediaUrl, pageUrl, shortCode + "_" + item.getId());
        if (link != null) {
            link.shortCode = shortCode;
            links.add(link);
        }
    }
}
