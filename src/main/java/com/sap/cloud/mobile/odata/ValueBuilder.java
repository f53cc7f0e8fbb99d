/*
 * Plain holder of a value, an AggregateFunction type, a name, an OperationBase term, a boolean
 * flag and a list of path segments. named creates a holder with only the name and the flag set,
 * create fills value, type, name and term, and addItem appends path filters to the segment list.
 */
package com.sap.cloud.mobile.odata;

/**
 * Internal helper object to build values.
 * 
 * @extends Object
 */
public class ValueBuilder
{

// Static Methods
// --------------

	private static ValueBuilder createNamed(boolean isTyped, String typeName, AggregateFunction member, AbstractValue value)
	{
		ValueBuilder result = new ValueBuilder();
		result.flag = isTyped;
		result.name = typeName;
		result.type = member;
		result.value = value;
		return result;
	}

	private static ValueBuilder createWithTerm(OperationBase term, String termName, AggregateFunction type, AbstractValue value)
	{
		ValueBuilder result = new ValueBuilder();
		result.term = term;
		result.name = termName;
		result.type = type;
		result.value = value;
		return result;
	}

	public static ValueBuilder named(String typeName)
	{
		// Only this factory sets flag to true; create leaves it false.
		return createNamed(true, typeName, null, null);
	}

// Factory Methods
// ---------------

	public static ValueBuilder create(AbstractValue value, AggregateFunction type, String name, OperationBase term)
	{
		// Arguments are reordered for createWithTerm; the value itself is stored as the same
		// reference.
		return createWithTerm(term, name, type, value);
	}

// Methods
// -------

	public ValueBuilder addItem(OperationBase pathSegment, AggregateFunction predicate)
	{
		// Returns this so calls can be chained; every builder starts with its own empty
		// PathSegmentList, so getItems never returns null.
		getItems().addSegment(PropertyPathFilter.of(pathSegment, predicate));
		return this;
	}

// Navigation
// ----------

	public final PathSegmentList getItems()
	{
		return items;
	}

	public final String getName()
	{
		return name;
	}

	public final AggregateFunction getType()
	{
		return type;
	}

	public final OperationBase getTerm()
	{
		return term;
	}

	public final AbstractValue getValue()
	{
		return value;
	}

// Accessors/Mutators
// ------------------

	public final boolean isFlag()
	{
		return flag;
	}

// Variables
// ---------

	private AbstractValue value /* optional, singular */;
	private AggregateFunction type /* optional, singular */;
	private String name /* optional, singular */;
	private OperationBase term /* optional, singular */;
	private boolean flag /* optional, singular */ = false;
	private PathSegmentList items = new PathSegmentList();

}
