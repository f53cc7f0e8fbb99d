package com.sap.cloud.mobile.odata;

public class f9_2 extends g9_2
{
	private cc coordinates;
	
	/**
	 * Holder passed to nf.a and read afterwards, so the parse can return an SRID besides the body.
	 */
	private static com.sap.cloud.mobile.odata.core.h1_2 U(final int initialValue) {
		final com.sap.cloud.mobile.odata.core.h1_2 result = new com.sap.cloud.mobile.odata.core.h1_2();
		result.c(initialValue);
		return result;
	}
	
	private static f9_2 i0(final int srid, final cc coordinates) {
		{
			final f9_2 result = new f9_2();
			result.f0(srid);
			result.l0(coordinates);
			return result;
		}
	}
	
	public static f9_2 k0(final String value, final boolean allowSrid) {
		// Starts at 0, which is the SRID used if the holder is left unchanged.
		final com.sap.cloud.mobile.odata.core.h1_2 sridValue = f9_2.U(0);
		final String body = nf.a(value, sridValue, allowSrid);
		return f9_2.i0(sridValue.b(), cc.s0(body));
	}
	
	@Override
	public String Y(final boolean includeSrid) {
		// SRID prefix from nf.c, then the coordinate text from o0.
		return com.sap.cloud.mobile.odata.core.s_2.i(nf.c(this.b0(), includeSrid), this.j0().o0());
	}
	
	@Override
	public a6_2 c() {
		return q3_2.x;
	}
	
	public final cc j0() {
		return (cc)com.sap.cloud.mobile.odata.core.u_2.a(this, "coordinates", this.coordinates);
	}
	
	public final void l0(final cc value) {
		this.coordinates = value;
	}
}
