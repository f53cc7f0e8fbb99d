/*
 * Holds a polygon's rings as LineStringCoordinates and converts them to and from well-known text:
 * t0 parses the text ring by ring, and p0 writes the rings back in list order.
 */
package com.sap.cloud.mobile.odata;

/**
 * Coordinates of a polygon: its rings, each a closed line string.
 */
public class PolygonCoordinates extends ListBase {
    public PolygonCoordinates() {
        this(4);
    }

    public PolygonCoordinates(int initialCapacity) {
        super(initialCapacity);
    }

    static PolygonCoordinates s0(String text) {
        return t0(text, true);
    }

    static PolygonCoordinates t0(String text, boolean withTypeName) {
        // The text is passed to WellKnownTextSyntax.b with the type name "Polygon" and the
        // withTypeName flag; each string from d becomes one ring, parsed without a type name.
        StringList parts = WellKnownTextSyntax.d(WellKnownTextSyntax.b(text, "Polygon", withTypeName));
        // Presized to the number of ring strings.
        PolygonCoordinates result = new PolygonCoordinates(parts.d0());
        for (int i = 0; i < parts.d0(); i++) {
            result.n0(LineStringCoordinates.t0(parts.s0(i), false));
        }
        return result;
    }

    public final void n0(LineStringCoordinates item) {
        Y().a(item);
    }

    public final LineStringCoordinates q0(int index) {
        return (LineStringCoordinates) Y().h(index);
    }

    String o0() {
        return p0(true);
    }

    String p0(boolean includeType) {
        // Without the type the text starts directly with "("; two rings give "Polygon(R1,R2)",
        // each Ri written without its type name.
        StringBuilder text = new StringBuilder(includeType ? "Polygon" : "").append('(');
        for (int i = 0; i < d0(); i++) {
            // The comma goes only between rings, never before the first.
            if (i != 0) {
                text.append(',');
            }
            text.append(q0(i).p0(false));
        }
        return text.append(')').toString();
    }
}
