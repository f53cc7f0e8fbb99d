package com.sap.cloud.mobile.odata.core;

/** Character functions: digit (a), whitespace (e), text (f), description for messages (h). */
public abstract class CharFunctions {

    public static boolean a(char ch) {
        return CharClasses.isDigit(ch);
    }

    public static boolean e(char ch) {
        return CharClasses.isWhitespace(ch);
    }

    public static String f(char ch) {
        return String.valueOf(ch);
    }

    public static String h(char ch) {
        return (ch > 32 && ch < 127) ? CharBufferBase.concat3("'", f(ch), "'") : CharClasses.escape(ch);
    }
}
