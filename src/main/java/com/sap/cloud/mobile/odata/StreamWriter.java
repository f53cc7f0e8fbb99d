/*
 * ByteStream subclass that appends its output to a ByteBuilder: u0 appends a whole byte array and
 * v0 a single byte. The builder can be swapped through setBuffer, and later writes then go to the
 * new one.
 */
package com.sap.cloud.mobile.odata;

class StreamWriter extends ByteStream
{
  public final com.sap.cloud.mobile.odata.core.ByteBuilder getBuffer()
  {
    return this.buffer;
  }

  public final void setBuffer(final com.sap.cloud.mobile.odata.core.ByteBuilder value)
  {
    buffer = value;
  }

  public StreamWriter(final com.sap.cloud.mobile.odata.core.ByteBuilder buffer)
  {
    super();
    this.setBuffer(buffer);
  }

  /**
   * Field initializers run before the constructor body, so this default builder is replaced
   * immediately by the constructor's setBuffer call.
   */
  private com.sap.cloud.mobile.odata.core.ByteBuilder buffer = new com.sap.cloud.mobile.odata.core.ByteBuilder();
  @Override
  public final void u0(final byte[] source)
  {
    this.getBuffer().appendBytes(source);
  }

  @Override
  public final void v0(final byte field)
  {
    this.getBuffer().append(field);
  }
}
