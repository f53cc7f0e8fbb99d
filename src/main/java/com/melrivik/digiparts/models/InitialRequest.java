package com.melrivik.digiparts.models;

import p4.c_2;

/**
 * Holds only device details. Each setter stores its value as given, and any field that is never
 * set stays null.
 */
public class InitialRequest {
    @c_2("device_platform")
    private String devicePlatform;

    @c_2("imei")
    private  String imei;

    @c_2("os_version")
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
