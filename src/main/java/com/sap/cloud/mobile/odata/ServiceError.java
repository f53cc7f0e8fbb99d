package com.sap.cloud.mobile.odata;

/**
 * Error answer of a service: code, message (and its language), target, details, inner error.
 */
public class ServiceError {
    private String code;
    private String message;
    private String language;
    private String target;
    private ServiceErrorList details = ServiceErrorList.X;
    private String innerError;
    private String contentId;
    private Object extra;

    public final String a() {
        return code;
    }

    public final ServiceErrorList b() {
        return details;
    }

    public final String c() {
        return message;
    }

    public final String d() {
        return target;
    }

    public final String e() {
        return innerError;
    }

    public final void g(String value) {
        code = value;
    }

    public final void i(ServiceErrorList value) {
        details = value;
    }

    public final void j(String value) {
        innerError = value;
    }

    public final void k(String value) {
        language = value;
    }

    public final void l(String value) {
        message = value;
    }

    public final void n(String value) {
        target = value;
    }

    public final String m() {
        return language;
    }

    /**
     * Content-ID of the batch request the error answers (@Core.ContentID), or null.
     */
    public final String getContentId() {
        return contentId;
    }

    public final void setContentId(String value) {
        contentId = value;
    }

    /**
     * The whole error document as the service sent it (a JSON object or an XML element).
     */
    public final Object getExtra() {
        return extra;
    }

    public final void setExtra(Object value) {
        extra = value;
    }
}
