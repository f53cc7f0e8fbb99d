package com.sap.cloud.mobile.odata;

/**
 * Holds a method and its parameters.
 */
public class n5_2 {

  /**
   * Gets the method.
   */
  public final m5_2 a() {
    // Both getters read through u_2.a with the field name; the fields stay null until c or d is
    // called.
    return (m5_2) com.sap.cloud.mobile.odata.core.u_2.a(this, "method", this.method);
  }

  /**
   * Gets the parameters.
   */
  public final rb_2 b() {
    return (rb_2) com.sap.cloud.mobile.odata.core.u_2.a(this, "parameters", this.parameters);
  }

  /**
   * Sets the method.
   */
  public final void c(m5_2 method) {
    this.method = method;
  }

  /**
   * Sets the parameters.
   */
  public final void d(rb_2 parameters) {
    this.parameters = parameters;
  }

  private m5_2 method;

  private rb_2 parameters;
}
