package com.sap.cloud.mobile.odata;

/**
 * A link to the online provider that made it.
 */
public class ProviderLink {
  public final void setProvider(DataServiceProvider value) {
    provider = value;
  }

  private DataServiceProvider provider;
}
