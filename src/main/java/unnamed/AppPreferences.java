/*
 * Stores app settings as typed values under fixed string keys in a preference store named
 * "app_pref", reached through one lazily created shared instance. Each setter writes one key with
 * put, and each getter reads it with get and a default, so an unset key reads as that default:
 * true for auto fast save, download rate and auto download, and false, zero or empty for the rest.
 * Site links are kept as a single JSON string that saveSiteLinks writes and getSiteLinks parses,
 * after which icons are filled in by position. The ad limit flag and its timestamp are written
 * together, so the time always belongs to the last setLimitWatchAds call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renritor.instavideo.photosaver.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferences extends PreferenceStore {

    public final String autoFastSaveKey;
    public final String firstAppKey;
    public final String showDlRateKey;
    public final String urlCookieDiscoverKey;
    public final String autoDownloadKey;
    public final String siteLinkKey;

    public final String dontShowDownloadFinishKey;
    public final String timeShowDownloadFinishKey;
    public final String vipKey;
    public final String limitWatchAdsKey;
    public final String lastLimitTimeKey;

    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public static volatile AppPreferences instance;

    /**
     * The first caller's context builds the store. Later calls ignore their context argument and
     * return that same instance.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    public AppPreferences(Context context) {
        super(context, "app_pref");
        autoFastSaveKey = "auto_fast_save";
        firstAppKey = "key_the_first_app";
        showDlRateKey = "key_is_show_dl_rate";
        urlCookieDiscoverKey = "key_url_cookie_discover";
        autoDownloadKey = "key_auto_download";
        siteLinkKey = "key_site_link";

        dontShowDownloadFinishKey = "key_dont_show_download_finish";
        timeShowDownloadFinishKey = "key_time_show_download_finish";
        vipKey = "key_is_vip";
        limitWatchAdsKey = "key_limit_watch_ads";
        lastLimitTimeKey = "key_last_limit_time";
    }

    public void setAutoFastSave(boolean data) {
        put(autoFastSaveKey, data);
    }

    public void setOnboardingShown(boolean shown) {
        put(firstAppKey, shown);
    }

    public void setUrlCookieDiscover(String data) {
        put(urlCookieDiscoverKey, data);
    }

    public void setShowDownloadRate(boolean data) {
        put(showDlRateKey, data);
    }

    public void setAutoDownload(boolean data) {
        put(autoDownloadKey, data);
    }

    public void setDontShowDownloadFinish(boolean data) {
        put(dontShowDownloadFinishKey, data);
    }

    public void setTimeShowDownloadFinish(long data) {
        put(timeShowDownloadFinishKey, data);
    }

    public boolean isAutoFastSave() {
        return get(autoFastSaveKey, true);
    }

    public boolean isOnboardingShown() {
        return get(firstAppKey, false);
    }

    public String getUrlCookieDiscover() {
        return get(urlCookieDiscoverKey, "");
    }

    public boolean isShowDownloadRate() {
        return get(showDlRateKey, true);
    }

    public boolean isAutoDownload() {
        return get(autoDownloadKey, true);
    }

    public boolean isDontShowDownloadFinish() {
        return get(dontShowDownloadFinishKey, false);
    }

    /**
     * Reads as 0 until setTimeShowDownloadFinish has stored a value.
     */
    public long getTimeShowDownloadFinish() {
        return get(timeShowDownloadFinishKey, 0L);
    }

    /**
     * Returns a new empty list when nothing is saved. Otherwise it parses the JSON and sets icons
     * by position: indices 0 to 4 get fixed home icons, and then the last element is overwritten
     * with the add icon. With three saved items, items 0 and 1 keep their icons and item 2 ends
     * with ic_home_add instead of ic_home_tw. A single item ends with the add icon only.
     */
    public List<SiteItem> getSiteLinks() {
        String siteLinkData = get(siteLinkKey, "");
        if (TextUtils.isEmpty(siteLinkData)) {
            return new ArrayList<>();
        } else {
            Type type = new SiteItemListTypeToken(this).getType();
            List<SiteItem> list = new Gson().fromJson(siteLinkData, type);

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(0).iconResId = R.drawable.ic_home_ig;
                    } else if (i == 1) {
                        list.get(1).iconResId = R.drawable.ic_home_fb;
                    } else if (i == 2) {
                        list.get(2).iconResId = R.drawable.ic_home_tw;
                    } else if (i == 3) {
                        list.get(3).iconResId = R.drawable.ic_home_tk;
                    } else if (i == 4) {
                        list.get(4).iconResId = R.drawable.ic_home_vl;
                    } else {
                        break;
                    }
                }

                // This runs after the loop, so it wins over whatever icon the loop gave the last
                // position, including positions past 4 that the loop never reached.
                list.get(list.size() - 1).iconResId = R.drawable.ic_home_add;
            }

            return list;
        }
    }

    /**
     * A null or empty list is ignored. The previously stored JSON therefore stays, and the stored
     * list can never be emptied through this method.
     */
    public void saveSiteLinks(List<SiteItem> siteItems) {
        if (siteItems != null && siteItems.size() > 0) {
            Gson gson = new Gson();
            put(siteLinkKey, gson.toJson(siteItems));
        }
    }

    /**
     * Nothing in the app buys or sets VIP, so this stays false.
     */
    public boolean isVip() {
        return get(vipKey, false);
    }

    public boolean isLimitWatchAds() {
        return get(limitWatchAdsKey, false);
    }

    /**
     * Stores the daily ad limit flag and when it was stored, which getLastLimitTime reads.
     */
    public void setLimitWatchAds(boolean data) {
        put(limitWatchAdsKey, data);
        // The timestamp is written whether the flag is set to true or to false.
        put(lastLimitTimeKey, System.currentTimeMillis());
    }

    public long getLastLimitTime() {
        return get(lastLimitTimeKey, 0L);
    }
}
