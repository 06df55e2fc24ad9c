/*
 * Data-binding adapters for the news screens: they fill article and live-comment RecyclerViews,
 * scale text, pick collect and praise icons, load article images through Glide and format counts
 * and labels. Each method acts only on the view and values it receives, apart from the
 * rounded-corner choice, which both image loaders read from AppConfig.article. The list bindings
 * attach their adapter once and then only update its data. Count and author labels hide their view
 * when the value is empty.
 */
package ui.binding

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.raltetix.core.bean.SuspensionBean
import com.raltetix.core.commonutils.DimensionUtils
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.widget.CollapsibleTextView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.LiveCommentRoomAdaptr
import com.raltetix.modulehome.adapter.StraightNewsListAdapter
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.CommentReplyItem
import com.raltetix.request.bean.LiveCommentItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

object NewsBindingAdapters{

    /**
     * The adapter is attached only when the RecyclerView has none. A null isAdd is passed to
     * setItems as false, and a null list is passed through unchanged.
     */
    @BindingAdapter(value = ["adapter","addArticleList","isAdd"], requireAll = false)
    @JvmStatic
    fun bindNewsArticles(recyclerView: RecyclerView, adapter: StraightNewsListAdapter?, addArticleList: MutableList<ArticleItem>?, isAdd: Boolean?){
        if (adapter != null) {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = adapter
            }
            if (isAdd != null){
                adapter.setItems(addArticleList, isAdd)
            }else {
                adapter.setItems(addArticleList, false)
            }
        }
    }

    @BindingAdapter(value = ["addData"], requireAll = false)
    @JvmStatic
    fun appendLiveComment(recyclerView: RecyclerView, data: LiveCommentItem?) {
        // Nothing happens unless the data is non-null and the current adapter is a
        // LiveCommentRoomAdaptr. The comment is inserted at index 0 and announced with
        // notifyItemInserted(0), so only the new top row is bound instead of the whole list.
        if (data != null && recyclerView.adapter is LiveCommentRoomAdaptr) {
            (recyclerView.adapter as LiveCommentRoomAdaptr).items.add(0, data)
            (recyclerView.adapter as LiveCommentRoomAdaptr).notifyItemInserted(0)
        }
    }

    @BindingAdapter(value = ["textSize", "changeTextSize"], requireAll = true)
    @JvmStatic
    fun bindTextSizeScale(textView: TextView, textSize: Int, changeTextSize: Int?) {
        // The scale level maps 0 to 0.8, 1 to 1.0, 2 to 1.2 and 3 to 1.4; any other value uses
        // 1.0. For example, textSize 16 at level 2 gives 19.2sp. A null level leaves the text size
        // unchanged.
        if (changeTextSize != null){
            val fontScale = when (changeTextSize){
                0 -> 0.8f
                1 -> 1f
                2 -> 1.2f
                3 -> 1.4f
                else -> 1f
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * fontScale)
        }
    }

    @BindingAdapter(value = ["type","isCollect"],requireAll = false)
    @JvmStatic
    fun bindCollectIcon(imageView: ImageView, type: Int?, isCollect: Boolean) {
        // The collected state wins regardless of type. Otherwise type 1 selects one not-collected
        // icon, and every other type, including null, selects the other.
        if (isCollect) {
            imageView.setImageResource(R.drawable.ic_collected_already)
        }
        else if (type != null && type == 1) {
            imageView.setImageResource(R.drawable.ic_collected_not)
        }
        else {
            imageView.setImageResource(R.drawable.ic_collected_not_black)
        }
    }

    @BindingAdapter(value = ["type","isPraised"],requireAll = false)
    @JvmStatic
    fun bindPraiseIcon(imageView: ImageView, type: Int?, isPraised: Boolean) {
        // The colour filter is cleared for the praised icon so that it shows its own colours. The
        // not-praised icon is tinted white for type 1 and black otherwise.
        if (isPraised) {
            imageView.colorFilter = null
            imageView.setImageResource(R.drawable.ic_commit_praise_yet)
        } else  {
            if (type != null && type == 1) {
                imageView.setColorFilter(Color.WHITE)
            }else{
                imageView.setColorFilter(Color.BLACK)
            }
            imageView.setImageResource(R.drawable.ic_commit_praise_not)
        }
    }

    @BindingAdapter(value = ["newsImageUrl"],requireAll = false)
    @JvmStatic
    fun loadNewsImage(view: ImageView, url: String?) {
        // A null or empty URL leaves the previous image in place. The 12-pixel rounded-corner
        // transform is added only when the article config enables it, and the placeholder is shown
        // while loading.
        if (!url.isNullOrEmpty()) {
            val options: RequestOptions?
            if (AppConfig.article.isCircularBead) {
                options = RequestOptions.bitmapTransform(RoundedCorners(12))
            } else {
                options = null
            }
            val requestBuilder = Glide.with(view.context).load(url)
            if (options != null) {
                requestBuilder.apply(options)
            }
            requestBuilder.placeholder(view.resources.getDrawable(R.mipmap.default_image))
            requestBuilder.into(view)
        }
    }

    @BindingAdapter(value = ["thumbnails","index"],requireAll = false)
    @JvmStatic
    fun loadThumbnail(imageView: ImageView, thumbnails: MutableList<String>?, index: Int?) {
        if (!thumbnails.isNullOrEmpty()) {
            // A null index means the first thumbnail. An index at or past the end yields a null
            // URL, which is still handed to Glide. For example, with three thumbnails, index 1
            // loads the second and index 3 loads null.
            val url = if (index != null) {
                if (thumbnails.size > index) thumbnails[index]
                else null
            } else thumbnails[0]

            val options: RequestOptions?
            if (AppConfig.article.isCircularBead) {
                options = RequestOptions.bitmapTransform(RoundedCorners(12))
            } else {
                options = null
            }
            val requestBuilder = Glide.with(imageView.context).load(url)
            if (options != null) {
                requestBuilder.apply(options)
            }
            requestBuilder.placeholder(imageView.resources.getDrawable(R.mipmap.default_image))
            requestBuilder.into(imageView)
        }
    }

    @BindingAdapter(value = ["content","highlightFont"],requireAll = true)
    @JvmStatic
    fun bindHighlightText(textView: TextView, content: String?, highlightFont: String?) {
        // With no highlight term the plain content is shown, and a null content leaves the view
        // untouched.
        content?: return
        if (highlightFont.isNullOrEmpty()) {
            textView.text = content
            return
        }
        val positionIndex = ArrayList<Int>()
        val highlightLength = highlightFont.length
        var n = 0
        var length = 0
        var rest: String = content
        // 在剩余文本中逐个查找关键字，记录其在原文中的位置
        while ((rest.indexOf(highlightFont,0,false)).also { n = it } != -1) {
            n += length
            positionIndex.add(n)
            length = n + highlightLength
            rest = content.substring(length)
        }
        val text = SpannableString(content)
        for (i in positionIndex.indices) {
            //设置字体颜色
            val color = Color.parseColor("#F5554D")
            text.setSpan(
                ForegroundColorSpan(color),
                positionIndex[i],
                positionIndex[i] + highlightLength,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        textView.text = text
    }

    @BindingAdapter("liveParticipants")
    @JvmStatic
    fun bindLiveParticipants(textView: TextView, liveParticipants: String?) {
        if(liveParticipants != null){
            // A null count is shown as 1 participant.
            textView.text = liveParticipants + "人参与"
        }else{
            textView.text = "1人参与"
        }
    }

    @BindingAdapter("liveStatus")
    @JvmStatic
    fun bindLiveStatus(textView: TextView, liveStatus: Int?) {
    }

    @BindingAdapter("author")
    @JvmStatic
    fun bindAuthor(textView: TextView, author: String?) {
        // Null or empty authors hide the view; otherwise the view is shown with the label prefix.
        if (TextUtils.isEmpty(author)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = "责任编辑：".plus(author)
        }
    }

    @BindingAdapter("readCount")
    @JvmStatic
    fun bindReadCount(textView: TextView, readCount: Int?) {
        readCount?: return
        // Counts under 10000 are shown in full. Larger counts are divided by 10000, formatted to
        // one decimal and given the unit suffix, so 12345 becomes 1.2 and 15000 becomes 1.5.
        val readCountText = if (readCount < 10000) {
            textView.context.resources.getString(R.string.read_count) + readCount
        } else {
            val format = DecimalFormat("0.0")
            textView.context.resources.getString(R.string.read_count) + format.format(readCount.toFloat()/10000)+"万"
        }
        textView.text = readCountText
    }

    @BindingAdapter(value = ["android:reply","lines"], requireAll = true)
    @JvmStatic
    fun bindReplyText(textView: CollapsibleTextView, reply: CommentReplyItem?, lines: Int) {
        // The collapsed line count is applied even when the reply is null, in which case the
        // existing text stays.
        textView.setCollapsedLines(lines)
        reply?.let {
            // When there is a reply-to nickname, the content is prefixed with a reply label and
            // that nickname.
            var content = if (TextUtils.isEmpty(it.replyToNickName)) {
                it.content
            } else {
                "回复 " + it.replyToNickName + "：" + it.content
            }
            textView.setFullString(content)
        }
    }

    @BindingAdapter("suspension")
    @JvmStatic
    fun bindSuspensionIcon(imageView: ImageView, suspension: SuspensionBean?) {
        if (null != suspension) {
            // The icon is drawn at half its declared dp size, unlike the full-size home suspension
            // binding. A square icon, where width equals height, is also circle-cropped.
            val size = suspension.iconSize
            val params: ViewGroup.LayoutParams = imageView.layoutParams
            params.width = DimensionUtils.dpToPx(imageView.context,size.width.toFloat()/2)
            params.height = DimensionUtils.dpToPx(imageView.context,size.height.toFloat()/2)
            imageView.layoutParams = params
            var options: RequestOptions? = null
            if (size.width == size.height) {
                //正方形就圆形展示
                options = RequestOptions.bitmapTransform(CircleCrop());
            }
            val requestBuilder = Glide.with(imageView.context).load(suspension.icon)
            if (options != null) {
                requestBuilder.apply(options)
            }
            requestBuilder.into(imageView)
        }
    }

    //如果为0则不显示
    @BindingAdapter(value = ["showCommentCount"],requireAll = false)
    @JvmStatic
    fun bindCommentCountVisibility(textView: TextView, showCommentCount: String?) {
        // This binding only ever hides the view; a non-zero value leaves the current visibility as
        // it is.
        if (TextUtils.isEmpty(showCommentCount) || showCommentCount == "0") {
            textView.visibility = View.GONE
        }
    }

    //如果为0则不显示
    @BindingAdapter(value = ["showReadCount"],requireAll = false)
    @JvmStatic
    fun bindReadCountVisibility(textView: TextView, showReadCount: String?) {
        // Like the comment count, this only hides the view and never makes it visible again.
        if (TextUtils.isEmpty(showReadCount) || showReadCount == "0") {
            textView.visibility = View.GONE
        }
    }

    @BindingAdapter("swictType")
    @JvmStatic
    fun bindSwitchTint(imageView: ImageView,swictType: Int) {
        // Type 0 clears any tint; every other value tints the image white.
        if (swictType == 0) {
            imageView.colorFilter = null
        }else {
            imageView.setColorFilter(Color.WHITE)
        }

    }
}
