/*
 * Package-private class declaring intValue and longValue accessors for use within this package.
 */
package com.sap.cloud.mobile.odata;

class Counter
{
  public int intValue()
  {
    throw null;
  }

  public long longValue()
  {
    throw null;
  }
}
