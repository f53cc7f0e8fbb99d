package com.sap.cloud.mobile.odata.core;

import java.util.concurrent.Semaphore;

/**
 * A simple wrapper around a fair Semaphore.
 */
public class LeaveSave {

	/**
	 * The wrapped semaphore.
	 */
	private Semaphore semaphore;

    /**
     * Constructor.
     */
    public LeaveSave(int n, String label) {
        Assertions.failUnless(n > 0, "/Users/home/devuser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/core/CountingSemaphore.xs:52:9");
        // Fairness hands out permits to waiting threads in arrival order. The assertion requires n
        // to be above zero before any permit exists.
        semaphore = new Semaphore(n, true);
    }

	//--- Exported operations ---------------------------------------------

	/**
	 * Acquires a permit from this semaphore.
	 */
	public void acquire() {
		try {
			semaphore.acquire();
		} catch (InterruptedException e) {
			// The checked interrupt is rethrown unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Releases a permit to this semaphore.
	 */
	public void release() {
		// Nothing checks for a prior acquire; an unmatched release raises the permit count above
		// n.
		semaphore.release();
	}

}
