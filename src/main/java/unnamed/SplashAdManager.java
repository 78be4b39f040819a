/*
 * Drives ads on a splash screen. requestAd loads either an interstitial or a native ad depending
 * on the config's format, and showAdIfReady later either shows that ad or moves on to the next
 * activity. State lives in boolean flags (loaded, allowed to show, pending navigation, native
 * screen shown, countdown started, clicked), and static setters let other classes change them. For
 * the native format, setViews must run before requestAd, because loadNativeAd inflates the stub
 * and finds the skip, close and countdown views that startCountdown and runCountdown use.
 * openNextActivity starts the configured screen and finishes the splash activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrevel.MatrixAd;
import com.calrevel.interstitial.MatrixInterstitialAd;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdView;

/**
 * Ad Manager for splash activity
 * For 2 formats: Interstitial and Native
 */
public class SplashAdManager {

             /**
              * Must be an Activity for openNextActivity to navigate. With any other context,
              * navigation is skipped silently.
              */
             public Context context;
             public SplashAdConfig config;
             public View splashView;
             public ViewStub adViewStub;
             public View adView;

             public MatrixInterstitialAd interstitialAd;
             public MatrixNativeAd nativeAd;

             public boolean adLoaded = false; // Flag for checking ad loaded or not?
             public boolean adCanShow = true; // Flag for allow/disallow showing interstitial ad
             public boolean pendingNavigation = false; // Flag for checking current pending navigation or not?
             public boolean nativeScreenShown = false; // Flag for checking the native ad screen has been shown or not?
             public boolean countdownStarted = false; // Flag for checking countdown has been started or not?

             public View skipView;
             public View closeView;
             public ProgressBar closeProgress;
             public TextView countdownView;

             public SplashAdManager(Context context, SplashAdConfig config) {
                          this.context = context;
                          this.config = config;
             }

             /**
              * Request ad
              */
             public void requestAd() {
                          // A missing or disabled config returns before any ad object is created.
                          if (this.config == null) {
                                       return;
                          }
                          if (!this.config.isEnabled()) {
                                       return;
                          }

                          // Only "it", matched ignoring case as showAdIfReady does, picks an
                          // interstitial; any other value, null included, loads the native ad.
                          if ("it".equalsIgnoreCase(config.getAdFormat())) {
                                       loadInterstitialAd();
                          } else {
                                       loadNativeAd();
                          }
             }

             // Run the countdown
             public final void runCountdown(int countdownTime, final SplashCallback callback) {
                          // Sets the flag read by isCountdownStarted.
                          countdownStarted = true;

                          // Hides skip and close and shows the progress bar and countdown text.
                          // What happens at the end is left to the callback.
                          skipView.setVisibility(View.GONE);
                          closeProgress.setVisibility(View.VISIBLE);
                          countdownView.setVisibility(View.VISIBLE);
                          closeView.setVisibility(View.GONE);

                          // The progress range is in milliseconds. A countdownTime of 5 gives a
                          // max of 5000, while the ticker runs for (5 + 1) * 1000 = 6000 ms in 100
                          // ms steps, one second longer than the bar's range.
                          closeProgress.setMax(countdownTime * 1000);
                          closeProgress.setSecondaryProgress(countdownTime * 1000);

                          new CountdownTicker(this, (countdownTime + 1) * 1000, 100, callback).start();
             }

             // Callback when countdown finished
             interface SplashCallback {
                          void onFinished();
             }

             /**
              * Set views
              */
             public void setViews(View splashView, ViewStub adContainer) {
                          this.splashView = splashView;
                          this.adViewStub = adContainer;
             }

             /**
              * Show the ad in the splash
              */
             public void showAdIfReady() {
                          // Without network or a loaded ad, go straight to the next screen
                          if (!NetworkUtils.isNetworkAvailable(context) || !adLoaded) {
                                       openNextActivity();
                                       return;
                          }

                          // Lowercasing makes the match case-insensitive, like requestAd. "it"
                          // shows the interstitial, while "nt" and every other value take the
                          // native branch, which matches the ad requestAd loaded.
                          switch (config.getAdFormat().toLowerCase()) {
                                       case "it":
                                                    // If the ad is ready and may be shown, try open the ad,
                                                    // Otherwise, open the next activity
                                                    if (interstitialAd != null && interstitialAd.isAdLoaded() && adCanShow) {
                                                                 // The splash is not left here. Navigation after the
                                                                 // interstitial comes from later calls such as
                                                                 // allowAdShowing or openNextIfAdLoaded.
                                                                 interstitialAd.show();
                                                    } else {
                                                                 openNextActivity();
                                                    }
                                                    break;

                                       case "nt":
                                       default:
                                                    // adView is set only by loadNativeAd, so this branch
                                                    // relies on the native load having run.
                                                    adView.setVisibility(View.VISIBLE);
                                                    splashView.setVisibility(View.GONE);
                                                    // Show the native ad view in place of the splash,
                                                    // then start running the countdown timer
                                                    startCountdown();
                                                    nativeScreenShown = true;
                          }
             }

