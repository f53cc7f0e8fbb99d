/*
 * A ByteStream with no content: U and Y give null, and q0 gives -1. Both setters check their
 * argument with q0_2.j, then throw the ImmutableException from w0.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ImmutableException;

class EmptyByteStream extends ByteStream {
  @Override
  public String U() {
    return null;
  }

  @Override
  public String Y() {
    return null;
  }

  @Override
  public void b0(String value) {
    com.sap.cloud.mobile.odata.core.q0_2.j(value);
    throw w0();
  }

  @Override
  public void e0(String value) {
    com.sap.cloud.mobile.odata.core.q0_2.j(value);
    throw w0();
  }

  @Override
  public int q0() {
    return -1;
  }

  public ImmutableException w0() {
    return ImmutableException.of("ByteStream.empty");
  }
}
