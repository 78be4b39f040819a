/*
 * Holds four values that are set once in the constructor and never change. Two getters, getAppId
 * and getPackageName, return the same package name.
 */
package unnamed;

/**
 * The running app as the latest-release server is asked about it.
 */
public class AppInfo {
    public final String packageName;
    public final int versionCode;
    public final String versionName;
    public final String language;

    public AppInfo(String packageName, int versionCode, String versionName, String language) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.language = language;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the same field as getPackageName, so the app id is always the package name.
     */
    public String getAppId() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getLanguage() {
        return language;
    }
}
