/*
 * Wraps a Uuid as a data value. Instances are built only by the private of factory, which is
 * reached through wrap, through parsing with e0, or from a random Uuid in f0. The wrapped value is
 * set once in of and never reassigned. The hex, dashed and byte forms are all read from it, and
 * comparison and equality run on its bytes.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ByteArrayComparison;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.Uuid;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Abstraction of the globally unique identifier.
 */
public class GuidValue extends DataValue {
  /**
   * Private, so every instance is built through of, which sets value.
   */
  private GuidValue() {
    // value is required.
  }

  public final Uuid getValue() {
    return (Uuid) ValueRequire.requireValue(this, "value", value);
  }

  @Override
  public a6_2 c() {
    return q3_2.u;
  }

  private Uuid value;

  public byte[] getBytes() {
    return getValue().getBytes();
  }

  private static GuidValue of(Uuid content) {
    GuidValue result = new GuidValue();
    result.value = content;
    return result;
  }

  public String h0() {
    return getValue().getHex();
  }

  /**
   * The value as the URL formatter (qc) writes it.
   */
  public final com.sap.cloud.mobile.odata.core.Guid b0() {
    return com.sap.cloud.mobile.odata.core.Guid.a(getCanonicalString());
  }

  public String getCanonicalString() {
    return getValue().formatDashed();
  }

  /**
   * e0 (parse) returns null when Uuid.fromString gives null; requireNonNull makes that fail during
   * class initialisation instead of leaving ZERO null.
   */
  static final GuidValue ZERO = 
    (GuidValue) ObjectValues.requireNonNull(e0("00000000-0000-0000-0000-000000000000"));

  /**
   * Orders the two values by their raw byte arrays through ByteArrayComparison. Both arguments are
   * dereferenced, so neither may be null.
   */
  public static int compareValues(GuidValue a, GuidValue b) {
    return ByteArrayComparison.compare(a.getValue().getBytes(), b.getValue().getBytes());
  }

  /**
   * Two nulls count as equal and a single null as unequal; otherwise the two byte arrays are
   * compared.
   */
  public static boolean equalValues(GuidValue a, GuidValue b) {
    return
        a == null || b == null ? (a == null) == (b == null) :
        ByteArrayComparison.arrayEquals(a.getValue().getBytes(), b.getValue().getBytes());
  }

  public static GuidValue wrap(Uuid a) {
    return of(a);
  }

  public static GuidValue e0(String text) {
    Uuid result = Uuid.fromString(text);
    return result == null ? null : of(result);
  }

  public static GuidValue f0() {
    return wrap(Uuid.randomUuid());
  }

  @Override
  public String toString() {
    return getValue().formatDashed();
  }
}
