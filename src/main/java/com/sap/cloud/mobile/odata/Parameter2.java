/*
 * Describes one method parameter as mutable metadata: name, type, declared type, numeric facets
 * such as precision, scale, max length, decimals and SRID, key and nullable flags, and position
 * and sort order. Callers fill it through setters. getType reads through ValueRequire rather than
 * returning the raw field. The annotations object is created lazily on first request under the
 * instance lock, and every read and write of it synchronizes on this.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Method parameter definition.
 */
public class Parameter2 {
  private int index = 0;
  /**
   * Defaults before any setter runs: an empty name, nullable true, key false, and 0 for every
   * numeric facet.
   */
  private String name = "";
  private int scale = 0;
  private int position = 0;
  private boolean nullable = true;
  private int maxLength = 0;
  private int precision = 0;
  private int decimals = 0;
  private int srid = 0;
  private int sortOrder = 0;
  private boolean key = false;

  private ReturnProps annotations;

  /**
   * Reads under the same lock that storeAnnotations writes under, so a value stored by one thread
   * is visible to another.
   */
  private final ReturnProps peekAnnotations() {
    synchronized (this) {
      return this.annotations;
    }
  }

  private final void storeAnnotations(ReturnProps value) {
    synchronized (this) {
      this.annotations = value;
    }
  }

  /**
   * The first call stores a new ReturnProps, and later calls return that same object. The helpers
   * lock on this again inside this synchronized method, which works because Java monitors are
   * reentrant. Holding the lock across both the check and the store keeps two threads from each
   * creating their own object.
   */
  public synchronized ReturnProps getAnnotations() {
    ReturnProps result = this.peekAnnotations();
    if (result == null) {
      result = new ReturnProps();
      this.storeAnnotations(result);
    }
    return result;
  }

  /**
   * Index of parameter
   */

  final int getIndex() {
    return this.index;
  }

  /**
   * Maximum number of decimal digits.
   */

  public final int getPrecision() {
    return this.precision;
  }

  /**
   * Maximum number of fractional digits.
   */

  public final int getScale() {
    return this.scale;
  }

  /**
   * Name of parameter.
   */

  public final String getName() {
    return this.name;
  }

  public final int getDecimals() {
    return this.decimals;
  }

  /**
   * Spatial reference identifier.
   */

  public final int getSrid() {
    return this.srid;
  }

  /**
   * Type of parameter.
   */
  private DataType type;

  public final DataType getType() {
    return (DataType) ValueRequire.requireValue(this, "type", this.type);
  }

  private AbstractValue declaredType;

  public final AbstractValue getDeclaredType() {
    // Unlike getType, this returns null when no declared type has been set.
    return this.declaredType;
  }

  /**
   * Is key
   */

  public final boolean isKey() {
    return this.key;
  }

  /**
   * Package-private, like getIndex, so only code in this package assigns the index.
   */
  final void setIndex(int value) {
    this.index = value;
  }

  public final void setPrecision(int value) {
    this.precision = value;
  }

  public final void setMaxLength(int value) {
    this.maxLength = value;
  }

  public final void setScale(int value) {
    this.scale = value;
  }

  public final void setName(String value) {
    this.name = value;
  }

  public final void setKey(boolean value) {
    this.key = value;
  }

  public final void setDecimals(int value) {
    this.decimals = value;
  }

  public final void setSrid(int value) {
    this.srid = value;
  }

  public final void setPosition(int value) {
    this.position = value;
  }

  public final void setSortOrder(int value) {
    this.sortOrder = value;
  }

  public final void setType(DataType value) {
    this.type = value;
  }

  public final void setNullable(boolean value) {
    this.nullable = value;
  }

  public final void setDeclaredType(AbstractValue value) {
    this.declaredType = value;
  }

  @Override
  public String toString() {
    // Emits a small JSON-style object holding only a fixed type tag and the name passed through
    // StringFunctions.quote; no other field appears.
    return CharBufferBase.concat3("{\"@type\":\"Parameter\",\"name\":", StringFunctions.quote(this.getName()), "}");
  }
}
