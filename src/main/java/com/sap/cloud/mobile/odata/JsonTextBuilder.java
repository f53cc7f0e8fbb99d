package com.sap.cloud.mobile.odata;

/**
 * Builds the JSON object text of named values, in the order added (for toString).
 */
public class JsonTextBuilder {
    private final StringBuilder text = new StringBuilder();

    public final void W(String name, Object value) {
        text.append(text.length() == 0 ? "{" : ",");
        text.append('"').append(name).append("\":");
        if (value instanceof ze) {
            text.append('"').append(value.toString().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        } else {
            text.append(value);
        }
    }

    @Override
    public String toString() {
        return text.length() == 0 ? "{}" : text + "}";
    }
}
