package com.sap.cloud.mobile.foundation.common

/**
 * Marks the request that ends the user's session on the server.
 */
class SessionLogoutTag
