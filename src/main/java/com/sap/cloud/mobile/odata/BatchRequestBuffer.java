package com.sap.cloud.mobile.odata;

import batch.BatchPart;
import batch.Headers;
import batch.HttpExchange;
import batch.MultipartReader;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Maintains request and response collections and state.
 */
public class BatchRequestBuffer {

    /**
     * Index value meaning that the position of the query is searched for.
     */
    final static int CURRENT_INDEX = Integer.MIN_VALUE;

    /**
     * Resolves a position for query. An in-range index must hold this same query instance,
     * compared by identity. CURRENT_INDEX (Integer.MIN_VALUE) picks the first position holding it,
     * and any other index throws UsageException.
     */
    private int indexOf(DataQuery query, int index) {
        final int n = this.size();
        if (index >= 0 && index < n) {
            if (!isQuery(index)) throw UsageException.of("Request at specified index does not match the specified query!");
            if (query != getQuery(index)) throw UsageException.of("Request at specified index is not a query!");
        } else if (index == CURRENT_INDEX) {
            index = -1;
            for (int i = 0; i < n; ++i) {
                if (this.isQuery(i)) {
                    if (query == this.getQuery(i)) {
                        index = i;
                        break;
                    }
                }
            }
            if (index == -1) throw UsageException.of("Query not found within the request batch!");
        } else {
            throw UsageException.of("Index not valid within the request batch!");
        }
        return index;
    }
    
    /**
     * Returns number of requests in the buffer.
     * @return the requests count
     */
    public int size() {
        // Change sets and queries share one index space, so this counts both.
        return requests.size(); 
    }

    /**
     * Adds an existing requests to the buffer.
     * @param changeSet the change set to add as a request
     */
    public void addRequest(BatchChangeSet changeSet) {
        addRequestWithHeaders(changeSet, null, null);
    }
    
    /**
     * Adds an existing requests to the buffer with a request headers.
     * @param changeSet the change set to add as a request
     * @param headers the headers to associate with the change set
     * @param options the options to apply to the change set
     */
    public void addRequestWithHeaders(BatchChangeSet changeSet, Headers headers, ld options) {
        // An empty change set is dropped without notice and takes no index. requests, headers and
        // options are appended together and must stay the same length, because one index reads all
        // three.
        if (changeSet.size() != 0) {
            headers = Headers.orEmpty(headers);
            options = ld.copyOf(options);
            this.requests.add(changeSet);
            this.headers.add(headers);
            this.options.add(options);
        }
    }

    /**
     * Adds an existing query to the buffer with request headers.
     * @param query the query to add
     * @param headers the headers to associate with the change set
     * @param options the options to apply to the change set
     */
    public void addQuery(DataQuery query, Headers headers, ld options) {
        // A query is always appended, even if that instance is already present. A lookup by
        // CURRENT_INDEX then finds only its first position.
        headers = Headers.orEmpty(headers);
        options = ld.copyOf(options);
        this.requests.add(query);
        this.headers.add(headers);
        this.options.add(options);
    }
    
    public void setQueryResult(DataQuery query, QueryResult result) {
        setResultAt(query, result, BatchRequestBuffer.CURRENT_INDEX);
    }
    
    public void setResultAt(DataQuery query, QueryResult result, int index) {
        // Lookup and store run under the same lock as getQueryResultAt.
        synchronized(this) {
            final int i = this.indexOf(query, index);
            this.responses.setPadded(i, result, null);
        }
    }

    public BatchChangeSet getRequest(int index) {
        // isRequest also checks bounds, so an out-of-range index throws here as well.
        if (!isRequest(index)) throw new UndefinedException();
        return (BatchChangeSet) this.requests.get(index);
    }

    public final boolean isContinueOnError() {
        return this.continueOnError;
    }
    
    public DataQuery getQuery(int index) {
        if (!isQuery(index)) throw new UndefinedException();
        return (DataQuery) this.requests.get(index);
    }

    /**
     * Get the value of the exception property.
     * @return the property value; may be null
     */
    public final DataServiceException getError() {
        return this.error;
    }

    public Headers getHeaders(int index) {
        return (Headers) this.headers.get(index);
    }
    
    /** 
     * Provides multi-part MIME stream reader used for streaming download.
     * @return the MIME stream
     */
    final MultipartReader getMimeStream() {
        return (MultipartReader) ValueRequire.requireValue(this, "mimeStream", this.mimeStream);
    }

