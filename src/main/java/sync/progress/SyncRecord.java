/*
 * Holds the details of one sync request in private fields, each written by a plain setter that
 * stores the value as given. ProgressListener.updateFailedRequest receives such a record.
 */
package sync.progress;

public final class SyncRecord {
    private String requestId;
    private String entitySet;
    private String httpMethod;
    private String status;
    private String url;
    private String errorMessage;
    /**
     * Starts at 0 and, like timestamp, takes any int or long value, including negatives, since the
     * setters do not check ranges.
     */
    private int retryCount;
    private long timestamp;
    private String payload;

    public void setRequestId(final String requestId) { this.requestId = requestId; }
    public void setEntitySet(final String entitySet) { this.entitySet = entitySet; }
    public void setUrl(final String url) { this.url = url; }
    public void setRetryCount(final int count) { this.retryCount = count; }
    public void setHttpMethod(final String method) { this.httpMethod = method; }
    public void setPayload(final String payload) { this.payload = payload; }
    public void setErrorMessage(final String errorMessage) { this.errorMessage = errorMessage; }
    public void setTimestamp(final long ts) { this.timestamp = ts; }
    public void setStatus(final String status) { this.status = status; }
}
