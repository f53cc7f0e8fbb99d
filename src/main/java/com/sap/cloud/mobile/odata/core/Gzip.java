/*
 * Gzip-compresses and decompresses byte arrays in memory, either whole or over a sub-range. The
 * whole-array methods pass Integer.MAX_VALUE as the count, and the range methods clamp it to the
 * array. Any IOException is rethrown as RuntimeIOException.
 */
package com.sap.cloud.mobile.odata.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class Gzip {

    public static boolean isAvailable() {
        return true;
    }

    public static byte[] decompress(byte[] p) {
        return decompressRange(p, 0, Integer.MAX_VALUE);
    }

    public static byte[] decompressRange(byte[] p, int offset, int count) {
        // Offset and count are clamped to the array length, so a 10-byte array with offset 20
        // starts at 10.
        int o = IntMath.min(offset, p.length);
        int n = IntMath.min(count, p.length);
        
        try {
            byte[] buffer = new byte[128];
            ByteArrayInputStream in = new ByteArrayInputStream(p, o, n);
            // Capacity guesses four times the input size; the stream grows past it as needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(4 * n);
            GZIPInputStream gzip = new GZIPInputStream(in);
            try {
                int l;
                // Reads 128-byte chunks until read returns -1 at the end of the gzip data.
                while ((l = gzip.read(buffer, 0, 128)) != -1) {
                    out.write(buffer, 0, l);
                }
            }
            finally {
                // Closes the gzip stream even when a read throws.
                gzip.close();
            }
            return out.toByteArray();
        }
        catch (IOException e) {
            throw new RuntimeIOException(e);
        }
    }

    public static byte[] compress(byte[] p) {
        return compressRange(p, 0, Integer.MAX_VALUE);
    }

    public static byte[] compressRange(byte[] p, int offset, int count) {
        int o = IntMath.min(offset, p.length);
        // Count is limited to the bytes left after o, so length 10 with offset 4 gives at most 6.
        int n = IntMath.min(count, p.length - o);

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(n / 2);
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(p, o, n);
            // finish writes the gzip trailer before out's bytes are taken.
            gzip.finish();
            gzip.close();
            return out.toByteArray();
        }
        catch (IOException e) {
            throw new RuntimeIOException(e);
        }
    }

}
