/*
 * Loads a demeanor detail by id through DemeanorDetailViewModel and renders its description as
 * HTML in a WebView. When the description is empty, a placeholder layout shows instead. reload
 * fetches again for another id, and onDestroy tears the WebView down.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentResumeIntroductionBinding
import com.raltetix.modulehome.viewmodel.DemeanorDetailViewModel
import com.tencent.smtt.sdk.WebSettings
import java.util.LinkedHashMap

class ResumeIntroductionFragment : BaseMVVMFragment<DemeanorDetailViewModel>() {

    /**
     * Read from the "id" argument, defaulting to 0. reload does not update it.
     */
    private var demeanorId: Int = 0

    override fun getBindingVariables(): Map<Int, Any?> = LinkedHashMap()

    override fun getLayoutId(): Int = R.layout.fragment_resume_introduction

    override fun getViewModelClass(): Class<DemeanorDetailViewModel> = DemeanorDetailViewModel::class.java

    private val binding: FragmentResumeIntroductionBinding
        get() = dataBinding as FragmentResumeIntroductionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            demeanorId = requireArguments().getInt("id", 0)
        }

        // Settings are applied through safe calls. Caching and zoom are off, and the page uses a
        // wide viewport fitted to the screen width. JavaScript is on and network images are
        // blocked.
        val settings: WebSettings? = binding.webView.settings

        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.setSupportZoom(false)
        settings?.builtInZoomControls = false
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
        settings?.javaScriptEnabled = true
        settings?.blockNetworkImage = true

        // Nested scrolling is turned off so the WebView does not take part in a parent's nested
        // scroll.
        binding.webView.isNestedScrollingEnabled = false

        viewModel.demeanorDetail.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it.description)) {
                binding.rootLayout.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE

                // The HTML is passed as a string with no base URL or history URL and is decoded as
                // UTF-8.
                binding.webView.loadDataWithBaseURL(
                    null,
                    it.description,
                    "text/html; charset=utf-8",
                    "UTF-8",
                    null
                )
            } else {
                binding.rootLayout.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
        }

        viewModel.loadDemeanor(demeanorId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page is blanked and its history cleared before destroy, so the view is torn down
        // with no content loaded.
        binding.webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView?.clearHistory()
        binding.webView?.destroy()
    }

    fun reload(demeanorId: Int) {
        // The same observer handles the result, switching between the WebView and the placeholder
        // as for the first load.
        viewModel.loadDemeanor(demeanorId)
    }
}
