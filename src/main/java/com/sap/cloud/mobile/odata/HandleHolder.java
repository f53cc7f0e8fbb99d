package com.sap.cloud.mobile.odata;

class HandleHolder {
  /**
   * Null until setHandle is called; no default is set.
   */
  private Batch.Headers2 handle;
  
  public final Batch.Headers2 getHandle() {
    return handle;
  }
  
  public final void setHandle(Batch.Headers2 value) {
    handle = value;
  }
}
