/*
 * Binds one home-page row that shows a titled horizontal strip of items, with an optional logo, a
 * background colour and a "more" link. bindData applies the bean's styling and rebuilds the
 * strip's layout manager, decoration and adapter. When marquee is enabled, it also starts a
 * background coroutine that nudges the strip sideways until cancelled. That coroutine's handle is
 * kept in the inherited job field. Tapping "more" calls onViewMoreClick, which opens either a
 * fixed full-list screen or a protocol URL.
 */
package com.raltetix.modulehome.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.widget.itemDecoration.ShadowHorizontalItemDecoration
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.SpecialHaoMatrixItemAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.qcmedia.ui.activity.HaoFullActivity
import com.raltetix.request.bean.HaoMatrixBean
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HaoMatrixViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val logoView: ImageView? = itemView.findViewById(R.id.iv_icon)
    private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
    private val moreView = itemView.findViewById<TextView>(R.id.tv_more)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    private val backgroundLayout = itemView.findViewById<LinearLayout>(R.id.ll_background)
    private val horizontalSPacing = itemView.resources.getDimensionPixelOffset(R.dimen.dp_15)
    private val verticalSPacing = itemView.resources.getDimensionPixelOffset(R.dimen.dp_10)


    /**
     * Created once per holder, so each bind can remove and re-add this same instance.
     */
    private val shadowDecoration = ShadowHorizontalItemDecoration(
        horizontalSPacing, horizontalSPacing, verticalSPacing
    )

    fun bindData(data: HaoMatrixBean) {
        // A null or empty colour leaves whatever background the view already had, including one
        // set by an earlier bind of this recycled holder.
        if (!data.backgroundColor.isNullOrEmpty()) {
            backgroundLayout.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }
        // Style 1 resizes the logo to a 24dp square, centred vertically with an 8dp right margin.
        // Style 2 keeps the layout's own size, and style 3 hides the logo. Any other value leaves
        // the logo view untouched.
        when(data.logoStyle){
            1 -> {
                val width = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                val params = RelativeLayout.LayoutParams(width, width)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                params.rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                Glide.with(itemView).load(data.logoUrl).placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image).into(logoView!!)
                logoView.layoutParams = params
                logoView.visibility = View.VISIBLE
            }
            2 -> {
                Glide.with(itemView).load(data.logoUrl).placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image).into(logoView!!)
                logoView.visibility = View.VISIBLE
            }
            3 -> {
                logoView?.visibility = View.GONE
            }
        }
        titleView.text = data.title
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Removing before adding keeps exactly one copy of the decoration on the list; adding on
        // every rebind would stack the spacing.
        recyclerView.removeItemDecoration(shadowDecoration)
        recyclerView.addItemDecoration(shadowDecoration)
        recyclerView.adapter = SpecialHaoMatrixItemAdapter(itemView.context, data.items)
        // The loop of an earlier bind is stopped first, whether or not this row scrolls, so the
        // job field always names the one loop left running.
        job?.cancel()
        if(data.isEnabledMarquee){
            val context = itemView.context
            // Scrolls the list continuously; the job is cancelled once the hosting activity is destroyed
            job = GlobalScope.launch (Dispatchers.Default) {
                // Each pass waits 20 ms and then scrolls 2 px on the main thread, which comes to
                // about 100 px per second. Cancelling the job makes the next delay throw, which
                // ends the loop. A context that is not an Activity is never checked, so only an
                // outside cancel stops the loop.
                while (true) {
                    when (context) {
                        is FragmentActivity -> {
                            if(context.isDestroyed){
                                job?.cancel()
                            }
                        }
                        is Activity -> {
                            if(context.isDestroyed){
                                job?.cancel()
                            }
                        }
                    }
                    delay(20)
                    withContext(Dispatchers.Main){
                        recyclerView?.scrollBy(2,0)
                    }
                }
            }
        }
        // The listener is set again on each bind, so a click uses the bean from the current
        // binding.
        moreView.setOnClickListener { onViewMoreClick(data, this, it) }
    }

    private fun onViewMoreClick(
            bean: HaoMatrixBean,
            holder: HaoMatrixViewHolder,
            view: View
    ) {
        // A null or empty protocol opens HaoFullActivity by explicit class; otherwise the protocol
        // string is passed to ProtocolNavigator.
        if (bean.viewMoreProtocol.isNullOrEmpty()) {
            val intent = Intent()
            intent.setClass(holder.itemView.context, HaoFullActivity::class.java)
            holder.itemView.context.startActivity(intent)
        } else {
            ProtocolNavigator.openUrl(holder.itemView.context, bean.viewMoreProtocol)
        }
    }
}
