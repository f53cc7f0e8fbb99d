package com.sap.cloud.mobile.foundation.networking

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A request body that sends a file and reports the share sent so far, in percent, to [onProgress].
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: MediaType?,
    private val onProgress: (Int) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        var sent = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, 8192)
                if (read == -1L) break
                sent += read
                sink.flush()
                onProgress(if (total == 0L) 100 else (sent * 100 / total).toInt())
            }
        }
    }
}
