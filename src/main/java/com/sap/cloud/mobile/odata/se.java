package com.sap.cloud.mobile.odata;

/**
 * Base of the byte streams (u3_2) and character streams (h4_2): a source and a description (the
 * media type of a body).
 */
public abstract class se extends e6_2 {
    private String source;
    private String description;

    public String U() {
        return source;
    }

    public void b0(String value) {
        source = value;
    }

    public String Y() {
        return description;
    }

    public void e0(String value) {
        description = value;
    }

    public void close() {
        flush();
    }

    public void flush() {
    }
}
