package com.sap.cloud.mobile.odata;

/**
 * Base of the byte streams (u3_2) and character streams (h4_2): a source, a description (the
 * media type of a body) and a label (the path of a file stream).
 */
public abstract class se extends e6_2 {
    private String source;
    private String description;
    private String label;

    public String U() {
        return source;
    }

    public void b0(String value) {
        source = value;
    }

    public void d0(String value) {
        label = value;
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
