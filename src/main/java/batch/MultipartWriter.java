/*
 * Writes a multipart MIME stream part by part onto a shared output. Each writePart call emits a
 * delimiter and the part's header blocks. The caller then writes the body through u0 or v0, which
 * pass bytes straight to the output, and close emits the closing delimiter once. A multipart part
 * gets a fresh inner writer over the same output. Its nested parts are written through
 * getInnerWriter, and that inner writer must be closed before the outer one writes its next part
 * or closes.
 */
package batch;

import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.ByteArrayOrEmpty;
import com.sap.cloud.mobile.odata.core.ByteArrayTail;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.TextCodec;
import com.sap.cloud.mobile.odata.GuidValue;
import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.xe;

/**
 * Writes batch parts as a multipart MIME stream.
 */
public class MultipartWriter extends ByteStream {
  private MultipartWriter innerStream;
  private byte[] openDelimiter;
  private int partCount;
  private byte[] closeDelimiter;
  private boolean closed;
  private ByteStream output;

  private MultipartWriter(final String boundary, final ByteStream output) {
    this.partCount = 0;
    this.closed = false;
    this.output = ByteStream.p1;
    this.openDelimiter = new byte[0];
    this.closeDelimiter = new byte[0];
    // For boundary "b", the open delimiter is CRLF "--b" CRLF and the close delimiter is CRLF
    // "--b--", with no CRLF after it.
    this.openDelimiter = p2_2.T(CharBuffer.j("\r\n--", boundary, "\r\n"));
    this.closeDelimiter = p2_2.T(CharBuffer.j("\r\n--", boundary, "--"));
    this.output = output;
  }

  /**
   * Writes each header as "name: value" CRLF in sorted order, leaving out Accept-Encoding, then a
   * blank CRLF line that ends the block.
   */
  private void writePartHeaders(final Headers headers) {
    CharBuffer buffer = new CharBuffer();
    xe.b_2 sortedEntries = headers.sortedEntries();
    int count = sortedEntries.d0();
    for (int i = 0; i < count; i++) {
      xe.a_2 entry = sortedEntries.n0(i);
      String name = entry.a();
      String value = entry.b();
      if (!p2_2.h(name, "Accept-Encoding")) {
        buffer.b(name);
        buffer.b(": ");
        buffer.b(value);
        buffer.b("\r\n");
      }
    }
    buffer.b("\r\n");
    this.u0(ByteArrayOrEmpty.a(TextCodec.c(buffer.toString())));
  }

  private void writeLine(final String line) {
    this.u0(ByteArrayOrEmpty.a(TextCodec.c(CharBuffer.i(line, "\r\n"))));
  }

  private void writeStatusLine(final int status) {
    String statusText = HttpStatusText.of(status);
    this.writeLine(
        CharBuffer.j(
            CharBuffer.i("HTTP/1.1 ", IntFunctions.d(status)),
            " ",
            statusText));
  }

  private final MultipartWriter getInnerStream() {
    return (MultipartWriter) RequiredField.a(this, "innerStream", this.innerStream);
  }

  public static MultipartWriter create(final String boundary, final ByteStream output) {
    return new MultipartWriter(boundary, output);
  }

  private final void setInnerStream(final MultipartWriter innerStream) {
    this.innerStream = innerStream;
  }

  /**
   * Counts parts so that only the first delimiter drops its leading CRLF. A request or response
   * part gets two header blocks: the MIME headers, then the start line and the part's own headers.
   */
  public void writePart(final BatchPart part) {
    this.partCount += 1;
    if (this.partCount == 1) {
      // The first delimiter is written without its leading CRLF.
      this.u0(ByteArrayTail.b(this.openDelimiter, 2));
    } else {
      this.u0(this.openDelimiter);
    }

    Headers headers;
    if (part.isMultipart()) {
      // The inner boundary is derived fresh for each multipart part. The same string goes into
      // both the inner writer's delimiters and the Content-Type boundary parameter, so the two
      // match.
      String innerBoundary =
          CharBuffer.i("C_", p2_2.Y(GuidValue.f0().h0()));

      this.setInnerStream(new MultipartWriter(innerBoundary, this.output));
      headers =
          new Headers()
              .add(
                  "Content-Type",
                  CharBuffer.j(
                      "multipart/mixed",
                      "; boundary=",
                      innerBoundary));
    } else {
      if (part.isRequest()) {
        String contentId = part.getContentId();
        Headers headers2 =
            new Headers()
                .add("Content-Type", "application/http")
                .add("Content-Transfer-Encoding", "binary");
        if (contentId != null) {
          headers2.put("Content-ID", contentId);
        }

        this.writePartHeaders(headers2);
        this.writeLine(
            CharBuffer.k(part.getMethod(), " ", part.getUri(), " HTTP/1.1"));
      } else if (part.isResponse()) {
        String contentId = part.getContentId();
        Headers headers2 =
            new Headers()
                .add("Content-Type", "application/http")
                .add("Content-Transfer-Encoding", "binary");
        if (contentId != null) {
          headers2.put("Content-ID", contentId);
        }

        this.writePartHeaders(headers2);
        this.writeStatusLine(part.getStatusCode());
      } else {
        // A part that is neither multipart, request nor response cannot be written and throws.
        throw new UndefinedException();
      }

      // These HTTP headers follow the request or status line; for a multipart part, the single
      // Content-Type header is written instead.
      headers = part.getHeaders();
    }

    this.writePartHeaders(headers);
  }

  @Override
  public void close() {
    // The flag makes close idempotent, so a second call writes nothing more.
    if (!this.closed) {
      this.u0(this.closeDelimiter);
      this.closed = true;
    }
  }

  @Override
  public void u0(final byte[] data) {
    this.output.u0(data);
  }

  @Override
  public void v0(final byte b) {
    this.output.v0(b);
  }

  public MultipartWriter getInnerWriter() {
    return this.getInnerStream();
  }
}
