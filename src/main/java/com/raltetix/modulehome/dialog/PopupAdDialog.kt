/*
 * Shows a full-image popup ad whose tap opens the ad's target and then closes the dialog. Glide
 * loads the image centre-cropped over a transparent dialog window. linkType picks the target: a
 * web view route, an article through ArticleNavigator, or a protocol URL through
 * ProtocolNavigator. The close icon dismisses without navigating.
 */
package com.raltetix.modulehome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.PopupAdBean
import com.bumptech.glide.Glide
import java.net.URLDecoder

class PopupAdDialog(private val popupAdBean: PopupAdBean) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pop_up_ad, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivAd = view.findViewById<ImageView>(R.id.iv_advertising)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // Clearing the window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Glide.with(this)
                .load(popupAdBean.image)
                .centerCrop().into(ivAd)
        // A linkType other than 1, 2 or 3 opens nothing, but the dialog is still dismissed.
        ivAd.setOnClickListener {
            // 1: web page, 2: article, 3: protocol link
            when (popupAdBean.linkType) {
                1 -> {
                    // URLDecoder turns percent escapes into characters and '+' into a space before
                    // the url is passed under INTENT_PAGE_URL.
                    ARouter.getInstance().build("/home/WebViewActivity")
                            .withString("INTENT_PAGE_URL", URLDecoder.decode(popupAdBean.url))
                            .navigation()
                }
                2 -> {
                    ArticleNavigator.openArticle(context, popupAdBean.articleType, popupAdBean.articleId, popupAdBean.haoInfo)
                }
                3 -> {
                    popupAdBean.protocolValue.let { ProtocolNavigator.openAheadingUrl(it) }
                }
            }
            // Dismissal follows the navigation call, so the next screen is requested before the
            // popup closes.
            dismiss()
        }
        ivClose.setOnClickListener { dismiss() }
    }
}
