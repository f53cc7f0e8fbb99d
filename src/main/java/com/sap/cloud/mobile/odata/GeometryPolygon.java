/*
 * Builds a geometry polygon from well-known text and writes it back out. k0 passes the text and a
 * holder seeded with 0 to WellKnownTextSyntax.a, parses the returned body with
 * PolygonCoordinates.s0, and hands both to i0, which sets them on a new instance. Y joins the
 * WellKnownTextSyntax.c prefix for the SRID with the coordinates' o0 text.
 */
package com.sap.cloud.mobile.odata;

public class GeometryPolygon extends GeometryValue
{
	private PolygonCoordinates coordinates;
	
	private static com.sap.cloud.mobile.odata.core.IntHolder U(final int initialValue) {
		final com.sap.cloud.mobile.odata.core.IntHolder result = new com.sap.cloud.mobile.odata.core.IntHolder();
		result.c(initialValue);
		return result;
	}
	
	private static GeometryPolygon i0(final int srid, final PolygonCoordinates coordinates) {
		{
			final GeometryPolygon result = new GeometryPolygon();
			result.f0(srid);
			result.l0(coordinates);
			return result;
		}
	}
	
	public static GeometryPolygon k0(final String value, final boolean allowSrid) {
		// Seeded with 0, the geometry default, unlike the 4326 used for geography values.
		final com.sap.cloud.mobile.odata.core.IntHolder sridValue = GeometryPolygon.U(0);
		final String body = WellKnownTextSyntax.a(value, sridValue, allowSrid);
		return GeometryPolygon.i0(sridValue.b(), PolygonCoordinates.s0(body));
	}
	
	@Override
	public String Y(final boolean includeSrid) {
		// b0 is the inherited SRID; includeSrid only controls whether WellKnownTextSyntax.c writes
		// it.
		return com.sap.cloud.mobile.odata.core.CharBuffer.i(WellKnownTextSyntax.c(this.b0(), includeSrid), this.j0().o0());
	}
	
	@Override
	public a6_2 c() {
		return q3_2.x;
	}
	
	public final PolygonCoordinates j0() {
		// Reads go through RequiredField.a with the field name "coordinates" rather than returning
		// the field directly.
		return (PolygonCoordinates)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "coordinates", this.coordinates);
	}
	
	public final void l0(final PolygonCoordinates value) {
		this.coordinates = value;
	}
}
