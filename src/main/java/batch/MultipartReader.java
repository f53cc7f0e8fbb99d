package batch;

import com.sap.cloud.mobile.odata.core.ByteArrayEquality;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntegerOrZero;
import com.sap.cloud.mobile.odata.core.CharFunctions;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.IntegerParser;
import com.sap.cloud.mobile.odata.http.HttpException;
import com.sap.cloud.mobile.odata.ByteStream;

/**
 * A byte stream multipart MIME reader.
 */
public class MultipartReader extends ByteStream {

  private static final byte[] crlf = p2_2.T("\r\n");
  private static final byte[] dashes = p2_2.T("--");

  private static ByteArrayBuffer emptyBuffer = new ByteArrayBuffer();

  private byte[] boundary;
  private String boundaryString;
  private ByteArrayBuffer buffer;

  /**
   * Indicates if boundary must be considered in buffered data.
   */
  private boolean boundaryAllowed;

  /**
   * The boundary currently being sought is a part boundary.
   */
  private boolean seekingPart;

  /**
   * Current read position in buffer.
   */
  private int position;

  /**
   * End position when stream is scoped by nested stream.
   */
  private int endPosition;

  /**
   * The source stream.
   */
  private ByteStream source;

  /**
   * Pointer to parent multipart reader stream from which this is nested.
   * Used to reset position of parent stream.
   */
  private MultipartReader parent;

  /**
   * The current part that has been parsed or {@code null}.
   * Set when boundary and headers have been parsed.
   */
  private BatchPart currentPart;

  /**
   * Constructs a reader for the given boundary that reads through the given buffer.
   */
  private MultipartReader(final String boundaryString, final ByteStream source, final ByteArrayBuffer buffer) {
    this.boundaryAllowed = true;
    this.boundary = new byte[0];
    this.buffer = emptyBuffer;
    this.endPosition = Integer.MAX_VALUE;
    this.position = 0;
    this.seekingPart = false;
    this.source = ByteStream.p1; // Until we have something meaningful
    this.boundaryString = boundaryString;
    // The pattern starts with CRLF, so a boundary only matches at a line start; for boundary "b1"
    // it is the 6 bytes CR LF - - b 1.
    this.boundary = p2_2.T(CharBuffer.i("\r\n--", boundaryString));
    this.source = source;
    this.buffer = buffer;
  }

  /**
   * Constructs a multipart reader to read parts for given boundary from
   * specified input stream.
   */
  public static MultipartReader create(final String boundaryString, final ByteStream source) {
    ByteArrayBuffer buffer = new ByteArrayBuffer(1024);
    // Priming the buffer with CRLF lets a delimiter at the very start of the stream match the
    // CRLF-prefixed boundary.
    buffer.b(crlf);
    return new MultipartReader(boundaryString, source, buffer);
  }

  /**
   * Read headers from source.
   *
   * After this operation completes, boundaryAllowed is true.
   */
  private Headers readHeaders() {
    // While false, q0 skips boundary matching, so a CR inside a header line is never taken as a
    // boundary.
    boundaryAllowed = false;
    Headers headers = new Headers();
    CharBuffer headerBuffer = new CharBuffer();

    while (true) {
      char ch;
      int ich = q0();
      if (ich == -1) {
        throw HttpException.k(
          "Missing CR in MIME headers; found end of stream.");
      }
      ch = (char) ich;
      if (ch == '\r') {
        // Read line separator.
        ich = q0();
        if (ich == -1) {
          throw HttpException.k(
            "Missing LF in MIME headers; found end of stream.");
        }
        ch = (char) ich;
        if (ch != '\n') {
          throw HttpException.k(CharBuffer.i(CharBuffer.i(
            "Missing LF after CR in MIME headers; found '", CharFunctions.f(ch)), "'."));
        }
        if (headerBuffer.f() == 0) {
          // End of headers.
          boundaryAllowed = true;
          return headers;
        }
        // Process line.
        String line = headerBuffer.toString();
        int ix = p2_2.s(line, ':');
        if (ix == -1) {
          throw HttpException.k("Missing colon in MIME headers.");
        }
        String name = p2_2.Z(p2_2.L(line, 0, ix));
        String value = p2_2.Z(p2_2.K(line, ix + 1));
        String previous = headers.get(name);
        if (previous != null) {
          // A repeated header name is joined with a comma, so values 1 and 2 yield "1,2".
          value = CharBuffer.j(previous, ",", value);
        }
        headers.put(name, value);
        headerBuffer.s(0);
      } else {
        headerBuffer.a(ch);
      }
    }
  }

