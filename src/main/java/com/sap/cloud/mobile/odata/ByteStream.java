/*
 * Abstract byte stream with factories that wrap arrays, InputStreams, char streams and
 * ByteBuilders, plus shared read and copy logic. Reading goes through q0 one byte at a time. p0
 * gathers up to a given number of bytes into a reused ByteBuilder, copyTo moves 20000-byte blocks
 * from p0 into the target's u0, and o0 collects everything into one array. In this base class both
 * q0 and v0 throw, so reading works only on a type that overrides q0, and writing only on one that
 * overrides v0. n0 and g0 map NULL_STREAM and CharStream.p1 to each other.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.ByteBuilder;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.ObjectValues;

import java.io.InputStream;

public abstract class ByteStream extends StreamBase
{
  /**
   * Covers the whole array, because ofBytesRange clamps the count of Integer.MAX_VALUE to the
   * array length.
   */
  public static ByteStream j0(byte[] source)
  {
    return ByteStream.ofBytesRange(source, 0, Integer.MAX_VALUE);
  }

  /**
   * Example: for length 10, offset 4 and count 100, offset stays 4 and count becomes min(100,10-4)
   * = 6. The reader's third argument is the end, 10.
   */
  public static ByteStream ofBytesRange(byte[] source, int offset, int count)
  {
    // Out-of-range offsets are clamped: offset -3 becomes 0, and offset 12 on a 10-byte array
    // becomes 10, which gives an empty range.
    offset = IntMath.max(0, IntMath.min(offset, source.length));
    count = IntMath.max(0, IntMath.min(count, source.length - offset));
    return new ByteArrayReader(source, offset, count + offset);
  }

  public static ByteStream l0(InputStream buffer)
  {
    return new InputStreamByteReader(buffer);
  }

  public static ByteStream ofTextStream(StreamBase source)
  {
    // Returns the source unchanged when it is already a ByteStream; any other source must pass
    // CharStreamCast.
    return (source instanceof ByteStream) ? (ByteStream) source : ByteStream.n0(CharStreamCast.cast(source));
  }

  public static ByteStream n0(CharStream source)
  {
    // The empty char stream sentinel maps to NULL_STREAM instead of getting a reader wrapper.
    if (source == CharStream.p1)
    {
      return NULL_STREAM;
    }
    return new ByteStreamReader(source).withName(source.Y());
  }

  public static ByteStream ofBuffer(ByteBuilder buffer)
  {
    return new StreamWriter(buffer);
  }

  public static InputStream s0(ByteStream source)
  {
    return new ByteStreamAdapter(source);
  }

  public void markBuffered()
  {
    this.buffered = true;
  }

  public CharStream g0()
  {
    if (this == ByteStream.NULL_STREAM)
    {
      return CharStream.p1;
    }
    return new Utf8CharStream(this).q0(this.Y());
  }

  public void copyTo(ByteStream target)
  {
    this.copyTo(target, true);
  }

  public void copyTo(ByteStream target, boolean closeTarget)
  {
    byte[] block;
    while (true)
    {
      // p0 returns null only when it read no byte, and that ends the loop.
      block = this.p0(20000);
      if (block != null)
      {
        target.u0(block);
        continue;
      }
      break;
    }
    // This stream is always closed, but the target only when closeTarget is true; b0 and e0 are
    // applied to the target after closing.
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
    return StreamTypes.a;
  }

  @Override
  public void close()
  {
    // Drops the cached ByteBuilder, so the next p0 call starts a new one.
    this.buffer = null;
  }

  public byte[] o0()
  {
    ByteBuilder buf = new ByteBuilder();
    // Setting buffered before the copy lets p0 preallocate its builder at the block size of 20000.
    this.buffered = true;
    this.copyTo(ByteStream.ofBuffer(buf));
    return buf.toByteArray();
  }

  private ByteBuilder buffer;

  private boolean buffered = false;

  public static final ByteStream p1 = new EmptyByteStream();

  /**
   * A separate instance from p1. getEncoding and ofEncoding compare against it by identity.
   */
  public static final ByteStream NULL_STREAM = new EmptyByteStream();

  public byte[] p0(int no)
  {
    Assertions.failUnless(no > 0, "ByteStream.readBinary: length must be positive!");
    ByteBuilder byteBuilder = this.buffer;
    boolean buffer = this.buffered;
    // Preallocation at the requested size is capped at 100000 bytes; larger requests fall back to
    // a default-sized builder.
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
      // A reused builder is reset so that bytes from an earlier call do not carry over.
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
    // A null result, not an empty array, signals that the stream had no more bytes.
    if (buf.getCount() == 0)
    {
      return null;
    }
    if (buffer)
    {
      // When the builder's array holds exactly getCount bytes, for example 20000 bytes read into a
      // 20000-capacity builder, that array is returned instead of a toByteArray result.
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

  public int q0()
  {
    throw DataStreamException.i("Stream is write-only.");
  }

  public ByteStream withName(String name)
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

  public void v0(byte b)
  {
    NoOpLog.logByte(b);
    throw DataStreamException.i("Stream is read-only.");
  }
}
