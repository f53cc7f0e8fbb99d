package com.sap.cloud.mobile.odata;

/**
 * Base of the geography (w8_2) and geometry (g9_2) values.
 */
public abstract class i9_2 extends e6_2 {
}
