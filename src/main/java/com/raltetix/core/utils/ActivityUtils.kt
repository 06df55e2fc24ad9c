/*
 * Initializes ARouter at most once per process; later calls return at once, and ARouter.init is
 * given the context's Application rather than the context passed in.
 */
package com.raltetix.core.utils

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts the page router once the user has agreed to the app's protocol; the routes of every
 * module are found from then on.
 */
object ActivityUtils {
    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) {
            return
        }
        ARouter.init(context.applicationContext as Application)
        initialized = true
    }
}
