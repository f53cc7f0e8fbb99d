package com.sap.cloud.mobile.foundation.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import lombok.SneakyThrows;

/**
 * <p>
 * A cipher utility keeping a component key in the shared preferences of the application. Depending on the current
 * {@link EncryptionState} the component key is encrypted with an Android Key Store key, with a key derived from a passcode,
 * or with a cipher supplied for biometric unlock.
 * </p>
 *
 * The Android Key Store entry of a service is named ${alias}.
 * <p>
 *
 * The following shared preference entries are used, each together with an "_i_v" entry:
 * <ul>
 * <li>${alias}_s</li>
 * <li>${alias}p_chk</li>
 * <li>${alias}init_iv_verifier</li>
 * <li>${alias}_auto_key</li>
 * <li>${alias}_pCode_key</li>
 * <li>${alias}_b_m_pCode_key</li>
 * </ul>
 */
final class KeyStoreCipher {

    private final static org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(KeyStoreCipher.class);

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String PASSWORD_KEY_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final int PASSWORD_KEY_LENGTH = 256;
    private static final int TAG_LENGTH_BITS = 128;
    private static final int IV_SIZE = 12;
    private static final int KEY_BYTES = 32;
    private static final int PASSCODE_SALT_BYTES = 32;
    private static final int ITERATION_BYTES = 4;
    private static final int PASSCODE_ITERATIONS = 1300000;

    private static final String IV_SUFFIX = "_ci_iv";
    private static final String SHARED_PREFERENCES = "_sharedPreference##";
    private static final String BIOMETRIC_ALIAS_SUFFIX = "_biometric";
    private static final String SALT_ALIAS_SUFFIX = "_s";
    private static final String VERIFIER_ALIAS_SUFFIX = "p_chk";
    private static final String IV_VERIFIER_SUFFIX = "init_iv_verifier";
    private static final String AUTO_KEY_SUFFIX = "_auto_key";
    private static final String PASSCODE_KEY_SUFFIX = "_pCode_key";
    private static final String PASSCODE_BIOMETRIC_KEY_SUFFIX = "_b_m_pCode_key";

    private String alias;
    private String ivAlias;

    private SharedPreferences preferences;

    private String biometricAlias;
    private boolean strongBoxBacked;

    private final EncryptedEntry autoKeyEntry;
    private final EncryptedEntry saltEntry;
    private final EncryptedEntry verifierEntry;
    private final EncryptedEntry passcodeEntry;
    private final EncryptedEntry biometricEntry;

    private EnumMap<EncryptionState, EncryptedEntry> stateMap = new EnumMap<>(EncryptionState.class);

    private static KeyStore keyStore = null;

    static {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (NoSuchAlgorithmException | KeyStoreException | IOException | CertificateException e) {
            LOGGER.error("Unexpected Exception in {}", " key store initialization", e);
        }
    }

    /**
     * An encrypted message with a secret key.
     */
    class EncryptedEntry {

        /**
         * Alias of the encrypted entry.
         */
        private String alias;

        /**
         * IV alias of the encrypted entry.
         */
        private String ivAlias;

        /**
         * Aliases to be deleted.
         */
        private List<String> aliases = new ArrayList<>();

        /**
         * Dependencies of the encrypted entry.
         */
        private EncryptedEntry[] dependencies;

        /**
         * Create an encrypted entry identity.
         *
         * @param alias The alias of the encrypted value
         * @param state The state which the encrypted value belongs to
         * @param dependencies Dependencies between entries
         */
        EncryptedEntry(String alias, EncryptionState state, EncryptedEntry... dependencies) {
            this.alias = alias;
            this.dependencies = dependencies.clone();
            ivAlias = alias + "_i_v";

            aliases.add(this.alias);
            aliases.add(this.ivAlias);
            if (state != null) {
                stateMap.put(state, this);
            }
        }

        /**
         * Decrypt encrypted bytes with an Android key store key.
         *
         * @return decrypted bytes
         * @throws EncryptionError For encryption library or key access failures
         */
        @SneakyThrows
        private byte[] decryptWithKeyStore() {
            try {
                Cipher cipher = createKeyStoreCipher(false);
                return cipher.doFinal(readValue());
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                throw new EncryptionError("Failed to decrypt", e);
            }
        }

