/*
 * Holds the property values of one complex type instance, stored either densely in slot arrays or
 * sparsely, plus an optional parent link. create builds instances through the type's factory when
 * it has one, copy rebuilds an instance through create and transfers its set values, and
 * equalValues compares two instances property by property, and also by annotations when the type
 * reports read-only.
 */
package com.sap.cloud.mobile.odata;

import app.json.JsonValueConverter;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * ComplexValue Object Class.
 * 
 * @extends StructuredValue
 */
public class ComplexValue extends StructuredValue
{

// Static Methods
// --------------

	public static boolean equalValues(ComplexValue leftValue, ComplexValue rightValue)
	{
		// Both null gives true, and exactly one null gives false.
		if ((leftValue == null) || (rightValue == null))
		{
			boolean result = (leftValue == null) != (rightValue == null);
			return !result;
		}
		StructuralType2 compareType = leftValue.getType2();
		// Types must be the same object; distinct type instances make the values unequal even if
		// they look alike.
		if (compareType != rightValue.getType2())
		{
			return false;
		}
		PropertyCollection compareProperties = compareType.getAllProperties();
		for (int i = 0, size = compareProperties.size2();  i < size;  i++)
		{
			Property2 property = compareProperties.get(i);
			AbstractValue leftProperty = leftValue.getValue(property);
			AbstractValue rightProperty = rightValue.getValue(property);
			if (!DataEqualityComparer.INSTANCE.isEqual(leftProperty, rightProperty))
			{
				return false;
			}
		}
		// Annotations take part in equality only for types whose isReadOnly is true; otherwise
		// property values alone decide.
		if (compareType.isReadOnly())
		{
			StringList leftAnnotationNames = leftValue.getAnnotations().getNames();
			StringList rightAnnotationNames = rightValue.getAnnotations().getNames();
			if (leftAnnotationNames.size2() != rightAnnotationNames.size2())
			{
				return false;
			}
			// compact is applied to both name lists before their string forms are compared, so
			// only matching name sets reach the per-name value loop.
			leftAnnotationNames.compact();
			rightAnnotationNames.compact();
			if (com.sap.cloud.mobile.odata.core.StringComparisons.differs(leftAnnotationNames.toString(), rightAnnotationNames.toString()))
			{
				return false;
			}
			for (int i = 0, size = leftAnnotationNames.size2();  i < size;  i++)
			{
				String annotationName = leftAnnotationNames.get(i);
				AbstractValue leftAnnotation = leftValue.getAnnotations().getValueByName(annotationName);
				AbstractValue rightAnnotation = rightValue.getAnnotations().getValueByName(annotationName);
				if (!DataEqualityComparer.INSTANCE.isEqual(leftAnnotation, rightAnnotation))
				{
					return false;
				}
			}
		}
		return true;
	}

	public static ComplexValue create(ComplexType2 compareType)
	{
		return create(compareType, null);
	}

	public static ComplexValue create(ComplexType2 dynamicType, com.sap.cloud.mobile.odata.core.CountingIntArray populatedList)
	{
		com.sap.cloud.mobile.odata.core.ContextualTask factory = dynamicType.getFactory();
		if (factory != null)
		{
			// With a populated list the factory runs executeChecked on it, otherwise plain
			// execute; either result must be a ComplexValue.
			Object object_ = populatedList != null ? factory.executeChecked(com.sap.cloud.mobile.odata.core.ObjectValues.requireNonNull(populatedList)) : factory.execute();
			if (!(object_ instanceof ComplexValue))
			{
				throw CastException.withMessage(com.sap.cloud.mobile.odata.core.CharBufferBase.concatAll("Object factory for complex type '", dynamicType.getTypeName(), "' returned non-complex value of type: ", com.sap.cloud.mobile.odata.core.TypeNames.nameOf(object_), "."));
			}
			return (ComplexValue) object_;
		}
		else
		{
			// Without a factory the instance is built directly, with initDefaults false so no
			// default values are set.
			return new ComplexValue(false, dynamicType, populatedList);
		}
	}

// Constructors
// ------------

	public ComplexValue()
	{
		this(false, null, null);
	}

	public ComplexValue(boolean initDefaults, ComplexType2 theType, com.sap.cloud.mobile.odata.core.CountingIntArray sparseMap)
	{
		// A null type keeps ComplexType2.DEFAULT and allocates no value storage.
		if (theType != null)
		{
			type = theType;
			// Sparse mode and its map are set before allocateValues, so allocation runs with the
			// sparse setting already in place.
			if (sparseMap != null)
			{
				setSparse(true);
				setSparseValues(sparseMap);
			}
			allocateValues();
		}
		if (initDefaults)
		{
			setDefaultValuesFor(true, true);
		}
		threadSafe = true;
	}

// Methods
// -------

	@Override
	public int getTypeCode()
	{
		return 43;
	}

	public ComplexValue copy()
	{
		ComplexType2 compareType = getType2();
		ComplexValue result = create(compareType);
		// Sparse sources copy only properties that hasValue reports, through setRawProperty; dense
		// sources walk the type's slot indexes and copy each slot whose flag bit is set,
		// converting the value and setting the target flag.
		if (isSparse())
		{
			PropertyCollection compareProperties = compareType.getAllProperties();
			for (int i = 0, size = compareProperties.size2();  i < size;  i++)
			{
				Property2 property = compareProperties.get(i);
				if (hasValue(property))
				{
					result.setRawProperty(property, getOptionalValue(property));
				}
			}
		}
		else
		{
			com.sap.cloud.mobile.odata.core.BooleanBits sourceFlags = getValueFlags();
			ValueArray sourceValues = getValues();
			com.sap.cloud.mobile.odata.core.BooleanBits targetFlags = result.getValueFlags();
			ValueArray targetValues = result.getValues();
			com.sap.cloud.mobile.odata.core.IntArray indexes = compareType.getSlotIndexes();
			for (int i = 0, size = indexes.length();  i < size;  i++)
			{
				int slot = indexes.get(i);
				if (sourceFlags.getBit(slot))
				{
					AbstractValue value = sourceValues.get(slot);
					targetValues.set(slot, AbstractValue.convertValue(value));
					targetFlags.setBit(slot, true);
				}
			}
		}
		result.copyFrom(this);
		return result;
	}

	@Override
	public StructuralType2 getStructureType()
	{
		return getType2();
	}

// Navigation
// ----------

	public final ComplexType2 getType2()
	{
		return type;
	}

// Relationships
// -------------

	public final ComplexValue getParent()
	{
		return parent;
	}

	public final void setParent(ComplexValue value)
	{
		parent = value;
	}

// Properties
// ----------

	@Override
	public DataType getType()
	{
		return type;
	}

	@Override
	public String toString()
	{
		// The value is rendered as JSON with the current ParserContext flags, so the output can
		// change with those flags.
		return JsonValueConverter.writeEntity(this, ParserContext.getFlags()).toString();
	}

// Variables
// ---------

	private ComplexType2 type = ComplexType2.DEFAULT /* optional, singular */;
	private ComplexValue parent /* optional, singular */;

}
