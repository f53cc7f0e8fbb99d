/*
 * Names the JSON keys of the default session fields and writes them out. buildSessionMap fills a
 * map with the app id and version, a fresh random session UUID, the device id, and device and
 * platform details from android.os.Build and PlatformInfo. writeSessionInfo then writes part of
 * that map as "appInfo" and "deviceInfo" objects through each constant's writeFromMap. The session
 * id and the anonymous key are not written there.
 */
package com.sap.cloud.mobile.foundation.usage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Enumeration of the default fields for usage session info.
 */
enum DefaultSessionInfo  {

    APPLICATION_ID("application"),
    APPLICATION_VERSION("appVersion"),
    DEVICE_IDENTIFIER("deviceID"),
    DEVICE_MODEL("deviceModel"),
    DEVICE_MODEL_VERSION("deviceModelVersion"),
    ENVIRONMENT("environment"),
    PLATFORM("platform"),
    PLATFORM_VERSION("platformVersion"),
    SESSION_IDENTIFIER("sessionId"),
    ANONYMOUS("anonymous");

    /**
     * The JSON key for this field, set once by the constructor.
     */
    private String key;

    DefaultSessionInfo(String key) {
        this.key = key;
    }

    /**
     * Builds a new map on each call, so every call also gets a new session UUID.
     */
    @SuppressLint("HardwareIds")
    static HashMap<String, String> buildSessionMap(String appId, String appVersion, String deviceId) {
        HashMap<String, String> map = new HashMap<>();

        map.put(DefaultSessionInfo.APPLICATION_ID.getKey(), appId);
        map.put(DefaultSessionInfo.APPLICATION_VERSION.getKey(), appVersion);

        // Generate a session UUID for the current running instance
        map.put(DefaultSessionInfo.SESSION_IDENTIFIER.getKey(), UUID.randomUUID().toString());
        map.put(DEVICE_IDENTIFIER.getKey(), deviceId);
        // Manufacturer and model are joined by one space.
        map.put(DEVICE_MODEL.getKey(), android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
        // Stores the four-character text "null", not a JSON null.
        map.put(DEVICE_MODEL_VERSION.getKey(), "null");
        map.put(ENVIRONMENT.getKey(), PlatformInfo.getDeviceType());
        map.put(PLATFORM.getKey(), "Android");
        map.put(PLATFORM_VERSION.getKey(), Build.VERSION.RELEASE);

        return map;
    }

    /**
     * Each name call needs an object that is already open, so the caller must have begun one. Each
     * call writes two nested objects into it: "appInfo" with the app id and version, and
     * "deviceInfo" with platform, platform version, model, model version, environment and device
     * id, in that order.
     */
    static void writeSessionInfo(JsonWriter writer, String appId, String appVersion, String deviceId) throws IOException {
        HashMap<String, String> map = buildSessionMap(appId, appVersion, deviceId);

        // start app info
        writer.name("appInfo").beginObject();
        DefaultSessionInfo.APPLICATION_ID.writeFromMap(writer, map);
        DefaultSessionInfo.APPLICATION_VERSION.writeFromMap(writer, map);
        writer.endObject();

        // start device info
        writer.name("deviceInfo").beginObject();
        DefaultSessionInfo.PLATFORM.writeFromMap(writer, map);
        DefaultSessionInfo.PLATFORM_VERSION.writeFromMap(writer, map);
        DefaultSessionInfo.DEVICE_MODEL.writeFromMap(writer, map);
        DefaultSessionInfo.DEVICE_MODEL_VERSION.writeFromMap(writer, map);
        DefaultSessionInfo.ENVIRONMENT.writeFromMap(writer, map);
        DefaultSessionInfo.DEVICE_IDENTIFIER.writeFromMap(writer, map);
        writer.endObject();
    }

    String getKey() {
        return this.key;
    }

    void writeValue(JsonWriter writer, String value) throws IOException {
        writer.name(this.key).value(value);
    }

    void writeFromMap(JsonWriter writer, Map<String, String> map) throws IOException {
        // A key missing from the map yields null from get, which JsonWriter writes as a JSON null.
        writer.name(this.key).value(map.get(this.key));
    }

}
