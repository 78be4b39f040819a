/*
 * Holds the device and app fields that are shared by event payloads. Subclasses add their own
 * fields, and Gson writes the whole object using the names given in each @SerializedName
 * annotation. Every field here is a reference or boxed type, so any field left unset stays null.
 * When the Gson instance does not call serializeNulls, as with the one built in EventSender, those
 * fields are left out of the JSON.
 */
package app.ixvira.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventBase {

  @SerializedName("androidId")
  public String androidId;

  @SerializedName("language")
  public String language;

  @SerializedName("appId")
  public String appId;

  @SerializedName("uuid")
  public String uuid;

  @SerializedName("versionName")
  public String versionName;

  /**
   * This is boxed, so it stays null until it is set instead of defaulting to 0.
   */
  @SerializedName("versionCode")
  public Integer versionCode;

  @SerializedName("sdkInt")
  public Integer sdkInt;

  @SerializedName("targetSdk")
  public Integer targetSdk;

  @SerializedName("installSrc")
  public String installSrc;
  /**
   * Unlike the other fields, this one has a setter but no getter.
   */
  @SerializedName("timestamp")
  public Long timestamp;

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuId) {
    this.uuid = uuId;
  }

  public String getAndroidId() {
    return androidId;
  }

  public void setAndroidId(String androidId) {
    this.androidId = androidId;
  }

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public Integer getVersionCode() {
    return versionCode;
  }

  public void setVersionCode(Integer versionCode) {
    this.versionCode = versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  public String getInstallSrc() {
    return this.installSrc;
  }

  public void setInstallSrc(String installSrc) {
    this.installSrc = installSrc;
  }

  public String getLanguage() {
    return this.language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public Integer getSdkInt() {
    return sdkInt;
  }

  public void setSdkInt(Integer sdkInt) {
    this.sdkInt = sdkInt;
  }

  public Integer getTargetSdk() {
    return targetSdk;
  }

  public void setTargetSdk(Integer targetSdk) {
    this.targetSdk = targetSdk;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }
}
