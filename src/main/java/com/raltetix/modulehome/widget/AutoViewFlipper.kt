/*
 * Shows a flash report as an image plus a ViewFlipper that cycles through article titles every
 * three seconds. setData is the entry point: bindImage sizes and loads the image, then renderItems
 * rebuilds one TextView per item. The read state of each article is kept in ReadArticleDao, looked
 * up when the titles are built and written on click. Flipping is started and stopped with window
 * attach and detach.
 */
package com.raltetix.modulehome.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.FlashItem
import com.raltetix.request.bean.FlashReport
import com.raltetix.request.bean.ReadArticleId
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.ReadArticleDao
import com.bumptech.glide.Glide

class AutoViewFlipper constructor(
        context: Context,
        attrs: AttributeSet?
): ConstraintLayout(context, attrs) {

    /**
     * Milliseconds between flips, passed to the ViewFlipper's flipInterval.
     */
    private val flipInterval = 3000
    private var flashDao: ReadArticleDao? = null

    private var flipper: ViewFlipper? = null


    init {
        flashDao = AppDatabase.getInstance(context).readArticleDao


        // Inflating with attachToRoot true adds the layout under this view, so the flipper is
        // looked up inside it.
        flipper = LayoutInflater.from(context).inflate(R.layout.view_auto_view_flipper, this, true).findViewById(R.id.textview_flipper)

        flipper?.flipInterval = flipInterval
        flipper?.isAutoStart = true
        val inRight = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in)
        flipper?.inAnimation = inRight
        val outLeft = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out)
        flipper?.outAnimation = outLeft

    }

    private fun renderItems(list: List<FlashItem>?) {
        // A null or empty list returns early and leaves the previously shown titles in place.
        if (!list.isNullOrEmpty()) {
            flipper?.removeAllViews()

            val readColor = Color.parseColor("#666666")
            val unreadColor = Color.parseColor("#999999")

            for (item in list) {
                val textViewLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                textViewLayoutParams.gravity = Gravity.CENTER
                val textView = TextView(context)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.gravity = Gravity.CENTER_VERTICAL

                // 读了哪些快讯
                val flash = flashDao?.findByArticleId(item.articleId)
                // An article already recorded in the DAO is drawn in #999999, and any other
                // article in #666666.
                if (flash != null) {
                    textView.setTextColor(unreadColor)
                } else {
                    textView.setTextColor(readColor)
                }

                textView.maxLines = 2
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.text = item.articleTitle
                textView.layoutParams = textViewLayoutParams

                // Clicking records the article id, switches this title to #999999 at once without
                // a rebuild, and then opens the article.
                textView.setOnClickListener {
                    flashDao?.insert(ReadArticleId(item.articleId))
                    textView.setTextColor(unreadColor)
                    ArticleNavigator.openArticle(
                        context, item.articleType, item.articleId, item.haoInfo
                    )
                }

                flipper?.addView(textView)
            }
        }
    }

    private fun bindImage(report: FlashReport) {
        val imgHeight = resources.getDimensionPixelOffset(R.dimen.dp_27)
        // Keeps the image's aspect ratio at a fixed height: width = height / (imageHeight /
        // imageWidth). For example, a height of 81 px and a 300 × 100 image give 81 / (100 / 300)
        // = 243 px.
        val imgWidth =
            imgHeight.div((report.imageHeight.toDouble() / report.imageWidth).toDouble()).toInt()

        val ivFastImg = findViewById<ImageView>(R.id.iv_fast_img)
        val layoutParams = ivFastImg.layoutParams

        layoutParams.height = imgHeight
        layoutParams.width = imgWidth
        ivFastImg.layoutParams = layoutParams

        Glide.with(context).load(report.imageUrl).into(ivFastImg)
        // An empty or null columnId removes any earlier click handler, so a re-bound view does not
        // open a stale column.
        if (report.columnId.isNullOrEmpty()){
            ivFastImg.setOnClickListener(null)
        }else{
            ivFastImg.setOnClickListener {_->
                ProtocolNavigator.openColumn(report.columnId,null)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Flipping runs only while the view is attached, and detaching stops the flipper's timer.
        flipper?.startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flipper?.stopFlipping()
    }

    fun setData(flashReport: FlashReport) {
        val items = flashReport.items
        bindImage(flashReport)
        renderItems(items)
    }
}
