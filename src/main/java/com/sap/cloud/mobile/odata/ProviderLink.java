package com.sap.cloud.mobile.odata;

/**
 * A link to the online provider that made it.
 */
public class ProviderLink {
  public final void setProvider(z5_2 value) {
    provider = value;
  }

  private z5_2 provider;
}
