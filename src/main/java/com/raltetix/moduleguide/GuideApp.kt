/*
 * Stores the running application in a companion property during onCreate, after the base setup, so
 * that code without a Context can reach it.
 */
package com.raltetix.moduleguide

import com.raltetix.core.app.BaseApplication
import kotlin.properties.Delegates

class GuideApp : BaseApplication() {

    companion object {
        var instance: GuideApp by Delegates.notNull()
    }

    private fun registerInstance() {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        registerInstance()
    }
}
