/*
 * Shows up to three rows of rolling news titles from a RotationNewsBean, and displayCount (1 to 3)
 * picks how many rows are visible. bind splits the bean's items into top items and the rest. Each
 * top item takes a fixed row of its own, in order, and the rest are dealt round-robin into the
 * rows left over. Each row keeps a titles list for its MarqueeTextView and a parallel Items list,
 * so a tap can map the shown title back to an article and open it through ArticleNavigator. All
 * three marquees share one completion listener, and restartMarquees re-posts all of them once
 * every visible one has finished scrolling.
 */
package com.raltetix.modulehome.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.modulehome.widget.MarqueeTextView
import com.raltetix.modulehome.widget.MarqueeTextView.OnScrollCompleteListener
import com.raltetix.request.bean.Items
import com.raltetix.request.bean.RotationNewsBean

/**
 * 轮播新闻
 * 置顶新闻依次固定显示在前面的行，其余新闻分配到剩下的行中滚动
 */
class HeaderRotationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context
    /**
     * The spot images are the row markers; bind swaps their drawable and scale type according to
     * the bean's styleType.
     */
    val spotOne = itemView.findViewById<ImageView>(R.id.spot_one)
    val spotTwo = itemView.findViewById<ImageView>(R.id.spot_two)
    val spotThree = itemView.findViewById<ImageView>(R.id.spot_three)
    /**
     * Each MarqueeTextView gets its titles through setList and is later posted to itself as a
     * Runnable, so the class has to implement Runnable.
     */
    val tvOne = itemView.findViewById<MarqueeTextView>(R.id.tv_one)
    val tvTwo = itemView.findViewById<MarqueeTextView>(R.id.tv_two)
    val tvThree = itemView.findViewById<MarqueeTextView>(R.id.tv_three)
    /**
     * Row visibility is set on these containers, not on the text views inside them.
     */
    val bannerOne = itemView.findViewById<LinearLayout>(R.id.banner_one)
    val bannerTwo = itemView.findViewById<LinearLayout>(R.id.banner_two)
    val bannerThree = itemView.findViewById<LinearLayout>(R.id.banner_three)
    val bgRotation = itemView.findViewById<LinearLayout>(R.id.bg_rotation)
    /**
     * Holds the last bean bound. bind compares against it with != (equals), so binding the same or
     * an equal bean again does nothing, while any field change in the bean counts as new data.
     */
    private var rotationNews: RotationNewsBean? = null

    /**
     * articleId is turned into an Int here; the article type, id and haoInfo are handed on to
     * ArticleNavigator together with the holder's context.
     */
    private fun openArticle(items: Items) {
        ArticleNavigator.openArticle(context, items.articleType, items.articleId.toInt(), items.haoInfo)
    }

    /**
     * A null item, or one equal to the last bound, returns at once and keeps the old rows and
     * listeners. A bean with null or empty items only updates rotationNews, so rows, spots and
     * listeners keep whatever the previous bind set.
     */
    fun bind(item: RotationNewsBean?) {

        if (null != item && rotationNews != item) {
            rotationNews = item
            // These are three parallel pairs: data/list for row one, dataNormal/listNormal for row
            // two and dataThree/listThree for row three. Index i in a titles list is always the
            // title of index i in its Items list, and the click lookups depend on that.
            val data = ArrayList<String?>()
            val dataNormal = ArrayList<String?>()
            val dataThree = ArrayList<String?>()
            val list = ArrayList<Items>()
            val listNormal = ArrayList<Items>()
            val listThree = ArrayList<Items>()
            val topList = ArrayList<Items>()
            val items = item.items
            if (!items.isNullOrEmpty()) {
                // This copies the bean's list, so removing the top items below leaves item.items
                // whole for a later bind of the same bean to another holder.
                val otherItems = ArrayList(items)
                // Top items are collected in list order, so the first top item takes row one, the
                // second row two, and so on.
                for (index in items.indices) {
                    if (items[index].isTop) {
                        topList.add(items[index])
                    }
                }
                LogUtils.logError("HeaderRotationViewHolder.topList.size=" + topList.size)
                // Top items beyond the visible row count are dropped from otherItems here and
                // never shown. With displayCount 1 and two top items, only the first appears and
                // no other item rolls.
                otherItems.removeAll(topList)
                // All three speeds are reset on every new bean, including rows that will be
                // hidden.
                tvOne.setSpeed(1)
                tvTwo.setSpeed(1)
                tvThree.setSpeed(1)
                // A displayCount outside 1..3 matches no branch, so no visibility or list changes
                // are made. The click and scroll listeners below are still replaced and point at
                // empty lists.
                when (item.displayCount) {
                    1 -> {
                        bannerOne.visibility = View.VISIBLE
                        bannerTwo.visibility = View.GONE
                        bannerThree.visibility = View.GONE
                        // With a top item, row one shows only that one title and every non-top
                        // item is left out.
                        if (topList.isEmpty()) {
                            var index = 0
                            while (index < otherItems.size) {
                                data.add(otherItems[index].articleTitle)
                                list.add(otherItems[index])
                                ++index
                            }
                            tvOne.setList(data)
                        } else {
                            data.add(topList[0].articleTitle)
                            list.add(topList[0])
                            tvOne.setList(data)
                        }
                    }
                    2 -> {
                        bannerOne.visibility = View.VISIBLE
                        bannerTwo.visibility = View.VISIBLE
                        bannerThree.visibility = View.GONE
                        if (topList.isEmpty()) {
                            var index = 0
                            while (index < otherItems.size) {
                                // Non-top items alternate between the rows: with five items,
                                // indexes 0, 2 and 4 go to row one and 1 and 3 go to row two.
                                if (index % 2 == 0) {
                                    data.add(otherItems[index].articleTitle)
                                    list.add(otherItems[index])
                                }
                                if (index % 2 == 1) {
                                    dataNormal.add(otherItems[index].articleTitle)
                                    listNormal.add(otherItems[index])
                                }
                                ++index
                            }
                            tvOne.setList(data)
                            tvTwo.setList(dataNormal)
                        } else {
                            data.add(topList[0].articleTitle)
                            list.add(topList[0])
                            tvOne.setList(data)
                            // One top item leaves row two for all the other items. Two or more top
                            // items fill both rows and leave the rest unshown.
                            if (topList.size == 1) {
                                var index = 0
                                while (index < otherItems.size) {
                                    dataNormal.add(otherItems[index].articleTitle)
                                    listNormal.add(otherItems[index])
                                    ++index
                                }
                                tvTwo.setList(dataNormal)
                            } else {
                                dataNormal.add(topList[1].articleTitle)
                                listNormal.add(topList[1])
                                tvTwo.setList(dataNormal)
                            }
                        }
                    }
                    3 -> {
                        bannerOne.visibility = View.VISIBLE
                        bannerTwo.visibility = View.VISIBLE
                        bannerThree.visibility = View.VISIBLE
                        if (topList.isEmpty()) {
                            var index = 0
                            while (index < otherItems.size) {
                                // Items are dealt by index mod 3: with seven items, 0, 3 and 6 go
                                // to row one, 1 and 4 to row two, and 2 and 5 to row three.
                                if (index % 3 == 0) {
                                    data.add(otherItems[index].articleTitle)
                                    list.add(otherItems[index])
                                }
                                if (index % 3 == 1) {
                                    dataNormal.add(otherItems[index].articleTitle)
                                    listNormal.add(otherItems[index])
                                }
                                if (index % 3 == 2) {
                                    dataThree.add(otherItems[index].articleTitle)
                                    listThree.add(otherItems[index])
                                }
                                ++index
                            }
                            tvOne.setList(data)
                            tvTwo.setList(dataNormal)
                            tvThree.setList(dataThree)
                        } else {
                            data.add(topList[0].articleTitle)
                            list.add(topList[0])
                            tvOne.setList(data)
                            if (topList.size == 1) {
                                var index = 0
                                while (index < otherItems.size) {
                                    // One top item fixes row one and the rest alternate: with five
                                    // items, 0, 2 and 4 go to row two and 1 and 3 to row three.
                                    if (index % 2 == 0) {
                                        dataNormal.add(otherItems[index].articleTitle)
                                        listNormal.add(otherItems[index])
                                    }
                                    if (index % 2 == 1) {
                                        dataThree.add(otherItems[index].articleTitle)
                                        listThree.add(otherItems[index])
                                    }
                                    ++index
                                }
                                tvTwo.setList(dataNormal)
                                tvThree.setList(dataThree)
                            } else if (topList.size == 2) {
                                dataNormal.add(topList[1].articleTitle)
                                listNormal.add(topList[1])
                                tvTwo.setList(dataNormal)
                                var index = 0
                                while (index < otherItems.size) {
                                    dataThree.add(otherItems[index].articleTitle)
                                    listThree.add(otherItems[index])
                                    ++index
                                }
                                tvThree.setList(dataThree)
                            } else {
                                dataNormal.add(topList[1].articleTitle)
                                listNormal.add(topList[1])
                                tvTwo.setList(dataNormal)
                                dataThree.add(topList[2].articleTitle)
                                listThree.add(topList[2])
                                tvThree.setList(dataThree)
                            }
                        }
                    }
                }

                // 设置圆点样式
                if (item.styleType == "2") {
                    // The comparison is against the string "2", and any other value takes the else
                    // branch. The hot-news branch sets the background and leaves scaleType as it
                    // was; the other branch sets scaleType and leaves the background as it was.
                    val icHotNews = R.drawable.ic_hot_news
                    spotOne.setImageResource(icHotNews)
                    spotTwo.setImageResource(icHotNews)
                    spotThree.setImageResource(icHotNews)
                    val bgHotNews = R.drawable.bg_shape_transparent_26ffffff
                    bgRotation.setBackgroundResource(bgHotNews)
                } else {
                    spotOne.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    spotTwo.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    spotThree.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    val circleShapBlack = R.drawable.circle_shap_black
                    spotOne.setImageResource(circleShapBlack)
                    spotTwo.setImageResource(circleShapBlack)
                    spotThree.setImageResource(circleShapBlack)
                }

                // The click target is found by matching the visible title against the titles list.
                // Two articles with the same title always open the first match. A title not in the
                // list (an empty row, a null title) gives indexOf -1, and the tap opens nothing.
                tvOne.setOnClickListener {
                    list.getOrNull(data.indexOf(tvOne.text.toString()))?.let { openArticle(it) }
                }
                tvTwo.setOnClickListener {
                    listNormal.getOrNull(dataNormal.indexOf(tvTwo.text.toString()))?.let { openArticle(it) }
                }
                tvThree.setOnClickListener {
                    listThree.getOrNull(dataThree.indexOf(tvThree.text.toString()))?.let { openArticle(it) }
                }

                // One listener instance is shared by all three rows, so the row that finishes last
                // is the one whose completion passes every check in restartMarquees.
                val marqueeTextViewScrollCompleteListener =
                    OnScrollCompleteListener {
                        restartMarquees()
                    }

                //所有可见的滚动视图都滚动完成后，延迟重新开始滚动
                tvOne.setScrollCompleteListener(marqueeTextViewScrollCompleteListener)
                tvTwo.setScrollCompleteListener(marqueeTextViewScrollCompleteListener)
                tvThree.setScrollCompleteListener(marqueeTextViewScrollCompleteListener)
            }

        }
    }

    /**
     * A row counts as done when its text view is GONE or isScrollFinished is true. Any visible row
     * still scrolling makes this return, so rows that finish earlier wait for it. Once all rows
     * are done, each view is posted as its own Runnable with a 4000 ms delay, hidden rows
     * included.
     */
    private fun restartMarquees() {
        if (tvOne.visibility != View.GONE && !tvOne.isScrollFinished) {
            return
        }
        if (tvTwo.visibility != View.GONE && !tvTwo.isScrollFinished) {
            return
        }
        if (tvThree.visibility != View.GONE && !tvThree.isScrollFinished) {
            return
        }
        tvOne.postDelayed(
            tvOne,
            4000
        )
        tvTwo.postDelayed(
            tvTwo,
            4000
        )
        tvThree.postDelayed(
            tvThree,
            4000
        )
    }
}
