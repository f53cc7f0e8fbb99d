package com.sap.smp.client.odata.offline.lodata;

/** Stand-in for the base of the native offline library's instance wrappers (odataofflinejni, not to be had here): the handle EntityTypeInstance and ModifiedEntityTypeInstance keep. */
public class TypeInstance {
  protected long handle;

  protected TypeInstance() {
  }

  /* package access */ TypeInstance(long handle) {
    this.handle = handle;
  }
}
