/*
 * Carries a click record for Gson, with a referrer, click and begin timestamps and an installation
 * id, on top of the device and app fields inherited from EventBase.
 */
package app.ixvira.event;

import com.google.gson.annotations.SerializedName;

public final class ClickEvent extends EventBase {
  @SerializedName("referrer")
  public String referrer;

  /**
   * This is a primitive long, so it is never null and is written as 0 when it was never set.
   */
  @SerializedName("clickTs")
  public long clickTs;

  @SerializedName("beginTs")
  public long beginTs;

  @SerializedName("installationId")
  public String installationId;

  public void setClickTs(long clickTs) {
    this.clickTs = clickTs;
  }

  public void setBeginTs(long beginTs) {
    this.beginTs = beginTs;
  }

  public String getInstallationId() {
    return installationId;
  }

  public void setInstallationId(String installationId) {
    this.installationId = installationId;
  }

  public String getReferrer() {
    return referrer;
  }

  public void setReferrer(String referrer) {
    this.referrer = referrer;
  }

  public long getClickTs() {
    return clickTs;
  }

  public long getBeginTs() {
    return beginTs;
  }
}
