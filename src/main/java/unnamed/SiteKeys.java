package unnamed;

/**
 * The built-in sites of the Home grid and the home pages the tutorials open in the browser.
 */
public class SiteKeys {
    public static final String INSTAGRAM = "https://www.instagram.com/";
    public static final String FACEBOOK = "https://m.facebook.com/";
    public static final String TWITTER = "https://mobile.twitter.com/";
    public static final String TIKTOK = "https://www.tiktok.com/";
    public static final String VLIVE = "https://www.vlive.tv/";
    /** The url key of the grid's "Add" tile, which is no site. */
    public static final String ADD = "add_site";

    public static final String INSTA_HOME_URL = INSTAGRAM;
    public static final String FACE_BOOK_HOME_URL = FACEBOOK;
    public static final String TWITTER_HOME_URL = TWITTER;
    public static final String TIKTOK_HOME_URL = TIKTOK;
}