    /**
     * Get the value of the onlineProvider property.
     * @return the property value
     */
    final BatchProcessor getOnlineProvider() {
        return (BatchProcessor) ValueRequire.requireValue(this, "onlineProvider", this.onlineProvider);
    }

    public ld getOptions(int index) {
        return (ld) this.options.get(index);
    }

    public QueryResult getQueryResult(DataQuery query) {
        return getQueryResultAt(query, CURRENT_INDEX);
    }
    
    public QueryResult getQueryResultAt(DataQuery query, int index) {
        synchronized(this) {
            final int i = this.indexOf(query, index);
            // In streaming mode, parts are read strictly in order: only the query at nextIndex
            // pulls a new MIME part.
            if (isStreaming() && getNextIndex() == i) {
                final int next = i + 1;
                // The 1-based part number, e.g. "1" for index 0. It feeds both the message and
                // readQueryResponse.
                final String error = IntegerFormat.toDecimalString(next);
                BatchProcessor processor = this.getOnlineProvider();
                BatchPart part = this.getMimeStream().nextPart();
                // A missing part becomes a result carrying the error, not a thrown exception.
                if (part == null) {
                    final String message = CharBufferBase.concat3("Download stream is missing MIME part #", error, 
                                                    "! Perhaps the server doesn't support Prefer: odata.continue-on-error. Disabling batchStreamDownloads might be required.");
                    return new QueryResult(query, null, 0, DataServiceException.m(message));
                }
                processor.readQueryResponse(this, (BatchPart) ObjectValues.requireNonNull(part), query, i, new MutableInt(), error);
                // Only the latest streamed result is kept. Asking again for an earlier index then
                // finds null and throws UndefinedException.
                if (i > 0) {
                    // Release the previous query result.
                    this.responses.set(i - 1, null);
                }
                this.setNextIndex(next);
                return (QueryResult) this.responses.get(i);
            }
            // The stored-result path. In streaming mode it is also reached for any index other
            // than nextIndex.
            if (i < this.responses.size()) {
                final Object result = this.responses.get(i);
                if (!(result instanceof QueryResult)) {
                    throw new UndefinedException();
                }
                return (QueryResult)result;
            }
            // E.g. "Response is missing query result at index 3." With continueOnError set, a hint
            // about the server is added.
            String message = CharBufferBase.concat2(CharBufferBase.concat2("Response is missing query result at index ", IntegerFormat.toDecimalString(i)), ".");
            if (isContinueOnError()) {
                message = CharBufferBase.concat2(message, " Perhaps the server doesn't support Prefer: odata.continue-on-error.");
            }
            return new QueryResult(query, null, 0, DataServiceException.m(message));
        }
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }
    
    final int getNextIndex() {
        return this.nextIndex;
    }
        
    final boolean isStreaming() {
        return this.streaming;
    }
    
    public boolean isRequest(int position) {
        return (position >= 0 && position < this.requests.size() && (this.requests.get(position) instanceof BatchChangeSet));
    }
    
    public boolean isQuery(int position) {
        return (position >= 0 && position < this.requests.size() && (this.requests.get(position) instanceof DataQuery));
    }

    /**
     * Set the value of the exception property.
     * @param exception the new  property value; may be null
     */
    public final void setError(DataServiceException exception) {
        this.error = exception;
    }
    
    /** 
     * Set the download stream.
     * @param stream the download stream
     */
    final void setStream(HttpExchange stream) {
        this.stream = stream;
    }

    /** 
     * Set the multi-part MIME stream.
     * @param mimeStream the MIME stream
     */
    final void setMimeStream(MultipartReader mimeStream) {
        this.mimeStream = mimeStream;
    }

    /**
     * Set the value of the currentIndex property.
     * @param currentIndex the new  property value
     */
    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    final void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }
    
    private BatchProcessor onlineProvider;
    private MultipartReader mimeStream;
    private ObjectList requests = new ObjectList(8);
	private ObjectList headers = new ObjectList(8);
	private ObjectList options = new ObjectList(8);
    private ObjectList responses = new ObjectList(8);
    private boolean streaming = false;
    private HttpExchange stream;
    private int nextIndex = 0;
    private boolean continueOnError = true;
    /**
     * volatile so currentIndex and error can be read without taking the buffer lock.
     */
    private volatile int currentIndex = 0;
    private volatile DataServiceException error;
}