  /**
   * Read line from source.
   *
   * After this operation completes, boundaryAllowed is true.
   */
  private String readLine() {
    boundaryAllowed = false;
    CharBuffer lineBuffer = new CharBuffer();

    while (true) {
      char ch;
      int ich = q0();
      if (ich == -1) {
        throw HttpException.k(
          "Missing CR in HTTP message; found end of stream.");
      }
      ch = (char) ich;
      if (ch == '\r') {
        // Read line separator.
        ich = q0();
        if (ich == -1) {
          throw HttpException.k(
            "Missing LF in HTTP message; found end of stream.");
        }
        ch = (char) ich;
        if (ch != '\n') {
          throw HttpException.k(CharBuffer.i(CharBuffer.i(
            "Missing LF after CR in HTTP message; found '", CharFunctions.f(ch)), "'."));
        }
        boundaryAllowed = true;
        return lineBuffer.toString();
      } else {
        lineBuffer.a(ch);
      }
    }
  }

  /**
   * Consume boundary after seeking. After this operation completes,
   * boundaryAllowed is true.
   *
   * Sets next position at start of headers that follow boundary.
   *
   * @param from Position in buffer after the boundary.
   */
  private int consumeBoundaryLine(final int from) {
    position = from;
    boundaryAllowed = false;
    int ich;

    // Expect CRLF after boundary.
    do {
      // Any bytes after the boundary up to the first CR are skipped; only the LF after it is
      // checked.
      ich = q0();
      if (ich == -1) {
        throw HttpException.k(
          "Missing CR for expected CRLF pair after multipart boundary; found end of stream.");
      }
    } while ((char) ich != '\r');
    ich = q0();
    if (ich == -1) {
      throw HttpException.k(
        "Missing LF for CRLF pair after multipart boundary; found end of stream.");
    }
    char ch = (char) ich;
    if (ch != '\n') {
      throw HttpException.k(CharBuffer.j(
        "Missing LF for CRLF pair after multipart boundary; found ",
        CharFunctions.h(ch), "."));
    }
    boundaryAllowed = true;
    return position;
  }

