package com.sap.cloud.mobile.odata;

/**
 * Extension helper for DataQuery.
 */
abstract class OptionsDefaults {
  /**
   * Returns a new DataQuery on every null call, never a shared instance.
   */
  public static DataQuery orDefault(DataQuery input) {return (null == input ? new DataQuery() : input);}
}
