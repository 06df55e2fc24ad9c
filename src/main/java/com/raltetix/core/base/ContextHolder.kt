package com.raltetix.core.base

import android.app.Activity
import android.content.Context

open class ContextHolder(context: Context) {
    val context: Context

    init {
        this.context = context
    }

    /**
     * Only an Activity can be finished; for any other context this does nothing.
     */
    fun finish() {
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    /** The back action that layouts bind: finishes the activity, as [finish] does. */
    fun finish2() {
        finish()
    }
}
