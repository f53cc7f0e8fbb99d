/*
 * Represents a geometry collection and converts it to and from well-known text. parse8 passes a
 * MutableInt holder, starting at 0, for parseSrid to fill from an optional SRID prefix. It then
 * extracts the body after the collection keyword, splits it at the top level and parses each part
 * with Geometry.parse into a fresh ItemList3. formatText writes the SRID prefix, the keyword
 * "Collection" and the comma-joined members.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueRequire;

public class CollectionValue2 extends Geometry {

private static MutableInt newIntHolder(int value)
{
	MutableInt ret = new MutableInt();
	ret.setValue(value);
	return ret;
}

private static CollectionValue2 createCollection(ItemList3 geometries,
	int srid)
{
	CollectionValue2 ret = new CollectionValue2();
	ret.setGeometries(geometries);
	ret.setSrid(srid);
	return ret;
}

private static String formatElement(Geometry geo)
{
	return geo.formatText(false);
}

public static CollectionValue2 parse8(String source, boolean forParameter)
{
	MutableInt srid = newIntHolder(0);
	String content = WellKnownTextUtil.parseSrid(source, srid,
	forParameter);
	// The keyword is picked by the first character of the text after the SRID prefix. Text starting with "G" is
	// matched against "GeometryCollection", and anything else against "Collection".
	content = WellKnownTextUtil.extractBody(content, StringFunctions.startsWith(content, "G") ? "GeometryCollection" : "Collection", true);

	StringList parts = WellKnownTextUtil.splitTopLevel(content);
	CollectionValue2 ret = createCollection(new ItemList3(),
		srid.getValue());
	int count = parts.size2();
	for (int i = 0; i < count; i++)
	{
		// Members are always parsed with forParameter false, whatever flag the caller passed to
		// parse8.
		Geometry item = Geometry.parse(parts.get(i), false);
		ret.getGeometries().add(item);
	}
	return ret;
}

@Override
public String formatText(boolean forParameter)
{
	String prefix = WellKnownTextUtil.formatSridPrefix(this.getSrid(),
	forParameter);
	// Only the collection itself gets the forParameter-dependent SRID prefix; each member goes
	// through formatElement, which formats it with forParameter false.
	return CharBufferBase.concat4(prefix, "Collection(", ListMapper.mapToStrings(this.getGeometries(), t -> formatElement(t)).join(","), ")");
}

@Override
public DataType getType()
{
	return PrimitiveTypes.GEOMETRY_COLLECTION;
}

private ItemList3 geometries;

public final ItemList3 getGeometries()
{
	return (ItemList3) ValueRequire.requireValue(this, "geometries", geometries);
}

public final void setGeometries(ItemList3 geometries)
{
	this.geometries = geometries;
}

} // CollectionValue2
