package com.sap.cloud.mobile.odata;

import batch.Headers2;
import batch.HttpExchange;

/**
 * Request options. v is the shared default, which cannot be changed (md).
 */
public class ld {
    public static final ld v = new md();

    private boolean a = true;
    private a4_2 b;
    private Object c;
    private String d;
    private String e;
    private boolean f = true;
    private boolean i;
    private n9_2 j;
    private p9_2 k;
    private boolean o;
    private UpdateMode q = UpdateMode.MERGE;
    private String u;
    private boolean x0;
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
    private Headers2 customHeaders;

    /**
     * A changeable copy.
     */
    ld z() {
        ld copy = new ld();
        copy.a = a;
        copy.b = b;
        copy.c = c;
        copy.d = d;
        copy.e = e;
        copy.f = f;
        copy.i = i;
        copy.j = j;
        copy.k = k;
        copy.o = o;
        copy.q = q;
        copy.u = u;
        copy.x0 = x0;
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

    /**
     * A copy with the given custom value (E).
     */
    ld b(Object value) {
        ld copy = z();
        copy.c = value;
        return copy;
    }

    /**
     * A copy with the given change set.
     */
    ld c(Object value) {
        ld copy = z();
        copy.j = (n9_2) value;
        return copy;
    }

    public void C(boolean value) {
        a = value;
    }

    public boolean g() {
        return a;
    }

    public void D(a4_2 value) {
        b = value;
    }

    public a4_2 h() {
        return b;
    }

    public void E(Object value) {
        c = value;
    }

    public Object l() {
        return c;
    }

    public void F(String value) {
        d = value;
    }

    public String m() {
        return d;
    }

    public void G(String value) {
        e = value;
    }

    public String n() {
        return e;
    }

    public void H(boolean value) {
        f = value;
    }

    public boolean p() {
        return f;
    }

    public void I(boolean value) {
        i = value;
    }

    public boolean r() {
        return i;
    }

    public void J(n9_2 value) {
        j = value;
    }

    public n9_2 s() {
        return j;
    }

    public void K(p9_2 value) {
        k = value;
    }

    public p9_2 t() {
        return k;
    }

    public void L(boolean value) {
        o = value;
    }

    public boolean v() {
        return o;
    }

    public void M(UpdateMode value) {
        q = value;
    }

    public UpdateMode w() {
        return q;
    }

    public void N(String value) {
        u = value;
    }

    public String x() {
        return u;
    }

    public void O(boolean value) {
        x0 = value;
    }

    public boolean y() {
        return x0;
    }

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
        return this instanceof md ? new ld() : z();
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

    /**
     * True for a request the provider makes for itself (such as the client registration).
     */
    public boolean isInternalRequest() {
        return internalRequest;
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
    public Headers2 getCustomHeaders() {
        return customHeaders;
    }

    public void setCustomHeaders(Headers2 value) {
        customHeaders = value;
    }
}
