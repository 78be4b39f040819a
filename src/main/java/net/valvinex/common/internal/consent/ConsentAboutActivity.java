/*
 * Shows an about screen with the app's icon, name and version, plus links to the privacy policy
 * and terms of service. In onCreate the layout is inflated by resource name. initConsent then
 * fetches the LegalLinks singleton and, through its config, the listener that receives screen and
 * click events, and trackScreen reports the screen. initViews then binds and styles every view,
 * starts a version lookup, and hides the optional action rows. The version request is cancelled in
 * onDestroy. Static accessors let code outside the class reach the progress bar, the update views
 * and the superclass back action.
 */
package net.valvinex.common.internal.consent;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import net.valvinex.common.internal.logger.ASLogger;
import net.valvinex.common.latestrelease.LatestRelease;

import unnamed.AboutNavigationClickListener;
import unnamed.AboutUpdateListener;
import unnamed.AdPlacementListener;
import unnamed.ConsentBaseActivity;
import unnamed.ConsentConfig;
import unnamed.ConsentDrawables;
import unnamed.ResourceUtils;
import unnamed.LegalLinks;

public class ConsentAboutActivity extends ConsentBaseActivity {

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView appIcon;
    public TextView appNameView;
    public View checkUpdateView;
    public View feedbackView;
    /**
     * Stays null if LegalLinks.getInstance returns null, and the privacy and terms handlers then
     * close the activity instead of opening a document.
     */
    public LegalLinks legalLinks = null;
    public TextView versionView;
    /**
     * Both stay null unless every lookup in initConsent succeeds, and while analytics is null all
     * tracking calls do nothing.
     */
    public ConsentConfig consentConfig = null;
    public AdPlacementListener analytics = null;

    public View rateView;
    public View helpView;
    public View toolbarLayout;
    public CardView cardView;
    public TextView updateText;
    public ProgressBar progressBar;
    public TextView updateButton;

    /**
     * Static so that other classes can trigger the superclass back behaviour through the private
     * superOnBackPressed.
     */
    public static void callSuperOnBackPressed(ConsentAboutActivity activity) {
        activity.superOnBackPressed();
    }

    public static ProgressBar getProgressBar(ConsentAboutActivity activity) {
        return activity.progressBar;
    }

    public static TextView getUpdateButton(ConsentAboutActivity activity) {
        return activity.updateButton;
    }

    public static TextView getUpdateText(ConsentAboutActivity activity) {
        return activity.updateText;
    }

    /**
     * Forwards the event name and the clicked view to the listener, and silently drops the event
     * when initConsent found no listener.
     */
    public final void trackClick(String eventName, View view) {
        if (analytics == null) {
            return;
        }
        analytics.handleAdForView(eventName, view);
    }

    /**
     * Walks LegalLinks, then its config, then the listener, and stops at the first null, so later
     * fields keep their null values.
     */
    public final void initConsent() {
        legalLinks = LegalLinks.getInstance();
        if (legalLinks == null) {
            return;
        }
        consentConfig = legalLinks.getConsentConfig();
        if (consentConfig == null) {
            return;
        }
        analytics = consentConfig.getAdPlacementListener();
    }

    /**
     * Depends on analytics, so it must run after initConsent, as onCreate arranges.
     */
    public void trackScreen() {
        if (analytics == null) {
            return;
        }
        analytics.handleAdForActivity("ABOUT_ACTIVITY", this);
    }

    /**
     * Any exception here, such as a missing view, a wrong cast or a bad resource id, is logged,
     * shown as a short toast and ends the activity, so a half-bound screen does not stay open.
     */
    public final void initViews() {
        try {
            applyStatusBarColor(getStatusBarColor());
            toolbar = (Toolbar) findViewByName("toolbar");
            setSupportActionBar(toolbar);

            applyBackIcon(getBackIcon());
            toolbar.setNavigationOnClickListener(new AboutNavigationClickListener(this));

            cardView = (CardView) findViewByName("consent_card_view");
            // A radius of zero renders the card with square corners.
            cardView.setRadius(0);

            toolbarTitle = (TextView) findViewByName("consent_toolbar_title");
            toolbarTitle.setText(ResourceUtils.getStringByName("consent_aboutactivity_title"));

            // The title colour is applied only when the id passes isValidResource, because the
            // colour getters return -1 when the lookup throws.
            if (ResourceUtils.isValidResource(this, getToolbarTitleColor())) {
                toolbarTitle.setTextColor(
                        ContextCompat.getColor(this, getToolbarTitleColor()));
            }

            toolbarLayout = findViewByName("consent_activity_toolbar");
            if (ResourceUtils.isValidResource(this, getToolbarBgColor())) {
                toolbarLayout.setBackgroundColor(
                        ContextCompat.getColor(this, getToolbarBgColor()));
            }

            appIcon = (ImageView) findViewByName("consent_iv_app_icon");
            // getAppIcon returns null when the package manager call fails, and the icon view is
            // then removed from the layout.
            Drawable appIconDrawable = getAppIcon();
            if (appIconDrawable != null) {
                appIcon.setVisibility(View.VISIBLE);
                appIcon.setImageDrawable(appIconDrawable);
            } else {
                appIcon.setVisibility(View.GONE);
            }

            appNameView = (TextView) findViewByName("consent_tv_appname");
            appNameView.setText(getAppName());

            versionView = (TextView) findViewByName("consent_tv_version");
            versionView.setText(getVersionName());

            progressBar = (ProgressBar) findViewByName("consent_progress_bar");
            // Unlike the title and toolbar colours, this tint and the update button colours are
            // used without an isValidResource check, so a failed lookup throws inside this try and
            // finishes the activity through the catch.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(this, getProgressBarTintColor()), PorterDuff.Mode.SRC_IN);

            updateText = (TextView) findViewByName("consent_text_update");

            updateButton = (TextView) findViewByName("consent_tv_update_btn");
            updateButton
                    .setTextColor(
                            ContextCompat.getColor(this, getUpdateButtonTextColor()));
            updateButton
                    .setBackground(
                            ContextCompat.getDrawable(this, getUpdateButtonBackground()));

            // The result goes to an AboutUpdateListener that holds this activity. onDestroy
            // cancels the request, so the listener does not outlive the screen.
            LatestRelease.getInstance().fetchVersionInfo(this, new AboutUpdateListener(this));

            checkUpdateView = findViewByName("consent_view_checkupdate");
            // Each optional row is shown only when its is...Hidden method returns false. Every
            // such method here returns true, so all four rows start hidden.
            checkUpdateView.setVisibility(isCheckUpdateHidden() ? View.GONE : View.VISIBLE);

            feedbackView = findViewByName("consent_view_feedback");
            feedbackView.setVisibility(isFeedbackHidden() ? View.GONE : View.VISIBLE);

            rateView = findViewByName("consent_view_rate");
            rateView.setVisibility(isRateHidden() ? View.GONE : View.VISIBLE);

            helpView = findViewByName("consent_view_help");
            helpView.setVisibility(isHelpHidden() ? View.GONE : View.VISIBLE);

        } catch (Exception e) {
            ASLogger.e(e);
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            super.finish();
        }
    }

