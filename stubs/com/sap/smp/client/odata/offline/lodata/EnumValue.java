package com.sap.smp.client.odata.offline.lodata;

/** Stand-in for an enum member of the native offline library's Java side (odataofflinejni, not to be had here): its name, read by EnumType. */
public class EnumValue {
  private long handle;

  public native String getName();
}
