/*
 * Carries an install record for Gson, with an installation id, a local install time, and fcm token
 * details, on top of the shared EventBase fields.
 */
package app.ixvira.event;

import com.google.gson.annotations.SerializedName;

public final class InstallEvent extends EventBase {
  @SerializedName("installationId")
  public String installationId;

  /**
   * There is no default, so this stays null until setLocalInstallTime is called.
   */
  @SerializedName("localInstallTime")
  public Long localInstallTime;

  /**
   * The three fcm strings start empty rather than null, so they are still written to JSON when
   * they are never set.
   */
  @SerializedName("fcmToken")
  public String fcmToken = "";

  @SerializedName("fcmId")
  public String fcmId = "";

  @SerializedName("fcmInstanceId")
  public String fcmInstanceId = "";

  /**
   * This starts at -1, so an event sent without a token time carries -1 and the field is not
   * omitted.
   */
  @SerializedName("tokenCreated")
  public Long tokenCreated = -1L;

  public void setLocalInstallTime(Long localInstallTime) {
    this.localInstallTime = localInstallTime;
  }

  public void setTokenCreated(Long tokenCreated) {
    this.tokenCreated = tokenCreated;
  }

  public String getInstallationId() {
    return installationId;
  }

  public Long getLocalInstallTime() {
    return localInstallTime;
  }

  public void setInstallationId(String installationId) {
    this.installationId = installationId;
  }

  public String getFcmToken() {
    return fcmToken;
  }

  public void setFcmToken(String fcmToken) {
    this.fcmToken = fcmToken;
  }

  public String getFcmId() {
    return fcmId;
  }

  public void setFcmId(String fcmId) {
    this.fcmId = fcmId;
  }

  public String getFcmInstanceId() {
    return fcmInstanceId;
  }

  public void setFcmInstanceId(String fcmInstanceId) {
    this.fcmInstanceId = fcmInstanceId;
  }

  public Long getTokenCreated() {
    return tokenCreated;
  }
}
