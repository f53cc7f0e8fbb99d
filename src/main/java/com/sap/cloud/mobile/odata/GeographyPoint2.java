package com.sap.cloud.mobile.odata;

/**
 * A zero-dimensional geometric point consisting of a single X and Y value pair.
 <p>
 * Geographic coordinates must be in decimal degrees and relative to the WGS 84 reference system.
 */
public class GeographyPoint2 extends Geography
{
	/**
	 * The coordinates of the point.
	 */
	private PointCoordinates coordinates;
	/**
	 * The SRID goes into a mutable holder so that WellKnownTextUtil.parseSrid can overwrite the
	 * default when the text carries its own SRID.
	 */
	private static com.sap.cloud.mobile.odata.core.MutableInt createSpatialReference(int defaultSrid)
	{
		com.sap.cloud.mobile.odata.core.MutableInt srid = new com.sap.cloud.mobile.odata.core.MutableInt();
		srid.setValue(defaultSrid);
		return srid;
	}
	/**
	 * Used by parse. It sets both the SRID and the coordinates on a fresh point.
	 */
	private static GeographyPoint2 create(int srid, PointCoordinates coordinates)
	{
		GeographyPoint2 point = new GeographyPoint2();
		point.setSrid(srid);
		point.setCoordinates(coordinates);
		return point;
	}
	/**
	 * Used by of(x, y). It leaves the SRID at whatever the Geography superclass constructor set.
	 */
	private static GeographyPoint2 fromCoordinates(PointCoordinates coordinates)
	{
		GeographyPoint2 point = new GeographyPoint2();
		point.setCoordinates(coordinates);
		return point;
	}
	/**
	 * Converts the specified Well-Known Text (WKT) to a new geographic point object.
	 *
	 * @param wkt the geographic point in Well-Known Text (WKT) notation to be parsed.
	 * @return a new {@link GeographyPoint2} object.
	 */
	public static GeographyPoint2 parse(String wkt, boolean extended)
	{
		// 4326 is the default spatial reference ID (WGS 84)
		com.sap.cloud.mobile.odata.core.MutableInt srid = createSpatialReference(4326);
		// parseSrid returns the text after any SRID prefix. If there is no prefix, srid keeps the
		// 4326 default.
		String text = WellKnownTextUtil.parseSrid(wkt, srid, extended);
		return GeographyPoint2.create(srid.getValue(), PointCoordinates.parse(text));
	}
	/**
	 * Creates an instance using the specified X and Y.
	 *
	 * @param x the x coordinate value.
	 * @param y the y coordinate value.
	 * @return a new {@link GeographyPoint2} object.
	 */
	public static GeographyPoint2 of(double x, double y)
	{
		return GeographyPoint2.fromCoordinates(PointCoordinates.of(x, y));
	}
	@Override public String toWellKnownText(boolean extended)
	{
		// The text is the SRID prefix followed by the coordinate text. getCoordinates applies the
		// requireValue check, so a point without coordinates cannot be formatted.
		return com.sap.cloud.mobile.odata.core.CharBufferBase.concat2(WellKnownTextUtil.formatSridPrefix(this.getSrid(), extended), this.getCoordinates().toWkt());
	}
	@Override public com.sap.cloud.mobile.odata.DataType getType()
	{
		return PrimitiveTypes.GEOGRAPHY_POINT;
	}
	/**
	 * Get the actual {@link PointCoordinates} value for the current property instance.
	 */
	public final PointCoordinates getCoordinates()
	{
		return com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "coordinates", this.coordinates);
	}
	/**
	 * Applies the specified {@link PointCoordinates} value for the current property instance.
	 * @param coordinates to be set.
	 */
	public final void setCoordinates(PointCoordinates coordinates)
	{
		this.coordinates = coordinates;
	}
}
