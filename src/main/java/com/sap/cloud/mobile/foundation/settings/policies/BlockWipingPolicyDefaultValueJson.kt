/*
 * Configures a kotlinx JSON builder so encoding writes properties even when they equal their
 * defaults.
 */
package com.sap.cloud.mobile.foundation.settings.policies

import kotlinx.serialization.json.JsonBuilder

internal object BlockWipingPolicyDefaultValueJson : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Without this flag, kotlinx serialization leaves out properties that hold their default
        // values.
        builder.encodeDefaults = true
    }
}
