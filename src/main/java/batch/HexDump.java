package batch;

import com.sap.cloud.mobile.odata.core.Hex;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.core.ByteFunctions;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NamedLogger;

/*
    Simple, static hex dump utility. Normal invocation is to call
    static utility method dump() with data buffer in a ByteArrayBuffer.
    Hex dumped output is written to the given logger.
*/
abstract class HexDump
{
    /**
     * Bytes per dumped line. Every four bytes add a space to the hex column, so a full line has 40
     * hex digits in five groups.
     */
    private static final int lineLength = 20;
    /**
     * Appends data to buffer and logs every complete 20-byte line, keeping the rest for the next
     * call. Null data flushes the rest and empties the buffer. For example, 45 bytes give two
     * lines and keep 5.
     */
    public static void dump(NamedLogger logger, ByteArrayBuffer buffer, byte[] data)
    {
        boolean isEnd = false;
        if (data == null)
        {
            isEnd = true;
        }
        else
        {
            buffer.b(data);
        }
        int rem = buffer.f();
        int offs = 0;
        while ((offs + lineLength) <= rem)
        {
            // Dump lines on boundaries of the line length.
            ByteArrayBuffer v = new ByteArrayBuffer(lineLength);
            byte[] data2 = buffer.g(offs, offs + lineLength);
            v.b(data2);
            HexDump.dumpLines(logger, v);
            offs += lineLength;
        }

        if ((offs < buffer.f()))
        {
            // Keep the remainder for the next call, or dump it at the end.
            ByteArrayBuffer v = new ByteArrayBuffer(buffer.f() - offs);
            byte[] data3 = buffer.g(offs, buffer.f());
            v.b(data3);
            buffer.d();
            if (!(isEnd))
            {
                buffer.b(v.l());
                return;
            }
            else
            {
                HexDump.dumpLines(logger, v);
            }
        }
        buffer.d();
    }

    public static void dumpLines(NamedLogger logger, ByteArrayBuffer data)
    {
        CharBuffer hex = new CharBuffer(lineLength * 2);
        CharBuffer ascii = new CharBuffer(lineLength);

        for (int i = 0, rem = 0; i < data.f(); i++, rem++) {
            int b = ByteFunctions.c(data.e(i));
            int v1 = b % 16;
            int v2 = b / 16;
            char c1 = Hex.d(v1);
            char c2 = Hex.d(v2);
            hex.a(c2);
            hex.a(c1);

            if (rem % 4 == 3) {
                hex.a(' ');
            }
            // Only printable ASCII from 32 to 126 is shown; other bytes appear as '.'.
            ascii.a((b >= 32 && b < 127) ? (char)b : '.');

            // This outputs a line if length is lineLength
            if (ascii.f() == lineLength) {
                writeLine(logger, hex, ascii);
                hex.d();
                ascii.d();
            }
        }

        if ((ascii.f()) != 0) {
            // Pad the last line to the full line length.
            int i = data.f();
            // Since 20 is a multiple of 4, i % 4 matches the column's place within its group, so
            // padded columns get the same group spaces as filled ones.
            int end = lineLength - ascii.f() + data.f();
            while (i < end) {
                hex.b("  ");
                if (i % 4 == 3) {
                    hex.a(' ');
                }
                ascii.a(' ');
                i++;
            }
            writeLine(logger, hex, ascii);
        }
    }

    public static void writeLine(NamedLogger logger, CharBuffer hex, CharBuffer ascii)
    {
        logger.m(CharBuffer.l("|| ", hex.toString(), "|| ", ascii.toString(), " ||"));
    }
}
