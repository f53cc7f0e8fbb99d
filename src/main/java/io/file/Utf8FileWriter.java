package io.file;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.TextCodec;

public class Utf8FileWriter extends CharStream {
  private FileByteWriter writer;
  private CharBuffer buffer;

  private Utf8FileWriter() {
    buffer = new CharBuffer();
  }

  /**
   * Writes the specified string to the specified file, replacing any existing
   * file.
   * @param path the path of the output file
   * @param text the text to be written to the file
   */
  public static void writeAll(String path, String text) {
    // open replaces any existing file, so the file ends up holding only text.
    Utf8FileWriter writer = Utf8FileWriter.open(path);
    writer.t0(text);
    writer.close();
  }

  /**
   * Utility function to construct an object defined by the provided
   * construction parameters.
   * @param name the name of the resource
   * @param writer the 'output' parameter
   * @return the constructed object instance
   */
  private static Utf8FileWriter create(String name, FileByteWriter writer) {
    Utf8FileWriter result;
    result = new Utf8FileWriter();
    result.d0(name);
    result.setWriter(writer);
    return result;
  }

  /**
   * Flushes the buffer and writes the data.
   * @param buffer the buffer
   */
  private void flushBuffer(CharBuffer buffer) {
    if ((buffer.f()) == 0) {
      return;
    } else {
      byte[] bytes = TextCodec.c(buffer.toString());
      buffer.d();
      this.getWriter().u0(bytes);
    }
  }

  private final FileByteWriter getWriter() {
    return (FileByteWriter) RequiredField.a(this, "_writer", writer);
  }

  /**
   * Flushes the buffer, if it has at least 200 characters.
   * @param buffer the buffer
   */
  private void flushIfFull(CharBuffer buffer) {
    // Checked only after appending. t0 adds the whole string first, so the buffer can hold far
    // more than 200 characters before a flush.
    if ((buffer.f()) >= 200) {
      this.flushBuffer(buffer);
    }
  }

  /**
   * Opens a character output stream for writing to the specified file. If
   * the file exists, it will be replaced.
   * @param path the path of the output file
   * @return the opened and ready to write {@link Utf8FileWriter}
   * object
   */
  public static Utf8FileWriter open(String path) {
    String normalized = FileUtils.normalizePath(path);
    // Truncated open: an existing file is deleted first, not appended to.
    return Utf8FileWriter.create(normalized, FileByteWriter.openTruncated(normalized));
  }

  private final void setWriter(FileByteWriter writer) {
    this.writer = writer;
  }

  @Override
  public void close() {
    // Characters still buffered must reach the byte writer before it closes.
    try {
      this.flush();
    } finally {
      this.getWriter().close();
    }
  }

  @Override
  public void flush() {
    this.flushBuffer(buffer);
    // Pushes the newly encoded bytes through FileByteWriter's buffer into the file.
    this.getWriter().flush();
  }

  @Override
  public void s0(char c) {
    CharBuffer buffer = this.buffer;
    buffer.a(c);
    this.flushIfFull(buffer);
  }

  @Override
  public void t0(String text) {
    CharBuffer buffer = this.buffer;
    buffer.b(text);
    this.flushIfFull(buffer);
  }
}