  /**
   * Test that byte array value occurs in buffer at given position.
   */
  private boolean matchesAt(final byte[] value, final int position) {
    int len = value.length;
    ByteArrayBuffer buffer2 = buffer;
    // If too few bytes are buffered this returns false, which is why q0 reads ahead to endx before
    // matching.
    if (position + len <= buffer2.f()) {
      for (int i = 0; i < len; i++) {
        if (value[i] != buffer2.e(position + i)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  private static BatchPart buildPart(
    final Headers headers,
    final boolean request,
    final boolean response,
    final String statusText,
    final String contentId,
    final boolean multipart,
    final String uri,
    final String method,
    final MultipartReader content,
    int statusCode
  ) {
    BatchPart part = new BatchPart();
    part.setHeaders(headers);
    part.setRequest(request);
    part.setResponse(response);
    part.setStatusText(statusText);
    part.setContentId(contentId);
    part.setMultipart(multipart);
    part.setUri(uri);
    part.setMethod(method);
    part.setContent(content);
    part.setStatusCode(statusCode);
    return part;
  }

  /**
   * Return {@code true} if buffer data from current position is resettable, otherwise
   * {@code false}.
   */
  private boolean isBufferResettable() {
    // Any scoped end position, here or in the parent, pins buffer offsets, so the buffer must not
    // be compacted or replaced then.
    if (endPosition != Integer.MAX_VALUE) {
      return false;
    }
    if (parent != null && parent.endPosition != Integer.MAX_VALUE) {
      return false;
    }
    return true;
  }

  /**
   * Inserts a CRLF pair into the buffer.
   *
   * @param position Position in buffer where to insert CRLF pair.
   */
  private void insertCrlfAt(final int position) {
    ByteArrayBuffer buffer2 = buffer;
    int count = buffer2.f();
    buffer2.j(count + 2);
    // Move data following position two places forward in buffer.
    int ix = count - position - 1;
    while (ix >= 0) {
      buffer2.i(position + ix + 2, buffer2.e(position + ix));
      ix--;
    }
    buffer2.k(position, crlf);
  }

  /**
   * Create nested reader.
   */
  private MultipartReader createNested(final String boundaryString, final ByteStream source) {
    // The nested reader shares this reader's buffer, so positions stay valid for both, and
    // compaction must respect the scoped ends of both.
    return new MultipartReader(boundaryString, source, buffer);
  }

  /**
   * Read, parse, and return next part in stream. Returns {@code null} when finished.
   */
  public BatchPart nextPart() {
    // A content reader that stopped at its next boundary left that position here; resume from it.
    int end = endPosition;
    if (end != Integer.MAX_VALUE) {
      position = end;
      endPosition = Integer.MAX_VALUE;
    }
    this.seekingPart = true;
    // q0 sets currentPart as a side effect when it meets a part boundary; this loop just drives it
    // until then or EOF.
    while (currentPart == null) {
      if (position < Integer.MAX_VALUE && q0() != -1) {
        continue;
      }
      break; // EOF.
    }
    this.seekingPart = false;
    BatchPart part = currentPart;
    currentPart = null;
    return part;
  }

  @Override
  public void close() {
    // The parent takes over at the point where this content reader stopped.
    int position = this.position;
    if (position != Integer.MAX_VALUE) {
      if (parent != null) {
        this.position = Integer.MAX_VALUE;
        endPosition = Integer.MAX_VALUE;
        parent.endPosition = position;
      }
    }
  }

  @Override
  public int q0() {
    ByteArrayBuffer buffer2 = buffer;
    int position = this.position;
    while (true) {
      int count = buffer2.f();
      if (position < count) {
        byte b = buffer2.e(position);
        if (b == '\r') {
          // Compaction happens only at a CR past 1024 bytes, dropping consumed bytes in front and
          // restarting at 0.
          if (position > 1024 && isBufferResettable()) {
            // Discard already consumed data in front of the CR.
            count = count - position;
            for (int ix = 0; ix < count; ix++) {
              buffer2.i(ix, buffer2.e(position + ix));
            }
            buffer2.j(count);
            position = 0;
          }
          ByteStream source2 = source;
          byte[] boundary = this.boundary;
          int blen = boundary.length;
          int afterBoundary = position + blen;
          // Require a read of boundary length plus size of trailing CRLF pair.
          int endx = afterBoundary + 2;
          // Require that buffer contains end position.
          while (count < endx) {
            byte[] data2 = source2.p0(endx - count);
            if (data2 == null) {
              break;
            }
            buffer2.b(data2);
            count = buffer2.f();
          }
          if (boundaryAllowed && matchesAt(boundary, position)) {
            // Not seeking a part means this reader serves part content; a boundary ends it, and
            // both readers record where so the parent's nextPart resumes there.
            if (!seekingPart) {
              // We've found new next boundary:
              // the next read yields EOF.
              this.position = Integer.MAX_VALUE;
              this.endPosition = position;
              if (parent != null) {
                parent.endPosition = position;
              }
              return -1; // EOF
            }
            //
            // Boundary in buffer is next part boundary:
            //
            if (matchesAt(dashes, afterBoundary)) {
              // End of this multipart: advance the parent beyond it.
              if (parent != null) {
                // If parent and child use the same boundary, the parent goes back to the delimiter
                // start to see the close itself; otherwise it resumes just past the trailing
                // dashes.
                parent.position = ByteArrayEquality.b(parent.boundary, boundary) ? endx - blen - 2 : endx;
              }
              this.position = Integer.MAX_VALUE;
              return -1;
            }
            // Consume boundary and crlf pair that follows
            // the boundary marker.
            this.position = consumeBoundaryLine(afterBoundary);
            Headers partHeaders = readHeaders();
            // Remember where we were after invoking readHeaders():
            int position2 = this.position;
            String contentType = partHeaders.get("Content-Type");
            boolean httpContent = NullableString.c(contentType, "application/http");
            boolean multipart = ContentTypeUtil.isMultipartMixed(contentType);
            String boundaryString2 = ContentTypeUtil.getParameter(contentType, "boundary");
            // A multipart part without a boundary parameter cannot be split, so it fails here.
            if (boundaryString2 == null && multipart) {
              throw HttpException.k("Missing boundary parameter in Content-Type for MIME part.");
            } else {
              boundaryString2 = StringDefaults.c(boundaryString2, boundaryString);
            }
            boolean request = false;
            boolean response = false;
            int statusCode = 0;
            String contentId = null;
            String statusText = "";
            String uri = "";
            String method = "";
            // For application/http parts the embedded HTTP headers replace the MIME headers, and
            // only Content-ID is carried over.
            if (httpContent) {
              contentId = partHeaders.get("Content-ID");
              // Continue reading after the MIME headers.
              this.position = position2;
              String statusLine = readLine();
              // Remember where we were after invoking readLine():
              position2 = this.position;
              if (p2_2.M(statusLine, "HTTP/")) {
                response = true;
                String statusLineRest = p2_2.a(statusLine, " ");
                String statusCodeText = p2_2.c(statusLineRest, " ");
                statusCode = IntegerOrZero.b(IntegerParser.j(statusCodeText));
                // Status codes outside 100..599 are rejected.
                if (statusCode < 100 || statusCode > 599) {
                  throw HttpException.k(
                    CharBuffer.i(
                      CharBuffer.i("Invalid status ", IntFunctions.d(statusCode)), " in HTTP message within MIME part."));
                }
                statusText = p2_2.a(statusLineRest, " ");
              } else {
                request = true;
                method = p2_2.c(statusLine, " ");
                String requestLineRest = p2_2.a(statusLine, " ");
                uri = p2_2.c(requestLineRest, " ");
              }
              // Continue reading with the HTTP headers.
              this.position = position2;
              partHeaders = readHeaders();
              if (contentId != null) {
                partHeaders.put("Content-ID", contentId);
              }
              // Remember where we were after invoking readHeaders():
              position2 = this.position;
            }
            if (multipart) {
              // Nested boundaries are preceded by CRLF, so put one
              // in front of the nested content.
              insertCrlfAt(position2);
            }
            // Nested reader starts after the part headers and
            // reports back to this reader.
            MultipartReader content = this.createNested(boundaryString2, source2);
            content.position = position2;
            content.parent = this;

            currentPart = buildPart(
              partHeaders, request, response, statusText, contentId, multipart, uri, method, content, statusCode);
            // Returning EOF ends the scan; nextPart then hands out currentPart.
            this.position = Integer.MAX_VALUE;
            return -1; // Part found: yield stream EOF.
          }
        }
        // Not boundary, advance.
        this.position = position + 1;
        return b & 0xFF;
      }
      // An exhausted or stopped reader returns EOF without reading more from the source.
      if (position == Integer.MAX_VALUE) {
        return -1;
      }
      byte[] data = source.p0(1024);
      if (data == null) {
        return -1; // EOF.
      }
      // When no scoped positions are held, the new chunk replaces the buffer; otherwise it is
      // appended.
      if (isBufferResettable()) {
        buffer2.j(0);
        buffer2.b(data);
        position = 0;
        continue;
      }
      buffer2.b(data);
    }
  }

}
