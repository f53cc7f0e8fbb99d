package com.sap.cloud.mobile.odata;

/**
 * Array of values.
 * 
 * @extends Object
 */
public class ValueArray
{

// Constants
// ---------

	public static final ValueArray EMPTY = new ValueArray(0);

// Constructors
// ------------

	public ValueArray(int count)
	{
		// The length is fixed here; get and set outside 0..count-1 throw
		// ArrayIndexOutOfBoundsException.
		values = new AbstractValue [count];
	}

// Navigation
// ----------

	public final AbstractValue get(int index)
	{
		return values[index];
	}

	public final void set(int index, AbstractValue value)
	{
		values[index] = value;
	}

// Variables
// ---------

	private AbstractValue [] values /* optional, array */;

}
