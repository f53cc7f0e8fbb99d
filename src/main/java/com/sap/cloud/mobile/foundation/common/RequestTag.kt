package com.sap.cloud.mobile.foundation.common

/**
 * Marks a request made by the SDK itself (see [newTaggedCall]).
 */
class RequestTag
