/*
 * Provides the about screen's actions on top of ConsentAboutActivity: the update check, the
 * feedback mail, the rating dialog and opening the store listing. Actions that need the network
 * check connectivity first. When there is none, they show a short toast with the network error
 * message instead of acting. The rating dialog is created lazily, once, and kept in a field so
 * onPause can dismiss it when the screen leaves the foreground.
 */
package com.renritor.instavideo.photosaver.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renritor.instavideo.photosaver.R;

import net.valvinex.common.internal.consent.ConsentAboutActivity;
import net.valvinex.common.latestrelease.LatestRelease;
import net.valvinex.common.latestrelease.MarketPlace;

import unnamed.FeedbackDialog;
import unnamed.NetworkUtils;

public class AboutActivity extends ConsentAboutActivity {
    public FeedbackDialog feedbackDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBackIcon() {
        return R.drawable.ic_back_black;
    }

    @Override
    public boolean isCheckUpdateHidden() {
        return false;
    }

    @Override
    public boolean isFeedbackHidden() {
        return false;
    }

    @Override
    public boolean isRateHidden() {
        return false;
    }

    @Override
    public void onCheckUpdateClicked(View view) {
        checkForUpdate();
    }

    @Override
    public void onFeedbackClicked(View view) {
        NetworkUtils.sendFeedbackEmail(this, "support@mail.example");
    }

    @Override
    public void onRateClicked(View view) {
        // The rating dialog opens only with a network connection. Without one the user sees the
        // error toast.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showRatingDialog();
        } else {
            Toast.makeText(this, getString(R.string.all_network_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateClicked(View view) {
        // The inherited handling runs first, and then MarketPlace.openMarketPlace is called with
        // this activity.
        super.onUpdateClicked(view);
        MarketPlace.openMarketPlace(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog stays null until the first rating click, so the check is needed before
        // dismissing.
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
        }
    }

    /**
     * Passes this activity to NetworkUtils.checkLatestVersion only when the network is available,
     * and otherwise shows the same error toast as the rating action.
     */
    public final void checkForUpdate() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.checkLatestVersion(this);
        } else {
            Toast.makeText(this, R.string.all_network_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showRatingDialog() {
        // The dialog is built on the first rating click and reused after that. Its feedback email
        // is configured only at creation.
        if (feedbackDialog == null) {
            feedbackDialog = new FeedbackDialog(this, 5);
            feedbackDialog.getConfig().setEmailFeedback("support@mail.example");
        }
        feedbackDialog.show(false);
    }

    @Override
    public void onDestroy() {
        LatestRelease.cancelVersionRequest();
        super.onDestroy();
    }
}
