/*
 * Plain holder of the splash settings, with no validation and no defaults. Unset ints read 0 and
 * unset objects read null. Several setters are named for their role on screen rather than for
 * their field: setIcon writes imageRes, setSubtitle writes descriptionRes, setTitleConfig writes
 * appNameConfig and setSubtitleConfig writes sloganConfig.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import net.valvinex.support.ui.TextConfig;

import java.util.List;

/**
 * What the splash screen shows and where it goes next: the app page's image, texts and their
 * styles, the extra pages, the accept button style and the next activity or intent.
 */
public class SplashConfig {
    public int imageRes;
    /**
     * titleRes and title have getters but no setters here, so they keep 0 and null unless the
     * fields are written directly.
     */
    public int titleRes;
    public String title;
    public int descriptionRes;
    public String description;
    public TextConfig appNameConfig;
    public TextConfig sloganConfig;
    /**
     * buttonConfig has only a getter.
     */
    public TextConfig buttonConfig;
    /**
     * setPages keeps the caller's list by reference, so later changes to that list show through
     * getPages.
     */
    public List<SplashPage> pages;
    /**
     * No setter, so this stays false unless the field is written directly.
     */
    public boolean skipAppPage;
    public int layoutType;
    /**
     * layoutType and transition are plain ints with getters only; their defaults are 0.
     */
    public int transition;
    public Class<? extends Activity> nextActivity;
    public Intent nextIntent;

    public int getImageRes() {
        return imageRes;
    }

    public void setIcon(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getTitle() {
        return title;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public void setSubtitle(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public String getDescription() {
        return description;
    }

    public TextConfig getAppNameConfig() {
        return appNameConfig;
    }

    public void setTitleConfig(TextConfig appNameConfig) {
        this.appNameConfig = appNameConfig;
    }

    public TextConfig getSloganConfig() {
        return sloganConfig;
    }

    public void setSubtitleConfig(TextConfig sloganConfig) {
        this.sloganConfig = sloganConfig;
    }

    public TextConfig getButtonConfig() {
        return buttonConfig;
    }

    public List<SplashPage> getPages() {
        return pages;
    }

    public void setPages(List<SplashPage> pages) {
        this.pages = pages;
    }

    public boolean isSkipAppPage() {
        return skipAppPage;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getTransition() {
        return transition;
    }

    public Class<? extends Activity> getNextActivity() {
        return nextActivity;
    }

    public void setNextActivity(Class<? extends Activity> nextActivity) {
        this.nextActivity = nextActivity;
    }

    public Intent getNextIntent() {
        return nextIntent;
    }
}
