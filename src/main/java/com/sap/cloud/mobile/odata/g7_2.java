/*
 * Holds one int and one long field, both starting at zero.
 */
package com.sap.cloud.mobile.odata;

class g7_2 {
  private int a = 0;
  private long b = 0L;
}
