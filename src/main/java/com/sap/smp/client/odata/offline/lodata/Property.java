package com.sap.smp.client.odata.offline.lodata;

/** This class represents properties of a type. */
public class Property {
  private long handle;

  /* package access */ Property(long propertyBag) {
    this.handle = propertyBag;
  }

  /** Get the name of the property */
  public native String getName();

  private native int jniGetType();

  /** Get the primitive type of the property */
  public EdmType getType() {
    // Returns null when the native type ID has no EdmType, for example 20 or any ID above 36 other
    // than 2000 to 2003.
    return EdmType.fromID(jniGetType());
  }

  /** Get the max length of the property */
  public native int getMaxLength();

  /** Get the precision of the property */
  public native int getPrecision();

  /** Get the scale of the property */
  public native int getScale();

  public native int getID();

  public native int getKeyIndex();

  public native boolean isNullable();

  public native boolean isKeyProperty();

  public native boolean isDependentProperty();
}
