/*
 * Geometry value pairing an SRID with MultiLineString coordinates. parse3 separates an optional
 * SRID prefix from the text and parses the rest, and formatText writes the SRID prefix followed by
 * the coordinates with their type name.
 */
package com.sap.cloud.mobile.odata;

/**
 *
 * Strongly-typed Multi-Line String.
 * 
 * @extends Geometry
 */
public class MultiLineStringValue extends Geometry
{

// Private Static Methods
// ----------------------

	private static com.sap.cloud.mobile.odata.core.MutableInt newIntHolder(int value)
	{
		com.sap.cloud.mobile.odata.core.MutableInt result = new com.sap.cloud.mobile.odata.core.MutableInt();
		result.setValue(value);
		return result;
	}

	private static MultiLineStringValue create(int srid, MultiLineString value)
	{
		MultiLineStringValue result = new MultiLineStringValue();
		result.setSrid(srid);
		result.setCoordinates(value);
		return result;
	}

// Methods
// -------

	public static MultiLineStringValue parse3(String buffer, boolean parseSrid)
	{
		// The holder starts at 0, and whatever value parseSrid leaves in it becomes the SRID of
		// the result.
		com.sap.cloud.mobile.odata.core.MutableInt sridHolder = newIntHolder(0);
		String wellKnownText = WellKnownTextUtil.parseSrid(buffer, sridHolder, parseSrid);
		return create(sridHolder.getValue(), MultiLineString.parse(wellKnownText));
	}

	@Override
	public String formatText(boolean hasSrid)
	{
		return com.sap.cloud.mobile.odata.core.CharBufferBase.concat(WellKnownTextUtil.formatSridPrefix(getSrid(), hasSrid), getCoordinates().toText());
	}

	@Override
	public DataType getType()
	{
		return PrimitiveTypes.GEOMETRY_MULTI_LINE_STRING;
	}

	public final MultiLineString getCoordinates()
	{
		// The field starts null, so reading before setCoordinates goes through
		// ValueRequire.requireValue's handling of a missing required value.
		return (MultiLineString) com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "coordinates", coordinates);
	}

	public final void setCoordinates(MultiLineString value)
	{
		coordinates = value;
	}

// Variables
// ---------

	private MultiLineString coordinates /* required, singular */;

}
