package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.os.Bundle;

/**
 * An Activity that receives OTP response URIs. As no listener is registered, it logs an error
 * and finishes immediately.
 */
public class OtpResponseActivity extends Activity {
    private static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(OtpResponseActivity.class);

    // Lock guarding the listener state.
    private static Object listenerLock = new Object();

    /**
     * Every launch ends in finish(), whatever the incoming URI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("OtpResponseActivity onCreate invoked.");

        // The static lock is shared by all instances; nothing inside the block reads or changes
        // shared state.
        synchronized (listenerLock) {
            // There is no listener waiting for an OTP response.
            logger.error("OtpResponseActivity onCreate called, but there is no active listener.");
        }
        finish();
    }

}
