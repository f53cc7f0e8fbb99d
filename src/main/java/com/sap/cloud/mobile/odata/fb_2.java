package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class fb_2 extends ca_2 implements Iterable<cc>
{
	public static final fb_2 X = new fb_2(Integer.MIN_VALUE);
	
	public fb_2() {
		super(4);
	}
	
	public fb_2(final int capacity) {
		super(capacity);
	}
	
	/**
	 * Polygons inside a MultiPolygon are written without their own type name.
	 */
	private static String r0(final cc polygon) {
		return polygon.p0(false);
	}
	
	static fb_2 s0(final String value) {
		return fb_2.t0(value, true);
	}
	
	/**
	 * s0 passes true; each part is then parsed as a polygon without its type name.
	 */
	static fb_2 t0(final String value, final boolean withTypeName) {
		final we parts = nf.d(nf.b(value, "MultiPolygon", withTypeName));
		final int max = parts.d0();
		// Capacity equals the number of parts, one polygon each.
		final fb_2 result = new fb_2(max);
		for (int index = 0; index < max; index++) {
			final cc item = cc.t0(parts.s0(index), false);
			result.n0(item);
		}
		return result;
	}
	
	@Override
	public Iterator<cc> iterator() {
		return this.u0().iterator();
	}
	
	public final void n0(final cc item) {
		{
			final com.sap.cloud.mobile.odata.core.c3_2 store = this.Y();
			store.a(item);
		}
	}
	
	String o0() {
		return this.p0(true);
	}
	
	String p0(final boolean includeType) {
		final com.sap.cloud.mobile.odata.core.s_2 builder = new com.sap.cloud.mobile.odata.core.s_2();
		// Without includeType the name is left out, not replaced, so the text starts with "(".
		builder.b(includeType ? "MultiPolygon" : "");
		builder.b("(");
		builder.b(ma_2.a(this, polygon -> fb_2.r0(polygon)).w0(","));
		builder.b(")");
		return builder.toString();
	}
	
	public final cc q0(final int index) {
		return i2_2.a(this.Y().h(index));
	}
	
	public List<cc> u0() {
		return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
	}
}
