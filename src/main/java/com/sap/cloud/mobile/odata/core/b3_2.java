package com.sap.cloud.mobile.odata.core;

/** Walks the code points of a string: more (a), next (b), start (c). */
public class b3_2 {

    private final String text;
    private int index;

    private b3_2(String text) {
        this.text = text;
    }

    public static b3_2 c(String text) {
        return new b3_2(text);
    }

    public final boolean a() {
        return index < text.length();
    }

    public final int b() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
