package com.sap.cloud.mobile.foundation.networking;

import java.io.Serializable;

/**
 * A class defining the Application Lock and Wipe policy.
 */
@SuppressWarnings("WeakerAccess")
public class LockWipePolicy implements Serializable {

	/**
	 * Creates a policy without passcode requirement, lock timeout or attempt limit.
	 */
	public LockWipePolicy() {
		// The defaults are no passcode, a zero lock timeout, zero attempts and no listeners.
		this(false, 0, 0, null, null);
	}

	/**
	 * Method to initialize a new {@code LockWipePolicy} object.
	 * @param passcodeRequired
	 *      Whether or not a passcode is required.
	 * @param lockTimeout
	 *      App lock period.
	 * @param maxAttempts
	 *      Maximum unsuccessful login attempts.
	 * @param wipeListener
	 *      The listener for local wipe; not retained.
	 * @param lockListener
	 *      The listener for app unlock timeout; not retained.
	 */
	public LockWipePolicy(boolean passcodeRequired, int lockTimeout, int maxAttempts, WipeListener wipeListener, LockListener lockListener) {
		// The listener arguments are never stored. The listener interfaces do not extend
		// Serializable, so keeping them out of the fields lets instances serialize.
		this.passcodeRequired = passcodeRequired;
		this.lockTimeout = lockTimeout;
		this.maxAttempts = maxAttempts;
	}

	/**
	 * A listener callback to initiate local wipe.
	 */
	public interface WipeListener {

	}

	/**
	 * A listener callback to be notified of app unlock timeout.
	 */
	public interface LockListener {

	}

	@SuppressWarnings("unused")
	private final boolean passcodeRequired;
	@SuppressWarnings("unused")
	private final int lockTimeout;
	@SuppressWarnings("unused")
	private final int maxAttempts;
}
