/*
 * Exposes CharBufferBase operations under one-letter names. Each instance method forwards to the
 * inherited buffer method, and each static method forwards to the matching concatN helper.
 * Instances share the base class's array, capacity and length, so these calls can be mixed freely
 * with the long-named methods.
 */
package com.sap.cloud.mobile.odata.core;

/** The character buffer under its short names: CharBufferBase with append (a, b), clear (d), charAt (e),
 * length (f), substring (g), ensureCapacity (s), and concat2 ... concat9 as i ... p. */
public class CharBuffer extends CharBufferBase {

    /**
     * Starts with room for 16 characters through the base default constructor.
     */
    public CharBuffer() {
    }

    /**
     * A negative initialSize throws NegativeArraySizeException in the base constructor; zero is
     * allowed.
     */
    public CharBuffer(int initialSize) {
        super(initialSize);
    }

    public final void a(char character) {
        append(character);
    }

    /**
     * A null text is appended as the four characters "null".
     */
    public final void b(String text) {
        appendString(text);
    }

    /**
     * Keeps the storage and capacity; only the length drops to zero.
     */
    public final void d() {
        clear();
    }

    /**
     * Fails through Assertions.fail for any index outside 0 to length - 1.
     */
    public final char e(int index) {
        return charAt(index);
    }

    public final int f() {
        return length();
    }

    /**
     * Neither index is checked, and equal indices give an empty string.
     */
    public final String g(int beginIndex, int endIndex) {
        return substring(beginIndex, endIndex);
    }

    /**
     * Also sets the length to minimumCapacity, so a value below the current length truncates the
     * buffer.
     */
    public final void s(int minimumCapacity) {
        ensureCapacity(minimumCapacity);
    }

    /**
     * Null arguments appear as "null", so i(null, "x") gives "nullx".
     */
    public static String i(String s1, String s2) {
        return concat2(s1, s2);
    }

    public static String j(String s1, String s2, String s3) {
        return concat3(s1, s2, s3);
    }

    public static String k(String s1, String s2, String s3, String s4) {
        return concat4(s1, s2, s3, s4);
    }

    public static String l(String s1, String s2, String s3, String s4, String s5) {
        return concat5(s1, s2, s3, s4, s5);
    }

    public static String m(String s1, String s2, String s3, String s4, String s5, String s6) {
        return concat6(s1, s2, s3, s4, s5, s6);
    }

    public static String n(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        return concat7(s1, s2, s3, s4, s5, s6, s7);
    }

    public static String o(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) {
        return concat8(s1, s2, s3, s4, s5, s6, s7, s8);
    }

    public static String p(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9) {
        return concat9(s1, s2, s3, s4, s5, s6, s7, s8, s9);
    }
}
