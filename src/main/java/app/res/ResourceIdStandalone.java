/*
 * One int compile-time constant, inlined by Java into classes reading it.
 */
package app.res;

public final class ResourceIdStandalone {
    public static final int resourceId = 2131820823;
}
