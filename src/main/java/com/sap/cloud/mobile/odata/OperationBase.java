package com.sap.cloud.mobile.odata;

/**
 * Base class for expressions that can serve as property paths.
 */
public abstract class OperationBase extends ValueWrapper {
  /**
   * Type of the value this path reaches, supplied by each subclass.
   */
  public abstract DataPath getResultType();
}
