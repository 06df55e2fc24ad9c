/*
 * Reads the property afresh on every call, so setting or clearing it takes effect on the next
 * rebase.
 */
package com.raltetix.request.net

/**
 * The one setting that points every server URL the app names at another server: the system
 * property `app.server` (for example `-Dapp.server=http://127.0.0.1:8080`). While it is unset,
 * every URL stays as the code names it.
 */
object ServerSetting {
    const val PROPERTY = "app.server"

    /**
     * Puts the setting's scheme, host and port in place of those of [url] and keeps its path and
     * query; a URL without a scheme (a relative path, or "") is appended to the setting.
     * Returns [url] unchanged while the setting is unset.
     */
    @JvmStatic
    fun rebase(url: String): String {
        val server = System.getProperty(PROPERTY)
        if (server.isNullOrEmpty()) return url
        val root = server.trimEnd('/')
        val schemeEnd = url.indexOf("://")
        if (schemeEnd < 0) return root + "/" + url.trimStart('/')
        val pathStart = url.indexOf('/', schemeEnd + 3)
        // A doubled slash before the path ("host//api/...") is sent as one.
        return if (pathStart < 0) "$root/" else root + "/" + url.substring(pathStart).trimStart('/')
    }
}
