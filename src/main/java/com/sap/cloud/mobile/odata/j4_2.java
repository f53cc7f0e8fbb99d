package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Character stream reading UTF-8 text from an InputStream.
 */
class j4_2 extends h4_2 {
    private Reader reader;

    j4_2(InputStream source) {
        reader = new InputStreamReader(source, StandardCharsets.UTF_8);
    }

    @Override
    public int m0() {
        if (reader == null) {
            throw DataStreamException.i("stream is closed");
        }
        try {
            return reader.read();
        } catch (IOException e) {
            throw DataStreamException.h(new RuntimeIOException(e));
        }
    }

    @Override
    public void close() {
        if (reader != null) {
            try {
                reader.close();
                reader = null;
            } catch (IOException e) {
                throw DataStreamException.h(new RuntimeIOException(e));
            }
        }
    }
}
