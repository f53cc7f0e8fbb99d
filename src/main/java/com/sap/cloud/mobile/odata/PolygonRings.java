/*
 * Holds a polygon's rings as LineString items and converts them to and from Well-Known Text.
 * parseText takes the Polygon body from the text, splits it at top level into ring strings and
 * parses each one as a LineString. toText writes each ring's coordinate text, joined by commas
 * inside parentheses. Items live in the CollectionBase store, which get, iterator and asList all
 * read.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Implementation of polygon ring collection.
 */
public class PolygonRings extends CollectionBase implements Iterable<LineString>
{
    private static String toCoordinatesString(LineString v) { return v.toTextWith(false); }

    static PolygonRings parse(String s)
        { return parseText(s, true); }

    static PolygonRings parseText(String s, boolean allowZM) {
        String body = WellKnownTextUtil.extractBody(s, "Polygon", allowZM);
        StringList rings = WellKnownTextUtil.splitTopLevel(body);
        PolygonRings v = new PolygonRings(rings.size());
        int count = rings.size();
        for (int i = 0; i < count; i++) {
            v.add(LineString.parseWithFlag(rings.get(i), false));
        }
        // The check runs after parsing, so a body with no top-level parts is rejected, with the
        // body in the message, instead of yielding an empty polygon.
        if (v.size() < 1)
            throw WellKnownTextException.withMessage(com.sap.cloud.mobile.odata.core.CharBufferBase.concat2("Invalid polygon coordinates (at least one ring is required): ", body));  
        return v;
    }

    public static final PolygonRings EMPTY = new PolygonRings(Integer.MIN_VALUE);

    public PolygonRings() {
        this(4);
    }

    public PolygonRings(int size) {
        super(size);
    }

    @Override public Iterator<LineString> iterator()
        { return asList().iterator(); }

    public final void add(LineString v) { getStore().add(v); } 
 
    String toWkt() {
        return toText(true);
    }

    /**
     * For two rings with coordinate texts A and B, top true gives "Polygon(A,B)" and top false
     * gives "(A,B)".
     */
    String toText(boolean top) {
        com.sap.cloud.mobile.odata.core.CharBufferBase b = new com.sap.cloud.mobile.odata.core.CharBufferBase();
        b.appendString(top ? "Polygon" : "");
        b.appendString("(");
        b.appendString(PolygonRingsConverter.mapAll(this, v->toCoordinatesString(v)).join(","));
        b.appendString(")");
        return b.toString();
    }

    public final LineString get(int i) { return LineStringCoordinatesCast.asLineStringCoordinates(getStore().get(i)); }
 
    public List<LineString> asList() { return new com.sap.cloud.mobile.odata.core.ValueList<LineString>(this); }
}
