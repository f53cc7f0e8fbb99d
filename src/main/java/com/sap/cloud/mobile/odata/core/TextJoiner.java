package com.sap.cloud.mobile.odata.core;

/** Joins the parts of a long text. */
public abstract class TextJoiner {

    public static String a(String[] parts) {
        CharBufferBase buffer = new CharBufferBase();
        for (String part : parts) {
            buffer.appendString(part);
        }
        return buffer.toString();
    }
}
