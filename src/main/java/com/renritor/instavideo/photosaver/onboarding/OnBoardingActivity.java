/*
 * Lets the user pick one of four tutorial types, shows it in OnBoardingDetailActivity, then routes
 * on the result. The static starters record whether the screen came from home or from the browser,
 * and onCreate reads those flags. Icon clicks send the chosen type and fromHome with request code
 * 231. onActivityResult passes the returned type to handleTutorialType, which either opens the
 * browser at that type's home URL or goes to HomeActivity. Back navigation uses the same two
 * flags.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.base.BaseActivity;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;

import unnamed.AppPreferences;
import unnamed.SiteKeys;

public class OnBoardingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Both flags are read once in onCreate and stay false when the screen is started without the
     * extras.
     */
    public boolean fromHome;
    public boolean fromBrowser;

    public static void startFromHome(Context context) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("from_home", true);
        context.startActivity(intent);
    }

    public static void startFromBrowser(Context context) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("from_browser", true);
        context.startActivity(intent);
    }

    /**
     * The icons map to types 2, 1, 4 and 3, matching the cases in handleTutorialType.
     */
    @OnClick(R.id.iv_open_browser_insta)
    public void clickInsta() {
        openTutorial(2);
    }

    @OnClick(R.id.iv_open_browser_facebook)
    public void clickFace() {
        openTutorial(1);
    }

    @OnClick(R.id.iv_open_browser_twitter)
    public void clickTwitter() {
        openTutorial(4);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @OnClick(R.id.iv_open_browser_tiktok)
    public void clickTiktok() {
        openTutorial(3);
    }

    public final void getIntentData() {
        // Must run before any click or result handling, since those read the flags.
        fromHome = getIntent().getBooleanExtra("from_home", false);
        fromBrowser = getIntent().getBooleanExtra("from_browser", false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        AppPreferences.getInstance(this).setAutoFastSave(true);
        AppPreferences.getInstance(this).setOnboardingShown(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves the screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 231) {
            if (data == null){
                return;
            }
            // Defaults to type 2 when the result lacks the extra.
            int type = data.getIntExtra("type_tutorial", 2);
            handleTutorialType(type);
        }
    }

    public final void handleTutorialType(int type) {
        // When not opened from home, the type is ignored and the user goes to HomeActivity instead
        // of the browser.
        if (!fromHome) {
            openActivity(HomeActivity.class);
            finish();
            return;
        }
        // A type outside 1 to 4 opens nothing, and the screen just closes.
        switch (type) {
            case 2:
                openBrowser(SiteKeys.INSTA_HOME_URL);
                break;
            case 1:
                openBrowser(SiteKeys.FACE_BOOK_HOME_URL);
                break;
            case 4:
                openBrowser(SiteKeys.TWITTER_HOME_URL);
                break;
            case 3:
                openBrowser(SiteKeys.TIKTOK_HOME_URL);
                break;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // fromBrowser is checked first, so it wins if both flags are set.
        if (fromBrowser) {
            openActivity(BrowserSocialDownloadActivity.class);
            finish();
            return;
        }
        if (!fromHome) {
            openActivity(HomeActivity.class);
        }
        finish();
    }

    public final void openTutorial(int tutorialType) {
        Intent intent = new Intent(this, OnBoardingDetailActivity.class);
        intent.putExtra("type_tutorial", tutorialType);
        intent.putExtra("from_home", fromHome);
        // 231 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 231);
    }

    public final void openBrowser(String url) {
        Intent intent = new Intent(this, BrowserSocialDownloadActivity.class);
        // The target URL travels under the extra key "mUrl".
        intent.putExtra("mUrl", url);
        startActivity(intent);
    }
}
