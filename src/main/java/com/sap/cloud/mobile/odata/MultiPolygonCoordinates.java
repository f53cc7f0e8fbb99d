/*
 * List of polygons read from and written to well-known text. t0 hands the text, the name
 * MultiPolygon and withTypeName to WellKnownTextSyntax.b, splits the result into polygon texts
 * with WellKnownTextSyntax.d, and parses each with PolygonCoordinates.t0 without a type name; s0
 * is the form with the type name. p0 writes the reverse: MultiPolygon( or just (, the polygons'
 * p0(false) texts joined by ',', then ')', so two polygons P and Q give MultiPolygon(P,Q).
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class MultiPolygonCoordinates extends ListBase implements Iterable<PolygonCoordinates>
{
	public static final MultiPolygonCoordinates X = new MultiPolygonCoordinates(Integer.MIN_VALUE);
	
	public MultiPolygonCoordinates() {
		super(4);
	}
	
	public MultiPolygonCoordinates(final int capacity) {
		super(capacity);
	}
	
	private static String r0(final PolygonCoordinates polygon) {
		return polygon.p0(false);
	}
	
	static MultiPolygonCoordinates s0(final String value) {
		return MultiPolygonCoordinates.t0(value, true);
	}
	
	static MultiPolygonCoordinates t0(final String value, final boolean withTypeName) {
		final StringList parts = WellKnownTextSyntax.d(WellKnownTextSyntax.b(value, "MultiPolygon", withTypeName));
		final int max = parts.d0();
		final MultiPolygonCoordinates result = new MultiPolygonCoordinates(max);
		for (int index = 0; index < max; index++) {
			final PolygonCoordinates item = PolygonCoordinates.t0(parts.s0(index), false);
			result.n0(item);
		}
		return result;
	}
	
	@Override
	public Iterator<PolygonCoordinates> iterator() {
		return this.u0().iterator();
	}
	
	public final void n0(final PolygonCoordinates item) {
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			store.a(item);
		}
	}
	
	String o0() {
		return this.p0(true);
	}
	
	String p0(final boolean includeType) {
		final com.sap.cloud.mobile.odata.core.CharBuffer builder = new com.sap.cloud.mobile.odata.core.CharBuffer();
		builder.b(includeType ? "MultiPolygon" : "");
		builder.b("(");
		builder.b(ma_2.a(this, polygon -> MultiPolygonCoordinates.r0(polygon)).w0(","));
		builder.b(")");
		return builder.toString();
	}
	
	/**
	 * The stored item is cast through i2_2.a; u0 and the iterator view the same store through a
	 * DataListView over this list.
	 */
	public final PolygonCoordinates q0(final int index) {
		return i2_2.a(this.Y().h(index));
	}
	
	public List<PolygonCoordinates> u0() {
		return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
	}
}
