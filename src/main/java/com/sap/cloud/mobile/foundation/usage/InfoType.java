/*
 * Lists the field names of usage info and their JSON keys, and reads or writes them on a UsageInfo
 * or a JsonWriter. BY_KEY maps a key back to its constant. For example, "behavior" gives BEHAVIOUR
 * and "cases" gives CASE.
 */
package com.sap.cloud.mobile.foundation.usage;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * InfoType are the available keys of the usage info fields.
 */
enum InfoType {
  TYPE("type"),

    KEY("key"),

    TIME("time"),

    DURATION("duration"),

    SCREEN("screen"),

    VIEW("view"),

    ELEMENT("element"),

    ACTION("action"),

    BEHAVIOUR("behavior"),

    CASE("cases"),

    CATEGORY("category"),

    RESULT("result"),

    UNIT("unit"),

    MEASUREMENT("measurement"),

    VALUE("value"),

    OTHERS("others");
  /**
   * Filled by the static block once every constant exists. Keys are unique, so each constant has
   * exactly one entry.
   */
  static HashMap<String, InfoType> BY_KEY = new HashMap<>();

    static {
        for (InfoType infoType : InfoType.values())
            BY_KEY.put(infoType.getKey(), infoType);
    }

    private String key;

    InfoType(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }

    /**
     * Reads the field stored under this key.
     */
    String readFrom(UsageInfo info) {
        return info.getField(key);
    }

    void writeTo(UsageInfo info, String value) {
        info.setField(key, value);
    }

    /**
     * Writes this key with its value from the map. A missing key gets null from the map.
     */
    void writeJson(JsonWriter writer, Map<String, String> dict) throws IOException {
        writer.name(key).value(dict.get(key));
    }
}
