package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import batch.Headers;
import batch.HttpExchange;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.TypeNames;

public class ld
{
	public static final ld v = new ImmutableRequestOptions();

	public static ld copyOf(ld options)
	{
		return NullableDefaults.withDefault(options);
	}

	/**
	 * Argument order must match the call in copy. cacheKey, cacheSuffix, flagR and flagS are not
	 * passed in and keep their defaults in the result.
	 */
	private static ld create(Object body, boolean flagF, String textE, SyncQueue handler, Object headersCapture, GuidValue guidValue, boolean flagB, String textD, boolean flagJ, boolean flagM, UpdateMode updateMode, boolean flagQ, GlobalDateTime dateTimeValue, String textL, boolean defaultFlag, boolean flagG, boolean bodyFlag)
	{
		ld result = new ld();

		result.body = body;
		result.H(flagF);
		result.G(textE);
		result.D(handler);
		// This goes through the setter, so the HttpHeaders type check runs again on the copied
		// value.
		result.E(headersCapture);
		result.K(guidValue);
		result.C(flagB);
		result.F(textD);
		result.L(flagJ);
		result.O(flagM);
		result.M(updateMode);
		result.flagQ = flagQ;
		result.J(dateTimeValue);
		result.N(textL);
		result.defaultFlag = defaultFlag;
		result.I(flagG);
		result.bodyFlag = bodyFlag;

		return result;
	}

	private String cacheKey;
	private String cacheSuffix;

	public ld()
	{
	}

	boolean isFlagQ()
	{
		return this.flagQ;
	}

	public void C(boolean value)
	{
		this.flagB = value;
	}

	public void D(SyncQueue handler)
	{
		this.handler = handler;
	}

	/**
	 * null is accepted and clears the capture. Any other value must have a class name ending in
	 * HttpHeaders; the check runs before the field is assigned.
	 */
	public void E(Object value)
	{
		if (value != null)
		{
			String type = TypeNames.nameOf(value);

			if (!StringFunctions.endsWith(type, "HttpHeaders"))
				Assertions.fail(CharBufferBase.concat5("Cannot capture response headers into an object of type: ", type, " (expected an instance of ", "HttpHeaders", ")!"));
		}

		this.headersCapture = value;
	}

	public void F(String value)
	{
		this.textD = value;
	}

	public void G(String value)
	{
		this.textE = value;
	}

	public void H(boolean value)
	{
		this.flagF = value;
	}

	public void I(boolean value)
	{
		this.flagG = value;
	}

	public void J(GlobalDateTime value)
	{
		this.dateTimeValue = value;
	}

	public void K(GuidValue value)
	{
		this.guidValue = value;
	}

	public void L(boolean value)
	{
		this.flagJ = value;
	}

	public void M(UpdateMode mode)
	{
		this.updateMode = mode;
	}

	public void N(String value)
	{
		this.textL = value;
	}

	public void O(boolean value)
	{
		this.flagM = value;
	}

	/**
	 * Sets flagJ as well as bodyFlag. A null value still counts as a body, because hasBody reads
	 * the flags, not the value.
	 */
	ld b(Object value)
	{
		this.bodyFlag = true;
		this.body = value;
		this.flagJ = true;

		return this;
	}

	/**
	 * Leaves flagJ unchanged. Both this and withBody write the same body field, so the later call
	 * decides the body.
	 */
	ld c(Object value)
	{
		this.defaultFlag = true;
		this.body = value;

		return this;
	}

	ld z()
	{
		ld copy = create(this.getBody(), this.p(), this.n(), this.h(), this.l(), this.t(), this.g(), this.m(), this.v(), this.y(), this.w(), this.isFlagQ(), this.s(), this.x(), this.hasDefaultFlag(), this.r(), this.hasBodyFlag());
		// The online provider's own settings go with the copy as well.
		copy.offline = offline;
		copy.emptyRoot = emptyRoot;
		copy.deferred = deferred;
		copy.captureOnly = captureOnly;
		copy.skipTransport = skipTransport;
		copy.compactJson = compactJson;
		copy.returnMinimal = returnMinimal;
		copy.forceUpdate = forceUpdate;
		copy.forLinks = forLinks;
		copy.noCache = noCache;
		copy.internalRequest = internalRequest;
		copy.requestContext = requestContext;
		copy.cookieValue = cookieValue;
		copy.cookieHeader = cookieHeader;
		copy.customHeaders = customHeaders;
		return copy;
	}

	final String getCacheKey()
	{
		return this.cacheKey;
	}

	final String getCacheSuffix()
	{
		return this.cacheSuffix;
	}

	public boolean g()
	{
		return this.flagB;
	}

	public SyncQueue h()
	{
		return this.handler;
	}

	/**
	 * True after either withBody or withDefault, even if the value passed was null.
	 */
	boolean hasBody()
	{
		return this.defaultFlag || this.bodyFlag;
	}

	boolean hasBodyFlag()
	{
		return this.bodyFlag;
	}

	boolean hasDefaultFlag()
	{
		return this.defaultFlag;
	}

	public Object l()
	{
		return this.headersCapture;
	}

	public String m()
	{
		return this.textD;
	}

	public String n()
	{
		return this.textE;
	}

	Object getBody()
	{
		return this.body;
	}

	public boolean p()
	{
		return this.flagF;
	}

	final boolean isFlagR()
	{
		return this.flagR;
	}

