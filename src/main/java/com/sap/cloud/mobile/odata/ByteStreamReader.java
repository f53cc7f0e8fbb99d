/*
 * Exposes a character source as bytes: text chunks are UTF-8 encoded into a buffer that p0 and q0
 * read from at readPos. When the buffer is drained, fillBuffer discards it, resets readPos and
 * pulls a larger chunk. A null chunk ends the stream, so p0 returns null and q0 returns -1.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.ByteBuilder;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.Utf8Codec;

/**
 * Byte stream over a character stream, encoding the characters as UTF-8.
 */
class ByteStreamReader extends ByteStream {
  /**
   * Implementation property for source2.
   */
  private CharStream source2 = CharStream.c1;

  /**
   * A byte accumulator to which source characters are appended.
   */
  private ByteBuilder buffer = new ByteBuilder();

  /**
   * Holds the current read position.
   */
  private int readPos = 0;

  /**
   * Holds the logical size of the attached reader buffer.
   */
  private int chunkSize = 64;

  /**
   * Initializes <code>ByteStreamReader</code> object.
   */
  ByteStreamReader(CharStream source) {
    this.source2 = source;
    this.buffer.reset();
    this.readPos = 0;
  }

  private boolean fillBuffer(int want) {
    ByteBuilder buffer = this.buffer;
    buffer.reset();
    readPos = 0;
    // The chunk size counts characters, so the buffer may hold more bytes after encoding. It at
    // least doubles each refill, capped at 65536; from 64 with want 10 it becomes 128, and with
    // want 300 it becomes 300.
    chunkSize = IntMath.min(65536, IntMath.max(want, 2 * chunkSize));
    String chunk = source2.n0(chunkSize);
    if (null != chunk) {
      buffer.appendBytes(Utf8Codec.encode(chunk));
      return true;
    } else return false;
  }

  @Override
  public void close() {
    source2.close();
    this.buffer = new ByteBuilder();
    this.readPos = 0;
  }

  @Override
  public byte[] p0(int want) {
    Assertions.failUnless((want > 0), "ByteStream.readBinary: length must be positive!");
    ByteBuilder buffer = this.buffer;
    int start = readPos;
    while (true) {
      if (start < buffer.getCount()) {
        // Returns fewer bytes than asked when the buffer holds fewer, without refilling; with 5
        // bytes left and want 20, 5 are returned.
        int limit = IntMath.min(buffer.getCount(), start + want);
        byte[] result = buffer.copyRange(start, limit);
        readPos = (start + result.length);
        return result;
      } else if (fillBuffer(want)) start = readPos;
      else return null;
    }
  }

  @Override
  public int q0() {
    ByteBuilder buffer = this.buffer;
    int start = readPos;
    while (true) {
      if (start < buffer.getCount()) {
        byte b = buffer.get(start);
        readPos = start + 1;
        // Masking yields 0 to 255, keeping -1 free to signal the end.
        return b & 0xff;
      } else if (fillBuffer(1)) start = readPos;
      else return -1;
    }
  }

}
