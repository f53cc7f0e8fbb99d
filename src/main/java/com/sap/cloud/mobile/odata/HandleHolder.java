package com.sap.cloud.mobile.odata;

class HandleHolder {
  /**
   * Null until setHandle is called; no default is set.
   */
  private batch.Headers2 handle;
  
  public final batch.Headers2 getHandle() {
    return handle;
  }
  
  public final void setHandle(batch.Headers2 value) {
    handle = value;
  }
}
