package com.sap.cloud.mobile.foundation.common;

/**
 * How a secure store's encryption key is protected: not initialized yet, without a passcode, by a
 * passcode only, or by a passcode and biometrics.
 */
public enum EncryptionState {
    INIT,
    NO_PASSCODE,
    PASSCODE_ONLY,
    PASSCODE_BIOMETRIC
}
