/*
 * Gives short names to string helpers: each method passes its arguments unchanged to one
 * StringFunctions method and returns that result, with no checks or state of its own, so null and
 * out-of-range behaviour is whatever the target method does.
 */
package com.sap.cloud.mobile.odata.core;

/** String functions under their short names (StringFunctions). */
public abstract class p2_2 {

    /**
     * a, c and d share the (value, delimiter) shape but each reaches a different StringFunctions
     * method, so swapping one name for another changes the result.
     */
    public static String a(String value, String delimiter) {
        return StringFunctions.substringAfter(value, delimiter);
    }

    public static String B(String value) {
        return StringFunctions.urlDecode(value);
    }

    public static String b0(String value) {
        return StringFunctions.escapeXml(value);
    }

    public static String c(String value, String delimiter) {
        return StringFunctions.substringBefore(value, delimiter);
    }

    public static String C(String value) {
        return StringFunctions.identity(value);
    }

    public static String d(String value, String delimiter) {
        return StringFunctions.substringBeforeLast(value, delimiter);
    }

    public static int e(String left, String right) {
        return StringFunctions.compare(left, right);
    }

    public static String E(String value, String prefix) {
        return StringFunctions.removePrefix(value, prefix);
    }

    public static boolean f(String value, String suffix) {
        return StringFunctions.endsWith(value, suffix);
    }

    public static String F(String value, String suffix) {
        return StringFunctions.removeSuffix(value, suffix);
    }

    public static String G(String value, int count) {
        return StringFunctions.repeat(value, count);
    }

    public static boolean h(String first, String second) {
        return StringFunctions.equalsIgnoreCase(first, second);
    }

    public static String H(String value, String oldValue, String newValue) {
        return StringFunctions.replaceAll(value, oldValue, newValue);
    }

    /**
     * j and l both forward to the same StringFunctions.contains call, so the two names give equal
     * results for equal arguments.
     */
    public static boolean j(String value, String substring) {
        return StringFunctions.contains(value, substring);
    }

    /**
     * K and Q both take (value, start) yet forward to different StringFunctions methods; keep each
     * call site on the name it uses, since the two targets need not agree.
     */
    public static String K(String value, int start) {
        return StringFunctions.sliceFrom(value, start);
    }

    public static boolean l(String value, String substring) {
        return StringFunctions.contains(value, substring);
    }

    /**
     * L and R likewise both take (value, start, end) and forward to different targets.
     */
    public static String L(String value, int start, int end) {
        return StringFunctions.sliceRange(value, start, end);
    }

    public static boolean M(String value, String prefix) {
        return StringFunctions.startsWith(value, prefix);
    }

    /**
     * N is M with a start offset passed through.
     */
    public static boolean N(String value, String prefix, int start) {
        return StringFunctions.startsWithAt(value, prefix, start);
    }

    /**
     * o and p differ only by the start argument, which p passes through; s and t, and u and v,
     * pair up the same way for a char search and for the lastIndexOf targets.
     */
    public static int o(String value, String substring) {
        return StringFunctions.indexOf(value, substring);
    }

    public static int p(String value, String substring, int start) {
        return StringFunctions.indexOfFrom(value, substring, start);
    }

    public static String Q(String value, int start) {
        return StringFunctions.sliceFromIndex(value, start);
    }

    public static String R(String value, int start, int end) {
        return StringFunctions.sliceBounded(value, start, end);
    }

    public static int s(String value, char c) {
        return StringFunctions.indexOfChar(value, c);
    }

    public static int t(String value, char c, int start) {
        return StringFunctions.indexOfCharFrom(value, c, start);
    }

    /**
     * T returns the byte array StringFunctions.toBytes produces; the encoding is chosen there, not
     * here.
     */
    public static byte[] T(String value) {
        return StringFunctions.toBytes(value);
    }

    public static int u(String value, String substring) {
        return StringFunctions.lastIndexOf(value, substring);
    }

    public static char U(String value) {
        return StringFunctions.firstChar(value);
    }

    public static int v(String value, String substring, int start) {
        return StringFunctions.lastIndexOfFrom(value, substring, start);
    }

    public static String V(String value) {
        return StringFunctions.quote(value);
    }

    /**
     * W and Y forward to the lower- and upper-case targets; any locale choice lies in
     * StringFunctions.
     */
    public static String W(String value) {
        return StringFunctions.lowerCase(value);
    }

    public static String Y(String value) {
        return StringFunctions.upperCase(value);
    }

    public static String Z(String value) {
        return StringFunctions.trim(value);
    }
}