             /**
              * Check if an ad has been shown
              *
              * @return true if the interstitial or the native ad screen has been shown
              */
             public boolean isAdShown() {
                          // && binds tighter than ||, so this is true either when the interstitial
                          // exists and reports being shown, or when the native screen was shown.
                          return interstitialAd != null && interstitialAd.isAdShowed() || nativeScreenShown;
             }

             /**
              * Disallow ad showing
              */
             public void disallowAdShowing() {
                          // While this is false, showAdIfReady opens the next screen instead of
                          // showing a ready interstitial.
                          adCanShow = false;
             }

             /**
              * Allow ad showing
              */
             public void allowAdShowing() {
                          adCanShow = true;
                          // If navigation is pending,
                          // open the next screen immediately
                          if (pendingNavigation) {
                                       pendingNavigation = false;
                                       openNextActivity();
                          } else {
                                       // With no pending navigation, it still navigates if the
                                       // interstitial was already shown. Otherwise it only
                                       // re-enables showing.
                                       if (interstitialAd != null && interstitialAd.isAdShowed()) {
                                                    openNextActivity();
                                       }
                          }
             }

             /**
              * Destroy current ads
              */
             public void destroyAds() {
                          // Each ad is destroyed only if it was built. The other format's field
                          // stays null.
                          if (interstitialAd != null) {
                                       interstitialAd.destroy();
                          }
                          if (nativeAd != null) {
                                       nativeAd.destroy();
                          }
             }

             public boolean isCountdownStarted() {
                          return countdownStarted;
             }

             /**
              * Open the next activity if an ad was loaded
              */
             public void openNextIfAdLoaded() {
                          if (adLoaded) {
                                       // Cleared before navigating, so a second call does nothing.
                                       adLoaded = false;

                                       openNextActivity();
                          }
             }

             /**
              * Load interstitial ad
              */
             public final void loadInterstitialAd() {
                          MatrixAd.Builder builder = config.getInterstitialBuilder();
                          // A null builder leaves interstitialAd null, which showAdIfReady treats
                          // as not ready.
                          if (builder == null) {
                                       return;
                          }

                          // Sets the placement name "splash" and an InterstitialAdListener bound
                          // to this manager before build. load then starts the request.
                          interstitialAd = ((MatrixInterstitialAd.Builder) builder
                                                       .setAdPlacementName("splash"))
                                                       .setListener(new InterstitialAdListener(this))
                                                       .build();

                          interstitialAd.load();
             }

             /**
              * Load native ad
              */
             public final void loadNativeAd() {
                          MatrixNativeAd.Builder builder = config.getNativeBuilder();
                          if (builder == null) {
                                       return;
                          }

                          // Without the views from setViews, the native ad is not built, so
                          // setViews must come first.
                          if (splashView == null || adViewStub == null) {
                                       return;
                          }

                          // A ViewStub inflates only once, so this runs once per stub. The
                          // inflated view replaces the stub in the layout.
                          adView = adViewStub.inflate();
                          // Stays hidden until showAdIfReady swaps it in for the splash view.
                          adView.setVisibility(View.GONE);

                          // Views are looked up by resource name at runtime through ResourceUtils,
                          // so the inflated layout must contain these ids.
                          MatrixNativeAdView obView = adView.findViewById(ResourceUtils.getId(context, "obs_view_ad"));
                          ImageView ivAppIcon = adView.findViewById(ResourceUtils.getId(context, "obs_iv_app_icon"));
                          TextView tvAppName = adView.findViewById(ResourceUtils.getId(context, "obs_tv_app_name"));
                          skipView = adView.findViewById(ResourceUtils.getId(context, "obs_btn_skip_ad"));
                          closeView = adView.findViewById(ResourceUtils.getId(context, "obs_iv_close"));
                          closeProgress = adView.findViewById(ResourceUtils.getId(context, "obs_pb_close"));
                          countdownView = adView.findViewById(ResourceUtils.getId(context, "obs_tv_countdown"));

                          ivAppIcon.setImageResource(config.getImageRes());
                          tvAppName.setText(config.getAppName());

                          // One listener serves both the skip button and the close button.
                          SplashClickListener listener = new SplashClickListener(this);
                          skipView.setOnClickListener(listener);
                          closeView.setOnClickListener(listener);

                          // setAdView binds the native view together with the config's ad
                          // listener, while SplashNativeAdListener receives the load events.
                          nativeAd = ((MatrixNativeAd.Builder) builder
                                                       .setCustomStyle(new CustomNativeAdStyle(context))
                                                       .setAdView(obView, config.getAdListener())
                                                       .setAdPlacementName("splash"))
                                                       .setListener(new SplashNativeAdListener(this))
                                                       .build();

                          nativeAd.load();
             }

