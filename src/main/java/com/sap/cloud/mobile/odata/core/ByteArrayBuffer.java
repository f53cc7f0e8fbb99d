package com.sap.cloud.mobile.odata.core;

/** The byte buffer under its short names: ByteBuilder with append (a, b), reset (d), get (e), count (f),
 * copyRange (g), buffer (h), set (i), setCount (j), writeBytesAt (k), toByteArray (l), wrap (m). */
public class ByteArrayBuffer extends ByteBuilder {

    public ByteArrayBuffer() {
    }

    public ByteArrayBuffer(int capacity) {
        super(capacity);
    }

    public final void a(byte value) {
        append(value);
    }

    public final void b(byte[] bytes) {
        appendBytes(bytes);
    }

    public final void d() {
        reset();
    }

    public final byte e(int index) {
        return get(index);
    }

    public final int f() {
        return getCount();
    }

    public final byte[] g(int begin, int end) {
        return copyRange(begin, end);
    }

    public final byte[] h() {
        return getBuffer();
    }

    public final void i(int index, byte value) {
        set(index, value);
    }

    /** Sets the count: a shorter count drops the tail, a longer one adds zero bytes. */
    public final void j(int count) {
        if (count < getCount()) {
            byte[] kept = copyRange(0, count);
            reset();
            appendBytes(kept);
        }
        while (getCount() < count) {
            append((byte) 0);
        }
    }

    public final void k(int index, byte[] bytes) {
        writeBytesAt(index, bytes);
    }

    public final byte[] l() {
        return toByteArray();
    }

    public static ByteArrayBuffer m(byte[] data, int count) {
        ByteArrayBuffer result = new ByteArrayBuffer(count);
        for (int i = 0; i < count; i++) {
            result.append(data[i]);
        }
        return result;
    }
}
