package com.sap.cloud.mobile.odata;

abstract class QueryKinds {

  /**
   * Each kind pairs a distinct code, 64 through 67, with its name.
   */
  public static final a6_2 ALIAS = a6_2.E(64, "QueryAlias");

  public static final a6_2 FILTER = a6_2.E(65, "QueryFilter");

  public static final a6_2 FUNCTION_CALL = a6_2.E(66, "QueryFunctionCall");

  public static final a6_2 OPERATOR_CALL = a6_2.E(67, "QueryOperatorCall");

}
