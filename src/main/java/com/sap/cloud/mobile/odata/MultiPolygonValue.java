/*
 * Geometry value pairing an SRID with MultiPoint coordinates and reporting the multi-point
 * geometry type. parse4 separates an optional SRID prefix and parses the rest with
 * MultiPoint.parse; formatText writes the SRID prefix and the coordinates' toWkt output.
 */
package com.sap.cloud.mobile.odata;

/**
 *
 * Strongly-typed Multi-Polygon.
 * 
 * @extends Geometry
 */
public class MultiPolygonValue extends Geometry
{

// Private Static Methods
// ----------------------

	private static com.sap.cloud.mobile.odata.core.MutableInt newIntHolder(int value)
	{
		com.sap.cloud.mobile.odata.core.MutableInt result = new com.sap.cloud.mobile.odata.core.MutableInt();
		result.setValue(value);
		return result;
	}

	private static MultiPolygonValue create(int srid, MultiPoint value)
	{
		MultiPolygonValue result = new MultiPolygonValue();
		result.setSrid(srid);
		result.setCoordinates(value);
		return result;
	}

// Methods
// -------

	public static MultiPolygonValue parse4(String buffer, boolean parseSrid)
	{
		// The SRID holder starts at 0; its value after parseSrid is what create stores.
		com.sap.cloud.mobile.odata.core.MutableInt sridHolder = newIntHolder(0);
		String wellKnownText = WellKnownTextUtil.parseSrid(buffer, sridHolder, parseSrid);
		return create(sridHolder.getValue(), MultiPoint.parse(wellKnownText));
	}

	@Override
	public String formatText(boolean hasSrid)
	{
		// hasSrid only reaches formatSridPrefix; the coordinate text is the same either way.
		return com.sap.cloud.mobile.odata.core.CharBufferBase.concat(WellKnownTextUtil.formatSridPrefix(getSrid(), hasSrid), getCoordinates().toWkt());
	}

	@Override
	public DataType getType()
	{
		return PrimitiveTypes.GEOMETRY_MULTI_POINT;
	}

	public final MultiPoint getCoordinates()
	{
		// coordinates begins null, so reads before setCoordinates depend on
		// ValueRequire.requireValue for the missing value.
		return (MultiPoint) com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "coordinates", coordinates);
	}

	public final void setCoordinates(MultiPoint value)
	{
		coordinates = value;
	}

// Variables
// ---------

	private MultiPoint coordinates /* required, singular */;

}
