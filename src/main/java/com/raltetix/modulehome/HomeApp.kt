/*
 * Application that stores itself in instance during onCreate; reading instance before that throws,
 * since Delegates.notNull holds no value yet.
 */
package com.raltetix.modulehome

import com.raltetix.core.app.BaseApplication
import kotlin.properties.Delegates

internal class HomeApp : BaseApplication() {
    companion object {
        var instance by Delegates.notNull<HomeApp>()
    }

    private fun initInstance() {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        initInstance()
    }

}
