/*
 * Shows a module's items as a paged grid of icons with labels, stacked in a vertical, centred
 * LinearLayout. setData copies the module's rows, row size, icon size type and items, works out
 * the page size and page count, clears old children and rebuilds. A single page becomes one
 * RecyclerView added directly. More than one page becomes one RecyclerView per page, served by a
 * ViewPager, with a dot indicator below it. Every GridAdapter shares the full item list and maps
 * its own positions into it by page number, and page changes move the indicator's selected dot.
 */
package com.raltetix.modulehome.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.view.IndicatorView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.Module
import com.raltetix.request.bean.ModelItem
import com.bumptech.glide.Glide
import kotlin.math.ceil

class GridGallery : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var viewPager: ViewPager? = null
    var indicatorView: IndicatorView? = null
    /**
     * pageSize is the number of items per page (rowSize × rows) and page is the number of pages.
     * setData sets both before any view is built, and GalleryAdapter.getCount reads page.
     */
    var pageSize: Int = 0
    var page: Int = 0
    /**
     * In multi-page mode this holds one RecyclerView per page, indexed by pager position. It must
     * be filled before the pager's adapter is set, and it stays empty for a single page.
     */
    val mGridViews = ArrayList<RecyclerView>()
    var moduleItems: ArrayList<ModelItem>? = null

    var rows = 1
    var rowSize = 5
    var iconSizeType = 1

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    private fun clearViews() {
        mGridViews.clear()
        removeAllViews()
    }

    private fun addIndicatorView() {
        // The indicator is only built for two or more pages. It is added after the pager so it
        // sits below it, and it starts on dot 0 to match the pager's first page.
        if (page > 1) {
            indicatorView = IndicatorView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            indicatorView!!.layoutParams = params
            indicatorView!!.setSelectColor(Color.parseColor("#F5554D"))
            indicatorView!!.setDotNormalColor(Color.parseColor("#D8D8D8"))
            indicatorView!!.setCount(page)
            indicatorView!!.setSelectPosition(0)
            addView(indicatorView)
        }
    }

    private fun initPages() {
        if (page == 1) {
            // A single page is shown directly, without a pager
            val recyclerView = RecyclerView(context)
            recyclerView.id = R.id.recyclerView
            recyclerView.isNestedScrollingEnabled = false
            // With no more items than rowSize, the span count shrinks to the item count so the
            // items spread across the width; for example, 3 items with rowSize 5 gives 3 columns.
            if (moduleItems!!.size <= rowSize) {
                recyclerView.layoutManager = GridLayoutManager(context, moduleItems!!.size)
            } else {
                recyclerView.layoutManager = GridLayoutManager(context, rowSize)
            }
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            recyclerView.layoutParams = layoutParams
            addView(recyclerView)
            // This adapter keeps its default page 1, so each position maps straight to an item
            // index.
            recyclerView.adapter = GridAdapter(context, pageSize, moduleItems!!, iconSizeType)
        } else {
            for (index in 0 until page) {
                val recyclerView = RecyclerView(context)
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = GridLayoutManager(context, rowSize)
                val adapter = GridAdapter(context, pageSize, moduleItems!!, iconSizeType)
                // Pages are numbered from 1 because GridAdapter subtracts one when it computes a
                // page's starting index.
                adapter.setPage(index + 1)
                recyclerView.adapter = adapter
                mGridViews.add(recyclerView)
            }
            viewPager = ViewPager(context)
            val galleryHeight = when (iconSizeType) {
                0 -> context.resources.getDimensionPixelSize(R.dimen.dp_80)
                1 -> context.resources.getDimensionPixelSize(R.dimen.dp_74)
                2 -> context.resources.getDimensionPixelSize(R.dimen.dp_66)
                else -> context.resources.getDimensionPixelSize(R.dimen.dp_74)
            }
            // The pager gets a fixed height: rows times a per-row height chosen by iconSizeType,
            // so 2 rows at type 1 is 2 × dp_74. Unknown types fall back to the type 1 height.
            val pageViewHeight = rows * galleryHeight
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, pageViewHeight)
            viewPager!!.layoutParams = layoutParams
            viewPager!!.addOnPageChangeListener(pageChangeListener)
            viewPager!!.adapter = GalleryAdapter()
            addView(viewPager)
        }
    }

    private fun initView() {
        // A null or empty list leaves the gallery with no children, because clearViews has already
        // run.
        if (moduleItems.isNullOrEmpty()) {
            return
        }
        LogUtils.logDebugTagged("Logger","GridGallery.initView page=$page")
        initPages()
        addIndicatorView()
        viewPager?.currentItem = 0
    }

    fun setData(module: Module) {
        rows = module.rows
        rowSize = module.rowSize
        iconSizeType = module.iconSizeType
        // Each call gets a new list, so adapters built from earlier data keep their own list.
        moduleItems = ArrayList()
        moduleItems!!.clear()
        moduleItems!!.addAll(module.items)
        pageSize = rowSize * rows
        // The page count rounds up: 12 items with rows 2 and rowSize 5 gives pageSize 10 and page
        // 2, and the last page holds 2 items.
        page = ceil((moduleItems!!.size.toDouble() / pageSize)).toInt()
        // Old pages and the old indicator are removed before rebuilding so they don't stack up
        // under the new views.
        clearViews()
        initView()
    }

    /**
     * instantiateItem attaches the prebuilt view for a position and returns that same view as its
     * key. isViewFromObject matches views by equality, and destroyItem removes the view again.
     */
    inner class GalleryAdapter : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun getCount(): Int {
            return page
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(mGridViews[position])
            return mGridViews[position]
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }
    }

    /**
     * Shows one page's slice of the shared item list, chosen by page, which defaults to 1.
     */
    class GridAdapter(private var context: Context, private var pageSize: Int, private var moduleItems: ArrayList<ModelItem>, private var iconSizeType: Int) : RecyclerView.Adapter<GridAdapter.ItemViewHolder>() {
        private var page: Int = 1

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var descView: TextView = itemView.findViewById(R.id.item_grid_desc)
            var iconView: ImageView = itemView.findViewById(R.id.item_grid_icon)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_grid_view, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val iconSize = when (iconSizeType) {
                0 -> context.resources.getDimensionPixelSize(R.dimen.dp_50)
                1 -> context.resources.getDimensionPixelSize(R.dimen.dp_44)
                2 -> context.resources.getDimensionPixelSize(R.dimen.dp_36)
                else -> context.resources.getDimensionPixelSize(R.dimen.dp_44)
            }
            val iconViewParams = LayoutParams(iconSize, iconSize)
            holder.iconView.layoutParams = iconViewParams
            // Index into the full item list for this page
            val pos = (page - 1) * pageSize + position
            LogUtils.logDebugTagged("Logger","GridGallery.Adapter pos=" + pos + " ,currentPage=" + this@GridAdapter.page + " ,position" + position)
            holder.descView.text = moduleItems[pos].name
            Glide.with(context).load(moduleItems[pos].icon).into(holder.iconView)
            // Tapping an item opens its protocolValue through ProtocolNavigator.
            holder.itemView.setOnClickListener {
                ProtocolNavigator.openUrl(context, moduleItems[pos].protocolValue)
            }
        }

        override fun getItemCount(): Int {
            // A full page reports pageSize and the last, partial page reports what remains. For
            // example, 12 items with pageSize 10 on page 2: 20 > 12, so the count is 12 − 10 = 2.
            return if (page * pageSize > moduleItems.size) {
                val mod = moduleItems.size - (page - 1) * pageSize
                LogUtils.logInfoTagged("Logger","GridGallery.Adapter count=" + mod)
                mod
            } else {
                LogUtils.logInfoTagged("Logger","GridGallery.Adapter count=" + pageSize)
                pageSize
            }
        }

        fun setPage(page: Int) {
            this@GridAdapter.page = page
        }
    }

    /**
     * Keeps the indicator's selected dot in step with the pager. indicatorView is null when there
     * is only one page, and the scroll callbacks do nothing.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            val index = position
            LogUtils.logDebugTagged("Logger","GridGallery.onPageSelected position=" + position + " index=" + index)
            indicatorView?.setSelectPosition(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

}
