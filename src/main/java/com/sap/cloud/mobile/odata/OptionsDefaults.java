package com.sap.cloud.mobile.odata;

/**
 * Extension helper for DataQuery.
 */
abstract class OptionsDefaults {
  /**
   * Returns a new DataQuery on every null call, never a shared instance.
   */
  public static u5_2 orDefault(u5_2 input) {return (null == input ? new u5_2() : input);}
}
