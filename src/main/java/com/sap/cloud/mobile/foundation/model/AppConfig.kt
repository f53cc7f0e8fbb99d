/*
 * AppConfig holds the settings needed to reach one service endpoint: host, port, protocol, app ID,
 * version, optional multi-user flag, auth models and custom JSON properties. Instances come from
 * Builder, which requires an app ID and checks that the composed service URL parses as an HTTP
 * URL, or from parse, which reads a JSON object into a Builder. parse first applies known
 * top-level keys case-insensitively, then turns the "auth" array into typed models, then keeps
 * every unknown key as a typed custom property. toString reverses this, serializing declared
 * fields and splicing the transient auth and custom properties back into the same object.
 */
package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URL

/**
 * The constructor is private, so callers outside the class get instances only through Builder or
 * parse.
 */
@Serializable
class AppConfig private constructor(
    val host: String,
    private val port: Int = 443,
    private val protocol: String = "https",
    val appID: String,
    val applicationVersion: String = "1.0",
    private val multiUser: Boolean? = null

) {

    /**
     * A var so build() can attach the builder's list after construction; being Transient, it
     * reaches JSON text only through the manual splice in toString.
     */
    @Transient
    private var auth: List<ModelBase> = mutableListOf()

    @Transient
    val customProperties: MutableList<JsonProperty> = mutableListOf()

    /**
     * Throws NoSuchElementException when no auth was added, for example when parsed JSON had no
     * "auth" key.
     */
    fun getFirstAuth(): ModelBase {
        return auth.first()
    }

    val serviceUrl: String
        get() {

            val url = StringBuilder()
            if (port != -1) {
                url.append(protocol).append("://").append(host).append(':').append(port)
            } else {
                url.append(protocol).append("://").append(host)
            }
            return url.append('/').toString()
        }


    override fun toString(): String {

        // host and appID have no defaults, so the encoded object is never empty and the appended
        // members below can always start with a comma.
        val result = json.encodeToString(serializer(), this)

        // auth and custom properties are not serialized, so they are appended by hand
        val str = StringBuilder()
        // Drops the closing brace so further members can be written inside the same object; the
        // brace is restored at the end.
        str.append(result.substringBeforeLast("}"))
        str.append(",\"auth\":[")
        // Writes each auth model's toString text into the array, with a comma before every entry
        // but the first.
        auth.forEachIndexed { index, c ->
            if (index != 0) {
                str.append(",")
            }
            str.append(c.toString())
        }
        str.append("]")


        // Each custom property's own toString text is added as a further member, after a comma.
        customProperties.forEach {
            str.append(",")
            str.append(it.toString())
        }

        str.append("}")

        // Removes whitespace between tokens of the whole output, keeping whitespace inside string
        // values, so a host or appID containing spaces comes back with them.
        return Regex("(\"(?:\\\\.|[^\"\\\\])*\")|\\s+").replace(str.toString()) { it.groupValues[1] }
    }

    /**
     * Setters return this for chaining; defaults mirror the constructor defaults.
     */
    @Suppress("unused")
    class Builder {

        private var appID: String? = null
        private var multiUser: Boolean? = null
        private var host = ""
        private var port = 443
        private var protocol = "https"
        private var applicationVersion = "1.0"
        /**
         * This list object itself becomes the built config's auth list (see build), so auths added
         * to this builder afterwards also appear in that config.
         */
        private val auths: MutableList<ModelBase> = mutableListOf()
        private val properties: MutableList<JsonProperty> = mutableListOf()

        fun addAuth(auth: ModelBase): Builder {
            auths.add(auth)
            return this
        }

        /**
         * Add custom property to builder
         */
        fun addProperty(property: JsonProperty): Builder {
            properties.add(property)
            return this
        }

        /**
         * set app id in builder
         */
        fun setAppID(appID: String): Builder {
            this.appID = appID
            return this
        }

        /**
         * set application version in builder
         */
        fun setApplicationVersion(applicationVersion: String): Builder {
            this.applicationVersion = applicationVersion
            return this
        }

        /**
         * Create AppConfig object from builder
         */
        fun build(): AppConfig {
            // appID is the only value checked for presence; an absent one throws PropertyMissing
            // before any object is made.
            val appId = this.appID ?: throw AppConfigException.PropertyMissing("appID")
            val config = AppConfig(
                host, port, protocol, appId,
                applicationVersion,
                multiUser
            )
            config.auth = auths
            properties.forEach {
                config.customProperties.add(it)
            }

            // Validation runs on the finished object, so protocol, host and port are checked
            // together as one URL string.
            if (config.serviceUrl.toHttpUrlOrNull() == null) {
                throw AppConfigException.InvalidPropertyValue("serviceUrl", config.serviceUrl)
            }
            return config
        }

        fun setHost(host: String): Builder {
            this.host = host
            return this
        }

        fun setMultiUser(multiUser: Boolean?): Builder {
            this.multiUser = multiUser
            return this
        }

        fun setPort(port: Int): Builder {
            this.port = port
            return this
        }

        fun setProtocol(protocol: String): Builder {
            this.protocol = protocol
            return this
        }
    }

    companion object {

        /**
         * Compared ignoring case. "auth" and "serviceUrl" are listed so they are not kept as
         * custom properties, although applyProperty has no "auth" branch.
         */
        private val KNOWN_PROPERTIES = setOf(
            "host",
            "port",
            "protocol",
            "appID",
            "auth",
            "applicationVersion",
            "serviceUrl",
            "multiUser"
        )

        fun parse(str: String): AppConfig {
            val obj = json.parseToJsonElement(str)
            val builder = Builder()
            obj.jsonObject.keys.forEach {
                applyProperty(builder, it, obj)
            }

            parseAuth(builder, obj)
            checkCustomProperties(builder, obj)
            return builder.build()
        }

        private fun applyProperty(
            builder: Builder, key: String, obj: JsonElement
        ) {
            // Lowercasing lets "appId" and "APPID" reach the same setter; when both appear, the
            // later one wins.
            when (key.lowercase()) {
                "appid" -> {
                    obj.jsonObject[key]?.let { it ->
                        builder.setAppID(it.jsonPrimitive.content)
                    }
                }

                "applicationversion" -> {
                    obj.jsonObject[key]?.let {
                        builder.setApplicationVersion(it.jsonPrimitive.content)
                    }
                }

                "host" -> {
                    obj.jsonObject[key]?.let {
                        builder.setHost(it.jsonPrimitive.content)
                    }
                }

                "port" -> {
                    obj.jsonObject[key]?.let {
                        // The int accessor throws when the value is not an integer, such as "443x"
                        // or 1.5.
                        builder.setPort(it.jsonPrimitive.int)
                    }
                }

                "protocol" -> {
                    obj.jsonObject[key]?.let {
                        builder.setProtocol(it.jsonPrimitive.content)
                    }
                }

                "multiuser" -> {
                    obj.jsonObject[key]?.let {
                        // parseBoolean yields true only for "true" in any case; "yes" or 1 yields
                        // false rather than null.
                        builder.setMultiUser(java.lang.Boolean.parseBoolean(it.jsonPrimitive.content))
                    }
                }

                "serviceurl" -> {
                    obj.jsonObject[key]?.let {
                       val content = it.jsonPrimitive.content
                        if (content.toHttpUrlOrNull() == null) {
                            PropertyErrors.invalidPropertyValue("serviceUrl", it)
                        }
                        val url = URL(content)
                        val h = url.host

                        if (h.isEmpty()) {
                            PropertyErrors.invalidPropertyValue("serviceUrl", it)
                        }
                        builder.setHost(h)
                        builder.setProtocol(url.protocol)
                        builder.setPort(url.port)
                    }
                }
            }
        }

        private fun parseAuth(builder: Builder, obj: JsonElement) {
            // A missing "auth" key leaves the builder with no auths; a present value that is not
            // an array throws.
            val auths = obj.jsonObject["auth"]
            auths?.let {
                it.jsonArray.forEach { json ->
                    val jsonStr = json.toString()
                    // Type names match case-sensitively, unlike top-level keys. A missing or
                    // unrecognised type falls to NoneAuth, and each model receives its whole
                    // entry's JSON text.
                    val type = json.jsonObject["type"]?.jsonPrimitive?.content
                    val authModel = when (type) {
                        in listOf("basic","basic.default") -> {
                            BasicAuth.fromJson(jsonStr)
                        }

                        "saml2.web.post" -> {
                            SamlAuth.fromJson(jsonStr)
                        }

                        "oauth2" -> {
                            OAuth.fromJson(jsonStr)
                        }
                        "certs" -> {
                            CertsAuth.fromJson(jsonStr)
                        }
                        "apikeyonly" -> {
                            APIKeyOnlyAuth.parse(jsonStr)
                        }
                        else -> {
                            NoneAuth.fromJson(jsonStr)
                        }
                    }

                    builder.addAuth(authModel)
                }
            }
        }

        private fun checkCustomProperties(
            builder: Builder, obj: JsonElement
        ) {
            // Runs after the known keys are applied; each key whose name matches no
            // KNOWN_PROPERTIES entry, ignoring case, becomes a custom property.
            obj.jsonObject.keys.forEach {
                var known = false
                KNOWN_PROPERTIES.forEach { c ->
                    if (c.equals(
                            it,
                            ignoreCase = true
                        )
                    ) {
                        known = true
                    }
                }
                if (!known) {
                    val json = parseProperty(obj, it)
                    if (json == null) {
                        // error() throws IllegalStateException, aborting the whole parse.
                        error("Cannot parse customized property $it")
                    }
                    builder.addProperty(json)
                }
            }
        }

        /**
         * JsonNull is a JsonPrimitive, so a JSON null value is handled by parsePrimitive rather
         * than the else branch.
         */
        private fun parseProperty(obj: JsonElement, key: String): JsonProperty? {
            return when (val result = obj.jsonObject[key]) {
                is JsonObject -> {
                    JsonProperty.ObjectProperty(key, result)
                }

                is JsonArray -> {
                    JsonProperty.ArrayProperty(key, result)
                }

                is JsonPrimitive -> {
                    parsePrimitive(result, key)
                }

                else -> {
                    null
                }
            }
        }

        private fun parsePrimitive(result: JsonPrimitive, key: String): JsonProperty {
            // Quoted strings stay StringProperty. Otherwise the order matters: boolean first, then
            // the narrowest number. 5 becomes IntProperty,
            // 5000000000 becomes LongProperty, 1.5 becomes DoubleProperty, and anything else
            // becomes StringProperty.
            var json: JsonProperty? = if (result.isString) JsonProperty.StringProperty(key, result.content) else result.booleanOrNull?.let { JsonProperty.BooleanProperty(key, it) }
            json = json ?: result.intOrNull?.let { JsonProperty.IntProperty(key, it) }
            json = json ?: result.longOrNull?.let { JsonProperty.LongProperty(key, it) }
            json = json ?: result.doubleOrNull?.let { JsonProperty.DoubleProperty(key, it) }
            // Catch-all: a JSON null has content "null" and matches none of the checks above, so
            // it is kept as the string "null".
            json = json ?: JsonProperty.StringProperty(key, result.content)
            return json
        }
    }

    enum class ContentFormat {
        JSON,
        SIGNED_JSON,
        URL,
        URL_SIGNED,
        MDK_URL,
        MDK_URL_SIGNED,
        NONE
    }
}
