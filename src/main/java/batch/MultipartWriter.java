package batch;

import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.a_2;
import com.sap.cloud.mobile.odata.core.l_2;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.s_2;
import com.sap.cloud.mobile.odata.core.u0_2;
import com.sap.cloud.mobile.odata.core.u_2;
import com.sap.cloud.mobile.odata.core.w2_2;
import com.sap.cloud.mobile.odata.p9_2;
import com.sap.cloud.mobile.odata.u3_2;
import com.sap.cloud.mobile.odata.xe;

/**
 * Writes batch parts as a multipart MIME stream.
 */
public class MultipartWriter extends u3_2 {
  private MultipartWriter innerStream;
  private byte[] openDelimiter;
  private int partCount;
  private byte[] closeDelimiter;
  private boolean closed;
  private u3_2 output;

  private MultipartWriter(final String boundary, final u3_2 output) {
    this.partCount = 0;
    this.closed = false;
    this.output = u3_2.p1;
    this.openDelimiter = new byte[0];
    this.closeDelimiter = new byte[0];
    // The open delimiter for "b1" is CR LF - - b 1 CR LF, 8 bytes; the close delimiter has no
    // trailing CRLF.
    this.openDelimiter = p2_2.T(s_2.j("\r\n--", boundary, "\r\n"));
    this.closeDelimiter = p2_2.T(s_2.j("\r\n--", boundary, "--"));
    this.output = output;
  }

  private void writePartHeaders(final Headers2 headers) {
    s_2 buffer = new s_2();
    xe.b_2 sortedEntries = headers.sortedEntries();
    int count = sortedEntries.d0();
    for (int i = 0; i < count; i++) {
      xe.a_2 entry = sortedEntries.n0(i);
      String name = entry.a();
      String value = entry.b();
      // Accept-Encoding is never written into part headers.
      if (!p2_2.h(name, "Accept-Encoding")) {
        buffer.b(name);
        buffer.b(": ");
        buffer.b(value);
        buffer.b("\r\n");
      }
    }
    buffer.b("\r\n");
    this.u0(a_2.a(w2_2.c(buffer.toString())));
  }

  private void writeLine(final String line) {
    this.u0(a_2.a(w2_2.c(s_2.i(line, "\r\n"))));
  }

  private void writeStatusLine(final int status) {
    String statusText = HttpStatusText.of(status);
    this.writeLine(
        s_2.j(
            s_2.i("HTTP/1.1 ", u0_2.d(status)),
            " ",
            statusText));
  }

  private final MultipartWriter getInnerStream() {
    return (MultipartWriter) u_2.a(this, "innerStream", this.innerStream);
  }

  public static MultipartWriter create(final String boundary, final u3_2 output) {
    return new MultipartWriter(boundary, output);
  }

  private final void setInnerStream(final MultipartWriter innerStream) {
    this.innerStream = innerStream;
  }

  public void writePart(final BatchPart part) {
    this.partCount += 1;
    if (this.partCount == 1) {
      // The first delimiter is written without its leading CRLF.
      this.u0(l_2.b(this.openDelimiter, 2));
    } else {
      this.u0(this.openDelimiter);
    }

    Headers2 headers;
    if (part.isMultipart()) {
      // The inner writer shares the output, so inner parts go through getInnerWriter and it must
      // be closed before the next outer part.
      String innerBoundary =
          s_2.i("C_", p2_2.Y(p9_2.f0().h0()));

      this.setInnerStream(new MultipartWriter(innerBoundary, this.output));
      headers =
          new Headers2()
              .add(
                  "Content-Type",
                  s_2.j(
                      "multipart/mixed",
                      "; boundary=",
                      innerBoundary));
    } else {
      if (part.isRequest()) {
        String contentId = part.getContentId();
        Headers2 headers2 =
            new Headers2()
                .add("Content-Type", "application/http")
                .add("Content-Transfer-Encoding", "binary");
        if (contentId != null) {
          headers2.put("Content-ID", contentId);
        }

        // HTTP parts get two header blocks: the MIME headers, then the request or status line and
        // the part's own headers.
        this.writePartHeaders(headers2);
        this.writeLine(
            s_2.k(part.getMethod(), " ", part.getUri(), " HTTP/1.1"));
      } else if (part.isResponse()) {
        String contentId = part.getContentId();
        Headers2 headers2 =
            new Headers2()
                .add("Content-Type", "application/http")
                .add("Content-Transfer-Encoding", "binary");
        if (contentId != null) {
          headers2.put("Content-ID", contentId);
        }

        this.writePartHeaders(headers2);
        this.writeStatusLine(part.getStatusCode());
      } else {
        // A non-multipart part must be a request or a response.
        throw new UndefinedException();
      }

      headers = part.getHeaders();
    }

    this.writePartHeaders(headers);
  }

  @Override
  public void close() {
    // Repeated close writes the close delimiter only once.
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
