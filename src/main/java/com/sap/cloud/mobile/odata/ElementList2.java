package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a list of element-paths.
 */
class ElementList2 extends CollectionBase implements Iterable<PropertyPathResolver> {
  /**
   * Shared sentinel instance.
   */
  public static final ElementList2 SENTINEL = new ElementList2(Integer.MIN_VALUE);

  /**
   * Initializes a new instance of the {@link com.sap.cloud.mobile.odata.ElementList2} class.
   */
  public ElementList2() {
    // Default capacity is 4. SENTINEL is built with Integer.MIN_VALUE, which this constructor
    // never passes.
    this(4);
  }

  /**
   * Initializes a new instance of the {@link com.sap.cloud.mobile.odata.ElementList2} class with a capacity.
   */
  public ElementList2(int capacity) {
    super(capacity);
  }

  /**
   * Returns an iterator to satisfy the <b>Iterable</b> interface.
   */
  @Override public Iterator<PropertyPathResolver> iterator() {return asList().iterator();}

  /**
   * Returns the item by ordinal.
   */
  public final PropertyPathResolver getItem(int index) {return ColumnPathCast.cast(getStore().get(index));}

  /**
   * Returns a list that provides a list interface to the properties.
   */
  public List<PropertyPathResolver> asList() {return new ValueList<PropertyPathResolver>(this);}
}
