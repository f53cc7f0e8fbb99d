/*
 * Pairs a key with a JSON value, one subclass per value kind; scalar subclasses wrap their value
 * in a JsonPrimitive as element, while object and array subclasses pass theirs through unchanged.
 */
package com.sap.cloud.mobile.foundation.model

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A custom property of [AppConfig]: its key and JSON value; toString writes the `"key":value` pair.
 */
sealed class JsonProperty(val key: String, val element: JsonElement) {
    class ObjectProperty(key: String, val value: JsonObject) : JsonProperty(key, value)
    class ArrayProperty(key: String, val value: JsonArray) : JsonProperty(key, value)
    class BooleanProperty(key: String, val value: Boolean) : JsonProperty(key, JsonPrimitive(value))
    class IntProperty(key: String, val value: Int) : JsonProperty(key, JsonPrimitive(value))
    class LongProperty(key: String, val value: Long) : JsonProperty(key, JsonPrimitive(value))
    class DoubleProperty(key: String, val value: Double) : JsonProperty(key, JsonPrimitive(value))
    class StringProperty(key: String, val value: String) : JsonProperty(key, JsonPrimitive(value))

    /**
     * The key goes through JsonPrimitive so it is quoted and escaped as JSON; IntProperty("n", 3)
     * gives "n":3 and StringProperty("a", "b") gives "a":"b".
     */
    override fun toString(): String = "${JsonPrimitive(key)}:$element"
}
