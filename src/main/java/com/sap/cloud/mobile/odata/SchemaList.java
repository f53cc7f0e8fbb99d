package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements a mutable indexed collection of schemas.
 */
public class SchemaList extends CollectionBase implements Iterable<DataSchema> {
  /**
   * Shared sentinel instance.
   */
  public static final SchemaList SENTINEL = new SchemaList(Integer.MIN_VALUE);

  /**
   * Initializes a new instance of the {@link com.sap.cloud.mobile.odata.SchemaList} class.
   */
  public SchemaList() {
    this(4);
  }

  /**
   * Initializes a new instance of the {@link com.sap.cloud.mobile.odata.SchemaList} class with a capacity.
   */
  public SchemaList(int capacity) {
    super(capacity);
  }

  /**
   * Returns the comparator that orders schemas by namespace.
   */
  @Override public ObjectComparator getComparator() {return SchemaComparator.INSTANCE;}

  /**
   * Returns an iterator to satisfy the <b>Iterable</b> interface.
   */
  @Override public Iterator<DataSchema> iterator() {return asList().iterator();}

  /**
   * Appends an item to the collection.
   */
  public final void addSchema(DataSchema value) {getStore().add(value);}

  /**
   * Returns a new {@link com.sap.cloud.mobile.odata.SchemaList} that contains the schemas in this list.
   */
  public final SchemaList copy() {return tail(0);}

  /**
   * Throws CastException if the stored item is not a DataSchema.
   */
  public final DataSchema getSchema(int index) {return DataSchemaCast.cast(getStore().get(index));}

  /**
   * Returns a new list with schemas from a start index to the end of the list.
   *
   * @param startIndex The beginning data index.
   */
  public final SchemaList tail(int startIndex) {return range(startIndex, Integer.MAX_VALUE);}

  /**
   * Returns a new list with schemas in the designated range.
   *
   * @param first The index of the first item to include.
   * @param after The index of the first element to exclude.
   */
  public final SchemaList range(int first, int after) {
    ObjectList buffer = getStore();
    // Both ends are clamped to the store, so tail(0) passes Integer.MAX_VALUE safely. On a list of
    // 5, range(2, MAX_VALUE) copies items 2 to 4 into a list of capacity 3.
    first = buffer.clampStartIndex(first);
    after = buffer.clampEndIndex(after);
    SchemaList result = new SchemaList(after - first);
    result.getStore().addRange(buffer, first, after);
    return result;
  }

  /**
   * Returns a compacted copy of this list.
   */
  public SchemaList duplicate() {
    // Compacts the copy, never this list.
    SchemaList result = copy();
    result.compact();
    return result;
  }

  /**
   * Returns a list that provides a list interface to the schemas.
   */
  public List<DataSchema> asList() {return new ValueList<DataSchema>(this);}


  /**
   * Helper for sorting DataSchema.
   */
  static class SchemaComparator extends ObjectComparator {
    /**
     * Stable singleton.
     */
    public static final SchemaComparator INSTANCE = new SchemaComparator();

    @Override
    public int compare(Object obj1, Object obj2) {
      DataSchema x = DataSchemaCast.cast(obj1);
      DataSchema y = DataSchemaCast.cast(obj2);
      // Delegates to StringFunctions.compare on the namespaces.
      return StringFunctions.compare(x.getNamespace(), y.getNamespace());
    }
  }

}
