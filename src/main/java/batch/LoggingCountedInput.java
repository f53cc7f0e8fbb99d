package batch;

import com.sap.cloud.mobile.odata.core.i1;
import com.sap.cloud.mobile.odata.core.q_2;
import com.sap.cloud.mobile.odata.core.u_2;
import com.sap.cloud.mobile.odata.core.z0_2;
import com.sap.cloud.mobile.odata.u3_2;

class LoggingCountedInput extends CountedInput {
    private q_2 buffer = new q_2();

    private z0_2 logger;

    private static LoggingCountedInput create(u3_2 input, z0_2 logger, i1 count) {
        LoggingCountedInput counted = new LoggingCountedInput();
        counted.setInput(input);
        counted.setLogger(logger);
        counted.setCount(count);
        return counted;
    }

    private final z0_2 getLogger() {
        return (z0_2) u_2.a(this, "logger", this.logger);
    }

    private final void setLogger(z0_2 logger) {
        this.logger = logger;
    }

    /**
     * Parameters come in a different order from create, with the logger first.
     */
    public static CountedInput wrap(z0_2 logger, u3_2 input, i1 count) {
        return LoggingCountedInput.create(input, logger, count);
    }

    final q_2 getBuffer() {
        return this.buffer;
    }

    /**
     * Each byte read is buffered and counted. The buffer is dumped when the count's value is a
     * multiple of 20, and once more at end of input if any bytes remain.
     */
    public int q0() {
        u3_2 input = this.getInput();
        q_2 buffer = this.getBuffer();
        int byte_ = input.q0();
        // At end of input with nothing buffered, this returns -1 without logging, also on repeated
        // reads.
        if (byte_ == -1 && buffer.f() == 0)
            return byte_;

        if (byte_ != -1) {
            i1 count = this.getCount();
            buffer.a((byte)byte_);
            count.a(1L);
            if (count.b() % 20L != 0L)
                return byte_;
        }

        // Log the buffered bytes after every 20 bytes and at the end of the input.
        HexDump.dumpLines(this.getLogger(), buffer);
        // Emptying the buffer after each dump keeps each byte in only one dump.
        buffer.d();
        return byte_;
    }
}
