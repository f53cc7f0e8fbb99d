/*
 * Abstract base for key/value containers: subclasses supply the entry storage, and the copy
 * methods build new lists from it.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class AbstractEntryMap {
  
  public abstract void clear();
  
  public abstract void addKeysTo(ObjectList keys);
  
  public abstract void addValuesTo(ObjectList values);
  
  public abstract boolean isEmpty();
  
  public abstract boolean isMutable();
  
  /**
   * The list is pre-sized to size() so that filling it through addKeysTo needs no regrowth. The
   * element order is whatever the subclass appends.
   */
  public final ObjectList copyKeys(){
    ObjectList keys = new ObjectList(this.size());
    addKeysTo(keys);
    return keys;
  }
  
  public abstract int size();
  
  public final ObjectList copyValues(){
    ObjectList values = new ObjectList(this.size());
    addValuesTo(values);
    return values;
  }
  
  @Override
  public abstract String toString();
}
