package com.sap.cloud.mobile.odata.core;

/** XML name characters: any (a), first (b) (NameChars). */
public abstract class a3_2 {

    public static boolean a(int codePoint) {
        return NameChars.isNameChar(codePoint);
    }

    public static boolean b(int codePoint) {
        return NameChars.isNameStartChar(codePoint);
    }
}
