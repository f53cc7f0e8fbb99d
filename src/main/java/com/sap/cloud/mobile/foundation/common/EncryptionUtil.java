package com.sap.cloud.mobile.foundation.common;

import android.content.Context;

import java.util.HashMap;

import javax.crypto.Cipher;

/**
 * <p>
 * A wrapper utility providing various methods wrapping a KeyStoreCipher
 * </p>
 * <p>
 * Before using the util, developers are required to call {@link EncryptionUtil#initialize(Context)} to set up the default handler.
 * </p>
 */
public class EncryptionUtil {

    private static Context context;

    private static HashMap<String, KeyStoreCipher> cache = new HashMap<>();

    private synchronized static boolean isInitialized(String id) {
        return cache.containsKey(id);
    }
    
    /**
     * Changes the passcode of the existing encrypted entry.
     *
     * @param id the id of an entry
     * @param oldPasscode The old passcode
     * @param newPasscode The new passcode
     * @throws IllegalStateException if the current state is NO_PASSCODE or an uninitialized state
     */
    public synchronized static void changePasscode(String id, final char[] oldPasscode, final char[] newPasscode) {
        KeyStoreCipher handler = getHandler(id);
        handler.changePasscode(oldPasscode, newPasscode);
    }

    /**
     * Delete all of the data of the handler.
     *
     * @param id the id of an entry
     * @throws EncryptionError if the Android Key Store entry cannot be deleted
     */
    public synchronized static void delete(String id) throws EncryptionError {
        KeyStoreCipher handler = getHandler(id);
        handler.reset();
        cache.remove(id);
    }

    /**
     * Store the component key again with the passcode and remove the biometric entry.
     *
     * @param id the id of an entry
     * @param passcode The passcode
     * @throws IllegalStateException if the current state is INIT, NO_PASSCODE or PASSCODE_ONLY
     */
    public synchronized static void setPasscode(String id, final char[] passcode) {
        KeyStoreCipher handler = getHandler(id);
        handler.setPasscode(passcode);
    }

    /**
     * Transition to a biometric key encrypted component key state.
     *
     * @param id the id of an entry
     * @param passcode The passcode
     * @param cipher The biometric cipher
     * @throws IllegalStateException if the current state is PASSCODE_BIOMETRIC
     */
    public synchronized static void setBiometricKey(String id, final char[] passcode, final Cipher cipher) {
        KeyStoreCipher handler = getHandler(id);
        handler.setBiometricKey(passcode, cipher);
    }

    /**
     * Protects the automatically generated key, or a newly generated one, with a passcode.
     *
     * @param id the id of an entry
     * @param passcode passcode to be used to derive
     * @throws IllegalStateException if the current state is either PASSCODE_ONLY or BIOMETRIC
     */
    public synchronized static void createPasscodeKey(String id, final char[] passcode) {
        KeyStoreCipher handler = getHandler(id);
        handler.createPasscodeKey(passcode, true);
    }

    /**
     * Get a randomly generated key. A key is generated if none is stored yet.
     *
     * @param id the id of an entry
     * @return a randomly generated key
     * @throws IllegalStateException if the current state is either PASSCODE_ONLY or BIOMETRIC
     * @throws EncryptionError for failures in key generation
     */
    public synchronized static byte[] getAutoKey(String id) throws EncryptionError {
        KeyStoreCipher handler = getHandler(id);
        return handler.getAutoKey();
    }

    /**
     * Return the component key by using given cipher in encrypted state.
     *
     * @param id the id of an entry
     * @param cipher The biometric cipher
     * @return the component key
     * @throws IllegalStateException if the current state is INIT, NO_PASSCODE or PASSCODE_ONLY
     */
    public synchronized static byte[] getKeyWithCipher(String id, final Cipher cipher) {
        KeyStoreCipher handler = getHandler(id);
        return handler.getKeyWithCipher(cipher);
    }

    /**
     * Return the component key by using given passcode in the user provided passcode state.
     *
     * @param id the id of an entry
     * @param passcode string representation of a passcode provided by a user
     * @return the component key
     */
    public synchronized static byte[] getKey(String id, char[] passcode) {
        KeyStoreCipher handler = getHandler(id);
        return handler.getKey(passcode, true);
    }

    private synchronized static KeyStoreCipher getHandler(String id) {
        if (id.isEmpty()) {
            throw new IllegalArgumentException("Empty alias.");
        }

        if (context == null) {
            throw new IllegalStateException("Null context, call EncryptionUtil.initialize(Context).");
        }

        if (!isInitialized(id)) {
            cache.put(id, new KeyStoreCipher(context, id));
        }

        return cache.get(id);
    }

    /**
     * Get the encryption state.
     * 
     * @param id the id of an entry
     * @return an instance of {@link EncryptionState}
     */
    public synchronized static EncryptionState getState(String id) {
        if (id.isEmpty()) {
            throw new IllegalArgumentException("Empty alias.");
        }
        KeyStoreCipher handler = getHandler(id);
        return handler.getState();
    }

    /**
     * Initialize the util with an Android context. There is no need to invoke this method twice.
     *
     * @param context Android context
     */
    public synchronized static void initialize(Context context) {
        EncryptionUtil.context = context.getApplicationContext();
    }
}
