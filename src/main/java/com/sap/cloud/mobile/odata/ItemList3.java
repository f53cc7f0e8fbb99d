/*
 * List of Geometry items over CollectionBase's store: add appends, get passes the stored item
 * through GeometryValueCast.cast, and iterator builds a new ValueList view on each call.
 * ListMapper reads this list by index to build a StringList.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class ItemList3 extends CollectionBase implements Iterable<Geometry> {
  public ItemList3() { this(4); }

  public ItemList3(int capacity) { super(capacity); }

  @Override
  public Iterator<Geometry> iterator() { return asList().iterator(); }

  public final void add(Geometry item) { getStore().add(item); }

  public final Geometry get(int index) { return GeometryValueCast.cast(getStore().get(index)); }

  public List<Geometry> asList() { return new ValueList<Geometry>(this); }

  public static final ItemList3 EMPTY = new ItemList3(Integer.MIN_VALUE);
}
