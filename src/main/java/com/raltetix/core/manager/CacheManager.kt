/*
 * Deletes the contents of the app's internal and external cache folders and leaves the folders
 * themselves in place.
 */
package com.raltetix.core.manager

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Empties the app's caches, the ones the settings page measures.
 */
object CacheManager {

    /** Empties the internal cache folder. */
    @JvmStatic
    fun clearCacheData(context: Context) {
        deleteContents(context.cacheDir)
    }

    /** Empties the external cache folder, while external storage is there. */
    @JvmStatic
    fun clearAppData(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun deleteContents(dir: File?) {
        // A missing folder, or one that listFiles can't read, gives null and nothing is deleted.
        // Each entry is deleted along with everything under it.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
