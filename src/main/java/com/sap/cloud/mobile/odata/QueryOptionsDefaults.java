package com.sap.cloud.mobile.odata;

/**
 * Supplier of default values for entity sets
 */
abstract class QueryOptionsDefaults
{
  /**
   * Return either the specified EntitySet2 or a placeholder if set argument is null.
   *
   * @param set entity set object, may be null
   */
  public static EntitySet2 orDefault(EntitySet2 set)
  {
    // Never returns null: a null set becomes the shared UNKNOWN_SET.
    return set != null ? set : EntitySet2.UNKNOWN_SET;
  }

}
