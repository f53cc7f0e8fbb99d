package com.sap.smp.client.odata.offline.lodata;

/** This class represents an atomic boolean value. */
public class OfflineODataAtomicBool {
  private long handle;

  public OfflineODataAtomicBool() {
    handle = jniNew();
  }

  /** Free the associated native resources. */
  public synchronized void fini() {
    // All methods share one monitor, so fini() cannot free the native value while a get or set is
    // running.
    if (handle != 0) {
      jniFini();
      handle = 0;
    }
  }

  native private long jniNew();

  native private void jniFini();

  /** Get the current value in a thread-safe manner */
  public synchronized boolean getValue() {
    // After fini(), reads return false and writes are ignored.
    if (handle == 0) {
      return false;
    }

    return jniGetValue();
  }

  native public boolean jniGetValue();

  /** Set the current value in a thread-safe manner */
  public synchronized void setValue(boolean val) {
    if (handle == 0) {
      return;
    }

    jniSetValue(val);
  }

  native public void jniSetValue(boolean val);
}
