package com.raltetix.core.manager

import android.content.Context
import java.io.File

/** Empties the app's cache folders (the settings page's "clear cache"). */
object CacheManager {

    /** Deletes what the internal and the external cache folders hold. */
    @JvmStatic
    fun clearCacheData(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    /** Deletes what the app's code cache folder holds. */
    @JvmStatic
    fun clearAppData(context: Context) {
        deleteContents(context.codeCacheDir)
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
