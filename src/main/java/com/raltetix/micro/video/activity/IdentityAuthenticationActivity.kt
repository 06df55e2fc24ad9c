/*
 * Hosts the identity check as a single fragment slot whose content switchFragment swaps. onCreate
 * lets ARouter fill type from the launch extras, then shows the step it names.
 * IdentityAuthenticationHandler.onStartClick moves on to the settings step, and Click.goBack,
 * bound as BR.click, closes the screen.
 */
package com.raltetix.micro.video.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.fragment.IASettingsFragment
import com.raltetix.micro.video.fragment.IAStartFragment
import com.raltetix.micro.video.fragment.IAUnderReviewFragment
import com.raltetix.micro.video.viewmodel.IdentityAuthenticationViewModel

/**
 * The real-name check before a member uploads micro videos ("/microvideo/IdentityAuthenticationActivity",
 * int extra "INTENT_TYPE": 0 starts the check, 1 shows that it is under review). Its steps are
 * fragments in R.id.container: 0 [IAStartFragment], 1 [IAUnderReviewFragment], 2 [IASettingsFragment]
 * (name, ID number and the two photos of the ID card).
 */
@Route(path = "/microvideo/IdentityAuthenticationActivity")
class IdentityAuthenticationActivity : BaseMVVMActivity<IdentityAuthenticationViewModel>() {

    @Autowired(name = "INTENT_TYPE")
    @JvmField
    var type = 0

    override fun getBindingVariables(): Map<Int, Any?> = mapOf(BR.click to Click())

    override fun getLayoutId(): Int = R.layout.activity_identity_authentication

    override fun getViewModelClass(): Class<IdentityAuthenticationViewModel> = IdentityAuthenticationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before switchFragment(type) reads type; otherwise the default 0 would
        // always show the start step.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initView()
        switchFragment(type)
    }

    fun switchFragment(index: Int) {
        // Any index other than 1 or 2, including the default 0, shows the start step.
        val fragment = when (index) {
            1 -> IAUnderReviewFragment()
            2 -> IASettingsFragment()
            else -> IAStartFragment()
        }
        // replace leaves exactly one step in the container. With no back stack entry, Back leaves
        // the activity instead of returning to the previous step, and commit applies the change
        // asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    inner class Click {
        fun goBack() {
            finish()
        }
    }

    inner class IdentityAuthenticationHandler {
        fun onStartClick() {
            switchFragment(2)
        }
    }
}
