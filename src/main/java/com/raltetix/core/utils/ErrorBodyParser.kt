package com.raltetix.core.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.raltetix.request.bean.ErrorBean

/**
 * Reads the message of the server's error answer.
 */
object ErrorBodyParser {

    /** @return the answer's message, or the answer itself when it holds none */
    @JvmStatic
    fun parseMessage(errorBody: String?): String? {
        if (errorBody.isNullOrEmpty()) {
            return errorBody
        }
        return try {
            Gson().fromJson(errorBody, ErrorBean::class.java)?.message ?: errorBody
        } catch (e: JsonSyntaxException) {
            errorBody
        }
    }
}
