package com.sap.cloud.mobile.odata;

/**
 * Only q0 can create instances, and aggregateExpressionList is set once there with no setter.
 */
public class g_2 extends gf {
  private c_2 aggregateExpressionList;

  private g_2() {
    super();
  }

  private static g_2 p0(c_2 inputList) {
    g_2 aggregate = new g_2();
    aggregate.aggregateExpressionList = inputList;
    return aggregate;
  }

  public static g_2 q0(c_2 inputList) {
    return p0(inputList);
  }

  public final c_2 r0() {
    return (c_2) com.sap.cloud.mobile.odata.core.u_2.a(this, "aggregateExpressionList", aggregateExpressionList);
  }
}
