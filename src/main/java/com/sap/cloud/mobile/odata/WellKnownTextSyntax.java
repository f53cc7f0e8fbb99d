package com.sap.cloud.mobile.odata;

/**
 * The "SRID=n;" prefix of well-known text.
 */
abstract class WellKnownTextSyntax {
    /**
     * Strips an "SRID=n;" prefix (when allowed), putting n into srid, and returns the rest.
     */
    static String a(String text, com.sap.cloud.mobile.odata.core.IntHolder srid, boolean allowSrid) {
        String rest = text.trim();
        if (allowSrid && rest.regionMatches(true, 0, "SRID=", 0, 5)) {
            int end = rest.indexOf(';');
            if (end < 0) {
                throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.CharBuffer.i("Invalid SRID prefix: ", text));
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
        return includeSrid ? com.sap.cloud.mobile.odata.core.CharBuffer.j("SRID=", String.valueOf(srid), ";") : "";
    }

    /**
     * The text inside the parentheses of well-known text; with withTypeName the text must start with
     * the type name (in any case), which is dropped.
     */
    static String b(String text, String typeName, boolean withTypeName) {
        String rest = text.trim();
        if (withTypeName) {
            if (!rest.regionMatches(true, 0, typeName, 0, typeName.length())) {
                throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.CharBuffer.l("Expected ", typeName, " in well-known text: ", text, ""));
            }
            rest = rest.substring(typeName.length()).trim();
        }
        if (rest.startsWith("(") && rest.endsWith(")")) {
            rest = rest.substring(1, rest.length() - 1).trim();
        }
        return rest;
    }

    /**
     * The comma-separated parts of the text, commas inside parentheses left alone.
     */
    static StringList d(String text) {
        StringList parts = new StringList();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.m0(text.substring(start, i).trim());
                start = i + 1;
            }
        }
        if (text.trim().length() != 0) {
            parts.m0(text.substring(start).trim());
        }
        return parts;
    }
}
