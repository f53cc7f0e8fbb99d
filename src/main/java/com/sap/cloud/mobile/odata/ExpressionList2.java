/*
 * Typed list of Extensible expressions over CollectionBase's store. add and addAndChain append
 * items, and get reads an item back through TransformValueCast.cast. iterator and asList each
 * build a new ValueList view over this list on every call.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class ExpressionList2 extends CollectionBase implements Iterable<Extensible> {
  public ExpressionList2() { this(4); }

  public ExpressionList2(int capacity) { super(capacity); }

  @Override
  public Iterator<Extensible> iterator() { return asList().iterator(); }

  public final void add(Extensible expression) { getStore().add(expression); }

  public final ExpressionList2 addAndChain(Extensible expression) {
    add(expression);
    return this;
  }

  public final Extensible get(int index) { return TransformValueCast.cast(getStore().get(index)); }

  public List<Extensible> asList() { return new ValueList<Extensible>(this); }

  public static final ExpressionList2 EMPTY = new ExpressionList2(Integer.MIN_VALUE);
}
