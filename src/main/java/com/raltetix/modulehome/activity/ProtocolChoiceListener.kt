/*
 * Handles the home ProtocolDialog result. Agreeing caches the tenant's latest privacy date when a
 * config exists, opens the welcome screen and finishes the home activity, while declining does
 * nothing.
 */
package com.raltetix.modulehome.activity

import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.commonutils.ACache
import com.raltetix.moduleguide.dialog.DialogCallback
import com.alibaba.android.arouter.launcher.ARouter

class ProtocolChoiceListener(
    private val tenementConfig: TenementConfig?,
    private val aCache: ACache,
    private val mContext: BaseModeHomeActivity
) : DialogCallback {
    override fun onResult(isAgree: Boolean) {
        //同意及退出
        if (isAgree) {
            if (tenementConfig != null) {
                aCache.putString("KEY_CACHE_PRIVACY_LATEST_DATA", tenementConfig.androidUserAgreementPrivacyLatestDate);
            }
            ARouter.getInstance().build("/guide/WelComeAppActivity").navigation();
            mContext.finish();
        }
    }
}
