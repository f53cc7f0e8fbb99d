package com.sap.cloud.mobile.odata;

/**
 * Holds a method and its parameters.
 */
public class DataMethodCall {

  /**
   * Gets the method.
   */
  public final DataMethod a() {
    // Both getters read through RequiredField.a with the field name; the fields stay null until c or d is
    // called.
    return (DataMethod) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "method", this.method);
  }

  /**
   * Gets the parameters.
   */
  public final ParameterValueList b() {
    return (ParameterValueList) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "parameters", this.parameters);
  }

  /**
   * Sets the method.
   */
  public final void c(DataMethod method) {
    this.method = method;
  }

  /**
   * Sets the parameters.
   */
  public final void d(ParameterValueList parameters) {
    this.parameters = parameters;
  }

  private DataMethod method;

  private ParameterValueList parameters;
}
