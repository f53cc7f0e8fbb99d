/*
 * List of line strings read from and written as well-known text. parseWithFlag extracts the
 * MultiLineString body, splits it at top level and parses each piece with LineString.parseWithFlag
 * without a type name; toTextWith writes each line string without its type name inside one outer
 * pair of parentheses.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Container of LineString coordinates for a MultiLineString.
 *
 * @extends CollectionBase
 */
public class MultiLineString extends CollectionBase implements Iterable<LineString>
{

// Static Methods
// --------------

	private static String formatLineString(LineString item)
	{
		return item.toTextWith(false);
	}

	static MultiLineString parse(String wellKnownText)
	{
		return parseWithFlag(wellKnownText, true);
	}

	static MultiLineString parseWithFlag(String wellKnownText, boolean format)
	{
		String body = WellKnownTextUtil.extractBody(wellKnownText, "MultiLineString", format);
		StringList list = WellKnownTextUtil.splitTopLevel(body);
		int size = list.size2();
		MultiLineString result = new MultiLineString(size);
		for (int i = 0;  i < size;  i++)
		{
			String wkt = list.get(i);
			// Each piece must hold at least one point, since LineString.parseWithFlag rejects
			// empty ones; no check is made here on the number of line strings.
			result.addLineString(LineString.parseWithFlag(wkt, false));
		}
		return result;
	}

// Constants
// ---------

	public static final MultiLineString EMPTY = new MultiLineString(Integer.MIN_VALUE);

// Constructors
// ------------

	public MultiLineString()
	{
		this(4);
	}

	public MultiLineString(int size)
	{
		super(size);
	}

// Methods
// -------

	@Override
	public Iterator<LineString> iterator()
	{
		return asList().iterator();
	}

	public final void addLineString(LineString value)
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
		// For two lines the output takes the form "MultiLineString((a,b),(c,d))", or the same
		// without the type name when typeFormat is false.
		buffer.appendString(typeFormat ? "MultiLineString" : "");
		buffer.appendString("(");
		buffer.appendString(ListConverter3.convertAll(this, MultiLineString::formatLineString).join(","));
		buffer.appendString(")");
		return buffer.toString();
	}

// Navigation
// ----------

	public final LineString getLineString(int index)
	{
		return LineStringCoordinatesCast.asLineStringCoordinates(getStore().get(index));
	}

	public List<LineString> asList()
	{
		return new com.sap.cloud.mobile.odata.core.ValueList<LineString>(this);
	}

}
