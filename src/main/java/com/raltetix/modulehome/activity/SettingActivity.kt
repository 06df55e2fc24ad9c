/*
 * Runs the settings screen: it shows the cache size, mirrors the system notification permission in
 * a switch, keeps three toggles in ACache, and compares the server APK version with the installed
 * one. When the screen is created, the view model's getApkInfo is observed with showVersionInfo,
 * which only labels the version. The layout-bound SettingMenu can add a second observer with
 * checkUpdate, which opens UpdateActivity or shows a toast. The notification switch is read again
 * on each resume so it matches whatever the user chose in the system settings page. Feedback text
 * is sent through the view model, and a toast appears on success.
 */
package com.raltetix.modulehome.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.manager.CacheManager
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivitySettingBinding
import com.raltetix.modulehome.update.UpdateActivity
import com.raltetix.modulehome.viewmodel.SettingViewModel
import com.raltetix.request.bean.ApkInfoBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.api2.ApiUrls
import java.io.File
import java.math.BigDecimal

@Route(path = "/home/SettingActivity")
class SettingActivity : BaseMVVMActivity<SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getBindingVariables(): Map<Int, Any> {
        // The layout's click bindings call methods on this new SettingMenu instance through the
        // listener variable.
        return mutableMapOf(BR.listener to SettingMenu())
    }

    override fun getViewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

    /**
     * Casts the base class's dataBinding, so it can only be read after super.onCreate has inflated
     * the layout.
     */
    private val binding get() = dataBinding as ActivitySettingBinding

    private fun initNotificationSwitch() {
        val manager = NotificationManagerCompat.from(this)
        val isEnabled = manager.areNotificationsEnabled()
        binding.lastSwitch.setCheck(isEnabled)
        // Either toggle direction opens the app's system details page; the switch's real state is
        // read again from areNotificationsEnabled in onResume.
        binding.lastSwitch.setOnChangedListener { isAgree ->
            openAppSettings(isAgree)
        }
    }
    private fun openAppSettings(agree: Boolean) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" URI with this app's package name selects this app's details page rather
            // than the general settings list.
            data = Uri.fromParts("package", BaseApplication.instance.packageName, null)
        }
        startActivity(intent)
    }

    private fun updateCacheSize() {

        // Internal cache is always counted, and external cache is added only when external storage
        // is mounted.
        var cacheSize = getDirSize(cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getDirSize(externalCacheDir)
        }
        binding.logoutText.setText(formatSize(cacheSize.toDouble()))
    }

    /**
     * Sums file lengths recursively. A null dir or an unreadable listing makes flst!! throw, and
     * the catch then returns the size gathered so far (0 in that case). A failing subdirectory
     * therefore contributes only its partial sum.
     */
    fun getDirSize(dir: File?): Long {
        var size: Long = 0
        try {
            val flst = dir?.listFiles()
            for (i in flst!!.indices) {
                if (flst[i].isDirectory) {
                    size += getDirSize(flst[i])
                } else {
                    size += flst[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return size
        }
        return size
    }

    /**
     * Divides by 1024 step by step and stops at the first unit whose value is at least 1. For
     * example, 1536 bytes gives 1.5 KB, which becomes "1.50KB", while 512 bytes returns the raw
     * double as "512.0Byte".
     */
    fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "${size}Byte"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Builds the BigDecimal from the double's string form, then rounds half up to two
            // places.
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        // This branch builds the BigDecimal from the double itself, not its string, before
        // rounding.
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // A failure while measuring the cache only logs, so the switches below are still set up.
        try {
            updateCacheSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initNotificationSwitch()
        val cache = ACache()
        val pushRecommend = cache.getBoolean("KEY_CACHE_PUSH_RECOMMEND", false)
        val justBrowse = cache.getBoolean("KEY_CACHE_JUST_BROWSE", false)
        // The auto-update switch reads the in-memory Constants.isUpdating, not ACache, while the
        // other two switches read their saved flags.
        binding.autoUpdateSwitch.setCheck(Constants.isUpdating)
        binding.pushSwitch.setCheck(pushRecommend)
        binding.cacheSwitch.setCheck(justBrowse)
        binding.pushSwitch.setOnChangedListener { setPushRecommend(cache, it) }
        // setCareMode both updates Constants.isUpdating and stores it under KEY_CACHE_CARE_MODE.
        binding.autoUpdateSwitch.setOnChangedListener { setCareMode(cache, it) }
        binding.cacheSwitch.setOnChangedListener { setJustBrowse(cache, it) }

        (viewModel).getApkInfo().observe(this, ::showVersionInfo)
    }

    override fun onResume() {
        super.onResume()
        // 页面回显时检测状态
        initNotificationSwitch()
    }

    private fun setPushRecommend(cache: ACache, isAgree: Boolean) {
        cache.putBoolean("KEY_CACHE_PUSH_RECOMMEND", isAgree)
    }

    private fun setCareMode(cache: ACache, isAgree: Boolean) {
        Constants.isUpdating = isAgree

        cache.putBoolean("KEY_CACHE_CARE_MODE", isAgree)

    }

    private fun setJustBrowse(cache: ACache, isAgree: Boolean) {
        cache.putBoolean("KEY_CACHE_JUST_BROWSE", isAgree)

    }

    // 只显示版本号和新版本提示，不打开更新页
    private fun showVersionInfo(data: ApkInfoBean) {
        // Versions are compared by removing dots and parsing the result as a Long. For example,
        // "2.0.1" gives 201, which is greater than "2.0.0" at 200. Any non-digit part makes toLong
        // throw.
        val version = data.ver.replace(".", "").toLong()
        val curVersion = AppUtils.getVersionName(this).replace(".", "").toLong()
        LogUtils.logInfoTagged(
            javaClass.simpleName,
            "checkUpdate"
                    + " version=" + version
                    + " curVersion=" + curVersion
                    + " needUpdate=" + (version > curVersion)
        )
        binding.titleText.setText("v" + data.ver)
        // The new-version hint is shown only when the server version number is greater than the
        // installed one.
        binding.versionText.setVisibility(if (version > curVersion) View.VISIBLE else View.GONE)
    }

    /**
     * Uses the same comparison as showVersionInfo, but it passes the ApkInfoBean to UpdateActivity
     * when newer and shows an up-to-date toast otherwise.
     */
    private fun checkUpdate(data: ApkInfoBean) {
        val version = data.ver.replace(".", "").toLong()
        val curVersion = AppUtils.getVersionName(this).replace(".", "").toLong()
        LogUtils.logInfoTagged(
            javaClass.simpleName,
            "checkUpdate"
                    + " version=" + version
                    + " curVersion=" + curVersion
                    + " needUpdate=" + (version > curVersion)
        )
        binding.titleText.setText("v" + data.ver)
        if (version > curVersion) {
            binding.versionText.setVisibility(View.VISIBLE)
            val intent = Intent()
            intent.setClass(this@SettingActivity, UpdateActivity::class.java)
            intent.putExtra("ApkInfoBean", data)
            startActivity(intent)
        } else {
            binding.versionText.setVisibility(View.GONE)
            ToastUtils.showToast(this, "当前已是最新版本")
        }
    }

    // 布局中绑定的点击事件
    inner class SettingMenu {

        fun finishActivity() {
            finish()
        }

        /**
         * Adds checkUpdate as another observer, tied to the activity's lifecycle, on the same
         * source that onCreate observes with showVersionInfo.
         */
        fun observeUpdate() {

            (viewModel).getApkInfo().observe(this@SettingActivity, ::checkUpdate)
        }

        fun showClearCacheDialog() {

            val builder = AlertDialog.Builder(this@SettingActivity)
            // Confirming clears both cache data and app data through CacheManager, then sets the
            // size label to "0.0MB" without measuring again.
            builder.setMessage("你确定清空缓存吗")
                .setPositiveButton("清除") { dialog, which ->
                    CacheManager.clearCacheData(this@SettingActivity)
                    CacheManager.clearAppData(this@SettingActivity)
                    ToastUtils.showToast(this@SettingActivity, "清除成功")
                    //更新UI
                    binding.logoutText.setText("0.0MB")
                }
                .setNegativeButton("取消", null)
            builder.create().show()
        }

        fun openAbout() {
            ARouter.getInstance().build("/home/AboutUsActivity").navigation()
        }

        /**
         * 三种客户端的反馈类型
         * 1.意见反馈 2.安全投诉 3.不良信息举报 可在type 中选择
         */
        fun openFeedback(type: Int) {
            // Ignores taps unless the activity is at least RESUMED, so no dialog is shown while
            // the screen is pausing or stopped.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

            // Types 1 to 3 pick their label, and any other value falls back to the feedback label
            // while still sending the original type.
            val label = when (type) {
                1 -> getString(R.string.feedback)
                2 -> getString(R.string.safety_complaints)
                3 -> getString(R.string.report)
                else -> getString(R.string.feedback)
            }
            MessageInputDialog.newBuilder(this@SettingActivity)
                .setMessage(label)
                .setListener(FeedbackCallback(this@SettingActivity, type, label))
                .build()
                .show()
        }

        /**
         * Each openWebPage method routes to WebViewActivity with a different ApiUrls address in
         * the INTENT_PAGE_URL extra.
         */
        fun openWebPage2() {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.privacyPolicyUrl)
                .navigation()
        }

        fun openWebPage3() {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.thirdpartyListUrl)
                .navigation()
        }

        fun openWebPage1() {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.userProtocolUrl)
                .navigation()
        }

        /**
         * Sends the dialog text under the type and label chosen in openFeedback, and reports the
         * result against the given activity.
         */
        inner class FeedbackCallback(
            private val activity: SettingActivity,
            private val type: Int,
            private val label: String
        ) : MessageInputDialog.OnSendListener {

            override fun onSend(content: String?) {
                // Null or empty input stops here with a toast, which is why the content!! below
                // never sees null.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(
                        activity,
                        activity.getString(R.string.input_content_cannot_empty)
                    )
                    return
                }

                (viewModel)
                    .submitFeedback(type, content!!)
                    .observe(activity) { response ->
                        if (response.isSuccessful) {
                            // Only a successful response produces a toast, and a failed one gives
                            // no message.
                            ToastUtils.showToast(
                                activity,
                                label + activity.getString(R.string.successful)
                            )
                        }
                    }
            }
        }

    }
}
