package unnamed;

/**
 * One tile of the Home site grid; iconResId 0 means the icon comes from the site itself.
 */
public class SiteItem {
    public int iconResId;
    public String title;
    public String url;
    public boolean builtIn;

    public SiteItem(int iconResId, String title, String url, boolean builtIn) {
        this.iconResId = iconResId;
        this.title = title;
        this.url = url;
        this.builtIn = builtIn;
    }
}
