package com.sap.cloud.mobile.odata;

class PropertyPathResolver
{
	private com.sap.cloud.mobile.odata.DataType type;
	private OperationBase propertyPath;
	private String qualifiedName = "";
	private String name = "";
	private String alias = "";
	private boolean nullable = false;
	private boolean collection = false;
	private String description = "";
	/**
	 * Returns the corresponding value on the specified entry, or else the {@code null} value reference; contained within an outer complex property.
	 */
	private AbstractValue resolvePath(DataPath propertyPath, StructuredValue rootValue)
	{
		// Recursion walks up to the root path first and then reads each step downward. A null
		// value at any level makes the whole result null.
		final DataPath parent = propertyPath.getParent();
		// Every path step must name a property. The parent may be null, but the property may not.
		final Property2 current = com.sap.cloud.mobile.odata.core.ObjectValues.requireNonNull(propertyPath.getProperty());
		if (parent == null)
		{
			// Use top entry value
			return rootValue.getValue(current);
		}
		else
		{
			// Recursively traverse complex values
			AbstractValue parentValue = this.resolvePath(parent, rootValue);
			if (parentValue != null)
			{
				// Each intermediate value is expected to be a complex value that can be cast
				// through ComplexValueCast.
				return ComplexValueCast.cast(parentValue).getValue(current);
			}
			else
			{
				// Complex property is not available in scope
				return null;
			}
		}
	}
	/**
	 * Returns the name.
	 */
	public final String getName()
	{
		return this.name;
	}
	/**
	 * A {@code bool} flag indicating whether the value is nullable.
	 */
	public final boolean isNullable()
	{
		return this.nullable;
	}
	/**
	 * Returns the value that the property path points to on the specified value.
	 *
	 * @param rootValue the value to use for evaluation.
	 * @return the value the property path points to.
	 */
	public AbstractValue resolve(StructuredValue rootValue)
	{
		OperationBase target = this.getPropertyPath();
		// A bare property is read directly from the root. Any other target is treated as a
		// DataPath.
		if (target instanceof Property2)
			return rootValue.getValue((Property2) target);
		return this.resolvePath(com.sap.cloud.mobile.odata.DataPathCast.asDataPath(target), rootValue);
	}
	/**
	 * Returns the property that the property path ends in.
	 */
	public Property2 getProperty()
	{
		OperationBase target = this.getPropertyPath();
		if (target instanceof Property2)
			return (Property2) target;
		// The last step of a DataPath must carry a property; requireNonNull enforces this.
		return com.sap.cloud.mobile.odata.core.ObjectValues.requireNonNull(com.sap.cloud.mobile.odata.DataPathCast.asDataPath(target).getProperty());
	}
	/**
	 * Returns the qualified name.
	 */
	public final String getQualifiedName()
	{
		return this.qualifiedName;
	}
	/**
	 * Returns the property path.
	 */
	public final OperationBase getPropertyPath()
	{
		return com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "propertyPath", this.propertyPath);
	}
	/**
	 * Returns the type.
	 */
	public final com.sap.cloud.mobile.odata.DataType getType()
	{
		return com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "type", this.type);
	}
}
