package unnamed;

/**
 * Told, on the main thread, how a latest-release request goes.
 */
public interface VersionCallback {
    void onFetching();

    void onFetchSuccess(AppUpdateInfo info);

    void onFetchError(Throwable t);
}
