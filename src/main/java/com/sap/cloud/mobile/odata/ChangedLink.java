/*
 * Records one change to a link: the source entity, the property on it, the target entity, and
 * created, updated and deleted flags that start false. toString turns this into keyed text whose
 * fields depend on which flags are true and on the set and type of each end. The source property
 * and the GlobalDateTime in d are not written there.
 */
package com.sap.cloud.mobile.odata;

public class ChangedLink
{
	private GlobalDateTime d;
	
	public final GlobalDateTime a() {
		return this.d;
	}
	
	private boolean created;
	
	private EntityValue source;
	
	private Property sourceProperty;
	
	private EntityValue target;
	
	private boolean deleted;
	
	private boolean updated;
	
	public ChangedLink() {
		this.created = false;
		this.updated = false;
		this.deleted = false;
	}
	
	/**
	 * The three reference getters pass each field, with its name, to RequiredField.a instead of
	 * returning it directly, so toString reads source and target through that call.
	 */
	public final EntityValue b() {
		return (EntityValue)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "source", this.source);
	}
	
	public final Property c() {
		return (Property)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "sourceProperty", this.sourceProperty);
	}
	
	public final EntityValue d() {
		return (EntityValue)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "target", this.target);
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
	
	/**
	 * Setter mapping: h sets created, i deleted, m updated, j source, k sourceProperty and l
	 * target. Nothing stops several flags from being true at once.
	 */
	public final void h(final boolean value) {
		this.created = value;
	}
	
	public final void i(final boolean value) {
		this.deleted = value;
	}
	
	public final void j(final EntityValue value) {
		this.source = value;
	}
	
	public final void k(final Property value) {
		this.sourceProperty = value;
	}
	
	public final void l(final EntityValue value) {
		this.target = value;
	}
	
	public final void m(final boolean value) {
		this.updated = value;
	}
	
	@Override
	public String toString() {
		final JsonTextBuilder builtValue = new JsonTextBuilder();
		builtValue.W("@type", ze.d0("ChangedLink"));
		// A flag is written only when it is true, so a false flag leaves out its key instead of
		// giving a false value.
		if (this.e()) {
			builtValue.W("isCreated", BooleanValue.d0(true));
		}
		if (this.g()) {
			builtValue.W("isUpdated", BooleanValue.d0(true));
		}
		if (this.f()) {
			builtValue.W("isDeleted", BooleanValue.d0(true));
		}
		
		{
			final EntityValue source = this.b();
			
			builtValue.W("sourceType", ze.d0(source.p1().h()));
			
			builtValue.W("sourceKey", source.m1());
			{
				final EntitySet sourceSet = source.n1();
				// The set name is added only when the set is not the EntitySet.z0 instance, and
				// that test is by reference.
				if (sourceSet != EntitySet.z0) {
					builtValue.W("sourceSet", ze.d0(sourceSet.B()));
				}
			}
		}
		
		{
			final EntityValue target = this.d();
			
			// A target typed EntityType.R contributes no target keys at all.
			if (target.p1() != EntityType.R) {
				builtValue.W("targetType", ze.d0(target.p1().h()));
				
				builtValue.W("targetKey", target.m1());
				{
					final EntitySet targetSet = target.n1();
					if (targetSet != EntitySet.z0) {
						builtValue.W("targetSet", ze.d0(targetSet.B()));
					}
				}
			}
		}
		
		return builtValue.toString();
	}
}
