/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.sap.cloud.mobile.foundation.authentication;

public class AuthenticationHelper {

}
