/*
 * Maps string names to EntitySet2 values on top of a core StringMap, and exposes them as keys,
 * values or name-value entries. Reads cast each stored object back through EntitySetCast. entries
 * copies the pairs into a fresh EntryList on every call, and sortedEntries sorts that copy by name
 * with a comparer built on StringList.NULL2's comparator. Passing Integer.MIN_VALUE as the length
 * skips creating a map, so the instance keeps the shared StringMap.EMPTY; the EMPTY constant is
 * built this way.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.MapEntryIterator;
import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.StringMap;
import com.sap.cloud.mobile.odata.core.ValueList;
import com.sap.cloud.mobile.odata.core.ValueRequire;

import java.util.Iterator;
import java.util.List;

public class ValueMap3 extends CollectionValue {

  public ValueMap3() {
    this(16);
  }

  /**
   * Field initializers run before this body, so a map created here replaces StringMap.EMPTY. With
   * Integer.MIN_VALUE no map is created and the field keeps StringMap.EMPTY; any other length
   * becomes the new map's initial size.
   */
  public ValueMap3(int length) {
    if (length != Integer.MIN_VALUE) {
      this.map = new StringMap(length);
    }
  }
  private com.sap.cloud.mobile.odata.core.StringMap map = StringMap.EMPTY;

  @Override
  public com.sap.cloud.mobile.odata.core.AbstractEntryMap getDelegate() {
    return this.map;
  }

  /**
   * Uses the set's own label as its key.
   */
  public void putValue(EntitySet2 value) {
    this.put(value.getLabel(), value);
  }

  /**
   * Builds a new Entry for each pair in the map's iteration order; EntitySetCast throws if a
   * stored value is not an EntitySet2.
   */
  public EntryList entries() {
    EntryList result = new EntryList(this.map.size());
    MapEntryIterator iterator = this.map.iterator();
    while (iterator.advance()) {
      String k = iterator.getKey();
      result.add(ValueMap3.createEntry(EntitySetCast.cast(iterator.getValue()), k));
    }
    return result;
  }

  public EntitySet2 get(String name) {
    Object result = this.map.getOrNull(name);
    // getOrNull gives null for an absent name, and that null is returned without a cast.
    return result != null ? EntitySetCast.cast(result) : null;
  }

  public boolean containsKey(String name) {
    return this.map.containsKey(name);
  }

  /**
   * Returns the keys as a new StringList sized to the map; the values are not included.
   */
  public StringList copy() {
    StringList result = new StringList(this.size());
    this.map.addKeysTo(result.getStore());
    return result;
  }

  public void put(String name, EntitySet2 value) {
    this.map.put(name, value);
  }

  public EntryList sortedEntries() {
    EntryList entries = this.entries();
    // Sorts the fresh copy from entries, so the map itself is never reordered.
    entries.sort(ValueMap3.createComparer(StringList.NULL2.getComparator()));
    return entries;
  }

  /**
   * Copies the keys and then makes a second list through copyTrimmed.
   */
  public StringList copyImmutable() {
    return this.copy().copyTrimmed();
  }

  public PointList toImmutable() {
    // Copies the values and then makes a second list through copyNormalized.
    return this.values().copyNormalized();
  }

  public PointList values() {
    PointList result = new PointList(this.size());
    this.map.addValuesTo(result.getStore());
    return result;
  }

  /**
   * Built with the Integer.MIN_VALUE length, so it owns no map and reads from StringMap.EMPTY.
   */
  public static final ValueMap3 EMPTY = new ValueMap3(Integer.MIN_VALUE);

  private static Entry createEntry(EntitySet2 value, String name) {
    Entry result = new Entry();
    result.setValue(value);
    result.setName(name);
    return result;
  }

  private static ValueMap3.EntryComparer createComparer(ObjectComparator comparer) {
    EntryComparer result = new EntryComparer();
    result.setComparer(comparer);
    return result;
  }

  public static class EntryList extends CollectionBase implements Iterable<Entry> {

    public EntryList(int length) {
      super(length);
    }
    public static final EntryList EMPTY = new EntryList(Integer.MIN_VALUE);

    @Override
    public Iterator<Entry> iterator() {
      return asList().iterator();
    }

    public final void add(Entry value) {
      this.getStore().add(value);
    }

    public final Entry get(int index) {
      return EntitySetEntryCast.cast(this.getStore().get(index));
    }

    public List<Entry> asList() {
      return new ValueList<>(this);
    }
  }

  /**
   * Sorting adapter: unwraps both objects as entries and passes their names, wrapped as
   * StringValue2, to the configured comparer. createComparer sets that comparer before the object
   * is used, since getComparer reads through ValueRequire.
   */
  static class EntryComparer extends ObjectComparator {

    @Override
    public int compare(Object object1, Object object2) {
      Entry item1 = EntitySetEntryCast.cast(object1);
      Entry item2 = EntitySetEntryCast.cast(object2);
      // Only names are compared, so entries with equal names compare as equal whatever their
      // values.
      return this.getComparer().compare(StringValue2.of(item1.getName()), StringValue2.of(item2.getName()));
    }
    private ObjectComparator comparer;

    public final ObjectComparator getComparer() {
      return (ObjectComparator) ValueRequire.requireValue(this, "comparer", this.comparer);
    }

    public final void setComparer(ObjectComparator value) {
      this.comparer = value;
    }
  }

  public static class Entry {
    private String name = "";

    public final String getName() {
      return this.name;
    }
    private EntitySet2 value;

    public final EntitySet2 getValue() {
      return (EntitySet2) ValueRequire.requireValue(this, "value", this.value);
    }

    public final void setName(String value) {
      this.name = value;
    }

    public final void setValue(EntitySet2 value) {
      this.value = value;
    }
  }
}
