package com.sap.cloud.mobile.foundation.model

import org.json.JSONObject
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Represents OAuth authentication using the web application flow.
 *
 * @property type "oauth2".
 * @property config Configuration for OpenID Connect flow.
 * @property requireOtp Whether OTP is required or not.
 * @constructor Create new OAuth key/value pair.
 */
@Serializable
class OAuth private constructor(val config: OAuthConfig, val requireOtp: Boolean, @Required val type: String = "oauth2") : ModelBase() {

    /**
     * Built by hand rather than through the serializer. config is inserted unquoted, as whatever
     * its own toString returns.
     */
    override fun toString(): String {
        return """
            {
                "type": "$type",
                "config": $config,
                "requireOtp": $requireOtp
            }
        """.trimIndent()
    }

    /**
     * OAuth builder class.
     *
     * @property config Configuration for OpenID Connect flow.
     */
    class Builder {
        private var config: OAuthConfig? = null
        private var requireOtp = false

        @Throws(AppConfigException.PropertyMissing::class)
        fun build(): OAuth {
            // Copied into a local so the null check smart-casts it. propertyMissing must never
            // return, or config would still be nullable in the constructor call.
            val config = this.config
            if (config == null) {
                PropertyErrors.propertyMissing("config")
            }

            return OAuth(config, requireOtp)
        }

        fun setConfig(config: OAuthConfig): OAuth.Builder {
            this.config = config
            return this
        }

        fun setRequireOtp(requireOtp: Boolean): OAuth.Builder {
            this.requireOtp = requireOtp
            return this
        }
    }

    /**
     * From json.
     *
     * @param str String representation of JSON
     * @return [OAuth] model
     */
    companion object {
        @Suppress("unused")
        fun fromJson(str: String): OAuth {
            // getJSONObject throws if "config" is absent or not an object, while a missing
            // "requireOtp" becomes false. Any "type" in the input is ignored, so the result is
            // always "oauth2".
            val jsonObject = JSONObject(str)

            return Builder()
                .setConfig(OAuthConfig.fromJson(jsonObject.getJSONObject("config").toString()))
                .setRequireOtp(jsonObject.optBoolean("requireOtp", false))
                .build()
        }
    }
}
