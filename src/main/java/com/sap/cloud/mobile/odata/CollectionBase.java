/*
 * Base for list-shaped values that keep their elements in one ObjectList store. Subclasses add
 * typed add and get methods over getStore, and the count methods here delegate to that same store.
 * setStore attaches the comparator from getComparator and the equality comparer from
 * getTypeFactory, so a subclass that overrides either changes how its store compares elements.
 */
package com.sap.cloud.mobile.odata;

/**
 * Abstract base class for collection values.
 * 
 * @extends AbstractValue
 */
public abstract class CollectionBase extends AbstractValue
{

// Constructors
// ------------

	public CollectionBase(int size)
	{
		// Integer.MIN_VALUE is the marker used by the EMPTY constants: such an instance keeps the
		// shared ObjectList.EMPTY store and never allocates its own.
		if (size != Integer.MIN_VALUE)
		{
			setStore(new com.sap.cloud.mobile.odata.core.ObjectList(size));
		}
	}

// Methods
// -------

	public com.sap.cloud.mobile.odata.core.ObjectComparator getComparator()
	{
		return DataComparer.INSTANCE;
	}

	public com.sap.cloud.mobile.odata.core.EqualityComparator getTypeFactory()
	{
		return DataEqualityComparer.INSTANCE;
	}

// Navigation
// ----------

	public final com.sap.cloud.mobile.odata.core.ObjectList getStore()
	{
		return store;
	}

	public final boolean isPresent()
	{
		return store.isNotEmpty();
	}

// Properties
// ----------

	@Override
	public DataType getType()
	{
		return CollectionTypes.LIST;
	}

// Count
// -----

	public final void clear()
	{
		store.clear2();
	}

	public final int size2()
	{
		return store.size();
	}

	public final void setSize(int value)
	{
		store.removeAt(value);
	}

	public final void trim()
	{
		store.removeLast();
	}

	public final void set(int start, int end)
	{
		store.removeRange(start, end);
	}

	public final void sortStore()
	{
		store.reverse();
	}

	/**
	 * Shares the store with another collection: if shareFlag is true the other
	 * collection takes this store, otherwise this collection takes the other's.
	 */
	public final void shareStore(CollectionBase other_, boolean shareFlag)
	{
		// After either branch both collections hold the same ObjectList, so later changes made
		// through one are seen by the other.
		if (shareFlag)
		{
			other_.store = store;
		}
		else
		{
			store = other_.store;
		}
	}

	public final boolean isEmpty()
	{
		return store.isEmpty();
	}

	public final void compact()
	{
		store.sort();
	}

	public final void sort(com.sap.cloud.mobile.odata.core.ObjectComparator comparator_)
	{
		store.sort(comparator_);
	}

	void setStore(com.sap.cloud.mobile.odata.core.ObjectList value)
	{
		store = value;
		// getComparator and getTypeFactory are overridable and are reached from the constructor,
		// so an override runs before the subclass's own fields are initialized.
		store.setOperators(getComparator(), getTypeFactory());
	}

	@Override
	public String toString()
	{
		return store.toString();
	}

// Variables
// ---------

	private com.sap.cloud.mobile.odata.core.ObjectList store /* required, singular */ = com.sap.cloud.mobile.odata.core.ObjectList.EMPTY;
}
