package com.sap.cloud.mobile.odata.core;

/** Walks the code points of a string: more (a), next (b), start (c). */
public class CodePointCursor {

    private final String text;
    private int index;

    private CodePointCursor(String text) {
        this.text = text;
    }

    public static CodePointCursor c(String text) {
        return new CodePointCursor(text);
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
