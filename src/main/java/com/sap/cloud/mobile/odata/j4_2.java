package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes UTF-8 bytes into UTF-16 chars and allows up to two chars to be pushed back.
 */
class j4_2 extends h4_2 {

    public j4_2(InputStream input2) {
        input = input2;
    }

    /**
     * A read of 0 or -1 bytes ends the stream, and position and limit are zeroed so the buffer
     * reads as empty. An IOException is rethrown unchecked as a DataStreamException.
     */
    private boolean fillBuffer() {
        int count;
        try {
            count = input.read(buffer, 0, buffer.length);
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

    /**
     * input is set to null, so a second close does nothing. The state is reset only if the
     * underlying close succeeds.
     */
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
                throw DataStreamException.h(new RuntimeIOException(cause));
            }
        }
    }

    public int m0() {
        int i1;
        int i2;
        int i3;
        int i4;
        // Pushed-back chars are served before any new bytes, the most recently unread one first.
        if (pushedBack != -1) {
            i1 = pushedBack;
            pushedBack = pushedBackNext;
            pushedBackNext = -1;
            return i1;
        }

        byte[] data = buffer;
        int offset = position;
        int limit2 = limit;
        // i3 counts the continuation bytes still expected and i4 collects the code point bits.
        // Both are locals, so a sequence split across a buffer refill still decodes.
        i3 = 0;
        i4 = 0;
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

            i2 = data[offset++] & 0xff;
            if (i2 <= 127) {
                // Lead with zero bit for a single byte.
                i3 = 0;
                i4 = i2;
            } else if (i2 <= 191) { // Follow when starting with 10.
                // A continuation byte is skipped when none is expected.
                if (i3 > 0) {
                    i3--;
                    i4 = i4 << 6 | i2 & 63;
                }
            } else if (i2 <= 223) { // Lead with 110.
                i3 = 1;
                i4 = i2 & 31;
            } else if (i2 <= 239) { // Lead with 1110.
                i3 = 2;
                i4 = i2 & 15;
            } else { // Lead with 11110
                i3 = 3;
                i4 = i2 & 7;
            }

            // position is saved only once a whole char is complete.
            if (i3 == 0) {
                position = offset;
                // A code point above U+FFFF is split into a surrogate pair. For example, U+1F600
                // returns the high surrogate 0xD83D now and holds the low surrogate 0xDE00 in
                // pushedBack.
                if (i4 > 65535) {
                    // Split the value and capture the trailing part.
                    pushedBack = (i4 & 1023) + 56320;
                    return ((i4 - 65536) >> 10) + 55296;
                }

                return i4;
            }
        }
    }

    /**
     * Holds at most two chars; a third unread drops the oldest one.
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
