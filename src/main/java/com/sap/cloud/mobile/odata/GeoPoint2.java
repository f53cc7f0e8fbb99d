/*
 * Holds a geography value made of a LineString of coordinates plus a spatial reference id, read
 * from and written as well-known text. parse starts with SRID 4326 in a mutable holder and passes
 * it to WellKnownTextUtil.parseSrid. The text that call returns is parsed as the LineString, and
 * the holder's value is read only after that. toWellKnownText reverses the path: the SRID prefix
 * from formatSridPrefix is joined in front of the coordinates' own text.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.ValueRequire;

public class GeoPoint2 extends Geography {
  private LineString coordinates;

  private static MutableInt createSpatialReference(int srid) {
    MutableInt result = new MutableInt();
    result.setValue(srid);
    return result;
  }

  private static GeoPoint2 create(int srid, LineString coordinates) {
    GeoPoint2 result = new GeoPoint2();
    result.setSrid(srid);
    result.setCoordinates(coordinates);
    return result;
  }

  public static GeoPoint2 parse(String text, boolean strict) {
    // The holder lets parseSrid change the SRID during the call; without a change the result keeps
    // 4326.
    MutableInt srid = GeoPoint2.createSpatialReference(4326);
    String text2 = WellKnownTextUtil.parseSrid(text, srid, strict);
    LineString coordinates = LineString.parse(text2);
    return GeoPoint2.create(srid.getValue(), coordinates);
  }

  @Override
  public String toWellKnownText(boolean strict) {
    return CharBufferBase.concat2(WellKnownTextUtil.formatSridPrefix(this.getSrid(), strict), this.getCoordinates().toText());
  }

  @Override
  public DataType getType() {
    return PrimitiveTypes.GEOGRAPHY_LINE_STRING;
  }

  public final LineString getCoordinates() {
    return (LineString) ValueRequire.requireValue(this, "coordinates", this.coordinates);
  }

  public final void setCoordinates(LineString value) {
    this.coordinates = value;
  }
}
