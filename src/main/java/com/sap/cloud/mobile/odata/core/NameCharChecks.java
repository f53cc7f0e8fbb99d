package com.sap.cloud.mobile.odata.core;

/** XML name characters: any (a), first (b) (NameChars). */
public abstract class NameCharChecks {

    public static boolean a(int codePoint) {
        return NameChars.isNameChar(codePoint);
    }

    public static boolean b(int codePoint) {
        return NameChars.isNameStartChar(codePoint);
    }
}
