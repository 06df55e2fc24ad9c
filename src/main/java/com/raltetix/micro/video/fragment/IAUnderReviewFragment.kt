/*
 * Shows the under-review result screen of identity authentication and shares
 * IdentityAuthenticationViewModel, so setting the title here updates the host activity.
 */
package com.raltetix.micro.video.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.micro.video.R
import com.raltetix.micro.video.viewmodel.IdentityAuthenticationViewModel

class IAUnderReviewFragment : BaseMVVMFragment<IdentityAuthenticationViewModel>() {
    override fun isShareViewModel() = true

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        // The layout gets no binding variables from here, so no click handler is supplied by this
        // fragment.
        return mutableMapOf()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_identity_authentication_under_review
    }

    override fun getViewModelClass() = IdentityAuthenticationViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.title.value = "认证结果"
    }
}
