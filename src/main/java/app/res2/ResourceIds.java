package app.res2;

/**
 * Compile-time constant, so Java inlines it into callers; changing it means recompiling them.
 */
public final class ResourceIds {
    // Android resource id
    public static final int resId = 2131623936;
}
