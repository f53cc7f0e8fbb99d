package batch;

abstract class NullableHeaders {
    /**
     * Null becomes the shared EMPTY instance, so callers never have to check for null.
     */
    public static Headers2 nullToEmpty(Headers2 headers) {
        return headers == null ? Headers2.EMPTY : headers;
    }
}
