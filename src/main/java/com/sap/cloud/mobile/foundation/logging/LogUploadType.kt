package com.sap.cloud.mobile.foundation.logging

/**
 * Which log files an upload sends: the default set, the default set merged with pending files, or
 * the last file only.
 */
enum class LogUploadType {
    DEFAULT,
    MERGE,
    LAST
}
