/*
 * Publishes the running application object through a companion property that onCreate sets after
 * base setup, so reading instance before that throws.
 */
package com.raltetix.modulelogin

import com.raltetix.core.app.BaseApplication
import kotlin.properties.Delegates

class LoginApp: BaseApplication() {

    companion object {
        var instance by Delegates.notNull<LoginApp>()
    }

    private fun initInstance() {
        Companion.instance = this
    }

    override fun onCreate() {
        super.onCreate()
        initInstance()
    }
}
