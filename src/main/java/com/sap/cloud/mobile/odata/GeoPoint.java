/*
 * Reads and writes a point in well-known-text form. parse6 splits off an optional SRID prefix
 * through WellKnownTextUtil and parses the remaining text as PointCoordinates. formatText writes
 * the SRID prefix, chosen with forceSrid, followed by the coordinates' WKT.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Represents an Geography or Geometry Point.
 * 
 */
public class GeoPoint extends Geometry {

    private static MutableInt newIntHolder(int value) {
        MutableInt result = new MutableInt();
        result.setValue(value);
        return result;
    }

    private static GeoPoint create(int srid, PointCoordinates position) {
        GeoPoint result = new GeoPoint();
        result.setSrid(srid);
        result.setCoordinates(position);
        return result;
    }

    public static GeoPoint parse6(String value, boolean requireDefinition) {
        GeoPoint result;
        // The holder starts at 0, which becomes the SRID unless parseSrid stores another value.
        // parseSrid returns the text that PointCoordinates.parse then reads.
        MutableInt resolvedSrid = newIntHolder(0);
        value = WellKnownTextUtil.parseSrid(value, resolvedSrid, requireDefinition);
        result = create(resolvedSrid.getValue(), PointCoordinates.parse(value));
        return result;
    }

    @Override
    public String formatText(boolean forceSrid) {
        return CharBufferBase.concat2(WellKnownTextUtil.formatSridPrefix(getSrid(), forceSrid), getCoordinates().toWkt());
    }

    public DataType getType() {
        return PrimitiveTypes.GEOMETRY_POINT;
    }

    /**
     * Gets the position.
     * 
     * @return Returns the position.
     */
    public final PointCoordinates getCoordinates() {
        // The field is passed together with its name to ValueRequire rather than returned
        // directly.
        return (PointCoordinates)ValueRequire.requireValue(this, "coordinates", coordinates);
    }

    /**
     * Sets the position.
     * 
     * @param value The position.
     */
    public final void setCoordinates(PointCoordinates value) {
        coordinates = value;
    }

    private PointCoordinates coordinates;
}
