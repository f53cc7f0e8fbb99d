/*
 * Holds the device platform, imei and OS version for a request body, each with a plain getter and
 * setter. Gson writes them under the keys device_platform, imei and os_version, and with its
 * default settings leaves out any field that is still null.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

public class InitialRequest {
    @SerializedName("device_platform")
    private String devicePlatform;

    @SerializedName("imei")
    private  String imei;

    @SerializedName("os_version")
    private  String osVersion;

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public String getImei() {
        return imei;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
