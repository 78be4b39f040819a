package unnamed;

/**
 * Pages the app opens in its browser.
 */
public class BrowserUrls {
    /** Where the Discover tab sends the user to log in, so that its cookies can be read. */
    public static final String instagramUrl = SiteKeys.INSTAGRAM;
}
