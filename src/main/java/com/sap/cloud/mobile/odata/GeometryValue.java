/*
 * Parses geometry well-known text into the matching geometry subtype, and holds the SRID and a
 * second text field, X, shared by all geometry values. e0 normalizes the text with p2_2.Y then
 * p2_2.Z and passes it, with a holder seeded with 0, to WellKnownTextSyntax.a. It then dispatches
 * on the returned text's keyword to a subtype parser and stamps the holder's value as the SRID. h0
 * builds a point straight from two numbers, and toString renders GeoJSON through
 * app.json.GeoJson.format.
 */
package com.sap.cloud.mobile.odata;

public abstract class GeometryValue extends GeospatialValue {
  private String X = null;
  private int srid = 0;

  private static com.sap.cloud.mobile.odata.core.IntHolder U(int value) {
    com.sap.cloud.mobile.odata.core.IntHolder holder = new com.sap.cloud.mobile.odata.core.IntHolder();
    holder.c(value);
    return holder;
  }

  /**
   * W only sets the coordinates on a fresh GeometryPoint; h0 is its only caller shown.
   */
  private static GeometryPoint W(ac coord) {
    GeometryPoint point = new GeometryPoint();
    point.l0(coord);
    return point;
  }

  public static GeometryValue e0(String wkt, boolean siridEnd) {
    String geo_text = com.sap.cloud.mobile.odata.core.p2_2.Z(com.sap.cloud.mobile.odata.core.p2_2.Y(wkt));
    // Geometry defaults to SRID 0, so the result keeps 0 unless WellKnownTextSyntax.a changes the
    // holder.
    com.sap.cloud.mobile.odata.core.IntHolder srid = U(0);
    String text = WellKnownTextSyntax.a(geo_text, srid, siridEnd);
    GeometryValue geo;
    if (com.sap.cloud.mobile.odata.core.p2_2.M(text, "POINT")) {
      geo = GeometryPoint.k0(text, false);
    } else if (com.sap.cloud.mobile.odata.core.p2_2.M(text, "MULTIPOINT")) {
      geo = GeometryMultiPoint.k0(text, false);
    } else if (com.sap.cloud.mobile.odata.core.p2_2.M(text, "LINESTRING")) {
      geo = GeometryLineString.k0(text, false);
    } else if (com.sap.cloud.mobile.odata.core.p2_2.M(text, "MULTILINESTRING")) {
      geo = GeometryMultiLineString.k0(text, false);
    } else if (com.sap.cloud.mobile.odata.core.p2_2.M(text, "POLYGON")) {
      geo = GeometryPolygon.k0(text, false);
    } else if (com.sap.cloud.mobile.odata.core.p2_2.M(text, "MULTIPOLYGON")) {
      geo = GeometryMultiPolygon.k0(text, false);
    } else if (com.sap.cloud.mobile.odata.core.p2_2.M(text, "COLLECTION") || com.sap.cloud.mobile.odata.core.p2_2.M(text, "GEOMETRYCOLLECTION")) {
      geo = GeometryCollection.m0(text, false);
    } else {
      // The message quotes the caller's original text rather than the normalized form.
      throw WellKnownTextException.g(com.sap.cloud.mobile.odata.core.CharBuffer.i("Invalid geometry well-known text: ", wkt));
    }
    geo = (GeometryValue) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(geo);
    // The SRID is applied after the subtype parser runs, so the holder's value is what the result
    // carries.
    geo.f0(srid.b());
    return geo;
  }

  public static GeometryPoint h0(double x, double y) {
    return W(ac.D0(x, y));
  }

  public abstract String Y(boolean includeSrid);

  public int b0() {
    return srid;
  }

  public String d0() {
    return X;
  }

  public void f0(int value) {
    srid = value;
  }

  public void g0(String value) {
    X = value;
  }

  @Override
  public String toString() {
    return app.json.GeoJson.format(this);
  }
}
