package com.sap.cloud.mobile.odata;

/**
 * Holds an enabled flag that callers can read and set, plus a handler slot.
 */
public interface Toggleable {

  /**
   * Returns <tt>true</tt> if the state is enabled.
   */
  public boolean isEnabled();

  /**
   * Sets the state is enabled or not.
   */
  public void setEnabled(final boolean enabled);

  /**
   * Sets a new handler.
   */
  public void setHandler(final EntityValue handler);
}
