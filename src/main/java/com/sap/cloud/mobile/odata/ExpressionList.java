package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

/**
 * ExpressionList represents a list of DataType objects.
 */
public class ExpressionList extends CollectionBase implements Iterable<DataType>
{
  public static final ExpressionList EMPTY = new ExpressionList(Integer.MIN_VALUE);

  public ExpressionList(int initialCapacity)
  {
    super(initialCapacity);
  }

  /**
   * Returns the comparator for the elements of this list.
   *
   * @return A ObjectComparator that orders data types by name.
   */
  @Override
  public ObjectComparator getComparator()
  {
    return ExpressionComparator.INSTANCE;
  }

  /**
   * Return the iterator over this list
   *
   * @return ListIterator over list
   */
  @Override
  public Iterator<DataType> iterator()
  {
    return asList().iterator();
  }

  /**
   * Insert the expression at the end of the list
   *
   * @param v the DataType to append
   *
   * @return ExpressionList with appended object
   */
  public ExpressionList add(DataType v)
  {
    // Returns this, so calls can be chained.
    getStore().add(v);

    return this;
  }

  /**
   * Returns the DataType at the specified position in this list
   *
   * @param index index of the element to return
   *
   * @return the DataType at the specified position in this list
   */
  public DataType get(int index)
  {
    return DataTypeHelper.asDataType(getStore().get(index));
  }

  /**
   * Replaces the DataType at the specified position in this list with the specified element
   *
   * @param index index of the element to replace
   * @param v     the DataType to be stored at the specified position
   */
  public final void set(int index, DataType v)
  {
    getStore().set(index, v);
  }

  public List<DataType> asList()
  {
    // Each call wraps this list in a new ValueList view; iterator() goes through one too.
    return new ValueList<>(this);
  }

  /**
   * Comparator for DataType ordering by type name
   */
  static class ExpressionComparator extends ObjectComparator
  {
    public static final ExpressionComparator INSTANCE = new ExpressionComparator();

    @Override
    public int compare(Object o1, Object o2)
    {
      DataType edt1 = DataTypeCast.asDataType(o1);
      DataType edt2 = DataTypeCast.asDataType(o2);

      // Ordering uses type names only, so two different types with the same name compare as equal.
      return StringFunctions.compare(edt1.getTypeName(), edt2.getTypeName());
    }


  }

}
