package com.sap.cloud.mobile.odata;

public class f4_2
{
	private n9_2 d;
	
	public final n9_2 a() {
		return this.d;
	}
	
	private boolean created;
	
	private v7_2 source;
	
	private dc sourceProperty;
	
	private v7_2 target;
	
	private boolean deleted;
	
	private boolean updated;
	
	public f4_2() {
		this.created = false;
		this.updated = false;
		this.deleted = false;
	}
	
	public final v7_2 b() {
		return (v7_2)com.sap.cloud.mobile.odata.core.u_2.a(this, "source", this.source);
	}
	
	public final dc c() {
		return (dc)com.sap.cloud.mobile.odata.core.u_2.a(this, "sourceProperty", this.sourceProperty);
	}
	
	public final v7_2 d() {
		return (v7_2)com.sap.cloud.mobile.odata.core.u_2.a(this, "target", this.target);
	}
	
	public final boolean e() {
		return this.created;
	}
	
	public final boolean f() {
		return this.deleted;
	}
	
	public final boolean g() {
		return this.updated;
	}
	
	public final void h(final boolean value) {
		this.created = value;
	}
	
	public final void i(final boolean value) {
		this.deleted = value;
	}
	
	public final void j(final v7_2 value) {
		this.source = value;
	}
	
	public final void k(final dc value) {
		this.sourceProperty = value;
	}
	
	public final void l(final v7_2 value) {
		this.target = value;
	}
	
	public final void m(final boolean value) {
		this.updated = value;
	}
	
	@Override
	public String toString() {
		final o_2 builtValue = new o_2();
		// Each flag is written only when true, so a false flag leaves no key at all.
		builtValue.W("@type", ze.d0("ChangedLink"));
		if (this.e()) {
			builtValue.W("isCreated", s3_2.d0(true));
		}
		// isUpdated reads g(), which m() sets; isDeleted below reads f(), which i() sets.
		if (this.g()) {
			builtValue.W("isUpdated", s3_2.d0(true));
		}
		if (this.f()) {
			builtValue.W("isDeleted", s3_2.d0(true));
		}
		
		{
			// Source type and key are always written; the set is added only when it is not
			// EntitySet.z0.
			final v7_2 source = this.b();
			
			builtValue.W("sourceType", ze.d0(source.p1().h()));
			
			builtValue.W("sourceKey", source.m1());
			{
				final o7_2 sourceSet = source.n1();
				if (sourceSet != o7_2.z0) {
					builtValue.W("sourceSet", ze.d0(sourceSet.B()));
				}
			}
		}
		
		{
			final v7_2 target = this.d();
			
			// A target typed s7_2.R contributes no target keys at all.
			if (target.p1() != s7_2.R) {
				builtValue.W("targetType", ze.d0(target.p1().h()));
				
				builtValue.W("targetKey", target.m1());
				{
					final o7_2 targetSet = target.n1();
					if (targetSet != o7_2.z0) {
						builtValue.W("targetSet", ze.d0(targetSet.B()));
					}
				}
			}
		}
		
		return builtValue.toString();
	}
}
