package com.sap.cloud.mobile.odata;

/**
 * The "SRID=n;" prefix of well-known text.
 */
abstract class nf {
    /**
     * Strips an "SRID=n;" prefix (when allowed), putting n into srid, and returns the rest.
     */
    static String a(String text, com.sap.cloud.mobile.odata.core.h1_2 srid, boolean allowSrid) {
        String rest = text.trim();
        if (allowSrid && rest.regionMatches(true, 0, "SRID=", 0, 5)) {
            int end = rest.indexOf(';');
            if (end < 0) {
                throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.s_2.i("Invalid SRID prefix: ", text));
            }
            srid.c(Integer.parseInt(rest.substring(5, end).trim()));
            rest = rest.substring(end + 1).trim();
        }
        return rest;
    }

    /**
     * The prefix for srid, or "" when not wanted.
     */
    static String c(int srid, boolean includeSrid) {
        return includeSrid ? com.sap.cloud.mobile.odata.core.s_2.j("SRID=", String.valueOf(srid), ";") : "";
    }
}
