package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Represents a spatial value with line string coordinates.
 */
public class SpatialValue extends Geometry {

	/**
	 * To return the WKT value associated with this instance.
	 */
	@Override
	public String formatText(boolean isJson) {
		// The text is the SRID prefix, formatted according to isJson, followed directly by the
		// line string's own text.
		return CharBufferBase.concat2(WellKnownTextUtil.formatSridPrefix(getSrid(), isJson), getCoordinates().toText());
	}

	/**
	 * Returns data type {@link PrimitiveTypes#GEOMETRY_LINE_STRING}.
	 */
	@Override
	public DataType getType() {
		return PrimitiveTypes.GEOMETRY_LINE_STRING;
	}

	private static MutableInt newIntHolder(int initialValue) {
		MutableInt holder = new MutableInt();
		holder.setValue(initialValue);
		return holder;
	}

	private static SpatialValue of(int srid, LineString coordinates) {
		SpatialValue value = new SpatialValue();
		value.setSrid(srid);
		value.setCoordinates(coordinates);
		return value;
	}

	/**
	 * To parse the given text in WKT format to create a filled {@link SpatialValue}.
	 *
	 * @param source The text in WKT format.
	 *
	 * @return A valid {@link SpatialValue} instance from the WKT text.
	 */
	public static SpatialValue parse2(final String source, boolean isJson) {
		// parseSrid stores the SRID in this holder; if it stores nothing, the result keeps SRID 0.
		MutableInt srid = newIntHolder(0);
		String body = WellKnownTextUtil.parseSrid(source, srid, isJson);
		// Only the text after the SRID prefix, as returned by parseSrid, is parsed as coordinates.
		LineString coordinates = LineString.parse(body);
		return of(srid.getValue(), coordinates);
	}

	public final LineString getCoordinates() { return (LineString) ValueRequire.requireValue(this, "coordinates", _coordinates); }

	public final void setCoordinates(LineString value) { _coordinates = value; }

	private LineString _coordinates;
}
