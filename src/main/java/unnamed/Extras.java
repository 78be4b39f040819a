package unnamed;

/**
 * Keys of the extras the screens hand each other.
 */
public class Extras {
    public static final String openGallery = "k_open_gallery";
    public static final String showRateDialog = "k_show_rate_dialog";
    public static final String OPEN_PROFILE = "k_open_profile";
    public static final String FROM_BROWSER = "k_from_browser";
}
