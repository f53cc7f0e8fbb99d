package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * A geography point with a spatial reference ID and coordinates.
 */
public class GeographyPoint extends Geography
{
    private MultiPoint   coordinates;

    /**
     * Mutable holder so the header parser can replace the default SRID.
     */
    private static MutableInt createSpatialReference(int srid) {
        MutableInt result = new MutableInt();
        result.setValue(srid);
        return result;
    }

    private static GeographyPoint create(int srid, MultiPoint coordinates) {
        GeographyPoint result = new GeographyPoint();
        result.setSrid(srid);
        result.setCoordinates(coordinates);
        return result;
    }

    /**
     * Parses a WKT string and returns the resulting value.
     *
     * @param wkt the WKT string
     * @param checkEndExpected flag passed on to the WKT header parser
     *
     * @return  the primitive value
     */
    public static GeographyPoint parse(String wkt, boolean checkEndExpected) {
        // default SRID (WGS 84)
        MutableInt srid = createSpatialReference(4326);
        // The srid holder is read after this call, so whatever value the header parse leaves in it
        // becomes the point's SRID. wkt is reassigned to the text returned by the header parser.
        wkt = WellKnownTextUtil.fromWellKnownTextHeader(wkt, srid, checkEndExpected);
        return GeographyPoint.create(srid.getValue(), MultiPoint.parse(wkt));
    }


    /**
     * withSRID is passed to formatSridPrefix, which produces the prefix placed before the
     * coordinate text.
     */
    public String toWellKnownText(boolean withSRID) {
        return CharBuffer.concat(WellKnownTextUtil.formatSridPrefix(this.getSrid(), withSRID),
                          this.getCoordinates().toWkt());
    }


    public DataType getType() {
        return PrimitiveTypes.GEOGRAPHY_MULTI_POINT;
    }


    /**
     * Returns the coordinates.
     */
    public final MultiPoint getCoordinates() {
        // Goes through ValueRequire.requireValue rather than returning the field directly;
        // setCoordinates stores whatever it is given.
        return (MultiPoint)(ValueRequire.requireValue(this, "coordinates", this.coordinates));
    }


    public final void setCoordinates(MultiPoint coordinates) {
        this.coordinates = coordinates;
    }


}
