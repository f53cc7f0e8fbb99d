package io.file;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.core.RuntimeIOException;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.file.FileException;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@code FileByteWriter} object instructs Java to write bytes to
 * a specified file using a {@link BufferedOutputStream}. Bytes are written
 * out to a file when the buffer is full or by explicitly calling the
 * {@link #flush()} method.
 */
public class FileByteWriter extends ByteStream {
  private int bufferSize;
  private ByteArrayBuffer buffer;
  private OutputStream outputStream;

  /**
   * Constructor - assigns built-in properties defaults
   */
  private FileByteWriter() {
    bufferSize = 0;
  }

  /**
   * Allocates the byte buffer on first use.
   */
  private void ensureBuffer() {
    // Allocated lazily on first use. An unset size defaults to 4096 bytes.
    if ((buffer) == null) {
      if ((this.bufferSize) == 0) {
        this.bufferSize = 4096;
      }
      this.buffer = new ByteArrayBuffer(this.bufferSize);
    }
  }

  /**
   * Opens a file for writing using a {@link BufferedOutputStream}.
   * Bytes are written to the file when the buffer is full or by
   * explicitly calling the {@link #flush()} method.
   * If the file exists, it will first be deleted.
   * @param path the file path
   * @return the created object
   */
  public static FileByteWriter openTruncated(String path) {
    // Deleted first because open appends; otherwise the new bytes would follow the old contents.
    if (FileUtils.fileExists(path)) {
      FileUtils.deleteFile(path);
    }
    return FileByteWriter.open(path);
  }

  /**
   * Creates a file-writer object for the specified file name.
   * @param path the file path
   * @return the created object
   */
  private static FileByteWriter create(String path) {
    FileByteWriter target = new FileByteWriter();
    target.d0(path);
    return target;
  }

  /**
   * Opens a file for appending writes using a {@link BufferedOutputStream},
   * creating the parent directories if the file does not exist.
   * Bytes are written to the file when the buffer is full or by explicitly
   * calling the {@link #flush()} method.
   * @param path the file path
   * @return the created object
   */
  public static FileByteWriter open(String path) {
    path = FileUtils.normalizePath(path);
    // Parent directories are created only when the file does not exist yet.
    if (!FileUtils.fileExists(path)) {
      FileUtils.createParentDirectories(path);
    }
    FileByteWriter obj = FileByteWriter.create(path);
    try {
      // Opened in append mode, so existing contents are kept.
      obj.outputStream = new BufferedOutputStream(new FileOutputStream(path, true));
      return obj;
    } catch (IOException cause) {
      throw FileException.h(new RuntimeIOException(cause));
    }
  }

  /**
   * Flushes the byte output buffer to the specified file.
   */
  private void flushBuffer() {
    ByteArrayBuffer bytes = this.getBuffer();
    final int bufCount = bytes.f();
    // An empty buffer returns without touching the stream.
    if ((bufCount) == 0) {
      return;
    }
    try {
      this.outputStream.write(bytes.h(), 0, bufCount);
      // Also flushes the BufferedOutputStream, so bytes reach the file now instead of waiting in
      // its internal buffer.
      this.outputStream.flush();
      bytes.d();
    } catch (IOException cause) {
      throw FileException.h(new RuntimeIOException(cause));
    }
  }

  /**
   * Returns the byte buffer used by this object.
   * @return the byte buffer
   */
  private ByteArrayBuffer getBuffer() {
    this.ensureBuffer();
    return (ByteArrayBuffer) ObjectFunctions.b(buffer);
  }

  @Override
  public void close() {
    // Buffered bytes must be written before the stream is closed, or they would be lost.
    try {
      this.flush();
    } finally {
      try {
        this.outputStream.close();
      } catch (IOException cause) {
        throw FileException.h(new RuntimeIOException(cause));
      }
    }
  }

  @Override
  public void flush() {
    this.flushBuffer();
  }

  @Override
  public void u0(byte[] values) {
    final int valuesLength = values.length;
    ByteArrayBuffer buf = this.getBuffer();
    int bufCount = buf.f();
    // getBuffer above has already made bufferSize nonzero. The local count triggers a flush each
    // time it reaches bufferSize and restarts at 0.
    final int bufferSize = this.bufferSize;
    for (int i = 0; i < valuesLength; i = i + 1) {
      buf.a(values[i]);
      bufCount = bufCount + 1;
      if ((bufCount) == bufferSize) {
        this.flushBuffer();
        bufCount = 0;
      }
    }
  }

  @Override
  public void v0(byte value) {
    this.ensureBuffer();
    ByteArrayBuffer buf = this.getBuffer();
    buf.a(value);
    if ((buf.f()) == this.bufferSize) {
      this.flushBuffer();
    }
  }
}
