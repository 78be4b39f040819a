/*
 * Runs an onboarding splash screen built from subclass-supplied configs. onCreate applies theme
 * and layout, binds views found by resource name, starts an optional splash ad, then sets up the
 * accept button, the policy text and the pager. The pager starts with an app page. When a page's
 * animation ends, the pager auto-advances every 3.5 seconds and showAdOrNavigate runs. That method
 * moves on, directly or through the ad manager, only once the policy is accepted. currentPage,
 * pageCount and handler are shared between the pager setup and AutoSlideTask.
 */
package net.valvinex.support.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AcceptClickListener;
import unnamed.PageChangeListener;
import unnamed.PolicyHelper;
import unnamed.ResourceUtils;
import unnamed.SplashAdConfig;
import unnamed.SplashAdManager;
import unnamed.SplashConfig;
import unnamed.SplashFragment;
import unnamed.SplashLayouts;
import unnamed.SplashPage;
import unnamed.SplashPagerAdapter;

@SuppressWarnings("unused")
public abstract class ObSplashActivity extends AppCompatActivity implements SplashFragment.SplashAnimationListener {

    public PolicyHelper policyHelper;
    public SplashAdManager adManager;
    public SplashConfig splashConfig;
    public SplashAdConfig adConfig;
    public SplashPagerAdapter pagerAdapter;

    public View splashLayout;
    public ViewPager viewPager;
    public View acceptPolicyView;
    public TextView policyText;
    public LinearLayout indicatorLayout;
    public ViewStub adStub;

    public int currentPage;
    public int pageCount;

    public AutoSlideTask autoSlideTask;
    public Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initConfig sets the content view before bindViews looks up views, and
        // initAdManager needs splashLayout and adStub from bindViews.
        initConfig();

        bindViews();

        initAdManager();

        setupLayout();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the ad countdown runs. Once an ad is ready, back skips the ad
        // instead of leaving the screen.
        if (adManager != null && adManager.isCountdownStarted()) {
            return;
        }
        if (adManager != null && adManager.isAdShown()) {
            adManager.openNextActivity();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.destroyAds();
        }

        if (handler != null) {
            // Removes the self-reposting auto-slide task so it stops scrolling the pager after the
            // activity is destroyed.
            handler.removeCallbacks(autoSlideTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.disallowAdShowing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.allowAdShowing();
        }
    }

    @Override
    public void onAnimationEnd() {
        // Starts the slide loop; each run of AutoSlideTask posts itself again.
        handler.postDelayed(autoSlideTask, 3500L);
        showAdOrNavigate();
    }

    public void onSplashFinished() {

    }

    public void onNoPager() {
        // do nothing
    }

    public boolean isPolicyAccepted() {
        return policyHelper.isAccepted();
    }

