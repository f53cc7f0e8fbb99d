package batch;

import com.sap.cloud.mobile.odata.core.RequiredField;

/**
 * OData batch part (input or output).
 */
public class BatchPart {

  private MultipartReader content;
  private String contentId;
  private Headers headers;
  private boolean multipart;
  /**
   * The request and response flags are separate; the reader sets at most one, and the writer
   * throws for a non-multipart part with neither.
   */
  private boolean request;
  private boolean response;
  private String method;
  private String uri;
  private int statusCode;
  private String statusText;

  /**
   * Constructs a new batch part object.
   */
  public BatchPart() {
    // Defaults keep headers and the string fields non-null and statusCode at 0, so a part that was
    // never filled in reads as empty rather than null; contentId and content stay null until set.
    headers = Headers.EMPTY;
    multipart = false;
    request = false;
    response = false;
    method = "";
    uri = "";
    statusCode = 0;
    statusText = "";
  }

  /**
   * Get the part's content if this part is a multipart MIME (mixed) part.
   */
  public final MultipartReader getContent() {
    return (MultipartReader) RequiredField.a(this, "content", content);
  }

  /**
   * Get value of Content-ID header (if present).
   */
  public final String getContentId() {
    return contentId;
  }

  /**
   * Get set of MIME headers for this part.
   */
  public final Headers getHeaders() {
    return headers;
  }

  /**
   * Get this part's HTTP method (if it is an HTTP request).
   */
  public final String getMethod() {
    return method;
  }

  /**
   * Get this part's request URI (if it is an HTTP request).
   */
  public final String getUri() {
    return uri;
  }

  /**
   * Get this part's HTTP status code (if it is an HTTP response).
   */
  public final int getStatusCode() {
    return statusCode;
  }

  /**
   * Get this part's HTTP status text (if it is an HTTP response).
   */
  public final String getStatusText() {
    return statusText;
  }

  /**
   * Returns {@code true} if this part is a multipart mixed part, otherwise {@code false}.
   */
  public final boolean isMultipart() {
    return multipart;
  }

  /**
   * Returns {@code true} this part is an HTTP request, otherwise {@code false}.
   */
  public final boolean isRequest() {
    return request;
  }

  /**
   * Returns {@code true} this part is an HTTP response, otherwise {@code false}.
   */
  public final boolean isResponse() {
    return response;
  }

  /**
   * The reader sets content on every part it builds, not only on multipart ones.
   */
  public final void setContent(final MultipartReader content) {
    this.content = content;
  }

  public final void setContentId(final String contentId) {
    this.contentId = contentId;
  }

  public final void setHeaders(final Headers headers) {
    this.headers = headers;
  }

  public final void setMethod(final String method) {
    this.method = method;
  }

  public final void setMultipart(final boolean multipart) {
    this.multipart = multipart;
  }

  public final void setRequest(final boolean request) {
    this.request = request;
  }

  public final void setUri(final String uri) {
    this.uri = uri;
  }

  public final void setResponse(final boolean response) {
    this.response = response;
  }

  public final void setStatusCode(final int statusCode) {
    this.statusCode = statusCode;
  }

  public final void setStatusText(final String statusText) {
    this.statusText = statusText;
  }

}
