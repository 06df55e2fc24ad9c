/*
 * Holds the signed-in session in memory as a token and user info, mirrored into an ACache instance
 * so that init can restore them on startup. The setters and clearSession update memory and cache
 * together. setUserInfo and clearSession also send a local broadcast carrying the access token, or
 * null. init must run first: until then cache is null and writes stay in memory only.
 */
package com.raltetix.core.manager

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.ACache
import com.alibaba.android.arouter.launcher.ARouter

object UserManager {
    /**
     * Null until init runs. Every cache access uses a safe call, so writes made before init are
     * not persisted.
     */
    private var cache: ACache? = null
    private var token: TokenBean? = null
    private var userInfo: UserInfoBean? = null

    /**
     * 发送登录广播
     * @param token 访问令牌，退出登录时为空
     */
    private fun sendLoginBroadcast(token: String?) {
        val intent = Intent()
        //设置广播的值
        intent.action = "com.raltetix.login.Broadcast"
        // A null extra marks logout, which is how clearSession calls this.
        intent.putExtra("token", token)
        //发送本地广播
        LocalBroadcastManager.getInstance(BaseApplication.context).sendBroadcast(intent)
    }

    /**
     * Token和UserInfo置空，相当于退出登录
     */
    fun clearSession() {
        token = null
        userInfo = null
        cache?.remove("KEY_CACHE_USER_TOKEN")
        cache?.remove("KEY_CACHE_USER_INFO")
        sendLoginBroadcast(null)
    }

    /**
     * 获取用户Token
     * @return TokenBean
     */
    fun getToken(): TokenBean? {
        return token
    }

    /**
     * 获取用户信息
     * @return UserInfoBean
     */
    fun getUserInfo(): UserInfoBean? {
        return userInfo
    }

    /**
     * 初始化，从ACache取出Token和UserInfo
     * @param context Context
     */
    fun init(context: Context) {
        val aCache = ACache()
        cache = aCache
        token = aCache.getSerializable("KEY_CACHE_USER_TOKEN") as TokenBean?
        userInfo = aCache.getSerializable("KEY_CACHE_USER_INFO") as UserInfoBean?
    }

    /**
     * 确保登录，通常是未登录弹出登录页
     * @return 是否登录
     */
    fun ensureLoggedIn(): Boolean {
        // Login state is judged by the token alone; userInfo is not checked.
        if (getToken() == null) {
            ARouter.getInstance().build("/user/LoginActivity").navigation()
            return false
        }
        return true
    }

    /**
     * 确保已登录或弹出登录页
     * @param showLogin 是否需要弹出登录页
     * @return 是否已登录
     */
    fun ensureLoggedInOrPrompt(showLogin: Boolean): Boolean {
        // Same check as ensureLoggedIn, but it opens the login page only when showLogin is true.
        if (getToken() == null) {
            if (showLogin) {
                ARouter.getInstance().build("/user/LoginActivity").navigation()
            }
            return false
        }
        return true
    }

    /**
     * 设置Token，写入ACache
     * @param token TokenBean
     */
    fun setToken(token: TokenBean?) {
        this.token = token
        cache?.putSerializable("KEY_CACHE_USER_TOKEN", token)
    }

    /**
     * 设置用户信息，写入ACache
     * @param userInfo UserInfoBean
     */
    fun setUserInfo(userInfo: UserInfoBean?) {
        this.userInfo = userInfo
        cache?.putSerializable("KEY_CACHE_USER_INFO", userInfo)
        // The broadcast carries the token already stored, so setToken has to be called before
        // setUserInfo for the new access token to go out.
        sendLoginBroadcast(token?.accessToken)
    }
}
