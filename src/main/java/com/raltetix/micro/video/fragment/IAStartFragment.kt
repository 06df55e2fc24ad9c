/*
 * Shows the opening screen of identity authentication inside IdentityAuthenticationActivity and
 * shares that activity's IdentityAuthenticationViewModel, so setting the title here updates the
 * host.
 */
package com.raltetix.micro.video.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity
import com.raltetix.micro.video.viewmodel.IdentityAuthenticationViewModel

class IAStartFragment : BaseMVVMFragment<IdentityAuthenticationViewModel>() {
    override fun isShareViewModel() = true

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map = mutableMapOf<Int, Any>()
        // The cast requires the host to be IdentityAuthenticationActivity and throws
        // ClassCastException under any other activity. The layout's click variable gets that
        // activity's inner handler.
        map[BR.click] = (requireActivity() as IdentityAuthenticationActivity).IdentityAuthenticationHandler()
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_identity_authentication_start
    }

    override fun getViewModelClass() = IdentityAuthenticationViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.title.value = "我的随手拍"
    }
}
