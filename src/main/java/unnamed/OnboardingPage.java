package unnamed;

/**
 * One page of a tutorial: the site's icon, the picture and its caption.
 */
public class OnboardingPage {
    public int iconRes;
    public int imageRes;
    public int titleRes;

    public OnboardingPage(int iconRes, int imageRes, int titleRes) {
        this.iconRes = iconRes;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
    }
}
