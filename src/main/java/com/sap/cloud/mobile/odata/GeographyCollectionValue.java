/*
 * Holds a list of geography values with one spatial reference and converts it to and from
 * well-known text. parse reads an optional SRID, strips the collection keyword, splits the body at
 * its top level and parses each member with Geography.fromWellKnownText. toWellKnownText writes
 * the SRID prefix and then joins each member's own text inside Collection(...).
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * A collection of geography values.
 */
public class GeographyCollectionValue extends Geography {
  @Override
  public DataType getType() {
    return PrimitiveTypes.GEOGRAPHY_COLLECTION;
  }

  /**
   * @return the geographies
   */
  public final RecordList getGeographies() {
    return (RecordList) ValueRequire.requireValue(this, "geographies", geographies);
  }

  public final void setGeographies(RecordList value) {
    geographies = value;
  }
  
  private RecordList geographies;

  private static MutableInt createSpatialReference(int srid) {
    MutableInt result = new MutableInt();
    result.setValue(srid);
    return result;
  }

  private static GeographyCollectionValue create(RecordList collection, int srid) {
    GeographyCollectionValue result = new GeographyCollectionValue();
    result.setGeographies(collection);
    result.setSrid(srid);
    return result;
  }

  private static String toGeographyString(Geography geography) {
    return geography.toWellKnownText(false);
  }

  /**
   * The validate flag reaches only parseSrid. The body is extracted with a fixed true, and each
   * member is parsed with false.
   */
  public static GeographyCollectionValue parse(String text, boolean validate) {
    // SRID starts as 4326 unless the text gives one.
    MutableInt srid = createSpatialReference(4326);
    String rest = WellKnownTextUtil.parseSrid(text, srid, validate);
    // The keyword is chosen from the rest: "GeographyCollection" when it starts with "G",
    // otherwise "Collection".
    String body = WellKnownTextUtil.extractBody(
      rest, StringFunctions.startsWith(rest, "G") ? "GeographyCollection" : "Collection", true);
    StringList source = WellKnownTextUtil.splitTopLevel(body);
    // The list is in place before the loop, so getGeographies has a value to return inside it, and
    // members are appended in their textual order.
    GeographyCollectionValue result = create(new RecordList(), srid.getValue());
    int count = source.length();
    for (int i = 0; i < count; i++) {
      String index = source.get(i);
      Geography geography = Geography.fromWellKnownText(index, false);
      result.getGeographies().appendItem(geography);
    }
    return result;
  }

  @Override
  public String toWellKnownText(boolean normalize) {
    // Always emits the Collection keyword, which is the one parse picks when the text after the
    // SRID does not begin with G. Members are written with normalize set to false, whatever value
    // is passed here.
    return CharBufferBase.concat4(
      WellKnownTextUtil.formatSridPrefix(getSrid(), normalize), 
      "Collection(",
      GeographyListConverter.convertList(getGeographies(), x -> toGeographyString(x)).join(","),
      ")");
  }
}
