/*
 * An about screen that shows the app name and version and copies the stored gt_cid value to the
 * clipboard when the version text is tapped. onCreate runs initView, then fills the view model's
 * title and version data that the layout displays, then wires the tap. The layout gets a
 * FinishHandler through getBindingVariables so it can close the screen.
 */
package com.raltetix.modulehome.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.utils.FastClickUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityAboutUsBinding
import com.raltetix.modulehome.viewmodel.AboutUsViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/home/AboutUsActivity")
class AboutUsActivity : BaseMVVMActivity<AboutUsViewModel>() {

    inner class FinishHandler {
        fun close() {
            finish()
        }
    }

    // 复制gt_cid
    private fun copyGtCid(activity: AboutUsActivity, view: View) {
        // The copy runs only when isRapidClick returns true; a missing or empty gt_cid skips both
        // the clipboard write and the toast.
        if (FastClickUtils.isRapidClick()) {
            val gtCid =
                ACache.getDefaultMmkv().decodeString("gt_cid")
            if (!gtCid.isNullOrEmpty()) {
                val myClipboard =
                    activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("lable", gtCid)
                myClipboard.setPrimaryClip(myClip)
                ToastUtils.showToast(activity, "复制gt_cid成功")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun getViewModelClass(): Class<AboutUsViewModel> {
        return AboutUsViewModel::class.java
    }

    /**
     * The cast runs on every read, so this is usable only after the base class has set
     * dataBinding.
     */
    private val binding: ActivityAboutUsBinding
        get() = dataBinding as ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.titleData.setValue(AppUtils.getAppName(this))
        // With version name 2.3.0 this shows V2.3.0.1022; the suffix is a literal and does not
        // come from the package.
        viewModel.versionData.setValue("V" + AppUtils.getVersionName(this) + ".1022")


        val activity = this
        binding.versionText.setOnClickListener { view ->
            copyGtCid(activity, view)
        }
    }

    // 长按进入调试页面，当前未被调用
    private fun bindLongClick() {
        val activity = this
        binding.appNameText.setOnLongClickListener { view ->
            openDebugActivity(
                activity,
                view
            )
        }
    }

    private fun openDebugActivity(activity: AboutUsActivity, view: View): Boolean {
        val i = Intent()
        i.setClass(activity, DebugActivity::class.java)
        activity.startActivity(i)
        // Returning false leaves the long press unconsumed.
        return false
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        // The layout reads this handler under BR.clickHandler to call close().
        map[BR.clickHandler] = FinishHandler()
        return map
    }
}
