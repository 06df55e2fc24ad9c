/*
 * Stores itself and its application context in companion fields at start-up, then has UserManager
 * restore the session.
 */
package com.raltetix.core.app

import android.app.Application
import android.content.Context
import com.raltetix.core.manager.UserManager

/**
 * The application base of every module: it keeps the process-wide application and its context,
 * and restores the login session that UserManager keeps.
 */
open class BaseApplication : Application() {

    companion object {
        /** The running application; set in onCreate. */
        lateinit var instance: BaseApplication

        /** The application context, a static field for Java callers. */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // Runs after both fields are set, so init can use them; reading either field before
        // onCreate throws UninitializedPropertyAccessException.
        UserManager.init(this)
    }
}
