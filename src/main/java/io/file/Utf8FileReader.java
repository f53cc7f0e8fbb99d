package io.file;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.core.UTF8Exception;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.TextCodec;

public class Utf8FileReader extends CharStream {
  private FileByteReader input;
  private ByteArrayBuffer byteBuffer;
  private CharBuffer charBuffer;
  private int charPosition;

  private Utf8FileReader() {
    byteBuffer = new ByteArrayBuffer();
    charBuffer = new CharBuffer();
    charPosition = 0;
  }

  /**
   * Utility function to construct an object defined by the provided
   * construction parameters.
   * @param name the name of the resource
   * @param input the 'input' parameter
   * @return the constructed object instance
   */
  private static Utf8FileReader create(String name, FileByteReader input) {
    Utf8FileReader result;
    result = new Utf8FileReader();
    result.d0(name);
    result.setInput(input);
    return result;
  }

  private final FileByteReader getInput() {
    return (FileByteReader) RequiredField.a(this, "_input", input);
  }

  /**
   * Opens a character input stream for reading the specified file.
   * @param path the path of the input file
   * @return the opened and ready to read {@link Utf8FileReader}
   * object
   */
  public static Utf8FileReader open(String path) {
    String normalized = FileUtils.normalizePath(path);
    return Utf8FileReader.create(normalized, FileByteReader.open(normalized));
  }

  /**
   * Returns the contents of the specified file as a String value.
   * @param path the path of the input file
   * @return the file contents as a String value
   */
  public static String readAll(String path) {
    Utf8FileReader reader = Utf8FileReader.open(FileUtils.normalizePath(path));
    CharBuffer output = new CharBuffer();
    try {
    while (true) {
      final int cp = reader.m0();
      if ((cp) == -1) {
        break;
      } else {
        // Masked to the low 16 bits before being appended as a char.
        output.a((char)(cp & 65535));
      }
    }
    } finally {
      reader.close();
    }
    return output.toString();
  }

  private final void setInput(FileByteReader input) {
    this.input = input;
  }

  /**
   * Closes the input stream.
   */
  @Override
  public void close() {
    this.getInput().close();
    return;
  }

  @Override
  public int m0() {
    CharBuffer chars;
    int retval;
    chars = this.charBuffer;
    // Decoded characters left from the last batch are served before any more bytes are read.
    if (this.charPosition < chars.f()) {
      retval = chars.e(this.charPosition);
      this.charPosition = this.charPosition + 1;
      return retval;
    }

    chars.d();
    this.charPosition = 0;
    ByteArrayBuffer bytes = this.byteBuffer;
    while (true) {
      byte[] moreBytes = this.getInput().p0(500);
      if ((moreBytes) != null) {
        bytes.b(moreBytes);
      }
      final int bufferCount = bytes.f();
      // Length of the prefix that ends on a complete UTF-8 sequence
      int endCount = TextCodec.b(bytes);
      // Only the complete UTF-8 prefix is decoded. Trailing partial bytes stay in byteBuffer for
      // the next call.
      if ((endCount) != 0) {
        byte[] completedBytes = bytes.g(0, endCount);
        final byte[] remainingBytes = bytes.g(endCount, bufferCount);
        bytes.d();
        bytes.b(remainingBytes);
        String decoded = TextCodec.d(completedBytes);
        chars.b(decoded);
        retval = chars.e(0);
        this.charPosition = 1;
        return retval;
      } else if ((bufferCount) == 0) {
        retval = -1;
        return retval;
      } else if ((bufferCount < 4) && ((moreBytes) != null)) {
      } else {
        throw UTF8Exception.e();
      }
    }
  }
}
