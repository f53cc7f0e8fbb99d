package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the device's first request: whether its IMEI is registered.
 */
public class InitialResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /** The version of the app the server serves now; an install of another version must update. */
    @SerializedName("app_version")
    private String appVersion;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
