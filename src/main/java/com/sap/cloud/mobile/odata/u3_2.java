package com.sap.cloud.mobile.odata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Byte stream. Reading and writing fail unless a subclass supports them: x3_2 reads an
 * InputStream, h7_2 is the empty stream (p1).
 */
public abstract class u3_2 extends se {
    private boolean buffered;

    public static final u3_2 p1 = new h7_2();

    public static u3_2 j0(byte[] bytes) {
        return l0(new ByteArrayInputStream(bytes));
    }

    public static u3_2 l0(InputStream source) {
        return new x3_2(source);
    }

    /**
     * The UTF-8 bytes of the text of a character stream.
     */
    public static u3_2 n0(h4_2 source) {
        return j0(source.l0().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A write-only stream that appends what is written to the builder.
     */
    public static u3_2 ofBuffer(final com.sap.cloud.mobile.odata.core.ByteBuilder buffer) {
        return new u3_2() {
            @Override
            public void u0(byte[] bytes) {
                buffer.appendBytes(bytes);
            }

            @Override
            public void v0(byte value) {
                buffer.append(value);
            }
        };
    }

    /**
     * Marks the stream as read by a buffering reader (a UTF-8 character stream).
     */
    public void markBuffered() {
        buffered = true;
    }

    public boolean isBuffered() {
        return buffered;
    }

    /**
     * An InputStream reading the stream.
     */
    public static InputStream s0(final u3_2 source) {
        return new InputStream() {
            @Override
            public int read() {
                return source.q0();
            }

            @Override
            public void close() {
                source.close();
            }
        };
    }

    @Override
    public a6_2 c() {
        return te.a;
    }

    /**
     * The rest of this stream read as UTF-8 text.
     */
    public h4_2 g0() {
        return h4_2.i0(new String(o0(), StandardCharsets.UTF_8));
    }

    /**
     * Reads the rest of this stream and closes it.
     */
    public byte[] o0() {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] block = p0(20000); block != null; block = p0(20000)) {
            all.write(block, 0, block.length);
        }
        close();
        return all.toByteArray();
    }

    /**
     * Reads up to count bytes; null at the end.
     */
    public byte[] p0(int count) {
        ByteArrayOutputStream block = new ByteArrayOutputStream();
        for (int i = 0; i < count; i++) {
            int b = q0();
            if (b == -1) {
                break;
            }
            block.write(b);
        }
        return block.size() == 0 ? null : block.toByteArray();
    }

    /**
     * The next byte, or -1 at the end.
     */
    public int q0() {
        throw DataStreamException.i("Stream is write-only.");
    }

    public void u0(byte[] bytes) {
        for (byte b : bytes) {
            v0(b);
        }
    }

    public void v0(byte value) {
        com.sap.cloud.mobile.odata.core.q0_2.a(value);
        throw DataStreamException.i("Stream is read-only.");
    }

    @Override
    public String toString() {
        return "{\"@type\":\"ByteStream\"}";
    }
}
