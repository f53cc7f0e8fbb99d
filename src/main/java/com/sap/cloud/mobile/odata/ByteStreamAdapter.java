/*
 * Exposes a ByteStream as a java.io InputStream. read passes each q0 result through, and close
 * closes the source once and then clears it, so any later read throws.
 */
package com.sap.cloud.mobile.odata;

import java.io.InputStream;

class ByteStreamAdapter extends InputStream
{
  private ByteStream source;

  @Override
  public void close()
  {
    if (this.source != null)
    {
      this.source.close();
      this.source = null;
    }
  }

  @Override
  public int read()
  {
    ByteStream s = this.source;
    if (s == null)
    {
      throw DataStreamException.i("stream is closed");
    }
    return s.q0();
  }

  public ByteStreamAdapter(ByteStream source)
  {
    this.source = source;
  }
}
