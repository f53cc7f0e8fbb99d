package com.sap.cloud.mobile.foundation.common

/**
 * Wrapper class for generic Key and Value pair.
 *
 * @param key Key in the pair
 * @param value The value represented by the key.
 */
open class KeyValuePair(@JvmField var key: String? = null, @JvmField var value: String? = null)
