/*
 * download enqueues one request and returns at once. OkHttp then streams the response body through
 * an 8 KiB buffer straight into the file, so the body is never held whole in memory. Progress is
 * the whole percentage of the declared length, and it is sent only when it changes. A bad URL, a
 * network error, a status outside 2xx or a file error each end in onFail.
 */
package com.raltetix.request.download

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads one URL into a file and reports start, progress, the saved path or the failure to
 * its listener, on OkHttp's download thread.
 */
class DownloadUtils(private val listener: DownloadListener?) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /** Saves [url] as [fileName] in the folder [dirPath], which is made when missing. */
    fun download(url: String, dirPath: String, fileName: String) {
        // The start, and the failure for a malformed URL, are reported on the calling thread.
        listener?.onStartDownload()
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener?.onFail(e.message ?: "bad url: $url")
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onFail(e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return for a failed
                // status.
                response.use {
                    if (!it.isSuccessful) {
                        listener?.onFail("HTTP " + it.code)
                        return
                    }
                    try {
                        val dir = File(dirPath)
                        if (!dir.exists()) dir.mkdirs()
                        val file = File(dir, fileName)
                        val body = it.body!!
                        val total = body.contentLength()
                        var written = 0L
                        // Starting at -1 lets the first chunk report a progress even when it is 0.
                        var reported = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    written += read
                                    // A length of -1 (unknown) or 0 sends no progress, only the
                                    // finish.
                                    if (total > 0) {
                                        // The arithmetic is in Long, so written * 100 cannot
                                        // overflow. Example: with a total of 200000, a first read
                                        // of 8192 bytes gives 4, and 16384 bytes written gives 8.
                                        val progress = (written * 100 / total).toInt()
                                        if (progress != reported) {
                                            reported = progress
                                            listener?.onProgress(progress)
                                        }
                                    }
                                }
                            }
                        }
                        listener?.onFinishDownload(file.absolutePath)
                    } catch (e: IOException) {
                        listener?.onFail(e.message ?: e.toString())
                    }
                }
            }
        })
    }
}
