package com.sap.cloud.mobile.odata;

/**
 * OData version text: 200 gives "2.0", 400 "4.0", 401 "4.01".
 */
public abstract class i6_2 {
    public static String a(int version) {
        int minor = version % 100;
        return com.sap.cloud.mobile.odata.core.s_2.j(String.valueOf(version / 100), ".",
                minor < 10 ? String.valueOf(minor) : String.format("%02d", minor));
    }
}
