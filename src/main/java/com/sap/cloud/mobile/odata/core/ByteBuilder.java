/*
 * Growable byte buffer: data holds the bytes, count marks how many are in use, and capacity tracks
 * data.length. Appends go through ensureCapacity, which both grows the array and moves count,
 * while get, set and writeBytesAt check indexes against count rather than capacity. The array can
 * be shared with callers through wrap and getBuffer, while toByteArray returns a copy trimmed to
 * count.
 */
package com.sap.cloud.mobile.odata.core;

public class ByteBuilder {
  public ByteBuilder() { 
    this(16);
  }

  public ByteBuilder(int capacity) {
    data = new byte[capacity];
    this.capacity = capacity;
    this.count = 0;
  }

  /**
   * Only indexes 0 to count-1 pass; otherwise a message naming both values, such as index 5 with
   * length 3, is passed to Assertions.fail.
   */
  private final void checkIndex(int index) {
    int length = getCount();
    if (index < 0 || index >= length) {
      String indexDescription = IntegerFormat.toDecimalString(index);
      String lengthDescription = IntegerFormat.toDecimalString(length);
      String annotatedExceptionString = CharBufferBase.concat2(
          CharBufferBase.concat3(
              CharBufferBase.concat2("ByteBuffer: index out of bounds (index = ", indexDescription),
              ", length = ", lengthDescription),
          ")");
      Assertions.fail(annotatedExceptionString);
    }
  }

  private ByteBuilder(byte[] data, int count) {
    this.data = data;
    this.capacity = data.length;
    this.count = count;
  }

  public final void appendBytes(byte[] bytes) {
    if (bytes == null) {
      // A null array appends the four ASCII bytes of the text null, one at a time.
      append((byte)'n');
      append((byte)'u');
      append((byte)'l');
      append((byte)'l');
    } else {
      int offset = this.count;
      int length = bytes.length;
      // Moves count to offset+length before copying, so the bytes land just past the old end.
      ensureCapacity (offset+length);
      System.arraycopy(bytes, 0, data, offset, length);
    }
  }

  public final void append(byte c) {
    int offset = count;
    // At or past capacity, ensureCapacity grows the array and sets count to offset+1 itself;
    // otherwise only count moves. With capacity 16 and count 16, the array becomes 34 bytes and
    // count becomes 17.
    if (offset >= capacity) {
      ensureCapacity(offset + 1);
    } else {
      count = offset + 1;
    }
    data[offset] = c;
  }

  public final void reset() {
    count = 0;
  }

  public final byte get(int index) {
    checkIndex(index);
    return data[index];
  }

  public final int getCount() {
    return count;
  }

  public final void set(int index, byte value) {
    checkIndex(index);
    data[index] = value;
  }

  public final void writeBytesAt(int index, byte[] bytes) {
    int length = getCount();
    int bytesLength = bytes.length;
    // Checks run only when the range may fall outside; testing both ends covers the whole span, so
    // count 10, index 8 and 3 bytes fails on index 10.
    if (index < 0 || index + bytesLength >= length) {
      checkIndex(index);
      checkIndex(index + bytesLength - 1);
    }
    System.arraycopy(bytes, 0, data, index, bytesLength);
  }

  public final byte[] copyRange(int begin, int end) {
    byte[] result;
    // An empty range returns the shared ByteConstants.EMPTY instead of calling ByteArrayUtils.
    if (begin == end) {
      result = ByteConstants.EMPTY;
    } else {
      result = ByteArrayUtils.copyRange(data, begin, end);
    }
    return result;
  }

  public final byte[] toByteArray() {
    int length = this.count;
    return java.util.Arrays.copyOf(this.data, length);
  }

  // Sets the count to the given value, growing the buffer to twice that size when needed.
  public final void ensureCapacity(int minimumCapacity) {
    // Grows when minimumCapacity reaches capacity, not only when it exceeds it: a need of 16 with
    // capacity 16 gives 32 bytes. Only the first count bytes are carried over.
    if (minimumCapacity >= capacity) {
      int newCapacity = minimumCapacity * 2;
      byte[] newData = new byte[newCapacity];
      System.arraycopy(data, 0, newData, 0, count);
      data = newData;
      capacity = newCapacity;
    }
    count = minimumCapacity;
  }

  private byte[] data;
  private int capacity;
  private int count;

  /**
   * Uses the given array as the backing store without copying, with capacity taken from its
   * length.
   */
  public static ByteBuilder wrap(byte[] data, int count) {
    return new ByteBuilder(data, count);
  }

  /**
   * Returns the backing array itself, whose length is capacity and may exceed count.
   */
  public byte[] getBuffer() {
    return data;
  }
}
