package com.sap.cloud.mobile.odata;

/**
 * Types of maps and lists: b for a map of values, d for an element of any type.
 */
public abstract class u4_2 {
    public static final a6_2 b = new a6_2(47, "Edm.Untyped");
    public static final a6_2 d = new a6_2(0, "Edm.Untyped");
}
