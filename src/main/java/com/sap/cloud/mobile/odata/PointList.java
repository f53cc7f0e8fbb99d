/*
 * Holds EntitySet2 items in a CollectionBase store, ordered by display name through
 * PointComparator. Copies and sublists build a new PointList and bulk-copy a clamped range of the
 * store. Iteration goes through a ValueList view.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class PointList extends CollectionBase implements Iterable<EntitySet2> {
  public PointList(int capacity) {
    super(capacity);
  }

  /**
   * Orders items by display name, compared with StringFunctions.compare.
   */
  @Override
  public ObjectComparator getComparator() {
    return PointComparator.INSTANCE;
  }

  public static final PointList EMPTY = new PointList(Integer.MIN_VALUE);

  public final PointList copy() {
    // Starting at 0, with the Integer.MAX_VALUE end that subListFrom passes, copies the whole
    // store because subList clamps the end index.
    return subListFrom(0);
  }

  public PointList copyNormalized() {
    PointList result = copy();
    // Compaction runs on the copy, so this list is left unchanged.
    result.compact();
    return result;
  }

  public final EntitySet2 getItem(int index) {
    return EntitySetCast.cast(getStore().get(index));
  }

  public final PointList subList(int start, int end) {
    ObjectList store = getStore();
    int startIndex = store.clampStartIndex(start);
    int endIndex = store.clampEndIndex(end);
    // The new list is sized to the clamped range before the items are added.
    PointList result = new PointList(endIndex - startIndex);
    ObjectList target = result.getStore();
    target.addRange(store, startIndex, endIndex);
    return result;
  }

  public final PointList subListFrom(int start) {
    return subList(start, Integer.MAX_VALUE);
  }

  public List<EntitySet2> asList() {
    return new ValueList<EntitySet2>(this);
  }

  @Override
  public Iterator<EntitySet2> iterator() {
    return asList().iterator();
  }

  static class PointComparator extends ObjectComparator {
    public static final PointComparator INSTANCE = new PointComparator();
    
    @Override
    public int compare(Object left, Object right) {
      // Both items are cast to EntitySet2 first, so any other element fails in EntitySetCast
      // before the display names are compared.
      EntitySet2 a = EntitySetCast.cast(left);
      EntitySet2 b = EntitySetCast.cast(right);
      return StringFunctions.compare(a.getDisplayName(), b.getDisplayName());
    }
  }
}
