package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.ByteBuilder;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.ObjectValues;

import java.io.InputStream;

public abstract class u3_2 extends se
{
  public static u3_2 j0(byte[] source)
  {
    return u3_2.ofBytesRange(source, 0, Integer.MAX_VALUE);
  }

  /**
   * Example: for length 10, offset 4 and count 100, offset stays 4 and count becomes min(100,10-4)
   * = 6. The reader's third argument is the end, 10.
   */
  public static u3_2 ofBytesRange(byte[] source, int offset, int count)
  {
    offset = IntMath.max(0, IntMath.min(offset, source.length));
    count = IntMath.max(0, IntMath.min(count, source.length - offset));
    return new ByteArrayReader(source, offset, count + offset);
  }

  public static u3_2 l0(InputStream buffer)
  {
    return new x3_2(buffer);
  }

  public static u3_2 ofTextStream(se source)
  {
    return (source instanceof u3_2) ? (u3_2) source : u3_2.n0(CharStreamCast.cast(source));
  }

  public static u3_2 n0(h4_2 source)
  {
    // The emptyOutput sentinel maps to NULL_STREAM, and getEncoding maps NULL_STREAM back to it.
    if (source == h4_2.p1)
    {
      return NULL_STREAM;
    }
    return new ByteStreamReader(source).withName(source.Y());
  }

  public static u3_2 ofBuffer(ByteBuilder buffer)
  {
    return new StreamWriter(buffer);
  }

  public static InputStream s0(u3_2 source)
  {
    return new ByteStreamAdapter(source);
  }

  public void markBuffered()
  {
    this.buffered = true;
  }

  public h4_2 g0()
  {
    if (this == u3_2.NULL_STREAM)
    {
      return h4_2.p1;
    }
    return new Utf8CharStream(this).q0(this.Y());
  }

  public void copyTo(u3_2 target)
  {
    this.copyTo(target, true);
  }

  /**
   * Copies in 20000-byte blocks until readBinary returns null, then closes this stream. Source and
   * description are copied after the target is closed.
   */
  public void copyTo(u3_2 target, boolean closeTarget)
  {
    byte[] block;
    while (true)
    {
      block = this.p0(20000);
      if (block != null)
      {
        target.u0(block);
        continue;
      }
      break;
    }
    this.close();
    if (closeTarget)
    {
      target.close();
    }
    target.b0(this.U());
    target.e0(this.Y());
  }

  @Override
  public a6_2 c()
  {
    return te.a;
  }

  /**
   * Only drops the reusable read buffer.
   */
  @Override
  public void close()
  {
    this.buffer = null;
  }

  public byte[] o0()
  {
    ByteBuilder buf = new ByteBuilder();
    // Marking as buffered lets readBinary hand back its internal array. Callers must use each
    // block before the next read.
    this.buffered = true;
    this.copyTo(u3_2.ofBuffer(buf));
    return buf.toByteArray();
  }

  private ByteBuilder buffer;

  private boolean buffered = false;

  public static final u3_2 p1 = new h7_2();

  /**
   * A separate instance from p1. getEncoding and ofEncoding compare against it by identity.
   */
  public static final u3_2 NULL_STREAM = new h7_2();

  /**
   * Reuses one builder across calls and returns null once no byte can be read. When buffered and
   * no is at most 100000, the builder is sized to no, and a full block returns its array uncopied.
   */
  public byte[] p0(int no)
  {
    Assertions.failUnless(no > 0, "ByteStream.readBinary: length must be positive!");
    ByteBuilder byteBuilder = this.buffer;
    boolean buffer = this.buffered;
    if (buffer && (byteBuilder == null) && (no <= 100000))
    {
      byteBuilder = new ByteBuilder(no);
      this.buffer = byteBuilder;
    }
    if (byteBuilder == null)
    {
      byteBuilder = new ByteBuilder();
      this.buffer = byteBuilder;
    }
    else
    {
      byteBuilder.reset();
    }
    ByteBuilder buf = (ByteBuilder) ObjectValues.requireNonNull(byteBuilder);
    for (int i = 0; i < no; i++)
    {
      int b = this.q0();
      if (b == -1)
      {
        break;
      }
      buf.append((byte) b);
    }
    if (buf.getCount() == 0)
    {
      return null;
    }
    if (buffer)
    {
      byte[] data = byteBuilder.getBuffer();
      if (data.length == byteBuilder.getCount())
      {
        return data;
      }
    }
    return buf.toByteArray();
  }

  @Override
  public int T()
  {
    return 52;
  }

  /**
   * Reading fails by default. Readable subclasses override this and return -1 at end.
   */
  public int q0()
  {
    throw DataStreamException.i("Stream is write-only.");
  }

  public u3_2 withName(String name)
  {
    this.e0(name);
    return this;
  }

  @Override
  public String toString()
  {
    return "{\"@type\":\"ByteStream\"}";
  }

  public void u0(byte[] text)
  {
    for (byte oneByte : text)
    {
      this.v0(oneByte);
    }
  }

  /**
   * Writing fails by default. Writable subclasses override this.
   */
  public void v0(byte b)
  {
    NoOpLog.logByte(b);
    throw DataStreamException.i("Stream is read-only.");
  }
}
