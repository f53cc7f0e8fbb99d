/*
 * Keeps two independent counts, each raised by one with every call to its increment method.
 */
package com.sap.cloud.mobile.odata;

class PairCounter {
  private int first = 0;
  private int second = 0;

  void incrementFirst() {
    this.first = this.first + 1;
  }

  void incrementSecond() {
    this.second = this.second + 1;
  }
}
