/*
 * Returns the shared Headers.EMPTY for null, otherwise the given headers.
 */
package batch;

abstract class NullableHeaders {
    public static Headers nullToEmpty(Headers headers) {
        return headers == null ? Headers.EMPTY : headers;
    }
}
