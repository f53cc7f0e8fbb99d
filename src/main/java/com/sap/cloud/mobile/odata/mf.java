package com.sap.cloud.mobile.odata;

/**
 * Configured with 400 and 16, with y() switched off.
 */
/*package*/ class mf extends DataContext {
  /**
   * Static, so every mf instance passes the same CsdlContext to the base.
   */
  private static app.odata.csdl.CsdlContext m = new app.odata.csdl.CsdlContext();

  public mf() {
    super(m);
    U(400);
    O(16);
  }

  @Override
  public boolean y() {
    // Always false, whatever the base would return.
    return false;
  }

}
