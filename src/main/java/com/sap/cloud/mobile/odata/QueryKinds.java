/*
 * Declares four shared a6_2 constants, each pairing a numeric code with a query kind name.
 */
package com.sap.cloud.mobile.odata;

abstract class QueryKinds {

  /**
   * Codes 64 to 67 run consecutively across the four kinds.
   */
  public static final a6_2 ALIAS = new a6_2(64, "QueryAlias");

  public static final a6_2 FILTER = new a6_2(65, "QueryFilter");

  public static final a6_2 FUNCTION_CALL = new a6_2(66, "QueryFunctionCall");

  public static final a6_2 OPERATOR_CALL = new a6_2(67, "QueryOperatorCall");

}
