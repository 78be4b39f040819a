/*
 * Defines how the latest AppUpdateInfo is requested for an AppInfo: one form reports to an
 * optional callback and returns an ApiCall, another returns a Single. cancelRequests drops pending
 * lookups.
 */
package net.valvinex.common.latestrelease;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ApiCall;
import unnamed.AppInfo;
import unnamed.AppUpdateInfo;
import io.reactivex.Single;
import unnamed.VersionCallback;

public interface LatestReleaseApi {

    ApiCall<AppUpdateInfo> getVersionInfo(@NonNull AppInfo request, @Nullable VersionCallback callback);

    Single<AppUpdateInfo> getVersionInfo(@NonNull AppInfo requestInfo);

    void cancelRequests();
}
