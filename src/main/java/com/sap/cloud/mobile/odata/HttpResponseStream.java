package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import batch.HttpExchange;

/**
 * Provides a character stream for responses.
 * 
 */
class HttpResponseStream extends CharStream {

	private Metric requestTimer;
	private Metric responseSizeMetric;
	private Metric requestSizeMetric;
	private BatchProcessor dataService;
	private HttpExchange httpRequest;

	private CharStream delegate = CharStream.p1;
	private long startTime = 0;

	private boolean closed = false;
	private boolean handedOff = false;

	/**
	 * Pushed-back characters work as a stack: after unread('a') and unread('b'), readChar returns
	 * 'b' and then 'a'.
	 */
	private int pushedBackCount = 0;
	private CharBufferBase pushBackBuffer = new CharBufferBase(2);

	/**
	 * Handles a release event. Called on release and on close; does nothing by
	 * default.
	 */
	public void onRelease() {
	}

	private void notifyReleased() {
		this.onRelease();
	}

	private void closeWrapped() {
		this.close();
	}

	/**
	 * Provides the HTTP request.
	 * 
	 * @return the request parameters.
	 */
	public final HttpExchange getHttpRequest() {
		return (HttpExchange) ValueRequire.requireValue(this, "httpRequest", this.httpRequest);
	}

	/**
	 * Provides the data service.
	 * 
	 * @return the data service.
	 */
	public final BatchProcessor getDataService() {
		return (BatchProcessor) ValueRequire.requireValue(this, "dataService", this.dataService);
	}

	/**
	 * Provides the delegate input stream.
	 * 
	 * @return the delegate, or empty input stream.
	 */
	public final CharStream getDelegate() {
		return this.delegate;
	}

	/**
	 * Provides the start time.
	 * 
	 * @return the start point of the request as time stamp.
	 */
	public final long getStartTime() {
		return this.startTime;
	}

	/**
	 * Provides the response size metric.
	 * 
	 * @return the response size metric, if set.
	 */
	public final Metric getResponseSizeMetric() {
		return this.responseSizeMetric;
	}

	/**
	 * Provides the request timer.
	 * 
	 * @return the request timer, if set.
	 */
	public final Metric getRequestTimer() {
		return this.requestTimer;
	}

	/**
	 * Provides the request size metric.
	 * 
	 * @return the request size metric, if set.
	 */
	public final Metric getRequestSizeMetric() {
		return this.requestSizeMetric;
	}

	/**
	 * Takes over the delegate stream.
	 * 
	 * @return the delegate if it is a {@link Utf8CharStream}, which then calls back
	 *         this stream on release and close; otherwise this stream.
	 */
	public CharStream takeOverDelegate() {
		// After a hand-off, this stream reads from the empty input. Closing the returned stream
		// calls close() here, which then skips closing the delegate because handedOff is set. Any
		// other delegate stays in place, and this stream is returned.
		CharStream d = this.getDelegate();
		if (d instanceof Utf8CharStream) {
			Utf8CharStream streamResponse = (Utf8CharStream) d;
			this.handedOff = true;
			this.setDelegate(CharStream.p1);

			HttpResponseStream self = this;
			streamResponse.setReleaseHandler(() -> self.notifyReleased());
			streamResponse.addCloseAction(() -> self.closeWrapped());
			return streamResponse;
		}
		return this;
	}

	/**
	 * Sets the response size metric.
	 * 
	 * @param responseSizeMetric is the metric value element.
	 */
	public final void setResponseSizeMetric(Metric responseSizeMetric) {
		this.responseSizeMetric = responseSizeMetric;
	}

	/**
	 * Sets the data service.
	 * 
	 * @param dataService is the new data service.
	 */
	public final void setDataService(BatchProcessor dataService) {
		this.dataService = dataService;
	}

	/**
	 * Sets the request size metric.
	 * 
	 * @param requestSizeMetric is the metric value element.
	 */
	public final void setRequestSizeMetric(Metric requestSizeMetric) {
		this.requestSizeMetric = requestSizeMetric;
	}

	/**
	 * Sets the http request.
	 * 
	 * @param httpRequest is the new http request.
	 */
	public final void setHttpRequest(HttpExchange httpRequest) {
		this.httpRequest = httpRequest;
	}

	/**
	 * Sets the stream delegate.
	 * 
	 * @param delegate contains the new value.
	 */
	public final void setDelegate(CharStream delegate) {
		this.delegate = delegate;
	}

	/**
	 * Sets the start time.
	 * 
	 * @param startTime is the new value of the start time.
	 */
	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Sets the request timer.
	 * 
	 * @param requestTimer is the metric value element.
	 */
	public final void setRequestTimer(Metric requestTimer) {
		this.requestTimer = requestTimer;
	}

	@Override
	public void close() {
		// Makes close idempotent; only the first call does any work.
		if (this.closed) {
			return;
		}
		this.closed = true;

		HttpExchange req;
		try {
			// onRelease runs on close as well, not only on release.
			this.onRelease();
			if (!this.handedOff) {
				this.getDelegate().close();
			}
		} finally {
			// The request is closed and the metrics are recorded even if onRelease or the
			// delegate's close throws.
			req = this.getHttpRequest();
			this.getDataService().closeRequest(req);

			// A start time of -1 means the metrics are not to be recorded. It is set to -1 after
			// recording, so they are recorded at most once. The start time must be in microseconds
			// to match elapsedMicros.
			if (this.getStartTime() != -1L) {
				long duration = ElapsedTimer.elapsedMicros() - this.getStartTime();
				Metric requestTimer = this.getRequestTimer();
				if (requestTimer != null) {
					requestTimer.record(duration);
				}

				Metric responseSizeMetric = this.getResponseSizeMetric();
				if (responseSizeMetric != null) {
					long sentByteCount = req.getSentByteCount();
					responseSizeMetric.record(sentByteCount);
				}
				Metric requestSizeMetric = this.getRequestSizeMetric();
				if (requestSizeMetric != null) {
					long receivedByteCount = req.getReceivedByteCount();
					// A received byte count of zero is not recorded.
					if (receivedByteCount != 0) {
						requestSizeMetric.record(receivedByteCount);
					}
				}
				this.setStartTime(-1);
			}
		}
	}

	/**
	 * Determines whether the stream is buffered.
	 * 
	 * @return always true.
	 */
	@Override
	public boolean k0() {
		return true;
	}

	/**
	 * Returns the next character in input, taking pushed back characters first.
	 * 
	 * @return the next character in the stream.
	 */
	@Override
	public int m0() {
		// Pushed-back characters are returned before the delegate is read again.
		int cnt = this.pushedBackCount;
		if (cnt > 0) {
			CharBufferBase pb = this.pushBackBuffer;
			cnt--;
			char ch = pb.charAt(cnt);
			this.pushedBackCount = cnt;
			pb.ensureCapacity(cnt);
			return ch;
		}
		return this.getDelegate().m0();
	}

	/**
	 * Reads a string of the specified size from the delegate.
	 * 
	 * @param size contains the buffer size.
	 * @return the string read by the delegate.
	 */
	@Override
	public String n0(int size) {
		// Reads straight from the delegate, so pushed-back characters are not part of the result.
		return this.getDelegate().n0(size);
	}

	/**
	 * Pushes back the last character.
	 * 
	 * @param ch is back fed in the stream.
	 */
	@Override
	public void p0(char ch) {
		++this.pushedBackCount;
		this.pushBackBuffer.append(ch);
	}
}
