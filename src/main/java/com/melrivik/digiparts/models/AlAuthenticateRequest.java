package com.melrivik.digiparts.models;

import p4.c_2;

/**
 * Request body for login. A plain holder: each setter stores the reference it is given, nothing is
 * checked or trimmed, and a field that is never set stays null. The password is kept in memory as
 * an ordinary String for as long as this object lives.
 */
public class AlAuthenticateRequest {
    @c_2("access_token")
    private String accessToken;

    @c_2("device_name")
    private  String deviceName;

    @c_2("device_platform")
    private  String devicePlatform;

    @c_2("os_version")
    private  String osVersion;

    @c_2("password")
    private  String password;

    @c_2("request_key")
    private  String requestKey;

    /**
     * The Java name is userName but the annotated key is "username"; keep both in mind when
     * renaming.
     */
    @c_2("username")
    private  String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPassword() {
        return password;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
