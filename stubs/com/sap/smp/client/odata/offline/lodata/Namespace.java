package com.sap.smp.client.odata.offline.lodata;

/** Stand-in for the EDM namespace of the native offline library's Java side (odataofflinejni, not to be had here): its name, read by the wrappers. */
public class Namespace {
  private long handle;

  public native String getName();
}
