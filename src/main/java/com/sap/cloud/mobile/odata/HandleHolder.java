/*
 * Holds one batch.Headers reference behind a plain getter and setter; it stays null until set.
 */
package com.sap.cloud.mobile.odata;

class HandleHolder {
  private batch.Headers handle;
  
  public final batch.Headers getHandle() {
    return handle;
  }
  
  public final void setHandle(batch.Headers value) {
    handle = value;
  }
}
