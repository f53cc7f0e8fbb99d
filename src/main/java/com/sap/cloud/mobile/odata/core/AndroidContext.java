/*
 * Keeps one process-wide Android Context. setContext must run before getContext, which throws
 * AndroidSystemException while no Context, or a null one, is stored. Both methods synchronize on
 * the class, so a value set on one thread is visible to getContext on another.
 */
package com.sap.cloud.mobile.odata.core;

import android.content.Context;

public class AndroidContext {

  private static Context context = null;

  public static synchronized Context getContext() {
    if (context == null) {
      throw AndroidSystemException.of(
          "Android Context was not registered. "
          +"Please register the context with "+AndroidContext.class.getName()+".setContext(...)."
      );
    }
    return context;
  }

  public static synchronized void setContext(Context context) {
    AndroidContext.context = context;
  }
}
