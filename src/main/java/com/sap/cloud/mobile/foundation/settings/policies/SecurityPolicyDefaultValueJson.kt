/*
 * Turns on encodeDefaults, so encoded JSON also writes properties left at their default values.
 */
package com.sap.cloud.mobile.foundation.settings.policies

import kotlinx.serialization.json.JsonBuilder

internal object SecurityPolicyDefaultValueJson : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.encodeDefaults = true
    }
}
