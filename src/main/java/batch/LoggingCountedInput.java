/*
 * A CountedInput that reads one byte at a time from the wrapped ByteStream, adds it to the counter
 * and appends it to a buffer, then hands the buffer to HexDump.dumpLines in chunks; wrap is the
 * entry point and create sets all three fields.
 */
package batch;

import com.sap.cloud.mobile.odata.core.LongCounter;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.NamedLogger;
import com.sap.cloud.mobile.odata.ByteStream;

class LoggingCountedInput extends CountedInput {
    private ByteArrayBuffer buffer = new ByteArrayBuffer();

    private NamedLogger logger;

    private static LoggingCountedInput create(ByteStream input, NamedLogger logger, LongCounter count) {
        LoggingCountedInput counted = new LoggingCountedInput();
        counted.setInput(input);
        counted.setLogger(logger);
        counted.setCount(count);
        return counted;
    }

    private final NamedLogger getLogger() {
        return (NamedLogger) RequiredField.a(this, "logger", this.logger);
    }

    private final void setLogger(NamedLogger logger) {
        this.logger = logger;
    }

    public static CountedInput wrap(NamedLogger logger, ByteStream input, LongCounter count) {
        return LoggingCountedInput.create(input, logger, count);
    }

    final ByteArrayBuffer getBuffer() {
        return this.buffer;
    }

    /**
     * The dump point follows the counter's total, not the buffer size, so with a shared counter
     * already at 18 the first dump comes after 2 bytes. At the end of input, leftover bytes are
     * dumped and -1 is returned; with an empty buffer, -1 comes back without logging.
     */
    public int q0() {
        ByteStream input = this.getInput();
        ByteArrayBuffer buffer = this.getBuffer();
        int byte_ = input.q0();
        if (byte_ == -1 && buffer.f() == 0)
            return byte_;

        if (byte_ != -1) {
            LongCounter count = this.getCount();
            buffer.a((byte)byte_);
            count.a(1L);
            if (count.b() % 20L != 0L)
                return byte_;
        }

        // Log the buffered bytes after every 20 bytes and at the end of the input.
        HexDump.dumpLines(this.getLogger(), buffer);
        // The dump runs before the byte is returned, so the logged chunk includes the byte just
        // read.
        buffer.d();
        return byte_;
    }
}
