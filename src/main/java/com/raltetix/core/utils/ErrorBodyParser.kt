/*
 * Parses the body with Gson into ResponseBean and returns its message. Malformed JSON, an empty
 * body that Gson parses to null, or a null message all return the raw body instead.
 */
package com.raltetix.core.utils

import com.google.gson.Gson
import com.raltetix.request.bean.ResponseBean

/**
 * Reads the message out of a server error body (the ResponseBean shape, {"code": .., "message": ..});
 * a body without one is shown as it is.
 */
object ErrorBodyParser {
    @JvmStatic
    fun parseMessage(errorBody: String): String {
        return try {
            Gson().fromJson(errorBody, ResponseBean::class.java)?.message ?: errorBody
        } catch (e: Exception) {
            errorBody
        }
    }
}
