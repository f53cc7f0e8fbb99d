package com.sap.cloud.mobile.odata;

public class gf extends id {
  /**
   * Created once per instance, with no setter, so o0() always returns the same hf.
   */
  private hf X = new hf();

  public final hf o0() {
    return X;
  }
}
