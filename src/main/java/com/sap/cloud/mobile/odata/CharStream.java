package com.sap.cloud.mobile.odata;

import java.io.InputStream;

public abstract class CharStream extends StreamBase {
  /**
   * c1 and p1 are two separate EmptyCharStream instances.
   */
  public static final CharStream c1 = new EmptyCharStream();
  public static final CharStream p1 = new EmptyCharStream();

  private com.sap.cloud.mobile.odata.core.CharBuffer buffer;

  public static CharStream h0(InputStream source) {
    return new InputStreamCharStream(source);
  }

  public static CharStream i0(String source) {
    // Integer.MAX_VALUE as the end means read to the end of the string once bounded by its length.
    return j0(source, 0, Integer.MAX_VALUE);
  }

  public static CharStream j0(String source, int start, int end) {
    // clamp the requested range to the bounds of the string
    int rStart = com.sap.cloud.mobile.odata.core.IntMinMax.b(0, com.sap.cloud.mobile.odata.core.IntMinMax.c(start, source.length()));
    int rEnd = com.sap.cloud.mobile.odata.core.IntMinMax.b(0, com.sap.cloud.mobile.odata.core.IntMinMax.c(end, source.length()));
    int rLength = com.sap.cloud.mobile.odata.core.IntMinMax.b(0, (rEnd - rStart));
    // The end passed on is rStart plus the bounded length, not rEnd itself.
    return new StringCharStream(source, rStart, rLength + rStart);
  }

  public static CharStream o0(com.sap.cloud.mobile.odata.core.CharBuffer source) {
    return new BufferCharStream(source);
  }

  @Override
  public int T() {
    return 53;
  }

  @Override
  public a6_2 c() {
    return StreamTypes.b;
  }

  public void f0(CharStream target) {
    g0(target, true);
  }

  /**
   * Copies in chunks of 20,000 until n0 returns null. This stream is always closed; the
   * target only when closeOutput is true.
   */
  public void g0(CharStream target, boolean closeOutput) {
    String buf;
    while ((buf = n0(20_000)) != null) {
      target.t0(buf);
    }

    close();
    if (closeOutput) {
      target.close();
    }
    // U() and Y() are copied into target after both closes.
    target.b0(U());
    target.e0(Y());
  }

  /**
   * Where the text comes from (for messages).
   */
  public String W() {
    return U();
  }

  public boolean k0() {
    return false;
  }

  /**
   * Drains this stream into a string, which leaves this stream closed.
   */
  public String l0() {
    com.sap.cloud.mobile.odata.core.CharBuffer target = new com.sap.cloud.mobile.odata.core.CharBuffer();
    f0(CharStream.o0(target));
    return target.toString();
  }

  /**
   * Base streams are write-only; readable subclasses override this, and -1 means end.
   */
  public int m0() {
    throw DataStreamException.i("Stream is write-only.");
  }

  public String n0(int length) {
    // buffer is reused across calls and d() is called on it before each refill.
    com.sap.cloud.mobile.odata.core.Assert.d(length > 0, "CharStream.readString: length must be positive!");
    com.sap.cloud.mobile.odata.core.CharBuffer buffer = this.buffer;
    if (buffer == null) {
      buffer = new com.sap.cloud.mobile.odata.core.CharBuffer();
      this.buffer = buffer;
    } else {
      buffer.d();
    }
    buffer = (com.sap.cloud.mobile.odata.core.CharBuffer) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(buffer);
    for (int i = 0; i < length; ++i) {
      int unit = m0();
      if (unit == -1) {
        break;
      }
      // Keeps the low 16 bits only, e.g. 65601 (65536 + 65) becomes 65.
      buffer.a((char)(unit & 65535));
    }
    // Null rather than an empty string signals the end, which g0's loop relies on.
    if (buffer.f() == 0) {
      return null;
    }
    return buffer.toString();
  }

  public void p0(char value) {
    com.sap.cloud.mobile.odata.core.q0_2.e(value);
    throw DataStreamException.i("Undo is not supported.");
  }

  public CharStream q0(String description) {
    e0(description);
    return this;
  }

  public CharStream r0() {
    // k0() is false here, so the base class always wraps the stream in PushbackCharStream.
    if (k0()) {
      return this;
    }
    return new PushbackCharStream(this);
  }

  public void s0(char character) {
    com.sap.cloud.mobile.odata.core.q0_2.e(character);
    throw DataStreamException.i("Stream is read-only.");
  }

  /**
   * Writes one char at a time through s0. An empty string writes nothing and so never reaches s0's
   * exception.
   */
  public void t0(String value) {
    int n = value.length();
    for (int i = 0; i < n; ++i) {
      char c = value.charAt(i);
      s0(c);
    }
  }

  @Override
  public String toString() {
    return "{\"@type\":\"CharStream\"}";
  }
}
