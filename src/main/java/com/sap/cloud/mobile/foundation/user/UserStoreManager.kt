package com.sap.cloud.mobile.foundation.user

import android.content.Context
import com.sap.cloud.mobile.foundation.authentication.OAuth2Token
import com.sap.cloud.mobile.foundation.common.EncryptionState
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.mobileservices.AppState
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceStateHub
import com.sap.cloud.mobile.foundation.securestore.SecureKeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import java.util.Arrays
import javax.crypto.Cipher

/**
 * A manager class to manage user's information and its secure store.
 */
class UserStoreManager {
    lateinit var userStore: SecureKeyValueStore
        private set
    private val context: Context get() = SDKInitializer.application
    lateinit var storeAlias: String
        private set

    /**
     * The encryption state of the [SecureKeyValueStore].
     * @see [EncryptionState].
     */
    val encryptionState: EncryptionState get() = EncryptionUtil.getState(storeAlias)

    /**
     * Indicate if the [SecureKeyValueStore] is open or not.
     */
    val isStoreOpen get() = userStore.isOpen

    companion object {
        private val logger = LoggerFactory.getLogger(UserStoreManager::class.java)
    }

    // Open the user store with the given key and wipe the key afterwards
    private fun unlock(key: ByteArray) {
        try {
            if (!userStore.isOpen) {
                userStore.open(key)
            }
        } finally {
            // The caller's key array is zeroed even when opening throws, so the same array cannot
            // be reused afterwards.
            Arrays.fill(key, 0.toByte())
        }
    }

    /**
     * Close the [SecureKeyValueStore].
     */
    suspend fun closeStore() {
        withContext(Dispatchers.IO) {
            if (userStore.isOpen) {
                userStore.close()
            }
        }
    }

    /**
     * Initialize the [SecureKeyValueStore].
     * @param user a not null [DeviceUser] object.
     * @param reset reset the store if [reset] is true.
     */
    suspend fun initStore(user: DeviceUser, reset: Boolean) {
        withContext(Dispatchers.IO) {
            // The store file is looked up under the buildSdbName name first and falls back to
            // hashedId when that file is absent. The key alias below always uses buildSdbName, so
            // both file names share one key.
            userStore = SecureKeyValueStore(context, user.buildSdbName())
            if (!userStore.databaseExists()) {
                userStore = SecureKeyValueStore(context, user.hashedId)
                logger.debug("secure store manager version 2.")
            }
            // The alias has to stay tied to buildSdbName so that a store renamed by
            // upgradeIfNecessary keeps its existing key.
            storeAlias = user.buildSdbName() + "_alias"
            if (reset) {
                // The Boolean result of resetStore is ignored here, so a failed reset goes
                // unnoticed by the caller.
                resetStore()
            }
        }
    }

    /**
     * Open the [SecureKeyValueStore] without passcode or biometric.
     */
    suspend fun openStore() {
        val dispatcherIO = Dispatchers.IO
        withContext(dispatcherIO) {
            // When the store is already open, nothing is checked, not even the encryption state.
            if (!isStoreOpen) {
                val state = EncryptionUtil.getState(storeAlias)
                // The auto key only applies while no passcode is set. Any other state needs a
                // passcode or cipher.
                if (state !in listOf(EncryptionState.NO_PASSCODE, EncryptionState.INIT)) {
                    error("Cannot open the secure store without passcode or cipher.")
                }
                userStore.open(EncryptionUtil.getAutoKey(storeAlias))
            }
        }
    }

    /**
     * Open the [SecureKeyValueStore] with cipher if biometric is enabled.
     * @param cipher a [Cipher] derived from biometric authentication.
     */
    suspend fun openStore(cipher: Cipher) {
        withContext(Dispatchers.IO) {
            if (!isStoreOpen) {
                val c = EncryptionUtil.getKeyWithCipher(storeAlias, cipher)
                unlock(c)
            }
        }
    }

    /**
     * Open the [SecureKeyValueStore] with the provided passcode.
     * @param passcode The provided passcode.
     */
    suspend fun openStore(passcode: CharArray) {
        withContext(Dispatchers.IO) {
            if (!isStoreOpen) {
                // The passcode is wiped even if key derivation fails, so the caller's array is
                // blank after this call.
                try {
                    val c = EncryptionUtil.getKey(storeAlias, passcode)
                    unlock(c)
                } finally {
                    //Erase the passcode from memory after getting the key.
                    Arrays.fill(passcode, ' ')
                }
            }
        }
    }

