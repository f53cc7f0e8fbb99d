package com.sap.cloud.mobile.foundation.authentication;

import java.io.IOException;

/**
 * An OAuth2Exception indicates an error during the OAuth authentication flow.
 */
public class OAuth2Exception extends IOException
{
    /**
     * Package-visible and set once in the constructor; none of them is checked for null.
     */
    String error;
    String requestUri;
    String errorDescription;
    String errorDetails;

    /**
     * Creates an exception that indicates an error during the OAuth authentication flow.
     * @param error - the error, also used as the exception message.
     * @param requestUri - The URI of the OAuth request.
     * @param errorDescription - The description of the error.
     * @param errorDetails - additional info about the error.
     */
    public OAuth2Exception(String error, String requestUri, String errorDescription,String errorDetails)
    {
        // The error doubles as the message. As an IOException, it is caught by ordinary I/O error
        // handling.
        super(error);
        this.error = error;
        this.requestUri = requestUri;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }
}
