package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.DoubleValues;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;
import com.sap.cloud.mobile.odata.core.XsdValues;

import java.util.Iterator;
import java.util.List;

/**
 * Represents the coordinates of point geometries in WKT.
 */
public class PointCoordinates extends CollectionBase implements Iterable<Double> {
	public static final PointCoordinates EMPTY = new PointCoordinates(Integer.MIN_VALUE);
	public PointCoordinates() { this(4); }

	public PointCoordinates(int capacity) { super(capacity); }

	public static PointCoordinates of(double x, double y) {
		// Capacity 2 holds exactly x and y.
		return new PointCoordinates(2).addAndReturn(x).addAndReturn(y);
	}

	private static String formatDouble(Double value) { return XsdValues.formatDouble(value); }

	/**
	 * To parse the given WKT string to create a filled coordinates.
	 *
	 * @param text The WKT text to parse.
	 *
	 * @return A valid {@link PointCoordinates} instance from the WKT text.
	 */
	static PointCoordinates parse(String text) { return parseText(text, true); }

	/**
	 * To parse the given WKT string to create a filled coordinates.
	 *
	 * @param text The WKT text to parse.
	 * @param autoDetect Indicates whether to automatically detect the encloser of given text.
	 * @return A valid {@link PointCoordinates} instance from the WKT text.
	 */
	static PointCoordinates parseText(String text, boolean autoDetect) {
		String content = StringFunctions.trim(text);

		// Extract its contents first if it's wrapped.
		if (autoDetect || StringFunctions.startsWith(content, "(")) {
			content = WellKnownTextUtil.extractBody(
					content,
					"Point",
					autoDetect);
		}

		StringList coords = WellKnownTextUtil.splitBySpace(content);

		// Capacity matches the token count.
		PointCoordinates point = new PointCoordinates(coords.size2());
		for (int i = 0, len = coords.size2(); i < len; i++) {
			Double d = XsdValues.tryParseDouble(coords.get(i));
			// One bad token rejects the whole point, and the message carries the full content.
			if (d == null) {
				throw WellKnownTextException.g(CharBufferBase.concat2("Invalid point coordinates: ", content));
			}
			point.add(DoubleValues.unboxDouble(d));
		}

		// Check the dimension. At least 2D.
		if (point.size2() < 2) {
			throw WellKnownTextException.g(CharBufferBase.concat2("Invalid point coordinates (at least two dimensions are required): ", content));
		}

		return point;
	}

	/**
	 * Sets a new value of x.
	 *
	 * @param value The value to set to.
	 */
	public void setX(double value) {
		// Pads with 0 so that index 0 exists; an empty point becomes (value).
		while (size2() < 1) { add(0d); }
		setCoordinate(0, value);
	}

	/**
	 * Sets a new value of y.
	 *
	 * @param value The value to set to.
	 */
	public void setY(double value) {
		// Pads to two values, so setY(5) on an empty point gives (0, 5).
		while (size2() < 2) { add(0d); }
		setCoordinate(1, value);
	}

	// @brief Exposes the collection values as a value list.
	public List<Double> asList() {
		return new ValueList.DoubleList(this);
	}

	@Override
	public Iterator<Double> iterator() { return asList().iterator(); }

	public final void add(double f) { getStore().add(DoubleValue.of(f)); }

	public final PointCoordinates addAndReturn(double input) {
		add(input);
		return this;
	}

	/**
	 * To get the WKT string from the coordinate values.
	 */
	String toWkt() {
		return format(true, true);
	}

	String format(boolean includeType, boolean includeBracket) {
		CharBufferBase sb = new CharBufferBase();
		sb.appendString(includeType ? "Point" : "");
		// The type name forces brackets: format(true, false) still writes them, and format(false,
		// false) writes only the numbers.
		if (includeType || includeBracket) {
			sb.appendString("(");
		}

		// Numbers are joined by single spaces, each formatted by XsdValues.formatDouble.
		sb.appendString(CollectionMapper.mapAll(this, input -> formatDouble(input)).join(" "));

		if (includeType || includeBracket) {
			sb.appendString(")");
		}

		return sb.toString();
	}

	/**
	 * Provides access to the projected value at the index.
	 *
	 * @param index Index in the collection.
	 * @return Casted value at the index.
	 */
	public final double getCoordinate(final int index) { return DoubleValue.unwrapDouble(getStore().get(index)); }

	/**
	 * Alias for the second coordinate.
	 *
	 * @return A latitude value.
	 */
	public double getLatitude() { return getY(); }

	/**
	 * Alias for the first coordinate.
	 *
	 * @return A longitude value.
	 */
	public double getLongitude() { return getX(); }

	/**
	 * Returns the x coordinate.
	 *
	 * @return First coordinate value.
	 */
	public double getX() {
		// x is the longitude and y the latitude, so coordinates are stored longitude first.
		return getCoordinate(0);
	}

	/**
	 * Returns the y coordinate.
	 *
	 * @return Second coordinate value.
	 */
	public double getY() { return getCoordinate(1); }

	public final void setCoordinate(final int index, double value) {
		// Replaces an existing slot; unlike setX and setY, it does not pad.
		getStore().set(index, DoubleValue.of(value));
	}
}
