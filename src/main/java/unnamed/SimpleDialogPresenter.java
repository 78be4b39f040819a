/*
 * Fetches latest-release information through the api and updates a dialog view with the outcome.
 * The constructor registers this object as the view's presenter. fetch passes the view's request
 * info and this object as callback, and the api reports back through onFetching, onFetchSuccess
 * and onFetchError. The returned call is kept so dispose can stop it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import net.valvinex.common.latestrelease.LatestReleaseApi;

public final class SimpleDialogPresenter implements UpdatePresenter, VersionCallback {
    public final String tag = "SimpleDialogPresenter";
    public UpdateDialogView view;
    public LatestReleaseApi api;
    public ApiCall<AppUpdateInfo> request;

    public SimpleDialogPresenter(UpdateDialogView view, LatestReleaseApi api) {
        this.view = view;
        this.api = api;
        this.view.setPresenter(this);
    }

    @Override
    public void fetch() {
        request = api.getVersionInfo(view.getRequestVersionInfo(), this);
    }

    @Override
    public void onFetchError(Throwable t) {
        api.cancelRequests();
        view.showFetchError();
    }

    @Override
    public void onFetchSuccess(AppUpdateInfo info) {
        // A null result leaves the view unchanged, and onFetchCompleted is not called.
        if (info == null) {
            Log.i(tag, "onFetchSuccess: [1]");
            return;
        }
        Log.i(tag, "onFetchSuccess: [2]");
        view.onFetchCompleted();
        boolean isAppIdFit = TextUtils.equals(info.getAppId(), view.getRequestVersionInfo().getAppId());
        // Example: with request versionCode 12, a fetched version 13 with the same app id counts
        // as new; version 12, or a different app id, shows the up-to-date message.
        boolean isNewRelease = info.getVersion() > view.getRequestVersionInfo().getVersionCode();
        boolean isNewVersion = isAppIdFit && isNewRelease;
        if (!isNewVersion) {
            Log.i(tag, "onFetchSuccess: [6]");
            view.showMessage(view.getContext().getString(LatestReleaseStrings.ltrl_dialog_simple_theme_latest));
            return;
        }

        Log.i(tag, "onFetchSuccess: [3]");
        // Shows the dialog only if it is hidden, then fills in the changes and the link in both
        // cases.
        if (!view.isShowing()) {
            Log.i(tag, "onFetchSuccess: [4]");
            view.show();
        } else {
            Log.i(tag, "onFetchSuccess: [5]");
        }
        view.showUpdate(info.getRecentChangesHtml(), info.getUpdateUrl());
    }

    @Override
    public void dispose() {
        // isDisposed is checked first so a call that is already disposed is not disposed again.
        if (request != null) {
            if (!request.isDisposed()) {
                request.dispose();
            }
        }
        if (api != null) {
            api.cancelRequests();
        }
    }

    @Override
    public void onFetching() {
        if (view.isShowing()) {
            Log.i(tag, "onFetching: [1]");
            view.show();
            view.showLoading();
        } else {
            Log.i(tag, "onFetching: [2]");
        }
    }
}