        /**
         * Decrypt encrypted bytes with a secret key.
         *
         * @param key The secret key
         * @return decrypted bytes
         * @throws EncryptionError For encryption library or key access failures
         */
        @SneakyThrows
        private byte[] decryptWithKey(Key key) {
            try {
                Cipher cipher = createCipher(key, false);
                return cipher.doFinal(readValue());
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                throw new EncryptionError("Failed to decrypt with a secret key", e);
            }
        }

        /**
         * Decrypt bytes with the supplied cipher.
         *
         * @param cipher The cipher
         * @return decrypted bytes
         * @throws EncryptionError For encryption library or key access failures
         */
        @SneakyThrows
        private byte[] decryptWithCipher(Cipher cipher) {
            try {
                return cipher.doFinal(readValue());
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                throw new EncryptionError("Failed to decrypt with the provided cipher", e);
            } catch (IllegalStateException e) {
                throw new EncryptionError("Encryption cipher is used for decryption.", e);
            }
        }

        /**
         * Encrypt bytes with a secret key, reusing the stored IV or generating a new one.
         *
         * @param key The secret key
         * @param bytes The bytes to be encrypted
         * @throws EncryptionError For encryption library or key access failures
         */
        @SneakyThrows
        private void encryptWithKey(Key key, byte[] bytes) {
            try {
                Cipher cipher = createCipher(key, true);
                byte[] encryptedBytes = cipher.doFinal(bytes);
                writeValue(encryptedBytes);
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                throw new EncryptionError("Failed to encrypt with a secret key.", e);
            }
        }

        /**
         * Encrypt bytes with the supplied cipher.
         *
         * @param cipher The cipher
         * @param bytes The bytes to be encrypted
         * @throws EncryptionError For encryption library or key access failures
         */
        @SneakyThrows
        private void encryptWithCipher(Cipher cipher, byte[] bytes) {
            try {
                byte[] encryptedBytes = cipher.doFinal(bytes);
                writeValue(encryptedBytes);
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                throw new EncryptionError("Failed to encrypt with the provided cipher", e);
            }
        }

        /**
         * Encrypt bytes with a newly generated Android key store key, reusing the stored IV or generating a new one.
         *
         * @param bytes The bytes to be encrypted
         * @throws EncryptionError For encryption library or key access failures
         */
        @SneakyThrows
        private void encrypt(byte[] bytes) {
            try {
                Cipher cipher = createKeyStoreCipher(true);
                byte[] encryptedBytes = cipher.doFinal(bytes);
                writeValue(encryptedBytes);
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                throw new EncryptionError("Failed to encrypt", e);
            }
        }

        /**
         * Create a cipher to encrypt or decrypt with a secret key and IV.
         *
         * @param key The secret key
         * @param encrypt True for encryption, false for decryption
         * @return A cipher object
         * @throws EncryptionError A library or key management error has occurred
         */
        private Cipher createCipher(Key key, boolean encrypt) throws EncryptionError {
            Cipher cipher = KeyStoreCipher.this.createCipher();
            byte[] iv = getIv(encrypt);
            try {
                cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                throw new EncryptionError("Failed to get AES cipher with a secret key", e);
            }
            return cipher;
        }

