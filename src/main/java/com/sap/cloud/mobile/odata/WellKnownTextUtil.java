/*
 * Parses and formats the parts of well-known-text geometry strings: an optional SRID=n; prefix, a
 * named body in parentheses, comma lists split at the outer level and space-separated values.
 * Malformed input raises WellKnownTextException with the offending text. parseSrid returns its
 * number through a MutableInt and returns the remaining text, which extractBody can then unwrap.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.CharClasses;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.XsdValues;

class WellKnownTextUtil
{
    /**
     * With hasSrid false the input comes back unchanged and pendingSrid is untouched; otherwise
     * SRID=4326;POINT(1 2) stores 4326 and returns POINT(1 2).
     */
    public static String parseSrid(String input, MutableInt pendingSrid, boolean hasSrid)
    {
        String result = input;
        if (hasSrid) {
            if (!StringFunctions.startsWith(input, SRID_PREFIX)) {
                throw WellKnownTextException.withMessage(CharBufferBase.concat2("Missing 'SRID=' prefix: ", input));
            }
            int n = SRID_PREFIX.length();
            int i = StringFunctions.indexOfCharFrom(input, ';', n);
            if (i == -1) {
                throw WellKnownTextException.withMessage(CharBufferBase.concat2("Missing semicolon after SRID: ", input));
            }
            Integer number = XsdValues.tryParseInt(StringFunctions.sliceRange(input, n, i));
            // An unparsable number becomes -1, so one range check rejects it together with values
            // above 99999.
            int srid = number == null ? -1 : IntegerValues.unboxInt(number);
            if (srid < 0 || srid > 99999) {
                throw WellKnownTextException.withMessage(CharBufferBase.concat2("Invalid SRID: ", input));
            }
            pendingSrid.setValue(srid);
            result = StringFunctions.sliceFromIndex(input, i + 1);
        }
        return result;
    }

    /**
     * Trims, optionally checks the name at the start with each character pair normalised before
     * comparing, then trims the rest; EMPTY in any letter case yields an empty string, otherwise
     * the outer parentheses are dropped, so POINT (1 2) gives 1 2.
     */
    public static String extractBody(String input, String name, boolean verify)
    {
        String result = StringFunctions.trim(input);
        int n = result.length();
        int i = 0;
        if (verify) {
            int m = name.length();
            boolean matched = false;
            if (n >= m) {
                matched = true;
                for (int k = 0; k < m; k++) {
                    if (CharClasses.normalizeChar(result.charAt(k)) != CharClasses.normalizeChar(name.charAt(k))) {
                        matched = false;
                        break;
                    }
                }
            }

            if (!matched) {
                throw WellKnownTextException.withMessage(CharBufferBase.concat4("Missing ", name, " prefix: ", result));
            }
            i = name.length();
        }
        result = StringFunctions.trim(StringFunctions.sliceRange(result, i, n));
        if (StringFunctions.equalsIgnoreCase(result, "empty")) {
            result = "";
        }
        else if (StringFunctions.startsWith(result, "(") && StringFunctions.endsWith(result, ")")) {
            result = StringFunctions.sliceRange(result, 1, -1);
        }
        else {
            throw WellKnownTextException.withMessage(
                    CharBufferBase.concat2("Missing starting and/or ending parenthesis: ", result));
        }
        return result;
    }

    /**
     * Produces SRID=n; or an empty string, the form parseSrid reads back.
     */
    public static String formatSridPrefix(int srid, boolean hasSrid)
    {
        return hasSrid ? CharBufferBase.concat2(CharBufferBase.concat2(SRID_PREFIX, IntegerFormat.toDecimalString(srid)),
                ";") : "";
    }

    /**
     * Splits on commas outside any parentheses, so (1 2),(3 4) gives (1 2) and (3 4); pieces are
     * not trimmed, an empty piece after a trailing comma is dropped, and a nonzero final depth
     * throws.
     */
    public static StringList splitTopLevel(String input)
    {
        StringList result = new StringList();
        final int n = input.length();
        int depth = 0;
        int base = 0;
        for (int i = 0; i < n; i++) {
            char ch = input.charAt(i);
            if (ch == ',' && depth == 0) {
                result.add(StringFunctions.sliceRange(input, base, i));
                base = i + 1;
            }
            else if (ch == '(') {
                depth++;
            }
            else if (ch == ')') {
                depth--;
            }
        }

        if (depth != 0) {
            throw WellKnownTextException.withMessage(CharBufferBase.concat2("Mismatched parentheses: ", input));
        }
        if (base < n) {
            result.add(StringFunctions.sliceFrom(input, base));
        }
        return result;
    }

    public static StringList splitBySpace(String input)
    {
        return StringList.split(input, " ");
    }

    private static final String SRID_PREFIX = "SRID=";
}
