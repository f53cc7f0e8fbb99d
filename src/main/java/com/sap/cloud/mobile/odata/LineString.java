/*
 * Ordered list of point coordinates read from and written as well-known text. parseWithFlag
 * extracts the body inside the LineString wrapper, splits it at top level and parses each piece as
 * a point, rejecting an empty result; toTextWith writes the points back comma-separated, with or
 * without the type name.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * A GeoJSON-like LineString class.
 *
 * @extends CollectionBase
 */
public class LineString extends CollectionBase implements Iterable<PointCoordinates>
{

// Static Methods
// --------------

	private static String formatPoint(PointCoordinates item)
	{
		return item.format(false, false);
	}

	static LineString parse(String wellKnownText)
	{
		return parseWithFlag(wellKnownText, true);
	}

	/**
	 * format is passed on to extractBody; MultiLineString calls this with false to parse each
	 * inner line string, which carries no type name.
	 */
	static LineString parseWithFlag(String wellKnownText, boolean format)
	{
		String body = WellKnownTextUtil.extractBody(wellKnownText, "LineString", format);
		StringList list = WellKnownTextUtil.splitTopLevel(body);
		int size = list.size2();
		LineString result = new LineString(size);
		for (int i = 0;  i < size;  i++)
		{
			result.addPoint(PointCoordinates.parseText(list.get(i), false));
		}
		// A body yielding zero points raises WellKnownTextException; one point is enough.
		if (result.size2() < 1)
		{
			throw WellKnownTextException.withMessage(com.sap.cloud.mobile.odata.core.CharBufferBase.concat("Invalid line string coordinates (at least one point is required): ", body));
		}
		return result;
	}

// Constants
// ---------

	public static final LineString EMPTY = new LineString(Integer.MIN_VALUE);

// Constructors
// ------------

	public LineString()
	{
		this(4);
	}

	public LineString(int size)
	{
		super(size);
	}

// Methods
// -------

	@Override
	public Iterator<PointCoordinates> iterator()
	{
		return asList().iterator();
	}

	public final void addPoint(PointCoordinates value)
	{
		getStore().add(value);
	}

	String toText()
	{
		return toTextWith(true);
	}

	String toTextWith(boolean typeFormat)
	{
		com.sap.cloud.mobile.odata.core.CharBufferBase buffer = new com.sap.cloud.mobile.odata.core.CharBufferBase();
		// With typeFormat false the output starts at the parenthesis, so two points give "(p1,p2)"
		// instead of "LineString(p1,p2)", each point written by format(false, false).
		buffer.appendString(typeFormat ? "LineString" : "");
		buffer.appendString("(");
		buffer.appendString(ListMapper2.mapNames(this, LineString::formatPoint).join(","));
		buffer.appendString(")");
		return buffer.toString();
	}

// Navigation
// ----------

	public final PointCoordinates getPoint(int index)
	{
		return PointCoordinatesCast.cast(getStore().get(index));
	}

	public List<PointCoordinates> asList()
	{
		return new com.sap.cloud.mobile.odata.core.ValueList<PointCoordinates>(this);
	}

}
