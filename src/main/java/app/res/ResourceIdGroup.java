/*
 * Four int compile-time constants; Java inlines such values into the classes that read them.
 */
package app.res;

public final class ResourceIdGroup {
    public static final int fourthResId = 2131492964;
    public static final int secondResId = 2131492904;
    public static final int thirdResId = 2131492963;
    public static final int firstResId = 2131492903;
}
