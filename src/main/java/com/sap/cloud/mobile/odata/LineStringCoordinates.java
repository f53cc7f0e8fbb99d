/*
 * Keeps a line string's items in the untyped ListBase store and converts them to and from
 * coordinate text. t0 asks WellKnownTextSyntax for the parts of the text and parses each with
 * ac.t0 without a type name; p0 writes each item's p0(false) text, comma-separated, inside one
 * pair of parentheses.
 */
package com.sap.cloud.mobile.odata;

/**
 * Coordinates of a line string: its points.
 */
public class LineStringCoordinates extends ListBase {
    public LineStringCoordinates() {
        this(4);
    }

    public LineStringCoordinates(int initialCapacity) {
        super(initialCapacity);
    }

    static LineStringCoordinates s0(String text) {
        return t0(text, true);
    }

    static LineStringCoordinates t0(String text, boolean withTypeName) {
        StringList parts = WellKnownTextSyntax.d(WellKnownTextSyntax.b(text, "LineString", withTypeName));
        LineStringCoordinates result = new LineStringCoordinates(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.n0(ac.t0(parts.s0(i), false));
        }
        return result;
    }

    public final void n0(ac item) {
        Y().a(item);
    }

    public final ac q0(int index) {
        return (ac) Y().h(index);
    }

    String o0() {
        return p0(true);
    }

    String p0(boolean includeType) {
        // With includeType false the name is dropped, so two items give "(a,b)" (a and b being
        // each item's text) and an empty list gives "()"; the multi line string writes its lines
        // this way.
        StringBuilder text = new StringBuilder(includeType ? "LineString" : "").append('(');
        for (int i = 0; i < d0(); i++) {
            if (i != 0) {
                text.append(',');
            }
            text.append(q0(i).p0(false));
        }
        return text.append(')').toString();
    }
}
