package com.sap.smp.client.odata.offline.lodata;

/**
 * This class contains an error.
 *
 * An error object can either be created on the global heap or in an arena.
 * The automatic handle allows garbage collection, the nonautomatic handle allows
 * arena allocation.
 *
 */

public class LODataError {
  // handle to native error object
  private long handle;
  // boolean indicates whether this is a garbage-collectable object
  // (as opposed to an object allocated in, and managed by, an arena).
  private boolean shouldDelete;

  /** Create an error object on the global heap */
  public LODataError() {
    handle = jniNew();
    shouldDelete = true;
  }

  /*package*/ LODataError(long handle) {
    this.handle = handle;
    // Wraps a native error owned elsewhere, so fini() never frees it.
    shouldDelete = false;
  }

  /** Create an error object in an arena. */
  public LODataError(ArenaAllocator arena) {
    handle = jniAllocNew(arena);
    // The arena owns this object, so fini() leaves it alone.
    shouldDelete = false;
  }

  private native long jniNew();
  private native void jniFini();
  private native long jniAllocNew(ArenaAllocator arena);

  public void fini() {
    // Only errors created on the heap are freed. Resetting handle to 0 makes a second call a
    // no-op.
    if (shouldDelete && handle != 0) {
      jniFini();
      handle = 0;
    }
  }

  /** There is no error */
  native public boolean isOK();

  /** Clear the error state */
  native public void clear();

  /** Get the error code */
  native public int getErrorCode();

  /** Get the error reason */
  native public String getReason();
}
