/*
 * Pages through image URLs in an endless loop, loading each with Glide into a centre-cropped
 * ImageView. setData pads the list with a copy of the last item in front and of the first at the
 * end; when scrolling settles on a padding page, the pager jumps without animation to the matching
 * real page. A main-looper handler advances one page every SCROLL_DELAY ms while attached, and
 * touches pause or delay it. toDataPosition maps padded positions back to list indexes for
 * PageSelectedListener callbacks.
 */
package com.raltetix.core.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.WeakReference

class ImageGalleryView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Padded page list; for two or more inputs its size is the input size plus 2.
     */
    private val items = ArrayList<String>()

    /*自动轮播*/
    private val handler = AutoScrollHandler(this)
    private var scrollEnabled = true
    private var itemCount = 0
    var pageSelectedListener: PageSelectedListener? = null

    interface PageSelectedListener {
        fun onPageSelected(position: Int)
        fun onItemClicked(position: Int)
    }

    companion object {
        /**
         * Holds the gallery only through a weak reference, so a pending message does not keep it
         * reachable; each SCROLL_MESSAGE advances one page and posts the next one.
         */
        private class AutoScrollHandler(autoGallery:ImageGalleryView) : Handler(Looper.getMainLooper()){
            private val ownerRef= WeakReference<ImageGalleryView>(autoGallery)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val autoGallery=ownerRef.get()
                when(msg.what){
                    SCROLL_MESSAGE -> {
                        autoGallery?.adapter?.run {
                            //更换当前条目 刷新UI
                            position = autoGallery.currentItem + 1
                            autoGallery.setCurrentItem(position)
                        }
                        autoGallery?.handler?.sendEmptyMessageDelayed(SCROLL_MESSAGE, SCROLL_DELAY)
                    }
                }
            }

        }
        const val SCROLL_MESSAGE = 100
        const val SCROLL_DELAY = 3000L
        /**
         * Lives in the companion, so all gallery instances share it.
         */
        private var position = 0
    }

    /**
     * Example for ["A","B","C"] padded to [C,A,B,C,A]: position 0 maps to 5 - 3 = 2 (C), 4 maps to
     * 0 (A), 2 maps to 1 (B).
     */
    private fun toDataPosition(position: Int):Int{
        var current = position
        val totalCount = items.size
        current = if (totalCount > 1) {
            if (current == 0) {
                totalCount - 3
            } else if (current == totalCount - 1) {
                0
            } else {
                current - 1
            }
        } else {
            current
        }
        return current
    }

    private fun startAutoScroll() {
        if (items.size > 1) {
            // The hasMessages check keeps repeated calls from starting a second message loop.
            if (!handler.hasMessages(SCROLL_MESSAGE))
                handler.sendEmptyMessageDelayed(SCROLL_MESSAGE, SCROLL_DELAY)
        }
    }

    private fun stopAutoScroll() {
        if (handler.hasMessages(SCROLL_MESSAGE))
            handler.removeMessages(SCROLL_MESSAGE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!scrollEnabled)
            return false
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            stopAutoScroll()
        }
        if (ev?.action == MotionEvent.ACTION_UP) {
            startAutoScroll()
        }
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            // Restarting on every move pushes the next automatic advance a full delay past the
            // latest drag event.
            stopAutoScroll()
            startAutoScroll()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Single-item data sets scrollEnabled false, so swipes are ignored and the touch is
        // returned unhandled.
        if (!scrollEnabled) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    fun setData(list: List<String>) {
        items.clear()
        items.addAll(list)

        //开启循环逻辑
        if (list.size > 1) {
            scrollEnabled = true
            val firstItem = list[0]
            val lastItem = list[list.size - 1]
            items.add(0, lastItem)
            items.add(firstItem)
        } else {
            scrollEnabled = false
        }
        adapter = GalleryAdapter()
        if (list.size > 1)
            // Page 1 is the first real item, behind the copied last item.
            setCurrentItem(1)
        // Removing first keeps exactly one registration across repeated setData calls.
        removeOnPageChangeListener(pageChangeListener)
        addOnPageChangeListener(pageChangeListener)
        // Data set while already attached gets no onAttachedToWindow, so auto-scroll starts here.
        if (isAttachedToWindow) startAutoScroll()
    }

    private val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // The jump waits for the idle state so the animated move onto a padding page finishes
            // first; [C,A,B,C,A] moves from 0 to 3 and from 4 to 1.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (currentItem == 0) {
                    setCurrentItem(items.size - 2, false)
                }
                if (currentItem == items.size - 1) {
                    setCurrentItem(1, false)
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            pageSelectedListener?.onPageSelected(toDataPosition(position))
        }
    }

    inner class GalleryAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The same default image shows while loading and when loading fails.
            val options = RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
            Glide.with(context).load(item).apply(options).into(imageView)
            imageView.setOnClickListener {
                // Reports the list index, not the padded page index.
                pageSelectedListener?.onItemClicked(toDataPosition(position))
            }
            container.addView(imageView)
            return imageView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }
}
