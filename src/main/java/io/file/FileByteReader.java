package io.file;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.core.RuntimeIOException;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.core.ByteFunctions;
import com.sap.cloud.mobile.odata.file.FileException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@code FileByteReader} object instructs Java to read bytes from
 * a file using a {@link BufferedInputStream}. Bytes read are stored in a buffer
 * which is refilled on demand. Reading from the file stops when the end of
 * the file has been reached.
 */
public class FileByteReader extends ByteStream {
  private InputStream inputStream;
  private ByteArrayBuffer buffer;
  private int bufferLength;
  private int bufferPosition;
  private int bufferSize;

  /**
   * Constructor - assigns built-in properties defaults
   */
  private FileByteReader() {
    // Starts empty, so the first q0 call goes straight to fillBuffer.
    buffer = new ByteArrayBuffer(0);
    bufferLength = 0;
    bufferPosition = 0;
    bufferSize = 0;
  }

  /**
   * Creates a file-reader object for the specified file name.
   * @param path the file path
   * @return the created object
   */
  private static FileByteReader create(String path) {
    FileByteReader target = new FileByteReader();
    target.d0(path);
    return target;
  }

  /**
   * Opens a file for reading using a {@link BufferedInputStream}.
   * @param path the file path
   * @return the generated file reader
   */
  public static FileByteReader open(String path) {
    // Normalised once; the same path is both recorded on the object and opened.
    path = FileUtils.normalizePath(path);
    FileByteReader obj = FileByteReader.create(path);
    try {
      obj.inputStream = new BufferedInputStream(new FileInputStream(path));
      return obj;
    } catch (IOException cause) {
      // Any IOException, including FileNotFoundException for a missing file, is rethrown unchecked
      // as FileException.
      throw FileException.h(new RuntimeIOException(cause));
    }
  }

  /**
   * Fill buffer using block read on backing input stream.
   */
  private boolean fillBuffer() {
    // Zero means not yet set; the first fill sets it to the 4096-byte default.
    if ((bufferSize) == 0) {
      bufferSize = 4096;
    }
    try {
      byte[] bytes = new byte[bufferSize];
      int count = this.inputStream.read(bytes, 0, bufferSize);
      // NOTE: returns -1 if EOF reached
      if (count < 0) {
        count = 0;
      }
      if ((count) == 0) {
        this.buffer = new ByteArrayBuffer(0);
        this.bufferLength = 0;
        this.bufferPosition = 0;
        return false;
      } else {
        this.buffer = ByteArrayBuffer.m(bytes, count);
        this.bufferLength = count;
        this.bufferPosition = 0;
        return true;
      }
    } catch (IOException cause) {
      throw FileException.h(new RuntimeIOException(cause));
    }
  }

  @Override
  public void close() {
    try {
      this.inputStream.close();
    } catch (IOException cause) {
      throw FileException.h(new RuntimeIOException(cause));
    }
  }

  /**
   * Reads the byte at the current position and advances to the next position.
   * Returns {@code -1} if EOF reached.
   * @return the read byte value
   */
  @Override
  public int q0() {
    int retval;
    // After a successful refill the loop returns through the first branch; -1 is returned only
    // when fillBuffer finds no more bytes.
    while (true) {
      if (this.bufferPosition < this.bufferLength) {
        byte prim = buffer.e(bufferPosition);
        bufferPosition = bufferPosition + 1;
        retval = ByteFunctions.c(prim);
        return retval;
      }
      else if (!fillBuffer()) {
        retval = -1;
        return retval;
      }
    }
  }
}
