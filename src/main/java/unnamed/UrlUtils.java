package unnamed;

import android.net.Uri;

/**
 * Parts of a web address.
 */
public class UrlUtils {

    /**
     * The host of the url, or null when it has none.
     */
    public static String getHost(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getHost();
    }
}
