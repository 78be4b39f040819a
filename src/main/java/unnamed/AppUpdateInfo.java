/*
 * Holds update details for an app, mapped to and from JSON by Gson through the @SerializedName
 * keys. Fields start as empty strings and a version of -1. Gson uses the implicit no-arg
 * constructor, so keys missing from the JSON keep these starting values. toString serialises the
 * object back to JSON with a new Gson instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AppUpdateInfo {
    @SerializedName("appId")
    public String appId = "";
    @SerializedName("language")
    public String language = "";
    @SerializedName("versionName")
    public String versionName = "";
    @SerializedName("recentChangesHtml")
    public String recentChangesHtml = "";
    @SerializedName("updateUrl")
    public String updateUrl = "";
    @SerializedName("version")
    public int version = -1;

    public String getAppId() {
        return appId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getRecentChangesHtml() {
        return recentChangesHtml;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
