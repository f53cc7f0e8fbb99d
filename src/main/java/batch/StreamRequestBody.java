/*
 * Streams text from a CharStream to OkHttp's sink as UTF-8, chunk by chunk, so the request body is
 * never held whole in memory.
 */
package batch;

import com.sap.cloud.mobile.odata.DataStreamException;
import com.sap.cloud.mobile.odata.CharStream;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

class StreamRequestBody extends RequestBody {
    private String contentType;
    private CharStream stream;
    public StreamRequestBody(CharStream stream) {
        this.stream=stream;
        contentType = stream.Y();
    }

    @Override
    public MediaType contentType() {
        return contentType != null ? MediaType.parse(contentType) : null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // writeTo closes and clears the stream in its finally block, so the body can be written
        // only once; a second write throws here.
        if (stream == null) {
            throw DataStreamException.i("stream is closed");
        }

        try {

            String text;

            while ((text = stream.n0(64*1024)) != null) {
                sink.writeUtf8(text);
            }

        } finally {
            stream.close();
            stream = null;
        }
    }
}