        /**
         * Create a cipher to encrypt or decrypt with an Android key store key and IV.
         *
         * @param encrypt True for encryption, false for decryption
         * @return A cipher object
         * @throws EncryptionError A library or key management error has occurred
         */
        private Cipher createKeyStoreCipher(boolean encrypt) throws EncryptionError {
            Cipher cipher = KeyStoreCipher.this.createCipher();
            byte[] iv = getIv(encrypt);
            try {
                GCMParameterSpec spec = new GCMParameterSpec(TAG_LENGTH_BITS, iv);
                Key key = loadOrGenerateKey(false, encrypt);

                cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, spec);

            } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                throw new EncryptionError("Failed to get AES cipher", e);
            }
            return cipher;
        }

        /**
         * Read the encrypted bytes.
         *
         * @return Encrypted bytes
         */
        private byte[] readValue() {
            return readBytes(alias);
        }

        /**
         * Read the IV of the encrypted bytes; for encryption a missing IV is generated and stored.
         *
         * @param encrypt true if the cipher is for encrypt, false for decrypt
         * @return IV of the encrypted bytes
         */
        private byte[] getIv(boolean encrypt) {
            byte[] iv;
            if (encrypt) {
                iv = readIv();
                if (iv.length == 0) {
                    iv = generateRandom(IV_SIZE);
                    writeIv(iv);
                }
            } else {
                iv = readIv();
            }

            return iv;
        }

        /**
         * Store the encrypted bytes.
         *
         * @param bytes The bytes
         */
        private void writeValue(byte[] bytes) {
            putBytes(alias, bytes);
        }

        /**
         * Clear all entries of the encrypted entry.
         */
        void clear() {
            // Don't trigger a commit when it's not existing
            if (!exists()) {
                return;
            }

            final SharedPreferences.Editor edit = preferences.edit();
            for (String key : aliases) {
                edit.remove(key);
            }
            edit.apply();

            for (EncryptedEntry entry : dependencies) {
                entry.clear();
            }
        }

        /**
         * @return true if the entry exists in the storage
         */
        boolean exists() {
            boolean exists = false;
            for (String key : aliases) {
                if (preferences.contains(key)) {
                    exists = true;
                }
            }

            return exists;
        }

        byte[] readIv() {
            return readBytes(ivAlias);
        }

        void writeIv(byte[] iv) {
            putBytes(ivAlias, iv);
        }
    }

    KeyStoreCipher(Context context, String prefix ) {
        if (prefix.isEmpty()) {
            throw new IllegalArgumentException("Empty alias.");
        }

        alias = prefix;
        ivAlias = prefix + IV_SUFFIX;
        preferences = context.getSharedPreferences(alias + SHARED_PREFERENCES, Context.MODE_PRIVATE);
        biometricAlias = prefix + BIOMETRIC_ALIAS_SUFFIX;

        // Initialize the encrypted entries.
        saltEntry = new EncryptedEntry(prefix + SALT_ALIAS_SUFFIX, null);
        verifierEntry = new EncryptedEntry(prefix + VERIFIER_ALIAS_SUFFIX, null);
        // Registered for the INIT state only.
        new EncryptedEntry(prefix + IV_VERIFIER_SUFFIX, EncryptionState.INIT);
        autoKeyEntry = new EncryptedEntry(prefix + AUTO_KEY_SUFFIX, EncryptionState.NO_PASSCODE);
        passcodeEntry = new EncryptedEntry(prefix + PASSCODE_KEY_SUFFIX, EncryptionState.PASSCODE_ONLY, saltEntry, verifierEntry);
        biometricEntry = new EncryptedEntry(prefix + PASSCODE_BIOMETRIC_KEY_SUFFIX, EncryptionState.PASSCODE_BIOMETRIC, passcodeEntry);

        strongBoxBacked = false;
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            strongBoxBacked = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
        }
    }

    /**
     * Read bytes from a shareable preferences.
     *
     * @param key the key to query for the value
     * @return the queried value
     */
    private byte[] readBytes(String key) {
        if (!hasValue(key)) {
            return new byte[0];
        }

        String strBytes = preferences.getString(key, null);

        return Base64.decode(strBytes, Base64.DEFAULT);
    }

    private boolean hasValue(String key) {
        return preferences.contains(key);
    }

    private void checkState(boolean checkMode, EncryptionState... checkStates) {
        if (!checkMode) {
            LOGGER.debug("Skipping State check.");
            return;
        }

        List<EncryptionState> disallowedList = Arrays.asList(checkStates);
        EncryptionState encryptionState = getState();
        if (disallowedList.contains(encryptionState)) {
            throw new IllegalStateException(encryptionState + " is not allowed");
        }
    }

    private void checkNotInStates(EncryptionState... checkStates) {
        checkState(true, checkStates);
    }

    private void storeEncryptedKey(char[] appPasscode, boolean predefinedIteration, int iterationCount, byte[] blob) {
        byte[] salt;
        int iterations;

        if (saltEntry.exists()) {
            byte[] storedSaltBytes = saltEntry.readIv();
            if (isLegacyFormat(storedSaltBytes)) {
                iterations = predefinedIteration ? iterationCount : readIterations(storedSaltBytes);
                salt = Arrays.copyOfRange(storedSaltBytes, 0, PASSCODE_SALT_BYTES);
            } else {
                salt = storedSaltBytes;
                // unlockKey derives a key for a salt stored alone with the default count
                iterations = defaultIterations();
            }
        } else {
            iterations = iterationCount;
            byte[] saltBytes = generateRandom(PASSCODE_SALT_BYTES + ITERATION_BYTES);
            writeIterations(saltBytes, iterations);
            saltEntry.writeIv(saltBytes);
            salt = Arrays.copyOfRange(saltBytes, 0, PASSCODE_SALT_BYTES);
        }

        Key passcodeKey = deriveKey(appPasscode, iterations, salt);
        verifierEntry.encryptWithKey(passcodeKey, salt);
        passcodeEntry.encryptWithKey(passcodeKey, blob);
    }

    private void storeWithPasscode(char[] appPasscode, byte[] blob) {
        storeEncryptedKey(appPasscode, false, PASSCODE_ITERATIONS, blob);
    }

    private void putBytes(String key, byte[] bytes) {
        String encodedString = Base64.encodeToString(bytes, Base64.DEFAULT);
        // apply() persists the change asynchronously.
        preferences.edit().putString(key, encodedString).apply();
    }

    @SneakyThrows
    private Key unlockKey(char[] appPasscode) {
        // Verify passcode
        byte[] storedSaltBytes = saltEntry.readIv();
        int iterations = defaultIterations();
        byte[] salt;
        if (isLegacyFormat(storedSaltBytes)) {
            // the salt is followed by the iteration count
            salt = Arrays.copyOfRange(storedSaltBytes, 0, PASSCODE_SALT_BYTES);
            iterations = readIterations(storedSaltBytes);
        } else {
            // the stored bytes are the salt alone
            salt = storedSaltBytes;
        }
        Key passcodeKey = deriveKey(appPasscode, iterations, salt);
        byte[] storedSalt = verifierEntry.decryptWithKey(passcodeKey);

        if (!Arrays.equals(salt, storedSalt)) {
            throw new EncryptionError("Incorrect passcode.");
        }

        return passcodeKey;
    }

    private boolean isLegacyFormat(byte[] saltAndIteration) {
        return saltAndIteration.length == PASSCODE_SALT_BYTES + ITERATION_BYTES;
    }

    private int readIterations(byte[] saltIteration) {
        int baseOffset = saltIteration.length - ITERATION_BYTES;
        return saltIteration[baseOffset] << 24 | (saltIteration[baseOffset + 1] & 0xff) << 16 | (saltIteration[baseOffset + 2] & 0xff) << 8 | (saltIteration[baseOffset + 3]
                & 0xff);
    }

    private void writeIterations(byte[] saltIteration, int iterations) {
        int baseOffset = saltIteration.length - ITERATION_BYTES;
        saltIteration[baseOffset] = (byte) (iterations >> 24);
        saltIteration[baseOffset + 1] = (byte) (iterations >> 16);
        saltIteration[baseOffset + 2] = (byte) (iterations >> 8);
        saltIteration[baseOffset + 3] = (byte) (iterations);
    }

    /**
     * Generate random bytes for a component key.
     *
     * @return The generated bytes
     */
    private static byte[] generateSecretBytes() {
        return generateRandom(KEY_BYTES);
    }

    /**
     * Generate bytes by using Android's PRNG.
     *
     * @param byteCount The number of bytes to be random generated
     * @return The random generated bytes
     */
    private static byte[] generateRandom(int byteCount) {
        if (byteCount <= 0) {
            throw new IllegalArgumentException("generateRandom: invalid length.");
        }
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /**
     * Generate a secret key for data encryption.
     *
     * @param passcode a passcode
     * @param iterations the number of iterations to be used for deriving the passcode
     * @param salt salt to be used in key derivation
     * @return a secret key
     */
    @SneakyThrows
    private Key deriveKey(char[] passcode, int iterations, byte[] salt) {
        PBEKeySpec pwSpec = new PBEKeySpec(passcode, salt, iterations, PASSWORD_KEY_LENGTH);
        SecretKeyFactory skf;
        try {
            skf = SecretKeyFactory.getInstance(PASSWORD_KEY_ALGORITHM);
            return skf.generateSecret(pwSpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new EncryptionError("Error generating secret key", e);
        }
    }

    /**
     * Generate or load a secret key from the Android key store.
     *
     * @param isBiometric identify if the key is bound to biometric. True for biometric key, false for auto key
     * @param useKeyStore true if a new key should be generated instead of being loaded
     * @return a secret key
     * @throws EncryptionError creation the key failed
     */
    private Key loadOrGenerateKey(boolean isBiometric, boolean useKeyStore) throws EncryptionError {
        String aliasToUse = isBiometric ? biometricAlias : alias;
        if (useKeyStore) {
            // generate a new key
            try {
                KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);

                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(aliasToUse,
                                                                                      KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                if (isBiometric) {
                    builder.setUserAuthenticationRequired(true);
                }

                builder = builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    builder.setIsStrongBoxBacked(strongBoxBacked);
                }

                keyGen.init(builder.build());
                return keyGen.generateKey();
            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
                throw new EncryptionError("Failed to generate key from key store.", e);
            }
        } else {
            // load from the existing key
            try {
                KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(aliasToUse, null);
                if (entry == null) {
                    throw new EncryptionError("KeyStore entry does not exist.");
                } else {
                    return entry.getSecretKey();
                }
            } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException e) {
                throw new EncryptionError("Failed to get key from key store.", e);
            }
        }
    }

    private Cipher createCipher() throws EncryptionError {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(AES_TRANSFORMATION);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new EncryptionError("Failed to get cipher instance", e);
        }

        return cipher;
    }

    private static int defaultIterations() {
        return 1000;
    }

    /**
     * Re-encrypt the component key with a new passcode.
     *
     * @param passcode the current passcode
     * @param newPasscode the new passcode
     */
    void changePasscode(char[] passcode, char[] newPasscode) {

        checkNotInStates(EncryptionState.INIT, EncryptionState.NO_PASSCODE);

        Key passcodeKey = unlockKey(passcode);
        byte[] componentKey = passcodeEntry.decryptWithKey(passcodeKey);

        storeWithPasscode(newPasscode, componentKey);
    }

    /**
         * Delete (i.e. forget everything) a {@link KeyStoreCipher}
         *
     * @throws EncryptionError throws if the storage or state is corrupted.
     */
    void reset() throws EncryptionError {
        for (EncryptionState state : EncryptionState.values()) {
            getHolder(state).clear();
        }

        // Delete the key should be the last step
        deleteKeyStoreEntry();
    }

    /**
     * Delete the Android Key Store entry of the alias.
     * 
     * @throws EncryptionError if the entry cannot be deleted
     */
    void deleteKeyStoreEntry() throws EncryptionError {
        try {
            keyStore.deleteEntry(alias);
        } catch (KeyStoreException e) {
            throw new EncryptionError("Failed to delete Android Key Store entry." + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Store the component key again with the passcode and remove the biometric entry.
     *
     * @param passcode the passcode
     */
    void setPasscode(char[] passcode) {
        checkNotInStates(EncryptionState.INIT, EncryptionState.NO_PASSCODE, EncryptionState.PASSCODE_ONLY);

        Key key = unlockKey(passcode);
        byte[] keyBytes = passcodeEntry.decryptWithKey(key);

        biometricEntry.clear();
        storeWithPasscode(passcode, keyBytes);
    }

    /**
     * Store the component key encrypted with the biometric cipher and with the passcode.
     *
     * @param passcode the passcode
     * @param cipher the biometric cipher
     * @return key bytes
     */
    byte[] setBiometricKey(char[] passcode, Cipher cipher) {
        checkNotInStates(EncryptionState.PASSCODE_BIOMETRIC);

        byte[] key;
        if (autoKeyEntry.exists()) {
            key = autoKeyEntry.decryptWithKeyStore();
        } else if (passcodeEntry.exists()) {
            Key secretKey = unlockKey(passcode);
            key = passcodeEntry.decryptWithKey(secretKey);
        } else {
            key = generateSecretBytes();
        }

        biometricEntry.encryptWithCipher(cipher, key);
        storeWithPasscode(passcode, key);

        // Clear the auto key
        autoKeyEntry.clear();
        return key;
    }

    /**
     * Protect the auto key, or a newly generated key, with a passcode.
     *
     * @param passcode passcode
     * @param allowReset true if the current state should be checked
     * @return the key created can be used for encryption/decryption
     */
    byte[] createPasscodeKey(char[] passcode, boolean allowReset) {
        checkState(allowReset, EncryptionState.PASSCODE_ONLY, EncryptionState.PASSCODE_BIOMETRIC);

        byte[] componentKey;
        if (autoKeyEntry.exists()) {
            componentKey = autoKeyEntry.decryptWithKeyStore();
        } else {
            componentKey = generateSecretBytes();
        }

        storeWithPasscode(passcode, componentKey);
        autoKeyEntry.clear();

        return componentKey;
    }

    /**
     * Retrieve from the encrypted preference current {@link EncryptionState}
     *
     * @return derived state of encryption current encryption state
     */
    EncryptionState getState() {
        EncryptionState currentState = EncryptionState.INIT;

        for (EncryptionState state : EncryptionState.values()) {
            if (getHolder(state).exists()) {
                currentState = state;
            }
        }

        return currentState;
    }

    /**
     * Auto key can be used if {@link EncryptionState} is {@link EncryptionState#INIT} or {@link EncryptionState#NO_PASSCODE}
     *
     * @return a secret key
     * @throws EncryptionError for failures in key generation
     */
    byte[] getAutoKey() {
        checkNotInStates(EncryptionState.PASSCODE_ONLY, EncryptionState.PASSCODE_BIOMETRIC);

        byte[] keyBytes;
        if (!autoKeyEntry.exists()) {
            keyBytes = generateSecretBytes();
            autoKeyEntry.encrypt(keyBytes);
        } else {
            keyBytes = autoKeyEntry.decryptWithKeyStore();
        }

        return keyBytes;
    }

    /**
     * Retrieve the component key by decrypting it with an existing valid cipher.
     * 
     * The cipher may be authorized by biometrics of the user.
     *
     * @param cipher a valid cipher which can be generated from {@link androidx.biometric.BiometricPrompt}
     * @return a secret key
     * @throws EncryptionError decryption of the biometric entry failed
     */
    byte[] getKeyWithCipher(Cipher cipher) {
        checkNotInStates(EncryptionState.INIT, EncryptionState.NO_PASSCODE, EncryptionState.PASSCODE_ONLY);

        return biometricEntry.decryptWithCipher(cipher);
    }

    /**
     * Retrieve the key encrypted by the user supplied passcode.
     *
     * @param passcode the user supplied password
     * @return a secret key
     * @throws EncryptionError for failures in decryption
     */
    byte[] getKey(char[] passcode, boolean createEncryptedKey) {
        byte[] keyBytes;

        checkState(createEncryptedKey, EncryptionState.NO_PASSCODE);

        if (!passcodeEntry.exists()) {
            keyBytes = createPasscodeKey(passcode, createEncryptedKey);
        } else {
            Key key = unlockKey(passcode);
            keyBytes = passcodeEntry.decryptWithKey(key);
        }

        return keyBytes;
    }

    private EncryptedEntry getHolder(EncryptionState state) {
        return stateMap.get(state);
    }
}
