package com.sap.cloud.mobile.foundation.authentication;

import java.io.Serializable;

/**
 * Deprecated and holds no fields; it serializes as an empty object.
 */
@Deprecated
public class OAuth2Configuration implements Serializable
{
    
}
