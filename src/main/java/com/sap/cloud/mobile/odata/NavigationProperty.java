/*
 * Navigation property that keeps its own name, nullable flag, max length and c4 instead of using
 * Property's fields: h2 and U0 set and read the name field here, and C1, K1, k1 and w2 use its own
 * nullable and length. k2 sets both e4 and f4, while A2 replaces only f4, which Y0 returns; X0
 * returns e4.
 */
package com.sap.cloud.mobile.odata;

public class NavigationProperty extends Property {
  private String name;
  private boolean nullable = false;
  private int maxLength = 0;
  private int c4 = 0;
  private JoinSetMapping g4;
  private xe e4 = xe.X;
  private xe f4 = e4;

  void A2(xe defaultVisibility) {
    f4 = defaultVisibility;
  }

  @Override
  public void C1(boolean nullable) {
    this.nullable = nullable;
  }

  @Override
  public void K1(int maxLength) {
    this.maxLength = maxLength;
  }

  @Override
  public int R0() {
    return c4;
  }

  @Override
  public String U0() {
    return this.name;
  }

  @Override
  xe Y0() {
    return f4;
  }

  @Override
  public xe X0() {
    return e4;
  }

  @Override
  public void h2(String name) {
    this.name = name;
  }

  @Override
  public int k1() {
    return this.maxLength;
  }

  public boolean w2() {
    return this.nullable;
  }

  public JoinSetMapping x2() {
    return g4;
  }

  @Override
  public void k2(xe value) {
    e4 = value;
    f4 = value;
  }

  public boolean y2() {
    // Tests bit 4 of the flags that Property keeps through f1() and g2().
    return (f1() & 4) != 0;
  }

  public void z2(int value) {
    c4 = value;
  }
}
