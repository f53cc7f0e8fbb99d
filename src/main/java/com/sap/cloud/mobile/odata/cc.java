package com.sap.cloud.mobile.odata;

import java.util.ArrayList;
import java.util.List;

/**
 * Coordinates of well-known text: an optional keyword (POINT, POLYGON ...) and either one
 * position ("x y") or a parenthesized list of coordinates, nested as deep as the shape needs.
 */
public class cc {
    private String keyword = "";
    private String position;
    private final List<cc> items = new ArrayList<>();

    /**
     * A point's coordinates.
     */
    public static cc D0(double x, double y) {
        cc point = new cc();
        cc position = new cc();
        position.position = com.sap.cloud.mobile.odata.core.s_2.j(cc.number(x), " ", cc.number(y));
        point.items.add(position);
        return point;
    }

    private static String number(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * Parses text such as "POLYGON((0 0,1 0,1 1,0 0))".
     */
    public static cc s0(String text) {
        int[] at = {0};
        cc result = cc.parse(text, at);
        if (at[0] != text.length()) {
            throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.s_2.i("Invalid well-known text: ", text));
        }
        return result;
    }

    private static cc parse(String text, int[] at) {
        cc node = new cc();
        int start = at[0];
        while (at[0] < text.length() && text.charAt(at[0]) != '(' && text.charAt(at[0]) != ',' && text.charAt(at[0]) != ')') {
            at[0]++;
        }
        String head = text.substring(start, at[0]).trim();
        if (at[0] < text.length() && text.charAt(at[0]) == '(') {
            node.keyword = head;
            at[0]++;
            do {
                node.items.add(cc.parse(text, at));
            } while (at[0] < text.length() && text.charAt(at[0]) == ',' && ++at[0] > 0);
            if (at[0] >= text.length() || text.charAt(at[0]) != ')') {
                throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.s_2.i("Invalid well-known text: ", text));
            }
            at[0]++;
            while (at[0] < text.length() && text.charAt(at[0]) == ' ') {
                at[0]++;
            }
        } else {
            node.position = head;
        }
        return node;
    }

    /**
     * The text, keyword included.
     */
    public String o0() {
        if (position != null) {
            return position;
        }
        StringBuilder text = new StringBuilder(keyword).append('(');
        for (int i = 0; i < items.size(); i++) {
            if (i != 0) {
                text.append(',');
            }
            text.append(items.get(i).o0());
        }
        return text.append(')').toString();
    }

    /**
     * The same coordinates under another keyword.
     */
    final cc p0(String value) {
        cc copy = new cc();
        copy.keyword = value;
        copy.position = position;
        copy.items.addAll(items);
        return copy;
    }

    @Override
    public String toString() {
        return o0();
    }
}
