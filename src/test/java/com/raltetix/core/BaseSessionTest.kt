/*
 * Checks that a login token survives a restart and a logout does not. UserManager writes the token
 * to the ACache, and init, called as an app start would, reads it back. After clearSession the
 * same init finds nothing, and the login check returns false.
 */
package com.raltetix.core

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * BaseApplication is made the test's Application, so BaseApplication.instance exists for
 * UserManager.init.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseSessionTest {

    @Test
    fun loginSessionIsKeptAcrossStartsAndClearedOnLogout() {
        // Only accessToken, the first argument, is read back.
        UserManager.setToken(TokenBean("access", "7200", "refresh", "Bearer", "0"))
        // a new start of the app restores the session from the cache
        UserManager.init(BaseApplication.instance)
        assertEquals("access", UserManager.getToken()?.accessToken)
        // The token was written to the cache under this key, which is where init restores it from.
        assertEquals(true, ACache().containsKey("KEY_CACHE_USER_TOKEN"))

        UserManager.clearSession()
        UserManager.init(BaseApplication.instance)
        assertNull(UserManager.getToken())
        // With no session the check returns false, here with false as its argument.
        assertFalse(UserManager.ensureLoggedInOrPrompt(false))
    }
}
