/*
 * Defines a checked exception for encryption failures that can wrap the underlying cause.
 */
package com.sap.cloud.mobile.foundation.common;

/**
 * A checked exception for encryption errors.
 *
 */
public final class EncryptionError extends Exception {

    public EncryptionError(String message) {
        super(message);
    }

    public EncryptionError(String message, Throwable cause) {
        super(message, cause);
    }
}
