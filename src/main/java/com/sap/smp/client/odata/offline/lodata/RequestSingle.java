package com.sap.smp.client.odata.offline.lodata;

/**
 * This class represents a single OData request.
 *
 * An operation can either be created on the global heap or in an arena.
 * The automatic handle allows garbage collection, the nonautomatic handle allows
 * arena allocation.
 *
 */
public class RequestSingle {
  private Method method;
  private long handle;
  private boolean shouldDelete;

  public RequestSingle() {
    handle = jniNew();
    shouldDelete = true;
  }

  /*package*/ RequestSingle(long handle) {
    this.handle = handle;
    // Wraps a native request owned elsewhere, so fini() does not free it.
    shouldDelete = false;
  }

  native private long jniNew();
  native private void jniFini();
  native private void jniInit(String resourcePath, int method);

  public void fini() {
    // Only requests from the no-argument constructor are freed. Resetting handle to 0 makes a
    // repeated call harmless.
    if (shouldDelete && handle != 0) {
      jniFini();
      handle = 0;
    }
  }

  /** Native side initialization */
  public void init(String resourcePath, Method method) {
    jniInit(resourcePath, method.getValue());
    // method is recorded only after the native init returns, so getMethod() returns null until
    // init() has been called.
    this.method = method;
  }

  native public ArenaAllocator getAllocator();

  public Method getMethod() {
    return method;
  }

  native public void setHeader(String name, String value, LODataError error);

  native public void setCustomTag(String customTag);

  native public void setLinkPayload(String link);

  native public void setEntityPayload(ModifiedEntityTypeInstance entity);

  native public void setClientOnly(boolean clientOnly);

  /** Set an action import (or function import) payload where the parameters are primitive types or a structural type */
  native public void setParameterInstancesPayload(ParameterInstance[] parameters);
}
