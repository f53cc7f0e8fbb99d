package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.u_2;

public class x9_2
{
	private o7_2 a;
	private o7_2 b;
	private s7_2 c;
	private s7_2 d;
	private s7_2 e;
	private dc f;
	private dc g;
	private dc h;
	private dc i;

	/**
	 * Each getter passes its field to u_2.a along with the property name it reports.
	 */
	public final o7_2 a()
	{
		return (o7_2)u_2.a(this, "entitySetJoinSet", a);
	}

	public final o7_2 b()
	{
		return (o7_2)u_2.a(this, "entitySetTarget", b);
	}

	/**
	 * Field letters do not match getter letters: c() reads d, d() reads c, h() reads f and i()
	 * reads g.
	 */
	public final s7_2 c()
	{
		return (s7_2)u_2.a(this, "entityTypeJoinSet", d);
	}

	public final s7_2 d()
	{
		return (s7_2)u_2.a(this, "entityTypeSource", c);
	}

	public final s7_2 e()
	{
		return (s7_2)u_2.a(this, "entityTypeTarget", e);
	}

	public final dc f()
	{
		return (dc)u_2.a(this, "propertyJoinSetToSource", h);
	}

	public final dc g()
	{
		return (dc)u_2.a(this, "propertyJoinSetToTarget", i);
	}

	public final dc h()
	{
		return (dc)u_2.a(this, "propertySourceToTarget", f);
	}

	public final dc i()
	{
		return (dc)u_2.a(this, "propertyTargetToSource", g);
	}
}
