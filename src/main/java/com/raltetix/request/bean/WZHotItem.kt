/*
 * Immutable value holding a question id, title, submit time and image.
 */
package com.raltetix.request.bean

data class WZHotItem(val questionId: Int,
                     val title: String,
                     val submitTime: String,
                     val image: String)
