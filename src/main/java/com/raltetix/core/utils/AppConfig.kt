/*
 * Holds the two server configurations in process-wide fields that the apply calls set and the
 * getters read. The getters treat a missing configuration in different ways: article falls back to
 * a default, slide, nav and getTabbar throw, and the rest return null or false. The global
 * configuration must therefore be applied before any screen reads slide, nav or the tab bar.
 */
package com.raltetix.core.utils

import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.bean.CustomHomeStyle
import com.raltetix.core.bean.Nav
import com.raltetix.core.bean.NewsStyle
import com.raltetix.core.bean.Slide
import com.raltetix.core.bean.Tabbar
import com.raltetix.core.bean.TenementConfig

/**
 * The app's configuration from the server: the global (look) configuration and the tenement's
 * (login) configuration, applied at start and read by the screens.
 */
object AppConfig {
    private var globalConfig: ConfigBean? = null
    private var tenementConfig: TenementConfig? = null

    /** The list style until the global configuration is applied: square images, style 0. */
    private val defaultArticle = NewsStyle(false, 0)

    fun applyGlobalConfig(config: ConfigBean?) {
        globalConfig = config
    }

    fun applyTenementConfig(config: TenementConfig?) {
        tenementConfig = config
    }

    fun isGlobalConfigLoaded(): Boolean = globalConfig != null

    fun getConfig(): ConfigBean? = globalConfig

    /**
     * Throws IllegalStateException until applyGlobalConfig gets a non-null config; applying null
     * later makes it throw again.
     */
    private fun requireConfig(): ConfigBean =
        globalConfig ?: throw IllegalStateException("The global configuration is not applied yet")

    val article: NewsStyle
        get() = globalConfig?.article ?: defaultArticle

    val slide: Slide
        get() = requireConfig().slide

    val nav: Nav
        get() = requireConfig().nav

    fun getTabbar(): Tabbar = requireConfig().tabbar

    fun getCustomHomeStyle(): CustomHomeStyle? = globalConfig?.customizeHomeConfig

    fun getThemeColor(): String? = globalConfig?.themeColor

    val isGrayEnabled: Boolean
        get() = globalConfig?.isEnabledGray == true

    /**
     * Each login switch stays off until a tenement configuration with that flag set to true is
     * applied.
     */
    fun isQqLoginEnabled(): Boolean = tenementConfig?.isEnabledQQLogin == true

    fun isWechatLoginEnabled(): Boolean = tenementConfig?.isEnabledWechatLogin == true

    fun isWeiboLoginEnabled(): Boolean = tenementConfig?.isEnabledWeiBoLogin == true

    fun isSmsCaptchaLoginEnabled(): Boolean = tenementConfig?.isEnabledSmsCaptchaLogin == true

    fun isPasswordLoginEnabled(): Boolean = tenementConfig?.isEnabledPasswordLogin == true
}
