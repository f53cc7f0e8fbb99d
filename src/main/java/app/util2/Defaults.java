/*
 * Public, reassignable fallback values that any caller can read or overwrite.
 */
package app.util2;

public final class Defaults {
    public static String defaultCode = "00000000";
    public static String defaultKey = "00000000";
    public static Double defaultRate = 0.0d;
    public static Double defaultAmount = 0.0d;
    public static Boolean defaultFlag = false;
}
