package com.sap.cloud.mobile.foundation.authentication;

import android.os.Looper;

/**
 * Internal utility for ensuring thread safety
 */
class ThreadSafety
{
    static final class CalledFromWrongThreadException extends RuntimeException
    {
        CalledFromWrongThreadException(String message)
        {
            super(message);
        }
    }

    /**
     * Throws the unchecked CalledFromWrongThreadException on the main looper thread. Call it first
     * in methods that block.
     */
    static void assertNotMainThread()
    {
        if (Looper.getMainLooper().isCurrentThread())
        {
            throw new CalledFromWrongThreadException("Method must be called on a worker thread.");
        }
    }
}
