package com.sap.cloud.mobile.odata;

/**
 * Helpers on values and names.
 */
abstract class l5_2 {
    /**
     * Clears the constructed flag of a value and returns its old state (for x).
     */
    static boolean v(af value) {
        boolean state = value.X;
        value.X = false;
        return state;
    }

    static void x(af value, boolean state) {
        value.X = state;
    }

    /**
     * Whether the name is a usable identifier.
     */
    static boolean n(String name) {
        return name != null && name.length() != 0;
    }

    /**
     * Gives the list the store.
     */
    static void K(ca_2 list, com.sap.cloud.mobile.odata.core.c3_2 store) {
        list.l0(store);
    }
}
