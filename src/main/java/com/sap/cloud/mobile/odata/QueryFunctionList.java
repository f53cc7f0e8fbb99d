/*
 * Typed list of QueryFunction values kept in CollectionBase's store. get casts through
 * QueryFunctionCaster, set replaces an element in place, and iteration goes over a fresh ValueList
 * view on each call.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class QueryFunctionList extends CollectionBase implements Iterable<QueryFunction>
{
  public static final QueryFunctionList EMPTY = new QueryFunctionList(Integer.MIN_VALUE);

  public final QueryFunction get(int index)
  {
    return QueryFunctionCaster.cast(this.getStore().get(index));
  }

  public final void set(int index, QueryFunction value)
  {
    this.getStore().set(index, value);
  }

  public List<QueryFunction> toList()
  {
    return new ValueList<QueryFunction>(this);
  }

  public QueryFunctionList(int capacity)
  {
    super(capacity);
  }

  @Override
  public Iterator<QueryFunction> iterator()
  {
    return this.toList().iterator();
  }
}
