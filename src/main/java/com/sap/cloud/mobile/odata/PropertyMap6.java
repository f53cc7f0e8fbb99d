/*
 * Maps string names to FunctionDefinition values over a StringMap. Lookups either return null when
 * a name is absent, test for presence, or defer to getRequired. The contents can also be exported
 * as a list of name-value entries, a list of names or a list of values, each built fresh from the
 * map.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.MapEntryIterator;
import com.sap.cloud.mobile.odata.core.StringMap;
import com.sap.cloud.mobile.odata.core.ValueList;
import com.sap.cloud.mobile.odata.core.ValueRequire;

import java.util.Iterator;
import java.util.List;

/**
 * A property map is a collection of name-value pairs, 
 * where names in the collection must be unique.
 */
public class PropertyMap6 extends CollectionValue {
  public PropertyMap6() {
    this(16);
  }

  /**
   * The instance initializer has already set map to StringMap.EMPTY before this body runs. So the
   * Integer.MIN_VALUE capacity used by EMPTY keeps that shared map instead of allocating a new
   * one.
   */
  public PropertyMap6(int capacity) {
    if (capacity != Integer.MIN_VALUE) {
      map = new StringMap(capacity);
    }
  }

  @Override
  public AbstractEntryMap getDelegate() {
    return map;
  }

  public static final PropertyMap6 EMPTY = new PropertyMap6(Integer.MIN_VALUE);

  public void putProperty(String name, FunctionDefinition value) {
    map.put(name, value);
  }

  public FunctionDefinition getProperty(String name) {
    // A missing name yields null without a cast. A present value is cast to FunctionDefinition and
    // fails in DataMethodCast if it is anything else.
    Object value = map.getOrNull(name);
    if (value != null) {
      return DataMethodCast.cast(value);
    }
    return null;
  }

  public boolean containsProperty(String name) {
    return map.containsKey(name);
  }

  public FunctionDefinition getPropertyOrThrow(String name) {
    return DataMethodCast.cast(map.getRequired(name));
  }

  public static class PropertyEntry {
    public final String getName() {
      return name;
    }
    
    public final FunctionDefinition getValue() {
      return (FunctionDefinition) ValueRequire.requireValue(this, "value", value);
    }
    
    public final void setName(String value) {
      name = value;
    }
    
    public final void setValue(FunctionDefinition value) {
      this.value = value;
    }

    /**
     * Name defaults to the empty string, while value starts unset and getValue reads it through
     * ValueRequire.
     */
    private String name = "";
    private FunctionDefinition value;
  }

  public static class PropertyList extends CollectionBase implements Iterable<PropertyEntry> {
    public PropertyList(int capacity) {
      super(capacity);
    }

    public List<PropertyEntry> asList() {
      return new ValueList<PropertyEntry>(this);
    }

    public final void addEntry(PropertyEntry value) {
      getStore().add(value);
    }

    public final PropertyEntry getEntry(int index) {
      return DataMethodMapEntryCasts.asEntry(getStore().get(index));
    }

    public static final PropertyList EMPTY = new PropertyList(Integer.MIN_VALUE);

    @Override
    public Iterator<PropertyEntry> iterator() {
      return asList().iterator();
    }
  }

  public PropertyList getEntries() {
    // The list is sized to the map, and each entry pairs the iterator's current key with its value
    // cast to FunctionDefinition.
    PropertyList result = new PropertyList(map.size());
    MapEntryIterator iterator = map.iterator();
    while (iterator.advance()) {
      String name = iterator.getKey();
      PropertyEntry entry = newEntry(
        DataMethodCast.cast(iterator.getValue()), 
        name);
      result.addEntry(entry);
    }
    return result;
  }

  private static PropertyEntry newEntry(FunctionDefinition value, String name) {
    PropertyEntry entry = new PropertyEntry();
    entry.setValue(value);
    entry.setName(name);
    return entry;
  }

  private StringMap map;

  {
    map = StringMap.EMPTY;
  }

  public StringList toValueMap() {
    // Copies only the keys, giving a StringList of property names sized to the map.
    StringList result = new StringList(size());
    map.addKeysTo(result.getStore());
    return result;
  }

  public StringList toSortedValueMap() {
    // Returns the copyTrimmed copy of the freshly built name list.
    return toValueMap().copyTrimmed();
  }

  public EntryList2 toMutableCopy() {
    // Copies the FunctionDefinition values, without their names, into a new EntryList2 sized to
    // the map; toImmutableMap then freezes such a copy with copyFrozen.
    EntryList2 result = new EntryList2(size());
    map.addValuesTo(result.getStore());
    return result;
  }

  public EntryList2 toImmutableMap() {
    return toMutableCopy().copyFrozen();
  }
}