             /**
              * Start counting
              */
             public final void startCountdown() {
                          int countdownTime = config.getCountdownTime();
                          // A countdown of 0 forces manual closing, whatever close type the config
                          // had.
                          if (countdownTime == 0) {
                                       config.setCloseType("manual");
                          }

                          final int CLOSE_SPLASH_MANUAL = 0;
                          final int CLOSE_SPLASH_AUTO_CLOSE = 1;
                          final int CLOSE_SPLASH_SHOW_CLOSE = 2;
                          // Stays -1 for an unknown close type. Then neither case below runs, and
                          // the skip, close and countdown views keep their layout visibility.
                          int closeSplashType = -1;
                          switch (config.getCloseType()) {
                                       case "manual":
                                                    closeSplashType = CLOSE_SPLASH_MANUAL;
                                                    break;
                                       case "auto_close":
                                                    closeSplashType = CLOSE_SPLASH_AUTO_CLOSE;
                                                    break;
                                       case "show_close":
                                                    closeSplashType = CLOSE_SPLASH_SHOW_CLOSE;
                                                    break;
                          }
                          switch (closeSplashType) {
                                       case CLOSE_SPLASH_MANUAL:
                                                    // Only the skip button shows. The progress bar keeps
                                                    // its space as INVISIBLE, while the countdown text
                                                    // and close button are removed.
                                                    skipView.setVisibility(View.VISIBLE);
                                                    closeProgress.setVisibility(View.INVISIBLE);
                                                    countdownView.setVisibility(View.GONE);
                                                    closeView.setVisibility(View.GONE);
                                                    break;

                                       case CLOSE_SPLASH_AUTO_CLOSE:
                                                    // The auto-close and show-close types differ only in
                                                    // the callback that runCountdown calls when it
                                                    // finishes.
                                                    runCountdown(countdownTime, new AutoCloseCallback(this));
                                                    break;

                                       case CLOSE_SPLASH_SHOW_CLOSE:
                                                    runCountdown(countdownTime, new ShowCloseCallback(this));
                                                    break;
                          }
             }

             /**
              * Open next activity
              */
             public final void openNextActivity() {
                          if (!(context instanceof Activity)) {
                                       return;
                          }

                          // A next intent takes priority over the next activity class. With
                          // neither set, a NullPointerException is thrown.
                          Intent intent = config.getNextIntent();
                          if (intent == null) {
                                       Class<?> nextActivity = config.getNextActivity();
                                       if (nextActivity != null) {
                                                    intent = new Intent(context, nextActivity);
                                       } else {
                                                    throw new NullPointerException("Please call method SplashAdConfig.setNextActivity/SplashAdConfig.setNextIntent");
                                       }
                          }

                          // Start next activity and finish current activity
                          context.startActivity(intent);
                          ((Activity) context).finish();
             }

             public boolean adClicked; // Flag for checking the interstitial ad has been clicked or not?

             /**
              * These static accessors let other classes read the countdown views and set the flags
              * without instance methods.
              */
             public static ProgressBar getProgressBar(SplashAdManager manager) {
                          return manager.closeProgress;
             }

             public static TextView getCountdownText(SplashAdManager manager) {
                          return manager.countdownView;
             }

             public static void setCounting(SplashAdManager manager, boolean counting) {
                          manager.countdownStarted = counting;
             }

             public static void setAdClicked(SplashAdManager manager, boolean clicked) {
                          manager.adClicked = clicked;
             }

             public static void setAdLoaded(SplashAdManager manager, boolean loaded) {
                          manager.adLoaded = loaded;
             }
}
