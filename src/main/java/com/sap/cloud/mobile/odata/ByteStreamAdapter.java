package com.sap.cloud.mobile.odata;

import java.io.InputStream;

class ByteStreamAdapter extends InputStream
{
  private u3_2 source;

  /**
   * Safe to call twice: the source is closed once and then dropped.
   */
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
    u3_2 s = this.source;
    if (s == null)
    {
      // Any read after close throws DataStreamException.
      throw DataStreamException.i("stream is closed");
    }
    return s.q0();
  }

  public ByteStreamAdapter(u3_2 source)
  {
    this.source = source;
  }
}