	public boolean r()
	{
		return this.flagG;
	}

	public GlobalDateTime s()
	{
		return this.dateTimeValue;
	}

	public GuidValue t()
	{
		return this.guidValue;
	}

	final boolean isFlagS()
	{
		return this.flagS;
	}

	public boolean v()
	{
		return this.flagJ;
	}

	public UpdateMode w()
	{
		return this.updateMode;
	}

	public String x()
	{
		return this.textL;
	}

	public boolean y()
	{
		return this.flagM;
	}

	ld markFlagQ()
	{
		this.flagQ = true;

		return this;
	}

	/**
	 * flagB and flagF default to true and updateMode to MERGE; copy keeps these values from the
	 * source.
	 */
	private boolean flagB = true;
	private Object body;
	private boolean bodyFlag;
	private boolean defaultFlag;
	private SyncQueue handler = null;
	private Object headersCapture = null;
	private String textD = null;
	private String textE = null;
	private boolean flagF = true;
	private boolean flagG = false;
	private GlobalDateTime dateTimeValue = null;
	private GuidValue guidValue = null;
	private boolean flagJ = false;
	private UpdateMode updateMode = UpdateMode.MERGE;
	private String textL = null;
	private boolean flagM = false;
	private boolean flagQ;
	private boolean flagR;
	private boolean flagS;

	/**
	 * A copy whose request is only captured into the given exchange (built, not sent): the batch
	 * writer copies it into a batch part.
	 */
	public ld withCapture(HttpExchange exchange) {
		ld copy = changeable();
		copy.requestContext = exchange;
		copy.captureOnly = true;
		copy.offline = true;
		return copy;
	}

	/**
	 * A copy whose request is the given exchange, which already holds the server's response (a
	 * batch response part): it is neither built nor sent again, only its response is applied.
	 */
	public ld withExchange(HttpExchange exchange) {
		ld copy = changeable();
		copy.requestContext = exchange;
		copy.skipTransport = true;
		copy.offline = true;
		return copy;
	}

	private ld changeable() {
		// The shared default cannot be copied (md), but it holds only the defaults.
		return this instanceof ImmutableRequestOptions ? new ld() : z();
	}

	/**
	 * The exchange given by withCapture or withExchange, or null.
	 */
	public HttpExchange getRequestContext() {
		return requestContext;
	}

	/**
	 * True when the request is the exchange of getRequestContext rather than a new one.
	 */
	public boolean isDirect() {
		return requestContext != null;
	}

	/**
	 * True when the request is part of a batch (or captured for one): relative URL, no timing.
	 */
	public boolean isOffline() {
		return offline;
	}

	public void setOffline(boolean value) {
		offline = value;
	}

	/**
	 * With isOffline, the relative URL has an empty root instead of the service root path.
	 */
	public boolean isEmptyRoot() {
		return emptyRoot;
	}

	public void setEmptyRoot(boolean value) {
		emptyRoot = value;
	}

	/**
	 * True when a change is queued in a batch change set instead of being sent at once.
	 */
	public boolean isDeferred() {
		return deferred;
	}

	public void setDeferred(boolean value) {
		deferred = value;
	}

	/**
	 * True when the request is built but not sent (see withCapture).
	 */
	public boolean isCaptureOnly() {
		return captureOnly;
	}

	/**
	 * True when the request already holds its response (see withExchange).
	 */
	public boolean isSkipTransport() {
		return skipTransport;
	}

	public boolean isCompactJson() {
		return compactJson;
	}

	public void setCompactJson(boolean value) {
		compactJson = value;
	}

	/**
	 * True when the server is asked to answer a change without the entity (Prefer: return=minimal).
	 */
	public boolean isReturnMinimal() {
		return returnMinimal;
	}

	public void setReturnMinimal(boolean value) {
		returnMinimal = value;
	}

	/**
	 * True when an entity is updated even if no property has changed.
	 */
	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(boolean value) {
		forceUpdate = value;
	}

	/**
	 * True when a query asks for the links ($ref) of its entities.
	 */
	public boolean isForLinks() {
		return forLinks;
	}

	public void setForLinks(boolean value) {
		forLinks = value;
	}

	/**
	 * True when metadata is fetched from the server even where a cached copy exists.
	 */
	public boolean isNoCache() {
		return noCache;
	}

	public void setNoCache(boolean value) {
		noCache = value;
	}

	public void setInternalRequest(boolean value) {
		internalRequest = value;
	}

	public String getCookieValue() {
		return cookieValue;
	}

	public void setCookieValue(String value) {
		cookieValue = value;
	}

	public String getCookieHeader() {
		return cookieHeader;
	}

	public void setCookieHeader(String value) {
		cookieHeader = value;
	}

	/**
	 * Headers added to this request only.
	 */
	public Headers getCustomHeaders() {
		return customHeaders;
	}

	public void setCustomHeaders(Headers value) {
		customHeaders = value;
	}

	private boolean offline;
	private boolean emptyRoot;
	private boolean deferred;
	private boolean captureOnly;
	private boolean skipTransport;
	private boolean compactJson;
	private boolean returnMinimal;
	private boolean forceUpdate;
	private boolean forLinks;
	private boolean noCache;
	private boolean internalRequest;
	private HttpExchange requestContext;
	private String cookieValue;
	private String cookieHeader;
	private Headers customHeaders;
}
