package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableInts;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.UsageException;
import batch.BatchPart;
import batch.Headers2;
import batch.HttpExchange;
import batch.MultipartReader;
import batch.Url;
import app.odata.csdl.CsdlContext;
import app.json.JsonObject2;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import odata.AtomFormat;
import app.xml.XmlDocument;
import app.xml.XmlElement;

public class BatchProcessor
	implements MetadataProvider, Toggleable {

	/**
	 * Set by pingServer when the service answers with a session path.
	 */
	private String redirectUrl;
	private Metric serviceMetric;
	private Metric entityMetric;
	private Metric streamMetric;
	private CsdlContext csdlContext;
	private boolean loaded = false;
	private String serviceUrl = "";
	/**
	 * Accumulated elapsed microseconds.
	 */
	private long parseTime = 0L;
	private long writeTime = 0L;

	XmlElement fetchEntity(String url, DataType type, String responseText, Headers2 headers, RequestOptions2 req, HandleHolder hh) {
		if (url != null && Url.isRelativeUrl(StringValues.requireNonNull(url))) {
			url = CharBuffer2.concat2(this.getServiceUrl(), url);
		}

		// A supplied responseText skips the request and is parsed directly.
		if (responseText == null) {
			long tic = ElapsedTimer.elapsedMicros();
			HttpExchange request = this.createBatchRequest("GET", StringValues.requireNonNull(url), req);

			try {
				request.setRequestHeader("Accept", type.isBasic() || type.isComplex() || type.isBasicList() || type.isComplexList() ? "application/xml" : "application/atom+xml");
				this.addHeaders(request);
				this.processResponseWithHolder(request, headers, req, hh);

				int status = request.getStatus();

				if (status != 200) {
					// 204 means no entity and yields null. Any other non-200 status throws.
					if (status == 204) {
						return null;
					}

					throw this.buildServiceError(request);
				}

				responseText = request.getResponseText();
			}
			finally {
				this.setOnlineTimestamp(this.getOnlineTimestamp() + request.getRequestLength());
				this.setOfflineTimestamp(this.getOfflineTimestamp() + request.getResponseLength());

				try {
					this.closeRequest(request);
				}
				finally {
					long toc = ElapsedTimer.elapsedMicros();
					this.setFetchTimestamp(this.getFetchTimestamp() + (toc - tic));
				}
			}
		}

		String body = StringValues.requireNonNull(responseText);

		// An empty body yields null rather than a parse error.
		if (body.length() == 0) {
			return null;
		}

		long tic = ElapsedTimer.elapsedMicros();
		XmlElement xe = XmlDocument.parse(body).getRootElement();
		long toc = ElapsedTimer.elapsedMicros();
		this.setParseTime(this.getParseTime() + (toc - tic));
		return xe;
	}

	public void updateLink(EntityValue source, DataProperty p, EntityValue target, Headers2 outHeaders, RequestOptions2 req) {
		ServiceSettings settings = this.getRequestSettings();

		BatchChangeSet csr;

		// Local requests, and requests that are neither deferred nor restricted to batch, are sent
		// at once. All others are queued as a change set. The check that rejects collection-valued
		// properties runs only on the immediate path.
		if (req.isLocal() || (!req.isDeferred() && !settings.isBatchOnly())) {
			this.ensureLoaded();

			if (p.getType().isCollection()) {
				throw UsageException.of(CharBuffer2.concat5("The updateLink function cannot be used with one-to-many or many-to-many relationship '", p.getName(), "' in entity type '", source.getEntityType().getTypeName(), "'."));
			}

			this.fetchCsrfToken();
			EntitySet2 sourceEntitySet = this.getEntitySetInfo(source);
			ServiceSettings settings1 = this.getRequestSettings();
			BatchState batchState = this.getBatchState();
			boolean usePost = batchState.getHeaders().hasMethodHeader("PUT");

			// The link is sent directly unless a PUT would have to be tunnelled through a
			// method-override header (override header present, PUT required and override not
			// disabled). In that case control falls through and the change is queued in a change
			// set.
			if (req.isLocal() || !usePost || !settings1.requiresPut() || batchState.isOverrideDisabled()) {
				ParserContext ctx = new ServiceNameHolder(this).withEntitySet(sourceEntitySet).enableFlag();
				String linksName = p.getEscapedName();
				// Local root requests use relative paths, other local requests use the service
				// root path, and remote ones use the full service URL.
				String baseUrl = req.isLocal() ? (req.isRoot() ? "" : this.getServiceRootPath()) : this.getServiceUrl();
				// From version 400 the link is addressed as <property>/$ref, below it as
				// $links/<property>. For property Orders that gives entity URL + "/Orders/$ref" or
				// entity URL + "/$links/Orders".
				String nonBatchUrl = CharBuffer2.concat5(this.buildEntityUrl(baseUrl, source, ctx), ctx.getVersion() < 400 ? "/$links" : "", "/", linksName, ctx.getVersion() >= 400 ? "/$ref" : "");
				HttpExchange request;

				if (usePost) {
					request = this.createBatchRequest("POST", nonBatchUrl, req);
					request.setRequestHeader(batchState.getMethodHeader(), "PUT");
				}
				else {
					request = this.createBatchRequest("PUT", nonBatchUrl, req);
				}

				request = (HttpExchange)ObjectValues.requireNonNull(request);
				long tic = ElapsedTimer.elapsedMicros();

				try {
					if (!req.isNoPayload()) {
						String ctype = this.getAcceptType();
						request.setRequestHeader("Content-Type", ctype);
						this.addHeaders(request);
						request.setRequestText(this.isAtom() ? AtomFormat.writeEntry(target, ctx).toString() : JsonValueConverter.writeEntityReference(target, ctx).toString());
					}

					// Capturing headers copies the prepared request headers and returns without
					// sending anything.
					if (req.isCaptureHeaders()) {
						request.getRequestHeaders().copyTo(outHeaders);
						return;
					}

					// With no payload the request is not processed, yet checkLinkResponse still
					// runs.
					if (!req.isNoPayload()) {
						this.processResponse(request, outHeaders, req);
					}

					this.checkLinkResponse(request);
				}
				finally {
					// Timing is recorded for non-local requests only, both on the entity set cache
					// and on a per-property metric.
					if (!req.isLocal()) {
						long delta = ElapsedTimer.elapsedMicros() - tic;
						sourceEntitySet.getAnnotations().getCache().record(delta);
						Metric m = Metric.updateLinkTime(CharBuffer2.concat6("online:", this.getServiceRoot(), ".", sourceEntitySet.getEntityName(), "/", p.getName()));
						m.record(delta);
					}
				}

				return;
			}

			csr = new BatchChangeSet();
		}
		else {
			csr = new BatchChangeSet();
		}

		csr.addLinkChange(source, p, target, outHeaders, req);
		this.addToBatch(csr);
	}

	CharStream downloadStream(String url, Headers2 headers, RequestOptions2 req, Metric metric, Metric bytesMetric, Metric typeMetric) {
		String suffix = Url.isRelativeUrl(url) ? CharBuffer2.concat2(this.getServiceUrl(), url) : url;
		long tic = ElapsedTimer.elapsedMicros();
		HttpExchange request = this.createBatchRequest("GET", suffix, req);
		request.setResponseStreaming(this.getBatchState().isResponseStreaming());
		request.setRequestHeader("Accept", this.getAcceptHeader());
		this.addHeaders(request);
		this.processResponse(request, headers, req);

		if (request.getStatus() != 200) {
			throw this.buildServiceError(request);
		}

		// The request is not closed here. It is handed, with the start time and metrics, to the
		// returned stream.
		return createChangeSet(this, metric, bytesMetric, request, tic, request.getResponseStream(), typeMetric).takeOverDelegate();
	}

	public void uploadStream(EntityValue entity, StreamInfo stream, TextStream content, Headers2 helper, RequestOptions2 options) {
		this.ensureLoaded();

		if (!options.isLocal()) {
			this.fetchCsrfToken();
		}

		EntitySet2 sourceEntitySet = this.getEntitySetInfo(entity);
		EntityChecks.checkEntity(this.getCsdlContext(), this.getDefaultContext(), entity);
		EdmEntityType et = entity.getEntityType();
		ServiceSettings settings = this.getRequestSettings();
		BatchState batchState = this.getBatchState();
		boolean putOverride = batchState.getHeaders().hasMethodHeader("PUT");

		// Non-local uploads go into a change set when deferred, when uploads are batch-only, or
		// when PUT needs the method override. Otherwise the stream is uploaded directly.
		if (!options.isLocal() && (options.isDeferred() || settings.isUploadBatchOnly() || putOverride && settings.requiresPut() && !batchState.isOverrideDisabled())) {
			BatchChangeSet batchCs = new BatchChangeSet();
			batchCs.addLinkUpdate(entity, stream, content, helper, options);
			this.addToBatch(batchCs);
		}
		else {
			ParserContext pctx = this.getContext(sourceEntitySet).enableFlag();
			String ctype = "";
			String baseUrl = options.isLocal() ? (options.isRoot() ? "" : this.getServiceRootPath()) : this.getServiceUrl();
			// The target is the edit link, else the content ID appended to the base URL, else a
			// URL built from the entity.
			String id = stream.getEditLink();

			if (id == null) {
				id = stream.getContentId();
			}

			String path;

			if (id == null) {
				// the media resource of a media entity is addressed by $value, named streams by property name
				String suffix = et.isAbstract() && stream == entity.getNavigationCache() ? "$value" : StringUtils2.urlEncode(stream.getStreamProperty().getName());
				String eu = this.buildEntityUrl(baseUrl, entity, pctx);
				path = CharBuffer2.concat3(eu, "/", suffix);
			}
			else {
				path = CharBuffer2.concat2(baseUrl, id);
			}

			HttpExchange request;

			if (putOverride) {
				request = this.createBatchRequest("POST", path, options);
				request.setRequestHeader(batchState.getMethodHeader(), "PUT");
			}
			else {
				request = this.createBatchRequest("PUT", path, options);
			}

			request = (HttpExchange)ObjectValues.requireNonNull(request);
			Metric metric = et.isAbstract() && stream.getStreamProperty() == et.getMediaProperty() ? Metric.microseconds(CharBuffer2.concat4("online:", this.getServiceRoot(), "/", stream.getPath())) : Metric.create(CharBuffer2.concat4("online:", this.getServiceRoot(), "/", stream.getPath()));
			long tic = ElapsedTimer.elapsedMicros();

			try {
				if (!options.isNoPayload()) {
					// If-Match comes from the content's source tag, else the stream's entity tag.
					// No header is sent when both are null.
					String tag = content.getSource();
					if (tag == null) {
						tag = stream.getEntityTag();
					}

					if (tag != null) {
						request.setRequestHeader("If-Match", tag);
					}

					if (content instanceof ByteStream) {
						ByteStream bytesStream = (ByteStream)content;
						ctype = StringUtils.defaultIfNull(bytesStream.getContentType(), StringUtils.defaultIfNull(stream.getMediaType(), "application/binary"));

						// When only headers are captured, the content is read fully into memory
						// instead of being streamed.
						if (options.isCaptureHeaders()) {
							request.setRequestBinary(bytesStream.readAll());
						}
						else {
							request.setRequestByteStream(bytesStream);
						}
					}
					else {
						if (!(content instanceof CharStream)) {
							throw this.createMessageException("The content stream passed to DataService.uploadStream must have type ByteStream or CharStream.");
						}

						CharStream charStream = (CharStream)content;
						ctype = StringUtils.defaultIfNull(charStream.getContentType(), StringUtils.defaultIfNull(stream.getMediaType(), "text/plain;charset=utf-8"));

						if (options.isCaptureHeaders()) {
							request.setRequestBinary(ByteStream.ofEncoding(charStream).readAll());
						}
						else {
							request.setRequestCharStream(charStream);
						}
					}

					request.setRequestHeader("Content-Type", ctype);
					this.addHeaders(request);
				}

				if (options.isCaptureHeaders()) {
					request.getRequestHeaders().copyTo(helper);
					return;
				}

				if (!options.isNoPayload()) {
					request.setRequestStreaming(this.getBatchState().isRequestStreaming());
					this.processResponse(request, helper, options);
				}

				// The content is closed only after the exchange has completed. An exception thrown
				// earlier leaves closing to the caller.
				content.close();
				int status = request.getStatus();

				// Any 2xx status is accepted, unlike the 200-only checks elsewhere.
				if (status < 200 || status > 299) {
					throw this.buildServiceError(request);
				}

				// The response ETag, which may be null, and the content type used become the new
				// tag and media type of both the stream and the content.
				String tag = request.getResponseHeader("ETag");
				stream.setEntityTag(tag);
				stream.setMediaType(ctype);
				content.setSource(tag);
				content.setDescription(ctype);
			}
			finally {
				this.closeRequest(request);
				if (!options.isLocal()) {
					long toc = ElapsedTimer.elapsedMicros();
					long delta = toc - tic;
					metric.record(delta);
				}
			}
		}
	}

	public void pingServer(Headers2 outHeaders, RequestOptions2 options) {
		// Ping runs under the instance lock, so redirectUrl and the ping-method setting are
		// updated by one caller at a time.
		synchronized(this) {
			Ignore.value(options);
			ServiceSettings settingsx = this.getRequestSettings();
			String ac = settingsx.getPingAccept();
			String method = settingsx.getPingMethod();
			String path = StringUtils2.removePrefix(settingsx.getPingResource(), "/");
			String pingUrl = CharBuffer2.concat2(this.getServiceUrl(), path);
			HttpExchange request = this.createBatchRequest(method, pingUrl, options);
			long tic = ElapsedTimer.elapsedMicros();

			try {
				if (this.isDebugEnabled()) {
					this.logMessage("Pinging server...");
				}

				int attempt = 1;

				// At most two attempts. Every path through the loop body either continues once,
				// returns or throws.
				while (attempt <= 2) {
					request.setRequestHeader("Accept", ac);
					this.processResponse(request, outHeaders, options);
					int status = request.getStatus();
					String body = StringUtils2.trim(request.getResponseText());
					String cmedia = StringUtils2.lowerCase(StringUtils.nullToEmpty(request.getResponseHeader("Content-Type")));

					// On the first attempt, a 4xx or 5xx reply to HEAD switches to GET for this
					// and all later pings, since the setting is updated too. The old request is
					// closed and a new one created. Any other failing status is logged and then
					// thrown below.
					if (status >= 400 && status <= 599 && attempt == 1) {
						if (StringComparisons.isEqual(method, "HEAD")) {
							method = "GET";
							this.getLogger().fatal(CharBuffer2.concat5("Could not ping server at URL < ", pingUrl, " > using a HEAD request, falling back to ", "GET", " now. If you want to change this behavior, please use provider.serviceOptions.pingMethod to set another HTTP method or set provider.serviceOptions.pingResource to another resource path; if you do not need a security token, you can also disable this ping request by setting provider.serviceOptions.requiresToken to null."));
							settingsx.setPingMethod("GET");
							this.closeRequest(request);
							request = this.createBatchRequest("GET", pingUrl, options);
							attempt++;
							continue;
						}

						this.getLogger().fatal(CharBuffer2.concat5("Could not ping server at URL < ", pingUrl, " > using a ", method, " request. If you want to change this behavior, please use provider.serviceOptions.pingMethod to set another HTTP method or set provider.serviceOptions.pingResource to another resource path; if you do not need a security token, you can also disable this ping request by setting provider.serviceOptions.requiresToken to null."));
					}

					if (status != 200) {
						throw this.buildServiceError(request);
					}

					// A session redirect is taken only when the ping targets the service root
					// itself and the body is non-empty.
					if (path.length() == 0 && body.length() != 0) {
						String windowsServerRedirect;
						String localUrl;
						String localUrlx;
						if (StringUtils2.contains(ac, "json") && StringUtils2.contains(cmedia, "json")) {

							JsonValue jv = JsonValue.parse(body);
							if (!(jv instanceof JsonObject2)) {
								return;
							}

							String context = StringUtils.nullToEmpty(((JsonObject2)jv).optString("@odata.context"));

							// only a session segment "/(S(...))" in the returned path counts as a redirect
							if (StringUtils2.indexOf(context, "/(S(") == -1) {
								return;
							}

							if (this.isDebugEnabled()) {
								this.logMessage(CharBuffer2.concat2("Received session redirect: ", context));
							}

							windowsServerRedirect = StringUtils.nullToEmpty(Url.parse(context).getPath());
							windowsServerRedirect = StringUtils2.removeSuffix(windowsServerRedirect, "/$metadata");
							windowsServerRedirect = StringUtils2.removeSuffix(windowsServerRedirect, "/");
							windowsServerRedirect = CharBuffer2.concat2(windowsServerRedirect, "/");
							localUrl = Url.parse(this.serviceUrl).getOrigin();
							localUrlx = CharBuffer2.concat2(localUrl, windowsServerRedirect);
						} else {
							if (!StringUtils2.contains(ac, "xml") || !StringUtils2.contains(cmedia, "xml")) {
								return;
							}

							String context = XmlDocument.parse(body).getRootElement().getAttribute("xml:base");

							if (context == null || StringUtils2.indexOf(context, "/(S(") == -1) {
								return;
							}

							if (this.isDebugEnabled()) {
								this.logMessage(CharBuffer2.concat2("Received session redirect: ", context));
							}

							windowsServerRedirect = StringUtils.nullToEmpty(Url.parse(context).getPath());
							windowsServerRedirect = StringUtils2.removeSuffix(windowsServerRedirect, "/");
							windowsServerRedirect = CharBuffer2.concat2(windowsServerRedirect, "/");
							localUrl = Url.parse(this.serviceUrl).getOrigin();
							localUrlx = CharBuffer2.concat2(localUrl, windowsServerRedirect);
						}

						this.redirectUrl = localUrlx;
					}

					return;
				}
			} finally {
				try {
					this.closeRequest(request);
				} finally {
					long delta = ElapsedTimer.elapsedMicros() - tic;
					this.getPingServerTime().record(delta);
				}
			}

			return;
		}
	}

	boolean isAtom() {
		return this.getRequestSettings().getServerKind() == 1;
	}

	DataValue executeAction(BatchPart part, DataQuery query, RequestOptions2 options, String position) {
		String payload = part.getContent().getEncoding().readToString();
		Ignore.value(options);
		EntitySet2 targetSet = EntitySet2.UNKNOWN_SET;
		DataType type = DataType.UNKNOWN;
		MethodCall call = query.getFunctionImport();
		// A change-set action must carry a function import. Without one the batch response cannot
		// be mapped.
		if (call == null) {
			throw UsageException.of("Change set with action that has no method call in data query!");
		}
		else {
			FunctionDefinition fki = call.getMethod();
			DataType result = fki.getReturnType();
			targetSet = QueryOptionsDefaults.orDefault(fki.getTargetSet());

			DataValue result2;

			// An empty payload yields a null result. The response part is logged either way.
			if (payload.length() != 0) {
				ParserContext pctx = this.getContext(targetSet);
				boolean atom = this.isAtom();
				Headers2 headers = Headers2.EMPTY;
				RequestOptions2 defaults = RequestOptions2.DEFAULT;
				result2 = atom ? AtomFormat.readEntry(this.createResponseReader(null, result, payload, headers, defaults), result, pctx) : JsonValueConverter.readValue(this.executeGet(null, result, payload, headers, defaults), result, pctx);
			}
			else {
				result2 = null;
			}

			this.logBatchResponsePart(part, payload, position);
			return result2;
		}
	}

	String getAcceptHeader() {
		return this.isAtom() ? "application/atom+xml" : (this.getBatchSizeLimit() == 300 ? "application/json;odata=verbose" : "application/json");
	}

	final long getParseTime() {
		return this.parseTime;
	}

	public void processBatch(BatchRequestBuffer requests, Headers2 headers, RequestOptions2 options) {
		this.doProcessBatch(requests, headers, options);
	}

	final long getWriteTime() {
		return this.writeTime;
	}

	void processChangeSetResponse(BatchRequestBuffer requests, BatchPart responsePart, BatchChangeSet changeSet, MutableInt counter, String position) {
		MultipartReader reader = responsePart.getContent();
		int status = responsePart.getStatusCode();
		int changeCount = changeSet.getChangeCount();
		boolean singleFailure;

		// A non-multipart response is treated as the only part. A non-2xx status there is a
		// failure of the whole change set.
		if (!responsePart.isMultipart()) {
			if (status < 200 || status > 299) {
				singleFailure = true;
			}
			else {
				String contentType = responsePart.getHeaders().get("Content-Type");
				if (this.getRequestSettings().isWarnNonStandard()) {
					this.getLogger().fatal(CharBuffer2.concat2(CharBuffer2.concat4("Detected non-standard OData server behaviour; found Content-Type ", contentType, " for change set success response (status ", IntegerFormat.toDecimalString(status)), "), expected Content-Type multipart/mixed."));
				}

				singleFailure = false;
			}
		}
		else {
			singleFailure = false;
		}

		int resultCount = 0;
		int resultIdx = 0;
		BatchPart part;
		int partStatus;

		while (true) {
			BatchPart next;
			if (responsePart.isMultipart()) {
				next = reader.nextPart();
			}
			else {
				next = responsePart;
			}

			if (next == null) {
				// A short or long part count is reported for the whole batch. This is skipped when
				// a single non-multipart failure already stands for the change set.
				if (resultCount != changeCount && !singleFailure) {
					this.propagateFailure(requests, this.createMessageException(CharBuffer2.concat3(CharBuffer2.concat2("OData Batch Error: change count = ", IntegerFormat.toDecimalString(changeCount)), ", result count = ", IntegerFormat.toDecimalString(resultCount))));
				}

				return;
			}

			resultCount++;
			part = (BatchPart)ObjectValues.requireNonNull(next);
			partStatus = part.getStatusCode();
			changeSet.setStatus(partStatus);
			changeSet.setError(null);

			// The first non-2xx part stops the loop. The whole change set is then treated as
			// failed below.
			if (partStatus < 200 || partStatus > 299) {
				break;
			}

			// the Content-ID's last dot-separated segment gives the 1-based position of the change
			int contentId = NullableInts.unboxOrZero(NumberParser.toNullableInt(StringUtils.defaultIfNull(StringUtils2.substringAfterLast(StringUtils.nullToEmpty(part.getContentId()), "."), "0")));

			if (contentId == 0) {
				if (this.getRequestSettings().isWarnNonStandard() && this.getBatchSizeLimit() >= 400) {
					this.getLogger().fatal("Detected non-standard OData server behaviour (missing Content-ID in change set response); assuming that the response ordering matches the request ordering.");
				}

				// Falls back to response order: resultIdx counts only successful parts seen so
				// far, so the first such part maps to change 1.
				contentId = resultIdx + 1;
			}

			String partPosition = CharBuffer2.concat3(position, ".", IntegerFormat.toDecimalString(contentId));
			int changeIdx = contentId - 1;
			RequestOptions2 boundReq = changeSet.getOptions(resultIdx);

			if (boundReq.getResponseHeaders() != null) {
				this.copyResponseHeaders(part.getHeaders(), boundReq);
			}

			if (changeSet.isAction(changeIdx)) {
				DataQuery query = changeSet.getQuery(changeIdx);
				DataValue value = this.executeAction(part, query, changeSet.getOptions(changeIdx), partPosition);
				changeSet.setResult(query, new ChangeResult(query, value, partStatus));
			}
			else if (changeSet.isEntityChange(changeIdx)) {
				EntityValue entity = changeSet.getEntity(changeIdx);
				EdmEntityType entityType = entity.getEntityType();
				RequestOptions2 entityOptions = changeSet.getOptions(changeIdx);
				boolean pendingPatch = entity.hasPendingPatch();
				this.processEntityResponse(part, entity, entityOptions, partPosition);

				// a created media entity with pending properties is followed by the response to its patch
				if (entity.isMediaCreate() && entityType.isAbstract() && pendingPatch) {
					BatchPart patchPart = reader.nextPart();
					if (patchPart == null) {
						throw this.createMessageException("Missing patch response following createMedia response in change set!");
					}

					entity.setPendingPatch(false);
					entity.setPatchResponse(true);
					this.processEntityResponse(patchPart, entity, entityOptions, CharBuffer2.concat2(partPosition, "B"));
					entity.setPendingPatch(true);
				}
			}
			else {
				// The body of any other kind of change is drained so the reader can advance to the
				// next part.
				Ignore.result(part.getContent().readAllBytes());
			}

			resultIdx++;
		}

		if (responsePart.isMultipart()) {
			String contentType = part.getHeaders().get("Content-Type");
			if (this.getRequestSettings().isWarnNonStandard()) {
				this.getLogger().fatal(CharBuffer2.concat2(CharBuffer2.concat4("Detected non-standard OData server behaviour; found Content-Type ", contentType, " for change set failure response (status ", IntegerFormat.toDecimalString(partStatus)), "), expected Content-Type application/http."));
			}
		}

		// A synthetic exchange carries the failed part's status, text and body, so that
		// buildServiceError can be reused for batch parts.
		HttpExchange failedRequest = new HttpExchange();
		failedRequest.setStatus(partStatus);
		failedRequest.setStatusText(part.getStatusText());
		failedRequest.setResponseText(part.getContent().getEncoding().readToString());
		DataServiceException error = this.buildServiceError(failedRequest);
		changeSet.setError(error);
		counter.set(1);

		// Only action changes receive a ChangeResult carrying the error. Other changes see the
		// failure only through the change set's error.
		for (int changeIdx = 0; changeIdx < changeCount; changeIdx++) {
			if (changeSet.isAction(changeIdx)) {
				DataQuery query = changeSet.getQuery(changeIdx);
				changeSet.setResult(query, new ChangeResult(query, null, partStatus, error));
			}
		}
	}

}
