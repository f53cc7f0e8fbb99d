package com.sap.cloud.mobile.odata;

public class fe
{
	private t5_2 path;
	
	private boolean b;
	
	private boolean c;
	
	private boolean d;
	
	public fe() {
		this.b = false;
		this.c = false;
		this.d = false;
	}
	
	private static fe a(final t5_2 path) {
		{
			final fe result = new fe();
			result.e(path);
			return result;
		}
	}
	
	/**
	 * Takes the path from the hc's o0; the three flags stay false.
	 */
	public static fe c(final hc select) {
		return fe.a(select.o0());
	}
	
	public final t5_2 b() {
		return (t5_2)com.sap.cloud.mobile.odata.core.u_2.a(this, "path", this.path);
	}
	
	public final void d(final boolean value) {
		this.b = value;
	}
	
	public final void e(final t5_2 path) {
		this.path = path;
	}
	
	public dc f() {
		final dc result;
		{
			final t5_2 path = this.b();
			
			// Only a path whose F0() is null yields a property; otherwise f() returns null.
			if (path.F0() == null) {
				result = path.y0();
			}
			else {
				result = null;
			}
		}
		return result;
	}
	
	@Override
	public String toString() {
		final o_2 builtValue = new o_2();
		builtValue.W("@type", ze.d0("SelectItem"));
		builtValue.W("path", ze.d0(this.b().toString()));
		return builtValue.toString();
	}
}
