/*
 * Holds the values of one config request. The app key, secret key, user id and version code are
 * fixed at construction, and the language may be set later.
 */
package com.mivonia.app;

/**
 * The parameters of one config request.
 */
public final class ConfigRequest {

    private String appKey;
    private String secretKey;
    private String uid;
    /**
     * Boxed, so an unknown version can be left null.
     */
    private Integer versionCode;
    private String language;
    private Long timestamp;

    /**
     * Nothing is checked here, and any argument may be null.
     */
    public ConfigRequest(String appKey, String secretKey, String uid, Integer versionCode) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.uid = uid;
        this.versionCode = versionCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getUid() {
        return uid;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
