/*
 * Holds a width in a and a height in b. d fills both fields, c returns the width and b returns the
 * height.
 */
package com.sap.cloud.mobile.odata;

class gd {
  private int a = 0;
  private int b = 0;

  private static gd a(int width, int height) {
    gd item = new gd();
    item.f(width);
    item.e(height);
    return item;
  }

  public static gd d(int width, int height) {
    return a(width, height);
  }

  public final int b() {
    return b;
  }

  public final int c() {
    return a;
  }

  public final void e(int value) {
    b = value;
  }

  public final void f(int value) {
    a = value;
  }
}
