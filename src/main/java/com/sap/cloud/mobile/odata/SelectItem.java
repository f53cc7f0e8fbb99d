/*
 * Holds one selected property path, which c builds from a path expression by taking its o0() and
 * storing it through e. f gives the path's y0() only when its F0() is null, and null otherwise.
 * toString writes only the path text.
 */
package com.sap.cloud.mobile.odata;

public class SelectItem
{
	private PropertyPath path;
	
	/**
	 * These three flags default to false. Only b has a setter, d, and none of them appears in
	 * toString.
	 */
	private boolean b;
	
	private boolean c;
	
	private boolean d;
	
	public SelectItem() {
		this.b = false;
		this.c = false;
		this.d = false;
	}
	
	private static SelectItem a(final PropertyPath path) {
		{
			final SelectItem result = new SelectItem();
			result.e(path);
			return result;
		}
	}
	
	public static SelectItem c(final PathExpression select) {
		return SelectItem.a(select.o0());
	}
	
	public final PropertyPath b() {
		return (PropertyPath)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "path", this.path);
	}
	
	public final void d(final boolean value) {
		this.b = value;
	}
	
	public final void e(final PropertyPath path) {
		this.path = path;
	}
	
	public Property f() {
		final Property result;
		{
			final PropertyPath path = this.b();
			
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
		final JsonTextBuilder builtValue = new JsonTextBuilder();
		builtValue.W("@type", ze.d0("SelectItem"));
		builtValue.W("path", ze.d0(this.b().toString()));
		return builtValue.toString();
	}
}
