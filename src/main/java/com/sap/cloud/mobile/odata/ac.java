/*
 * Reads and writes a point's coordinates as well-known text. t0 drops the optional "Point" name
 * and the parentheses through WellKnownTextSyntax.b, then parses each number; p0 writes the values
 * back with single spaces between them. n0 and r0 store and read each coordinate as a double in
 * the list's storage Y().
 */
package com.sap.cloud.mobile.odata;

/**
 * Coordinates of a point: x, y and any further values.
 */
public class ac extends ListBase {
    public ac() {
        this(2);
    }

    public ac(int initialCapacity) {
        super(initialCapacity);
    }

    public static ac D0(double x, double y) {
        ac point = new ac(2);
        point.n0(x);
        point.n0(y);
        return point;
    }

    static ac s0(String text) {
        return t0(text, true);
    }

    static ac t0(String text, boolean withTypeName) {
        // Splitting runs of whitespace after trim turns "Point(1 2.5)" into "1" and "2.5";
        // "Point()" leaves one empty string, which fails to parse and is reported as invalid.
        String[] values = WellKnownTextSyntax.b(text, "Point", withTypeName).trim().split("\\s+");
        ac point = new ac(values.length);
        for (String value : values) {
            try {
                point.n0(Double.parseDouble(value));
            } catch (NumberFormatException e) {
                throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.CharBuffer.i("Invalid point in well-known text: ", text));
            }
        }
        return point;
    }

    public final void n0(double value) {
        Y().a(value);
    }

    public final double r0(int index) {
        return (Double) Y().h(index);
    }

    String o0() {
        return p0(true);
    }

    String p0(boolean includeType) {
        StringBuilder text = new StringBuilder(includeType ? "Point(" : "");
        for (int i = 0; i < d0(); i++) {
            if (i != 0) {
                text.append(' ');
            }
            double value = r0(i);
            // Finite whole values lose the fraction, so 3.0 is written as "3" and 2.5 stays "2.5";
            // infinities keep Double's own text.
            text.append(value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value));
        }
        return text.append(includeType ? ")" : "").toString();
    }
}
