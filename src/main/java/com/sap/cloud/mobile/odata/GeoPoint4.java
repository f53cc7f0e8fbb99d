/*
 * Geography value whose coordinates are a MultiPolygon, reported as the geography multi-polygon
 * type. parse splits an optional SRID prefix from well-known text, and toWellKnownText rebuilds
 * the text from the prefix and the coordinates' own WKT.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.ValueRequire;

public class GeoPoint4 extends Geography
{
  private static final MutableInt createSpatialReference(int value)
  {
    MutableInt result = new MutableInt();
    result.setValue(value);
    return result;
  }

  private static final GeoPoint4 create(int srid, MultiPolygon coordinates)
  {
    GeoPoint4 result = new GeoPoint4();
    result.setSrid(srid);
    result.setCoordinates(coordinates);
    return result;
  }

  public static GeoPoint4 parse(String text, boolean strict)
  {
    // The holder starts at 4326 and keeps that value unless parseSrid changes it, so text without
    // an SRID prefix gets 4326.
    MutableInt srid = GeoPoint4.createSpatialReference(4326);
    String rest = WellKnownTextUtil.parseSrid(text, srid, strict);
    // The remaining text after the SRID prefix is parsed as the coordinates.
    return GeoPoint4.create(srid.getValue(), MultiPolygon.parse(rest));
  }

  @Override
  public String toWellKnownText(boolean strict)
  {
    String id = WellKnownTextUtil.formatSridPrefix(this.getSrid(), strict);
    return CharBufferBase.concat2(id, this.getCoordinates().toWkt());
  }

  @Override
  public DataType getType()
  {
    return PrimitiveTypes.GEOGRAPHY_MULTI_POLYGON;
  }

  public final MultiPolygon getCoordinates()
  {
    // Goes through ValueRequire.requireValue, so this is not a plain field read.
    return (MultiPolygon) ValueRequire.requireValue(this, "coordinates", this.coordinates);
  }

  private MultiPolygon coordinates;

  public final void setCoordinates(MultiPolygon coordinates)
  {
    this.coordinates = coordinates;
  }
}
