/*
 * Holds the fields of an authentication request body: username and password, an access token, a
 * request key, and the device name, platform and OS version. Each private field has a plain getter
 * and setter. The Gson @SerializedName annotations fix the JSON keys, so Gson writes userName
 * under "username" and the other fields in snake case.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

public class AlAuthenticateRequest {
    /**
     * Fields that are never set stay null. With Gson's default settings a null field is left out
     * of the JSON, so a request built without a token has no access_token key.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("device_name")
    private  String deviceName;

    @SerializedName("device_platform")
    private  String devicePlatform;

    @SerializedName("os_version")
    private  String osVersion;

    @SerializedName("password")
    private  String password;

    @SerializedName("request_key")
    private  String requestKey;

    @SerializedName("username")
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
