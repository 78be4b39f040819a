/*
 * toBundle writes every field under an "ob_" key, and readFrom reads the same keys back, so a page
 * round-trips through a Bundle. The two key lists must stay in step, or a field comes back with
 * its Bundle default. Title and description each exist as text and as a resource id.
 */
package unnamed;

import android.os.Bundle;

import net.valvinex.support.ui.TextConfig;

/**
 * One page of the splash pager: image, title and description (as text or string resource), their
 * styles and whether the page animates in. It travels to its fragment as a Bundle.
 */
public class SplashPage {
    public String title;
    public int titleRes;
    public String description;
    public int descriptionRes;
    public int imageRes;
    public boolean animated;
    public TextConfig titleConfig;
    public TextConfig descriptionConfig;

    /**
     * Leaves every field at its default until readFrom or the setters fill it.
     */
    public SplashPage() {
    }

    /**
     * Sets only the texts and the image; titleRes and descriptionRes stay 0, and both configs stay
     * null.
     */
    public SplashPage(String title, String description, int imageRes, boolean animated) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
        this.animated = animated;
    }

    public void setTitleTextConfig(TextConfig titleConfig) {
        this.titleConfig = titleConfig;
    }

    public void setDescriptionTextConfig(TextConfig descriptionConfig) {
        this.descriptionConfig = descriptionConfig;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getDescription() {
        return description;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isAnimated() {
        return animated;
    }

    public TextConfig getTitleConfig() {
        return titleConfig;
    }

    public TextConfig getDescriptionConfig() {
        return descriptionConfig;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ob_title", title);
        bundle.putInt("ob_title_res", titleRes);
        bundle.putString("ob_description", description);
        bundle.putInt("ob_description_res", descriptionRes);
        bundle.putInt("ob_image_res", imageRes);
        bundle.putBoolean("ob_animated", animated);
        // TextConfig goes in as a Parcelable; a null config is stored as null and read back as
        // null.
        bundle.putParcelable("ob_title_config", titleConfig);
        bundle.putParcelable("ob_description_config", descriptionConfig);
        return bundle;
    }

    /**
     * Keys that are missing fall back to Bundle defaults: null strings and configs, 0 for the ids
     * and false for animated.
     */
    public void readFrom(Bundle bundle) {
        title = bundle.getString("ob_title");
        titleRes = bundle.getInt("ob_title_res");
        description = bundle.getString("ob_description");
        descriptionRes = bundle.getInt("ob_description_res");
        imageRes = bundle.getInt("ob_image_res");
        animated = bundle.getBoolean("ob_animated");
        titleConfig = bundle.getParcelable("ob_title_config");
        descriptionConfig = bundle.getParcelable("ob_description_config");
    }
}
