/*
 * Receives one download's events: onStartDownload first, then the progress steps, then either
 * onFinishDownload or onFail.
 */
package com.raltetix.request.download

/**
 * Hears a DownloadUtils download; the calls come from its download thread.
 */
interface DownloadListener {
    fun onStartDownload()

    /** The share downloaded so far, 0 to 100. */
    fun onProgress(progress: Int)

    /** The path of the saved file. */
    fun onFinishDownload(filePath: String)

    fun onFail(errorInfo: String)
}