    public final String getAppName(Context context) {
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            name = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public final void navigateNext() {
        if (splashConfig == null) return;

        Intent nextIntent = splashConfig.getNextIntent();
        // check next activity
        if (nextIntent == null) {
            Class nextActivity = splashConfig.getNextActivity();
            // A null adConfig counts as ads enabled. With no next target, the app page skipped and
            // ads disabled, the activity just finishes. Any other case with no intent and no class
            // throws.
            boolean isAdEnabled = (adConfig == null) || adConfig.isEnabled();

            if (nextActivity == null && splashConfig.isSkipAppPage() && !isAdEnabled) {
                finish();
                return;
            }
            if (nextActivity == null) {
                throw new RuntimeException("Please set next activity class/intent");
            }
            nextIntent = new Intent(ObSplashActivity.this, nextActivity);
        }
        startActivity(nextIntent);
        finish();
    }

    public final void showAdOrNavigate() {
        // Does nothing until the policy is accepted or while the activity is finishing. Without an
        // ad config or manager it navigates directly; otherwise the ad manager decides through
        // showAdIfReady.
        if (!isPolicyAccepted() || isFinishing()) return;

        if (adConfig == null || adManager == null) {
            navigateNext();
            return;
        }
        adManager.showAdIfReady();
    }

    public final void finishSplash() {
        // The policy check runs before the subclass hook and before showAdOrNavigate tests
        // isPolicyAccepted.
        onPolicyCheck();
        onSplashFinished();
        showAdOrNavigate();
    }

    public void onPolicyCheck() {
        policyHelper.check();
    }

    public final void setupIndicators() {
        if (indicatorLayout == null) return;

        int count = pagerAdapter.getCount();
        int selectedPage = this.viewPager.getCurrentItem();
        // One indicator is added per page, and the one matching the current item is selected. With
        // fewer than two pages the whole indicator bar is hidden.
        if (count < 2) {
            indicatorLayout.setVisibility(View.GONE);
            return;
        }

        int indicatorHeight = getResources().getDimensionPixelOffset(ResourceUtils.getDimenId(this,
                "obs_height_indicator"));

        int indicatorWidth = getResources().getDimensionPixelOffset(ResourceUtils.getDimenId(this,
                "obs_width_indicator"));

        for (int i = 0; i < count; i++) {
            ImageView indicatorView = new ImageView(ObSplashActivity.this);
            indicatorView.setImageResource(ResourceUtils.getDrawableId(this,
                    "obs_selector_indicator"));
            indicatorView.setSelected(i == selectedPage);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            // The margins are raw pixels, 10 px on each side, not dp.
            lp.setMargins(10, 0, 10, 0);
            indicatorView.setLayoutParams(lp);
            indicatorLayout.addView(indicatorView);
        }
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this, count));
    }

    public final void updateAcceptButton(boolean skipAppPage) {
        // The click listener is set for any view type; the text styling below applies only when
        // the view is a TextView.
        acceptPolicyView.setOnClickListener(new AcceptClickListener(this));

        // customize accept button
        if (!(acceptPolicyView instanceof TextView)) return;
        ((TextView) acceptPolicyView).setText(ResourceUtils.getStringId(ObSplashActivity.this,
                isPolicyAccepted() & skipAppPage ? "obs_close_onboarding" : "obs_accept"));

        TextConfig textConfig = splashConfig.getButtonConfig();
        if (textConfig == null) return;

        ((TextView) acceptPolicyView).setAllCaps(textConfig.isAllCaps());

        int colorRes = textConfig.getTextColor();
        // Each TextConfig value is used only when it is a positive resource id; otherwise a
        // default resource is looked up by name. For example, a textSize of 0 falls back to
        // obs_textsize_button_accept.
        int textColorId = (colorRes > 0) ? colorRes : ResourceUtils.getColorId(this,
                "obs_button_accept_text");
        ((TextView) acceptPolicyView).setTextColor(ContextCompat.getColor(this, textColorId));

        int textSize = textConfig.getTextSize();
        int textSizeId = (textSize > 0) ? textSize : ResourceUtils.getDimenId(this,
                "obs_textsize_button_accept");
        // The dimension is resolved to pixels and applied with COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        float textSizePx = getResources().getDimension(textSizeId);
        ((TextView) acceptPolicyView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);

        int backgroundRes = textConfig.getBackgroundRes();
        int backgroundId = (backgroundRes > 0) ? backgroundRes : ResourceUtils.getDrawableId(this,
                "obs_selector_button_accept");
        acceptPolicyView.setBackground(ContextCompat.getDrawable(this,
                backgroundId));
    }

    public abstract SplashAdConfig getAdConfig();

    public abstract SplashConfig getSplashConfig();

    public abstract void stylePolicyText(TextView policyText);

    public final void initConfig() {
        splashConfig = getSplashConfig();
        adConfig = getAdConfig();
        // splashConfig is required, while adConfig may be null.
        if (splashConfig == null) {
            throw new NullPointerException("ObSplashConfig is null.");
        }
        // set style
        int themeID = ResourceUtils.getStyleId(this, "ObSplashTheme");
        // The theme is applied before setContentView so the inflated layout picks it up.
        setTheme(themeID);
        // set layout
        int layoutId = SplashLayouts.getActivityLayout(ObSplashActivity.this, splashConfig.getLayoutType());
        setContentView(layoutId);

        policyHelper = new PolicyHelper(ObSplashActivity.this);

        // ad config
        if (adConfig != null) {
            // set next destination
            if (splashConfig.getNextIntent() != null) {
                // The splash's next intent takes priority over its next activity class when the
                // destination is copied into the ad config. The image and app name are filled in
                // only where the ad config has no value of its own.
                adConfig.setNextIntent(splashConfig.getNextIntent());
            } else {
                adConfig.setNextActivity(splashConfig.getNextActivity());
            }

            // splash image
            if (adConfig.getImageRes() <= 0) {
                adConfig.setImageRes(splashConfig.getImageRes());
            }

            // app name
            if (TextUtils.isEmpty(adConfig.getAppName())) {
                adConfig.setAppName(getAppName(this));
            }
        }

        // auto slide
        this.handler = new Handler(Looper.getMainLooper());
        this.autoSlideTask = new AutoSlideTask();
    }

    public final void bindViews() {
        // Views are found by resource name. Any view missing from the chosen layout is left null
        // and checked where it is used.
        splashLayout = findViewById(ResourceUtils.getId(this, "obs_layout_splash"));
        viewPager = findViewById(ResourceUtils.getId(this, "obs_vp_onboarding"));
        // accept policy
        acceptPolicyView = findViewById(ResourceUtils.getId(this, "obs_view_accept_policy"));

        // policy
        policyText = findViewById(ResourceUtils.getId(this, "obs_tv_policy"));
        // indicator
        indicatorLayout = findViewById(ResourceUtils.getId(this, "obs_layout_indicator"));

        // ad views
        adStub = findViewById(ResourceUtils.getId(this, "obs_layout_ad"));

    }

    public final void initAdManager() {
        // The ad manager is created only for an enabled ad config with an ad stub present.
        // Otherwise it stays null and showAdOrNavigate navigates directly.
        if (adConfig == null || !adConfig.isEnabled() || adStub == null) return;

        this.adManager = new SplashAdManager(ObSplashActivity.this, adConfig);
        this.adManager.setViews(splashLayout, adStub);

        adManager.requestAd();
    }

    public final void setupPager() {
        if (viewPager == null) {
            onNoPager();
            return;
        }
        // init slides
        List<SplashPage> splashPages = buildPageList();
        // pageCount is the modulus AutoSlideTask uses to wrap around the pages.
        this.pageCount = splashPages.size();

        // get layout from config
        pagerAdapter = new SplashPagerAdapter(getSupportFragmentManager(), splashPages,
                splashConfig.getLayoutType(), splashConfig.getTransition());
        viewPager.setAdapter(pagerAdapter);

        // Keeps every page alive; three pages give an offscreen limit of 2.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        setupIndicators();
    }


    public final List<SplashPage> buildPageList() {
        List<SplashPage> pages = splashConfig.getPages();
        // With the policy accepted and the app page shown, the configured pages are dropped, so
        // only the app page remains. With the policy not accepted and three configured pages, the
        // list becomes four pages with the app page first. The result is stored back into the
        // config.
        boolean showAppPage = !splashConfig.isSkipAppPage();
        if (pages == null || (isPolicyAccepted() && showAppPage))
            pages = new ArrayList<>();
        if (showAppPage) {
            // app page always goes first
            pages.add(0, createAppPage());
        }
        splashConfig.setPages(pages);
        return pages;
    }

    public final void setupLayout() {
        // For an accepted policy, the accept view and policy text must exist; the accept view is
        // shown only when the app page is skipped, and the policy text is hidden. For a policy not
        // yet accepted, the button is styled and the subclass styles the policy text. In both
        // cases the pager is set up last.
        boolean skipAppPage = splashConfig.isSkipAppPage();

        if (isPolicyAccepted()) {
            if (acceptPolicyView == null) {
                throw new NullPointerException("Please use id obs_view_accept_policy for Accept Policy/Skip Onboarding View");
            }
            if (policyText == null) {
                throw new NullPointerException("Please use id obs_tv_policy for Policy TextView");
            }
            // update layout
            acceptPolicyView.setVisibility(skipAppPage ? View.VISIBLE : View.GONE);
            // customize accept button
            updateAcceptButton(skipAppPage);

            policyText.setVisibility(View.GONE);
            // fix margin
            boolean isGuidelineLayout = (splashConfig.getLayoutType() == 1);
            if (isGuidelineLayout && !skipAppPage) {
                Guideline viewPagerGuideline = findViewById(ResourceUtils.getId(this,
                        "obs_gl_viewpager"));
                // For layout type 1 with the app page shown, the pager guideline moves to 100
                // percent of its axis.
                viewPagerGuideline.setGuidelinePercent(1f);
            }
        } else {
            // update layout
            updateAcceptButton(skipAppPage);
            stylePolicyText(policyText);
        }

        setupPager();
    }

    public final SplashPage createAppPage() {
        int icon = splashConfig.getImageRes();
        int titleRes = splashConfig.getTitleRes();
        // The title comes from a positive string resource id, else the config's title, else the
        // app name. The description follows the same order but ends in an empty string.
        String title = (titleRes <= 0) ? splashConfig.getTitle() : getString(titleRes);
        if (title == null) {
            title = getAppName(this);
        }
        int descRes = splashConfig.getDescriptionRes();
        String desc = (descRes <= 0) ? splashConfig.getDescription() : getString(descRes);

        SplashPage page = new SplashPage(title, desc != null ? desc : "", icon, true);

        TextConfig nameConfig = splashConfig.getAppNameConfig();
        TextConfig sloganConfig = splashConfig.getSloganConfig();

        // The default styles for the app name and slogan are centered, not all caps, with colors
        // and sizes from the library's named resources.
        if (nameConfig == null) {
            nameConfig = new TextConfig(ResourceUtils.getColorId(this,
                    "obs_app_name"), ResourceUtils.getDimenId(this,
                    "obs_splash_textsize_app_name"), false, Gravity.CENTER);
        }
        if (sloganConfig == null) {
            sloganConfig = new TextConfig(ResourceUtils.getColorId(this,
                    "obs_app_slogan"), ResourceUtils.getDimenId(this,
                    "obs_splash_textsize_app_slogan"), false, Gravity.CENTER);
        }
        page.setTitleTextConfig(nameConfig);
        page.setDescriptionTextConfig(sloganConfig);
        return page;
    }

    /**
     * Auto slide the viewpager
     */
    private class AutoSlideTask implements Runnable {
        @Override
        public void run() {
            // Wraps around; with pageCount 3 the pages go 1, 2, 0, 1 and so on, scrolling
            // smoothly, then the task reposts itself until onDestroy removes it.
            currentPage = (currentPage + 1) % pageCount;
            viewPager.setCurrentItem(currentPage, true);
            // recall loop
            handler.postDelayed(this, 3500L);
        }
    }
}
