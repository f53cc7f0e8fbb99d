/*
 * Declares an empty interface that gives implementers no methods to provide.
 */
package com.sap.cloud.mobile.foundation.authentication;

public interface AuthenticationListener
{

}
