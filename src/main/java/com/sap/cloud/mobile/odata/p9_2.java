package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ByteArrayComparison;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.Uuid;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Abstraction of the globally unique identifier.
 */
public class p9_2 extends e6_2 {
  /**
   * Private, so every instance comes from of(), which sets value directly.
   */
  private p9_2() {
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

  private static p9_2 of(Uuid content) {
    p9_2 result = new p9_2();
    result.value = content;
    return result;
  }

  public String h0() {
    return getValue().getHex();
  }

  /**
   * The value as the URL formatter (qc) writes it.
   */
  public final com.sap.cloud.mobile.odata.core.o0_2 b0() {
    return com.sap.cloud.mobile.odata.core.o0_2.a(getCanonicalString());
  }

  public String getCanonicalString() {
    return getValue().formatDashed();
  }

  /**
   * e0 (parse) returns null when Uuid.fromString gives null; requireNonNull makes that fail during
   * class initialisation instead of leaving ZERO null.
   */
  static final p9_2 ZERO = 
    (p9_2) ObjectValues.requireNonNull(e0("00000000-0000-0000-0000-000000000000"));

  /**
   * Compares the two byte arrays from getBytes with ByteArrayComparison.
   */
  public static int compareValues(p9_2 a, p9_2 b) {
    return ByteArrayComparison.compare(a.getValue().getBytes(), b.getValue().getBytes());
  }

  /**
   * Two nulls are equal and one null is unequal; otherwise the byte arrays are compared.
   */
  public static boolean equalValues(p9_2 a, p9_2 b) {
    return
        a == null || b == null ? (a == null) == (b == null) :
        ByteArrayComparison.arrayEquals(a.getValue().getBytes(), b.getValue().getBytes());
  }

  public static p9_2 wrap(Uuid a) {
    return of(a);
  }

  /**
   * Returns null, never throws, when Uuid.fromString yields null.
   */
  public static p9_2 e0(String text) {
    Uuid result = Uuid.fromString(text);
    return result == null ? null : of(result);
  }

  public static p9_2 f0() {
    return wrap(Uuid.randomUuid());
  }

  @Override
  public String toString() {
    return getValue().formatDashed();
  }
}
