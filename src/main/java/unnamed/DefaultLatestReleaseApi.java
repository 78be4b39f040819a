package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.common.ANRequest;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvinex.common.latestrelease.LatestRelease;
import net.valvinex.common.latestrelease.LatestReleaseApi;

/**
 * Asks the latest-release server, whose address is the system property latestrelease.url, for the
 * newest release of the running app: GET with appId, versionCode, versionName and language, answered
 * by an AppUpdateInfo as JSON. Without an UpdateManager (LatestRelease disabled), without an
 * address, or for a running version outside the covered range, the request fails.
 */
public class DefaultLatestReleaseApi implements LatestReleaseApi {
    public static final String URL_SETTING = "latestrelease.url";
    public static final String TAG = "REQ_UPDATE_APP_INFO";

    public final UpdateManager updateManager;

    public DefaultLatestReleaseApi(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public ApiCall<AppUpdateInfo> getVersionInfo(@NonNull AppInfo request, @Nullable VersionCallback callback) {
        if (callback != null) {
            callback.onFetching();
        }
        return new ApiCall<>(getVersionInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (callback != null) callback.onFetchSuccess(info);
                }, error -> {
                    if (callback != null) callback.onFetchError(error);
                }));
    }

    @Override
    public Single<AppUpdateInfo> getVersionInfo(@NonNull AppInfo requestInfo) {
        return Single.fromCallable(() -> {
            String url = System.getProperty(URL_SETTING);
            if (updateManager == null || url == null || !updateManager.isCovered(requestInfo)) {
                throw new IllegalStateException("Latest release check is off");
            }
            String json = new ANRequest.GetRequestBuilder(url)
                    .setTag(TAG)
                    .addQueryParameter("appId", requestInfo.getAppId())
                    .addQueryParameter("versionCode", String.valueOf(requestInfo.getVersionCode()))
                    .addQueryParameter("versionName", requestInfo.getVersionName())
                    .addQueryParameter("language", requestInfo.getLanguage())
                    .build()
                    .executeForString();
            return new Gson().fromJson(json, AppUpdateInfo.class);
        });
    }

    @Override
    public void cancelRequests() {
        LatestRelease.cancelVersionRequest();
    }
}
