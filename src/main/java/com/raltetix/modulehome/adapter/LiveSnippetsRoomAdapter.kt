/*
 * Renders live snippet entries. Each row shows the presenter's head image and name, a top tag, the
 * publish time and HTML content. It also shows an optional video and either one large image or a
 * grid of thumbnails. Rows with several images get a nested adapter whose items open an image
 * browser popup through the outer adapter's fragment manager. The base common adapter handles
 * layout and holder creation and calls bindItem for each row.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.core.binding.ViewBindingAdapters2
import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.core.widget.HtmlLinkMovementMethod
import com.raltetix.core.widget.videoplayer.QCVideoView
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.widget.SpacItemDecoration
import com.raltetix.modulehome.widget.UrlImageGetter
import com.raltetix.request.bean.LiveSnippetsItem

class LiveSnippetsRoomAdapter(context: Context, fragmentManager: FragmentManager)
    : BaseCommonAdapter<LiveSnippetsItem, LiveSnippetsRoomAdapter.SnippetsViewHolder>(context) {
    /**
     * Set from the constructor argument in the init block at the bottom of the class.
     */
    val context: Context
    val fragmentManager: FragmentManager
    /**
     * One spacing decoration, sized from the dp_4 dimension, is shared by every nested image list
     * in this adapter.
     */
    private val itemDecoration: SpacItemDecoration = SpacItemDecoration(BaseApplication.instance.resources.getDimensionPixelSize(R.dimen.dp_4))

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_live_snippets
    }

    override fun createViewHolder(itemView: View): SnippetsViewHolder {
        return SnippetsViewHolder(itemView)
    }

    inner class SnippetsViewHolder(itemView: View) : BaseCommonAdapter.BaseItemViewHolder<LiveSnippetsItem>(itemView) {
        val headImage: ImageView = itemView.findViewById(R.id.ivPresenterHeadImg)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val topTag: ImageView = itemView.findViewById(R.id.iv_top_tag)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val contentView: TextView = itemView.findViewById(R.id.tvContent)
        val videoView: QCVideoView = itemView.findViewById(R.id.video_view)
        val bigImage: ImageView = itemView.findViewById(R.id.iv_big_image)
        val imagesList: RecyclerView = itemView.findViewById(R.id.rv_images)
        /**
         * Each branch sets every view's visibility because holders are recycled and would
         * otherwise keep the state of an earlier row.
         */
        override fun bindItem(item: LiveSnippetsItem) {
            ViewBindingAdapters2.bindImageUrl(headImage, item.presenterInfo.headImage, ContextCompat.getDrawable(context, R.drawable.default_head_photo), null)
            nameView.text = item.presenterInfo.name
            topTag.visibility = if (item.isTop) View.VISIBLE else View.GONE
            timeView.text = item.publishTime
            val getter = UrlImageGetter(contentView)
            // The getter built on contentView is consulted for each img tag that Html.fromHtml
            // meets in the content.
            val spanned = Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT, getter, null)
            contentView.text = spanned
            contentView.movementMethod = HtmlLinkMovementMethod(context)
            if (!item.video.isNullOrEmpty()) {
                videoView.setVisibility(View.VISIBLE)
                videoView.setUp(item.video, 1, "")
            } else {
                videoView.setVisibility(View.GONE)
            }
            // With no images, both image views are hidden. Exactly one image shows the large view,
            // and two or more show the grid.
            if (item.imageUrls.isNotEmpty()) {
                if (item.imageUrls.size == 1) {
                    bigImage.setVisibility(View.VISIBLE)
                    imagesList.setVisibility(View.GONE)
                    ViewBindingAdapters2.bindImageUrl(bigImage, item.imageUrls[0], null, null)
                } else {
                    bigImage.setVisibility(View.GONE)
                    imagesList.setVisibility(View.VISIBLE)
                    // Removing before adding keeps a recycled holder from attaching the same
                    // decoration twice, which would double the spacing.
                    imagesList.removeItemDecoration(itemDecoration)
                    imagesList.addItemDecoration(itemDecoration)
                    // A new nested adapter is created on each bind, so the grid always shows this
                    // row's URL list.
                    val adapter = SnippetsImageAdapter()
                    adapter.setItems(item.imageUrls)
                    imagesList.setAdapter(adapter)
                }
            } else {
                bigImage.setVisibility(View.GONE)
                imagesList.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Declared inner so that its click handler can reach the outer adapter's fragmentManager.
     */
    inner class SnippetsImageAdapter : BaseRecyclerAdapter<String?>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_snippets_image
        }

        /**
         * The base adapter's parameters are nullable, so binding the URL and setting the click
         * listener are each guarded separately.
         */
        override fun bindItem(binding: ViewDataBinding?, s: String?, viewHolder: RecyclerView.ViewHolder?) {
            if (binding != null) {
                binding.setVariable(BR.imageUrl, s)
            }
            if (viewHolder != null && viewHolder.itemView != null) {
                viewHolder.itemView.setOnClickListener { view: View -> openImageBrowser(this@LiveSnippetsRoomAdapter, s, view) }
            }
        }

        /**
         * Opens the popup on the outer adapter's fragment manager, starting at the tapped URL.
         */
        private fun openImageBrowser(adapter: LiveSnippetsRoomAdapter, s: String?, view: View) {
            ImageBrowserPopup.ImageBrowserPopupBuilder(adapter.fragmentManager)
                    .setInitialUrl(s)
                    .build()
                    .showPopup()
        }

    }

    /**
     * Runs after the property initializers above and stores the constructor arguments in the
     * declared properties.
     */
    init {
        this.context = context
        this.fragmentManager = fragmentManager
    }
}
