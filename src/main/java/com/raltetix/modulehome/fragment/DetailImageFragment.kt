/*
 * Shows an article's images as a swipeable pager of zoomable photo views. The fragment observes
 * the view model's article detail, swaps in its image list and refreshes the adapter, which builds
 * one photo view per page and loads its URL with Glide. A page change sends its index to the view
 * model as commentPage and resets zoom on the attached pages. Tapping a photo flips
 * commentEnabled.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.widget.photoView.PhotoView
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.fragment.base.BaseNewsMVVMFragment
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.bean.ImageArticleDetail
import com.bumptech.glide.Glide

class DetailImageFragment : BaseNewsMVVMFragment() {

    private var viewPager: ViewPager? = null
    private var images: List<ImageArticleDetail> = mutableListOf()
    override fun getLayoutId() = R.layout.fragment_detail_image

    override fun shouldRetainState() = true

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            // The layout gets the adapter and the page listener through these binding variables.
            put(BR.pagerAdapter, adapter)
            put(BR.pagerListener, pagerListener)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Both flags are set to true each time the view is created, so comments start out shown.
        viewModel.imageLoading.value = true
        viewModel.commentEnabled.value = true
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. Each
        // new article replaces the whole image list.
        viewModel.articleDetail.observe(viewLifecycleOwner) {
            updateImages(it)
        }
        viewPager = view.findViewById<ViewPager>(R.id.view_pager)
    }

    private val pagerListener = object :ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


        }

        override fun onPageSelected(position: Int) {
            viewModel.commentPage.value = position
            // Reset every photo page once the selection changes
            viewPager?.apply {
                // Only pages attached as children are reset. The pager keeps just nearby pages
                // alive and builds the others again, unzoomed.
                for (i in 0 until childCount) {
                    getChildAt(i)?.let {
                        if (it is PhotoView) {
                            it.reset()
                        }
                    }
                }
            }

        }
    }

    private val adapter = ViewPagerAdapter()

    private fun buildPhotoView(url: String): PhotoView {
        return PhotoView(context).apply {
            enable()
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener {
                toggleBars(it)
            }
        }.also {
            // context!! throws if the fragment is detached when a page is built.
            Glide.with(context!!).load(url).into(it)
        }
    }

    private fun toggleBars(view: View) {
        // The !! throws if commentEnabled holds no value. onViewCreated sets it to true before any
        // photo can be tapped.
        viewModel.commentEnabled.value = !viewModel.commentEnabled.value!!

    }

    private fun updateImages(article: ArticleDetail) {
        // A null image list leaves the previous images on screen.
        if(article.imageArticleDetail != null) {

            images = article.imageArticleDetail
            adapter.notifyDataSetChanged()


        }

    }

    inner class ViewPagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * The page count follows images, so every swap of images must be followed by
         * notifyDataSetChanged.
         */
        override fun getCount(): Int = images.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return buildPhotoView(images[position].url).also {
                container.addView(it)
            }
        }

        /**
         * Each page's key object is its own view, which is why instantiateItem returns the
         * PhotoView it added.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    }
}
