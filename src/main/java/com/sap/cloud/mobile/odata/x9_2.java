package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.u_2;

public class x9_2
{
	private o7_2 entitySetJoinSet;
	private o7_2 entitySetTarget;
	private s7_2 entityTypeSource;
	private s7_2 entityTypeJoinSet;
	private s7_2 entityTypeTarget;
	private dc propertySourceToTarget;
	private dc propertyTargetToSource;
	private dc propertyJoinSetToSource;
	private dc propertyJoinSetToTarget;

	/**
	 * Each getter passes its field to u_2.a along with the property name it reports.
	 */
	public final o7_2 a()
	{
		return (o7_2)u_2.a(this, "entitySetJoinSet", entitySetJoinSet);
	}

	public final o7_2 b()
	{
		return (o7_2)u_2.a(this, "entitySetTarget", entitySetTarget);
	}

	public final s7_2 c()
	{
		return (s7_2)u_2.a(this, "entityTypeJoinSet", entityTypeJoinSet);
	}

	public final s7_2 d()
	{
		return (s7_2)u_2.a(this, "entityTypeSource", entityTypeSource);
	}

	public final s7_2 e()
	{
		return (s7_2)u_2.a(this, "entityTypeTarget", entityTypeTarget);
	}

	public final dc f()
	{
		return (dc)u_2.a(this, "propertyJoinSetToSource", propertyJoinSetToSource);
	}

	public final dc g()
	{
		return (dc)u_2.a(this, "propertyJoinSetToTarget", propertyJoinSetToTarget);
	}

	public final dc h()
	{
		return (dc)u_2.a(this, "propertySourceToTarget", propertySourceToTarget);
	}

	public final dc i()
	{
		return (dc)u_2.a(this, "propertyTargetToSource", propertyTargetToSource);
	}
}
