package com.sap.cloud.mobile.odata.core;

/** Joins the parts of a long text. */
public abstract class n2_2 {

    public static String a(String[] parts) {
        CharBuffer2 buffer = new CharBuffer2();
        for (String part : parts) {
            buffer.appendString(part);
        }
        return buffer.toString();
    }
}
