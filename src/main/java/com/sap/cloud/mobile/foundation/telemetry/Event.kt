package com.sap.cloud.mobile.foundation.telemetry

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * A basic event object that registers a key, a time stamp when it was triggered and a duration.
 */
@Serializable
public class Event(
    /**
     * Identifier of the event that was triggered.
     */
    private val key: String = "",

    /**
     * Time stamp of when the event was triggered.
     */
    private val time: String = "",

    /**
     * Duration of the event.
     */
    private val duration: String = "",
) {
    /**
     * Time and duration are compared as raw strings, so "1.0" and "1" count as different events
     * even when the values agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        if (key != other.key) return false
        if (time != other.time) return false
        if (duration != other.duration) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal events always hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
