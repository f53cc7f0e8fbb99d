package com.sap.cloud.mobile.odata;

/**
 * Stream types: a for byte streams, b for character streams.
 */
public abstract class te {
    public static final a6_2 a = new a6_2(52, "Edm.Stream");
    public static final a6_2 b = new a6_2(53, "Edm.Stream");
}
