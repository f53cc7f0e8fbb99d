package com.sap.cloud.mobile.odata;

class m9_2 extends j6.c0_2 {
  private pb_2 provider;

  @Override
  public String b(String uri, String description) {
    com.sap.cloud.mobile.odata.core.q0_2.k(description);
    // The provider alone resolves the uri; description does not affect the result.
    return d().v0(uri);
  }

  public final pb_2 d() {
    // Provider is read through RequiredField.a under the name "provider"; e sets it.
    return (pb_2) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "provider", provider);
  }

  public final void e(pb_2 provider) {
    this.provider = provider;
  }
}
