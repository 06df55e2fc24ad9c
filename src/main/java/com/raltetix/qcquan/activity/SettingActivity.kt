/*
 * Shows the activity_quanzi_setting layout with a plain BaseViewModel and binds a SettingListener
 * as the layout's listener variable, so taps are handled in this activity. The back tap finishes
 * the screen, and each of the two items starts its own list screen, ShieldMomentActivity or
 * BlackListActivity, with no extras.
 */
package com.raltetix.qcquan.activity

import android.content.Intent
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.BaseViewModel
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R

/**
 * The circle's settings, reached from a member's home: the shielded moments and the blacklist.
 */
class SettingActivity : BaseMVVMActivity<BaseViewModel>() {

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(BR.listener to SettingListener())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quanzi_setting
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    inner class SettingListener {
        fun onBackClick() {
            finish()
        }

        fun onClItemOneClick() {
            startActivity(Intent(this@SettingActivity, ShieldMomentActivity::class.java))
        }

        fun onClItemTwoClick() {
            startActivity(Intent(this@SettingActivity, BlackListActivity::class.java))
        }
    }
}
