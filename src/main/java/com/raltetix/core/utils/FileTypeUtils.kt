package com.raltetix.core.utils

import android.webkit.MimeTypeMap

/**
 * Tells images and videos apart by the file's extension.
 */
object FileTypeUtils {

    private fun mimeType(path: String): String? {
        val extension = path.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: when (extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "mp4" -> "video/mp4"
            "3gp" -> "video/3gpp"
            "mov" -> "video/quicktime"
            else -> null
        }
    }

    @JvmStatic
    fun isImage(path: String): Boolean = mimeType(path)?.startsWith("image/") == true

    @JvmStatic
    fun isVideo(path: String): Boolean = mimeType(path)?.startsWith("video/") == true
}
