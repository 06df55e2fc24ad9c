/*
 * Holds an image address together with its width and height as integers.
 */
package com.raltetix.request.bean

data class SlideBackgroundImage(
    val url: String,
    val width: Int,
    val height: Int

)
