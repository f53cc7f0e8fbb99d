/*
 * Typed list of EdmEntityType values kept in CollectionBase's object store. get casts each stored
 * element through EntityTypeCast. copy and subListFrom both go through subList, which builds a new
 * list from a clamped range. The comparator orders elements by qualified name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class ComplexList extends CollectionBase implements Iterable<EdmEntityType>
{
  /**
   * Built with the Integer.MIN_VALUE capacity marker rather than a real size.
   */
  public static final ComplexList EMPTY = new ComplexList(Integer.MIN_VALUE);

  public final void add(EdmEntityType value)
  {
    this.getStore().add(value);
  }

  public final ComplexList copy()
  {
    return this.subListFrom(0);
  }

  public final EdmEntityType get(int index)
  {
    return EntityTypeCast.cast(this.getStore().get(index));
  }

  public ComplexList()
  {
    this(4);
  }

  static class ComplexComparator extends ObjectComparator
  {
    public static final ComplexList.ComplexComparator INSTANCE = new ComplexList.ComplexComparator();

    @Override
    public int compare(Object a, Object b)
    {
      // Both arguments must pass EntityTypeCast before their qualified names are compared with
      // StringFunctions.compare.
      StructuralType2 first = EntityTypeCast.cast(a);
      StructuralType2 second = EntityTypeCast.cast(b);
      return StringFunctions.compare(first.getQualifiedName(), second.getQualifiedName());
    }
  }

  public ComplexList(int capacity)
  {
    super(capacity);
  }

  public final ComplexList subList(int offset, int count)
  {
    ObjectList items = this.getStore();
    offset = items.clampStartIndex(offset);
    // The second argument is used as an end index, not a count, which is why subListFrom can pass
    // Integer.MAX_VALUE to mean "through the last element".
    count = items.clampEndIndex(count);
    // Capacity is the clamped range length, end minus start.
    ComplexList result = new ComplexList(count - offset);
    result.getStore().addRange(items, offset, count);
    return result;
  }

  public final ComplexList subListFrom(int offset)
  {
    return this.subList(offset, Integer.MAX_VALUE);
  }

  public List<EdmEntityType> toList()
  {
    return new ValueList<EdmEntityType>(this);
  }

  @Override
  public ObjectComparator getComparator()
  {
    return ComplexList.ComplexComparator.INSTANCE;
  }

  public ComplexList copyAndRemoveLast()
  {
    // Works on a copy, so compact never changes this list.
    ComplexList result = this.copy();
    result.compact();
    return result;
  }

  @Override
  public Iterator<EdmEntityType> iterator()
  {
    // Builds a new ValueList view on each call and iterates over that.
    return this.toList().iterator();
  }
}
