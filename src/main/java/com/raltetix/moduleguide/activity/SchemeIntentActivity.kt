/*
 * Forwards its incoming intent either to the guide screen or, once the stored Protocol_isAgree
 * flag is true, to the home activity with the task cleared. Both paths drop the launch and finish
 * when FastClickUtils reports a rapid repeat.
 */
package com.raltetix.moduleguide.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.ActivityUtils
import com.raltetix.core.utils.FastClickUtils

class SchemeIntentActivity : Activity() {
    private fun navigateToLoading() {
        if (FastClickUtils.isFastClick()) {
            finish()
            return
        }

        LogUtils.logDebug("LoadingActivity.intentLoadingActivity() Activity.isFinishing=$isFinishing")
        if (isFinishing) return

        // The incoming intent is reused, so its data and extras reach LoadingActivity.
        intent.setClass(this@SchemeIntentActivity, LoadingActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun navigateToMain() {
        if (FastClickUtils.isFastClick()) {
            finish()
            return
        }

        LogUtils.logDebug("LoadingActivity.intentMainActivity() Activity.isFinishing=$isFinishing")

        if (isFinishing) return

        // 清空任务栈后再启动首页
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The home activity is named by a string, so a wrong name fails only at run time.
        intent.setClassName(this, "com.raltetix.modulehome.activity.MainActivity")
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ACache = ACache()

        // 根据缓存中的状况判断接下来的跳转
        // 如果返回true，则表示已经同意并启用了隐私应用服务
        if (ACache.getBoolean("Protocol_isAgree", false)) {
            ActivityUtils.init(this)
            // 跳转到首页
            navigateToMain()
        } else {
            navigateToLoading()
        }
    }
}
