package com.sap.cloud.mobile.odata;

/**
 * Alias used in a query.
 */
public class QueryAlias extends DataValue {

  /**
   * Gets the alias.
   */
  public final String U() {
    return this.alias;
  }

  /**
   * Sets the alias.
   */
  public final void W(String alias) {
    this.alias = alias;
  }

  @Override
  public a6_2 c() {
    return QueryKinds.ALIAS;
  }

  @Override
  public String toString() {
    // The alias goes through p2_2.V before being placed in the JSON text.
    return com.sap.cloud.mobile.odata.core.CharBuffer.j("{\"@type\":\"QueryAlias\",\"alias\":",
        com.sap.cloud.mobile.odata.core.p2_2.V(U()), "}");
  }

  /**
   * Starts as an empty string, not null.
   */
  private String alias = "";
}
