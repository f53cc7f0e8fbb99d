/*
 * Holds the entity sets, entity types and properties that link a source entity type to a target
 * entity type through a join set. Each getter passes its field to RequiredField.a together with
 * the field's name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RequiredField;

public class JoinSetMapping
{
	/**
	 * There is a join-set type and set, but only a target set. No field holds a source set.
	 */
	private EntitySet entitySetJoinSet;
	private EntitySet entitySetTarget;
	private EntityType entityTypeSource;
	private EntityType entityTypeJoinSet;
	private EntityType entityTypeTarget;
	/**
	 * Going by their names, two properties link source and target both ways, and two lead from the
	 * join set to each end.
	 */
	private Property propertySourceToTarget;
	private Property propertyTargetToSource;
	private Property propertyJoinSetToSource;
	private Property propertyJoinSetToTarget;

	/**
	 * Each getter passes its field to RequiredField.a along with the property name it reports.
	 */
	public final EntitySet a()
	{
		return (EntitySet)RequiredField.a(this, "entitySetJoinSet", entitySetJoinSet);
	}

	public final EntitySet b()
	{
		return (EntitySet)RequiredField.a(this, "entitySetTarget", entitySetTarget);
	}

	/**
	 * Getters a to i follow the alphabetical order of the names they pass, not the field order, so
	 * c returns the join-set type and d the source type.
	 */
	public final EntityType c()
	{
		return (EntityType)RequiredField.a(this, "entityTypeJoinSet", entityTypeJoinSet);
	}

	public final EntityType d()
	{
		return (EntityType)RequiredField.a(this, "entityTypeSource", entityTypeSource);
	}

	public final EntityType e()
	{
		return (EntityType)RequiredField.a(this, "entityTypeTarget", entityTypeTarget);
	}

	public final Property f()
	{
		return (Property)RequiredField.a(this, "propertyJoinSetToSource", propertyJoinSetToSource);
	}

	public final Property g()
	{
		return (Property)RequiredField.a(this, "propertyJoinSetToTarget", propertyJoinSetToTarget);
	}

	public final Property h()
	{
		return (Property)RequiredField.a(this, "propertySourceToTarget", propertySourceToTarget);
	}

	public final Property i()
	{
		return (Property)RequiredField.a(this, "propertyTargetToSource", propertyTargetToSource);
	}
}
