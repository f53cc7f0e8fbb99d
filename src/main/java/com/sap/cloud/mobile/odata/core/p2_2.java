package com.sap.cloud.mobile.odata.core;

/** String functions under their short names (StringUtils2). */
public abstract class p2_2 {

    public static String a(String value, String delimiter) {
        return StringUtils2.substringAfter(value, delimiter);
    }

    public static String B(String value) {
        return StringUtils2.urlDecode(value);
    }

    public static String b0(String value) {
        return StringUtils2.escapeXml(value);
    }

    public static String c(String value, String delimiter) {
        return StringUtils2.substringBefore(value, delimiter);
    }

    public static String C(String value) {
        return StringUtils2.identity(value);
    }

    public static String d(String value, String delimiter) {
        return StringUtils2.substringBeforeLast(value, delimiter);
    }

    public static int e(String left, String right) {
        return StringUtils2.compare(left, right);
    }

    public static String E(String value, String prefix) {
        return StringUtils2.removePrefix(value, prefix);
    }

    public static boolean f(String value, String suffix) {
        return StringUtils2.endsWith(value, suffix);
    }

    public static String F(String value, String suffix) {
        return StringUtils2.removeSuffix(value, suffix);
    }

    public static String G(String value, int count) {
        return StringUtils2.repeat(value, count);
    }

    public static boolean h(String first, String second) {
        return StringUtils2.equalsIgnoreCase(first, second);
    }

    public static String H(String value, String oldValue, String newValue) {
        return StringUtils2.replaceAll(value, oldValue, newValue);
    }

    public static boolean j(String value, String substring) {
        return StringUtils2.contains(value, substring);
    }

    public static String K(String value, int start) {
        return StringUtils2.sliceFrom(value, start);
    }

    public static boolean l(String value, String substring) {
        return StringUtils2.contains(value, substring);
    }

    public static String L(String value, int start, int end) {
        return StringUtils2.sliceRange(value, start, end);
    }

    public static boolean M(String value, String prefix) {
        return StringUtils2.startsWith(value, prefix);
    }

    public static boolean N(String value, String prefix, int start) {
        return StringUtils2.startsWithAt(value, prefix, start);
    }

    public static int o(String value, String substring) {
        return StringUtils2.indexOf(value, substring);
    }

    public static int p(String value, String substring, int start) {
        return StringUtils2.indexOfFrom(value, substring, start);
    }

    public static String Q(String value, int start) {
        return StringUtils2.sliceFromIndex(value, start);
    }

    public static String R(String value, int start, int end) {
        return StringUtils2.sliceBounded(value, start, end);
    }

    public static int s(String value, char c) {
        return StringUtils2.indexOfChar(value, c);
    }

    public static int t(String value, char c, int start) {
        return StringUtils2.indexOfCharFrom(value, c, start);
    }

    public static byte[] T(String value) {
        return StringUtils2.toBytes(value);
    }

    public static int u(String value, String substring) {
        return StringUtils2.lastIndexOf(value, substring);
    }

    public static char U(String value) {
        return StringUtils2.firstChar(value);
    }

    public static int v(String value, String substring, int start) {
        return StringUtils2.lastIndexOfFrom(value, substring, start);
    }

    public static String V(String value) {
        return StringUtils2.quote(value);
    }

    public static String W(String value) {
        return StringUtils2.lowerCase(value);
    }

    public static String Y(String value) {
        return StringUtils2.upperCase(value);
    }

    public static String Z(String value) {
        return StringUtils2.trim(value);
    }
}
