/*
 * Scans HTML with a case-insensitive regex and returns each quoted img src value in document
 * order; null or empty input returns an empty array.
 */
package com.raltetix.core.utils

/**
 * Finds the images of an article's HTML, for the image browser.
 */
object ImageUrlExtractor {
    private val imgSrc = Regex("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    /** @return the src of each img tag, in the order they stand */
    @JvmStatic
    fun extract(html: String?): Array<String> {
        if (html.isNullOrEmpty()) {
            return emptyArray()
        }
        return imgSrc.findAll(html).map { it.groupValues[1] }.toList().toTypedArray()
    }
}
