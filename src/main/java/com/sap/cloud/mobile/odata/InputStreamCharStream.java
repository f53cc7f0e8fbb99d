/*
 * Decodes UTF-8 bytes from an InputStream into UTF-16 chars, reading through a 1024-byte buffer.
 * m0 first returns any chars held in the two pushback slots. Otherwise it pulls bytes, refilling
 * the buffer through fillBuffer when they run out, until a full sequence is decoded. A code point
 * above 65535 is returned as its high surrogate, and the low surrogate is parked in pushedBack for
 * the next call. p0 puts a char back in front, and close releases the stream and resets all state.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;

class InputStreamCharStream extends CharStream {

    public InputStreamCharStream(InputStream input2) {
        input = input2;
    }

    private boolean fillBuffer() {
        int count;
        try {
            count = input.read(buffer, 0, buffer.length);
            // A read of 0 or -1 bytes both count as end of input, and they empty the buffer
            // window.
            if (count < 1) {
                position = 0;
                limit = 0;
                return false;
            }

            position = 0;
            limit = count;
        }

        catch (IOException cause) {
            throw DataStreamException.h(new RuntimeIOException(cause));
        }

        return true;
    }

    public void close() {
        if (input != null) {
            try {
                input.close();
                input = null;
                buffer = new byte[0];
                pushedBack = -1;
                pushedBackNext = -1;
                position = 0;
                limit = 0;
            }

            catch (IOException cause) {
                // State is only reset once close succeeds; a failed close leaves the stream and
                // buffer in place.
                throw DataStreamException.h(new RuntimeIOException(cause));
            }
        }
    }

    public int m0() {
        int ch;
        int octet;
        int remaining;
        int codePoint;
        if (pushedBack != -1) {
            ch = pushedBack;
            // The second slot moves up, so pushed-back chars come out last-in, first-out: after
            // p0('a') and p0('b'), m0 gives 'b' and then 'a'.
            pushedBack = pushedBackNext;
            pushedBackNext = -1;
            return ch;
        }

        byte[] data = buffer;
        int offset = position;
        int limit2 = limit;
        // remaining counts the continuation bytes still expected and codePoint collects the bits.
        // Both are locals, so a sequence split across a buffer refill still decodes.
        remaining = 0;
        codePoint = 0;
        while (true) {
            // Fill the buffer when no more bytes remain.
            if (offset == limit2) {
                if (!fillBuffer()) {
                    return -1;
                }

                data = buffer;
                offset = position;
                limit2 = limit;
                continue;
            }

            // Masking with 0xff turns the signed byte into 0 to 255 before the range checks.
            octet = data[offset++] & 0xff;
            if (octet <= 127) {
                // Lead with zero bit for a single byte.
                remaining = 0;
                codePoint = octet;
            } else if (octet <= 191) { // Follow when starting with 10.
                // A continuation byte that arrives with no sequence open is skipped.
                if (remaining > 0) {
                    remaining--;
                    codePoint = codePoint << 6 | octet & 63;
                }
            } else if (octet <= 223) { // Lead with 110.
                remaining = 1;
                codePoint = octet & 31;
            } else if (octet <= 239) { // Lead with 1110.
                remaining = 2;
                codePoint = octet & 15;
            } else { // Lead with 11110
                remaining = 3;
                codePoint = octet & 7;
            }

            // position is saved only when a code point is complete; bytes of an unfinished
            // sequence are consumed from the buffer without being returned.
            if (remaining == 0) {
                position = offset;
                if (codePoint > 65535) {
                    // Split the value and capture the trailing part.
                    pushedBack = (codePoint & 1023) + 56320;
                    return ((codePoint - 65536) >> 10) + 55296;
                }

                return codePoint;
            }
        }
    }

    /**
     * Only two chars can wait at once; each push moves the current front char to the second slot.
     */
    public void p0(char character) {
        int prior = pushedBack;
        pushedBack = character;
        pushedBackNext = prior;
    }

    private InputStream input;
    private byte[] buffer = new byte[1024];
    private int limit = 0;
    private int position = 0;
    private int pushedBack = -1;
    private int pushedBackNext = -1;

}