    /**
     * Resolves the drawable id by name through ConsentDrawables, and returns -1 if the lookup
     * throws.
     */
    public int getBackIcon() {
        try {
            return ResourceUtils.getResourceId(ConsentDrawables.class, "consent_ic_back");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This method and the other colour getters below look up a colour id by name and return -1 on
     * any exception, which callers must check with isValidResource before use.
     */
    public int getToolbarBgColor() {
        try {
            return ResourceUtils.getColorId("consent_toolbar_bg_color");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getToolbarTitleColor() {
        try {
            return ResourceUtils.getColorId("consent_toolbar_title_color");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getStatusBarColor() {
        try {
            return ResourceUtils.getColorId("consent_statusbar_color");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getProgressBarTintColor() {
        try {
            return ResourceUtils.getColorId("consent_pbar_tint_color");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Resolves the update button background the same way as the back icon, with -1 on failure.
     */
    public int getUpdateButtonBackground() {
        try {
            return ResourceUtils.getResourceId(ConsentDrawables.class, "update_btn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getUpdateButtonTextColor() {
        try {
            return ResourceUtils.getColorId("consent_update_btn_text_color");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns null instead of throwing when the icon cannot be loaded, which lets initViews hide
     * the icon view.
     */
    public Drawable getAppIcon() {
        Drawable appIcon = null;
        try {
            appIcon = getPackageManager()
                    .getApplicationIcon(getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    /**
     * Has no try block, so a failure here propagates to the catch in initViews and finishes the
     * activity.
     */
    public String getAppName() {
        return getPackageManager()
                .getApplicationLabel(getApplicationInfo()).toString();
    }

    /**
     * Returns empty text when the package info cannot be read, so the version view shows nothing
     * instead of failing.
     */
    public String getVersionName() {
        try {
            return getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * These methods are public and not final, so a subclass can override them to show a row. Here
     * they hide it.
     */
    public boolean isCheckUpdateHidden() {
        return true;
    }

    public boolean isFeedbackHidden() {
        return true;
    }

    public boolean isRateHidden() {
        return true;
    }

    public boolean isHelpHidden() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the content view is set and before anything else touches
        // the window.
        super.onCreate(savedInstanceState);
        try {
            setContentViewByName("consentsdk_activity_about");
            // initConsent must come before trackScreen, which needs the listener it sets.
            // Exceptions that escape the helpers are printed and end the activity.
            initConsent();
            trackScreen();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            super.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending version lookup so that its callback does not update views of a
        // destroyed activity.
        LatestRelease.cancelVersionRequest();
    }

    /**
     * These click handlers only report an event name to the listener. They change nothing on
     * screen.
     */
    public void onCheckUpdateClicked(View view) {
        trackClick("ABOUT_CLICKED_CHECK_UPDATE", view);
    }

    public void onFeedbackClicked(View view) {
        trackClick("ABOUT_CLICKED_VIEW_FEEDBACK", view);
    }

    public void onRateClicked(View view) {
        trackClick("ABOUT_CLICKED_VIEW_RATE", view);
    }

    public void onHelpClicked(View view) {
        trackClick("ABOUT_CLICKED_VIEW_HELP", view);
    }

    public void onUpdateClicked(View view) {
        trackClick("ABOUT_CLICKED_UPDATE", view);
    }

    /**
     * With links available, the handler tracks the click and opens the privacy policy. Without
     * them it closes the screen.
     */
    public void onPrivacyPolicyClicked(View view) {
        if (legalLinks != null) {
            trackClick("ABOUT_CLICKED_VIEW_POLICY", view);
            legalLinks.showPrivacyPolicy(this);
            return;
        }
        super.finish();
    }

    /**
     * Same pattern as the privacy handler, but it opens the terms of service.
     */
    public void onTosClicked(View view) {
        if (legalLinks != null) {
            trackClick("ABOUT_CLICKED_VIEW_TOS", view);
            legalLinks.showTermsOfService(this);
            return;
        }
        super.finish();
    }

    /**
     * Wrapped in a private method so that the static accessor can invoke the superclass back
     * handling from outside the class.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
