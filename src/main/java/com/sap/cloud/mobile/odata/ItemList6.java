package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class ItemList6 extends CollectionBase implements Iterable<SortItem> {

  public ItemList6() {
    // Default capacity of 4.
    this(4);
  }

  public ItemList6(int length) {
    super(length);
  }
  /**
   * Shared instance built with the Integer.MIN_VALUE length marker.
   */
  public static final ItemList6 EMPTY = new ItemList6(Integer.MIN_VALUE);

  @Override
  public Iterator<SortItem> iterator() {
    return asList().iterator();
  }

  public final void add(SortItem value) {
    this.getStore().add(value);
  }

  /**
   * Mutates this list and returns it for chaining. No copy is made.
   */
  public final ItemList6 with(SortItem value) {
    this.add(value);
    return this;
  }

  public final SortItem get(int index) {
    return SortItemCast.cast(this.getStore().get(index));
  }

  public List<SortItem> asList() {
    return new ValueList<>(this);
  }
}
