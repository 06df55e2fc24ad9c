/*
 * Classifies a path by the text after its last dot, lower-cased with Locale.ROOT, and checks it
 * against fixed image and video extension sets. A path with no dot gives an empty extension, which
 * matches neither set.
 */
package com.raltetix.core.utils

import java.util.Locale

/**
 * Tells image and video files apart by the extension of their path.
 */
object FileTypeUtils {
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
    private val videoExtensions = setOf("mp4", "3gp", "mov", "avi", "mkv", "flv", "wmv", "m4v", "webm")

    private fun extension(path: String): String = path.substringAfterLast('.', "").lowercase(Locale.ROOT)

    @JvmStatic
    fun isImage(path: String): Boolean = extension(path) in imageExtensions

    @JvmStatic
    fun isVideo(path: String): Boolean = extension(path) in videoExtensions
}
