package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/** Geometry value holding multi-polygon coordinates. */
public class PointValue extends Geometry {
    /**
     * Creates a value from a well-known text string representation.
     *
     * @param token [in] The well-known text representation of the value.
     * @param expectSrid [in] A flag indicating if an SRID is expected.
     */
    public static PointValue parse5(String token, boolean expectSrid) {
        // SRID starts at 0 and keeps that value unless parseSrid sets it.
        MutableInt srid = newIntHolder(0);
        // parseSrid returns the text after any SRID prefix, and only that remainder is parsed as
        // coordinates.
        String coordinateString = WellKnownTextUtil.parseSrid(token, srid, expectSrid);
        return create(srid.getValue(), MultiPolygon.parse(coordinateString));
    }

    @Override
    public DataType getType() {
        // The reported type matches the MultiPolygon coordinates held, not the class name.
        return PrimitiveTypes.GEOMETRY_MULTI_POLYGON;
    }

    @Override
    public String formatText(boolean includeSrid) {
        // Output is the optional SRID prefix followed directly by the coordinates' WKT, so parse5
        // can read it back.
        return CharBufferBase.concat2(WellKnownTextUtil.formatSridPrefix(getSrid(), includeSrid), getCoordinates().toWkt());
    }

    /**
     * Creates an integer holder with the given initial value.
     */
    private static MutableInt newIntHolder(int integer) {
        MutableInt holder = new MutableInt();
        holder.setValue(integer);
        return holder;
    }

    /**
     * Creates a value from SRID and MultiPolygon coordinates.
     *
     * @param srid        [in] The SRID value.
     * @param coordinates [in] The coordinates.
     */
    private static PointValue create(int srid, MultiPolygon coordinates) {
        PointValue pointValue = new PointValue();
        pointValue.setSrid(srid);
        pointValue.setCoordinates(coordinates);
        return pointValue;
    }

    public final MultiPolygon getCoordinates() {
        // The field name is passed so an unset value is reported as "coordinates".
        return (MultiPolygon) ValueRequire.requireValue(this, "coordinates", coordinates);
    }

    public final void setCoordinates(MultiPolygon coordinates) {
        // Accepts null. The getter is where an unset value is detected.
        this.coordinates = coordinates;
    }

    private MultiPolygon coordinates;
}
