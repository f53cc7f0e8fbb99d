/*
 * Owns a native request batch from construction until fini, handing out query operations, change
 * sets and its allocator.
 */
package com.sap.smp.client.odata.offline.lodata;

/**
 * This class represents a batch of OData requests.
 *
 */
public class RequestBatch {
  private long handle;

  public RequestBatch() {
    handle = jniNew();
  }

  public void fini() {
    // Zeroing the handle makes repeated fini calls do nothing.
    if (handle != 0) {
      jniFini();
      handle = 0;
    }
  }

  native private long jniNew();

  native private void jniFini();

  native public RequestSingle createQueryOperation();

  native public ChangeSet createChangeSet();

  native public ArenaAllocator getAllocator();

  native public void setHeader(String name, String value, LODataError error);
}
