package com.sap.smp.client.odata.offline.lodata;

/** Stand-in for the request method of the native offline library's Java side (odataofflinejni, not to be had here): the methods the tree names, passed to native code as an integer. */
public enum Method {
  NOT_SET, GET, POST, PUT, PATCH, DEL;

  public int getValue() {
    return ordinal();
  }
}
