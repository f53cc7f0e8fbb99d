/*
 * Wraps an InputStream and adds to a shared LongCounter the number of bytes each read returns.
 */
package batch;

import com.sap.cloud.mobile.odata.core.LongCounter;

import java.io.IOException;
import java.io.InputStream;

class CountingInputStream extends InputStream {
    private InputStream delegate;

    private LongCounter counter;

    public CountingInputStream(InputStream delegate, LongCounter counter) {
        this.delegate = delegate;
        this.counter = counter;
    }

    /**
     * Once close has nulled the delegate, every later read throws IOException "stream is closed".
     */
    private InputStream getDelegate() throws IOException {
        InputStream delegate = this.delegate;
        if (delegate == null)
            throw new IOException("stream is closed");

        return delegate;
    }

    /**
     * Calling close again does nothing, since the delegate is already null.
     */
    public void close() throws IOException {
        if (this.delegate != null) {
            this.delegate.close();
            this.delegate = null;
        }
    }

    /**
     * End of stream (-1) adds nothing to the counter.
     */
    public int read() throws IOException {
        int result = this.getDelegate().read();
        if (result != -1)
            this.counter.a(1L);

        return result;
    }

    /**
     * Only a positive result is counted: 0 or -1 leave the counter unchanged, while a read
     * returning 512 adds 512.
     */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result = this.getDelegate().read(buffer, offset, length);
        if (result > 0)
            this.counter.a(result);

        return result;
    }
}