    /**
     * Reset the [SecureKeyValueStore].
     * @return true if the store is reset successfully.
     */
    suspend fun resetStore(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // If deleting the store throws, the alias is not deleted. The exception is logged
                // and turned into false.
                userStore.deleteStore(context)
                EncryptionUtil.delete(storeAlias)
                return@withContext true
            } catch (e: Exception) {
                logger.error("Failed to reset the secure store: ${e.message}")
                return@withContext false
            }
        }
    }

    /**
     * Clear data in the [SecureKeyValueStore].
     * @param keys keys of the data to be deleted.
     */
    suspend fun clearData(keys: Array<String>) {
        withContext(Dispatchers.IO) {
            keys.forEach {
                userStore.remove(it)
            }
        }
    }

    /**
     * Change the encryption state of the [SecureKeyValueStore].
     * @param passcode the user provided passcode.
     */
    suspend fun disableBiometric(passcode: CharArray) {
        withContext(Dispatchers.IO) {
            EncryptionUtil.setPasscode(storeAlias, passcode)
        }
    }

    /**
     * Change the encryption state of the [SecureKeyValueStore].
     * @param passcode the user provided passcode.
     * @param cipher the [Cipher] for biometric authentication.
     */
    suspend fun enableBiometric(passcode: CharArray, cipher: Cipher) {
        withContext(Dispatchers.IO) {
            EncryptionUtil.setBiometricKey(storeAlias, passcode, cipher)
        }
    }

    /**
     * Enable/change the passcode for the [SecureKeyValueStore].
     * @param passcode the user provided passcode.
     * @param oldPasscode the old passcode.
     * @return the old passcode if a passcode was already set, otherwise [Unit].
     */
    suspend fun enablePasscode(passcode: CharArray, oldPasscode: CharArray?): Any {
        return withContext(Dispatchers.IO) {
            val state = EncryptionUtil.getState(storeAlias)
            if (state in listOf(EncryptionState.NO_PASSCODE, EncryptionState.INIT)) {
                EncryptionUtil.createPasscodeKey(storeAlias, passcode)
                Unit
            } else if (state in listOf(EncryptionState.PASSCODE_ONLY, EncryptionState.PASSCODE_BIOMETRIC)) {
                checkNotNull(oldPasscode) { "Old passcode is needed when changing passcode" }
                // An unchanged passcode skips re-keying but still returns oldPasscode.
                if (!Arrays.equals(passcode, oldPasscode)) {
                    // This re-reads the state. Switching to passcode-only first means
                    // changePasscode always runs on a store without biometric.
                    if ((encryptionState == EncryptionState.PASSCODE_BIOMETRIC)) {
                        //Biometric is disabled when changing passcode.
                        EncryptionUtil.setPasscode(storeAlias, oldPasscode)
                    }
                    //Change the passcode
                    EncryptionUtil.changePasscode(storeAlias, oldPasscode, passcode)
                }
                // The return type is Any: the caller gets the old passcode array when changing,
                // and Unit otherwise.
                oldPasscode
            } else {
                Unit
            }
        }
    }

    /**
     * Save data to the [SecureKeyValueStore].
     * @param key the key of the data.
     * @param value the data.
     * @param dispatchState dispatch the app state if needed.
     */
    suspend fun saveData(key: String, value: Any?, dispatchState: Boolean) {
        withContext(Dispatchers.IO) {
            userStore.put(key, value)
            // The app state is dispatched only for OAuth2Token values and only when dispatchState
            // is set.
            if (value is OAuth2Token && dispatchState) {
                // Dispatch the app state once an OAuth2 token has been saved
                ServiceStateHub.dispatch(AppState.CustomTabsHidden)
            }
        }
    }

    /**
     * Verify the passcode with the [SecureKeyValueStore].
     * @param passcode the passcode to verify.
     * @return true if the passcode is verified.
     */
    suspend fun verifyPasscode(passcode: CharArray): Boolean {
        return withContext(Dispatchers.IO) {
            // Closing first forces openStore to derive the key from the passcode. On an open store
            // it would return without checking. On success the store stays open, and the passcode
            // array is wiped either way.
            closeStore()
            try {
                openStore(passcode)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Upgrade the [SecureKeyValueStore].
     * @param user the device user.
     * @param passcode the passcode for the upgraded store.
     * @return true if the store is upgraded.
     */
    suspend fun upgradeIfNecessary(user: DeviceUser, passcode: CharArray?): Boolean {
        return withContext(Dispatchers.IO) {
            val oldStore = context.getDatabasePath(user.buildSdbName())
            if (!oldStore.exists()) {
                logger.debug("Previous version database not found, upgrade is not needed.")
                return@withContext false
            }
            val state = encryptionState
            // && binds tighter than ||. A passcode must be given exactly when the state is
            // PASSCODE_ONLY or PASSCODE_BIOMETRIC.
            if (state in listOf(EncryptionState.PASSCODE_ONLY, EncryptionState.PASSCODE_BIOMETRIC) && passcode == null
                || (state in listOf(EncryptionState.INIT, EncryptionState.NO_PASSCODE) && passcode != null)
            ) {
                logger.debug("Make sure the passcode is provided with the right secure store state.")
                return@withContext false
            }
            // The store is closed before its file is renamed.
            if (isStoreOpen) {
                closeStore()
            }
            val renameResult = oldStore.renameTo(context.getDatabasePath(user.hashedId))
            if (!renameResult) {
                logger.debug("Failed to rename the secure store.")
                return@withContext false
            }
            // The buildSdbName file no longer exists after the rename, so initStore picks up the
            // renamed hashedId file. Passing false keeps its data.
            initStore(user, false)
            if (passcode != null) {
                openStore(passcode)
            } else {
                openStore()
            }
            // A wrong passcode makes openStore throw, so the error propagates instead of reaching
            // this check.
            if (!isStoreOpen) {
                logger.warn("The provided passcode cannot open the upgraded store.")
                return@withContext false
            }
            return@withContext true
        }
    }
}
