package com.sap.cloud.mobile.foundation.authentication;

/**
 * An AuthenticationUiCallback decides whether authentication UI is allowed.
 */
public interface AuthenticationUiCallback 
{
	/**
	 * The method to indicate whether authentication UI is allowed.
	 * @return If authentication UI is allowed.
	 */
    boolean isAllowed();
}
