/*
 * Typed list of QueryOperator items over CollectionBase's store. getItem casts stored entries
 * through QueryOperatorCast, setItem writes directly, and iteration goes through the ValueList
 * view built by asList. NONE is a shared instance constructed with capacity Integer.MIN_VALUE.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

public class ItemList8 extends CollectionBase implements Iterable<QueryOperator>
{

// constructor

public ItemList8(int capacity)
{
	super(capacity);
}

@Override
public Iterator<QueryOperator> iterator()
{
	return asList().iterator();
}

// get / set

public final QueryOperator getItem(int index)
{
	return QueryOperatorCast.toQueryOperator(this.getStore().get(index));
}

public final void setItem(int index, QueryOperator value)
{
	this.getStore().set(index, value);
}

// asList

public List<QueryOperator> asList()
{
	return new ValueList<QueryOperator>(this);
}

public static final ItemList8 NONE;
static {
	NONE = new ItemList8(Integer.MIN_VALUE);
}

} // ItemList8
