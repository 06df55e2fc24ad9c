/*
 * Lists a user's questions, with one layout for unanswered questions and another for answered
 * ones. getItemViewType picks the answer type when the content is non-empty, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then calls the holder's bind,
 * chosen by its class. Items live in an internal list filled by appendItems or replaceItems. A
 * showTime flag, shared by both holders, decides whether the question time appears.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.QuestionAndAnswerItem

class MyProveAdapter constructor(private val context: Context) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private val items: MutableList<QuestionAndAnswerItem> = ArrayList()
    private val viewTypeQuestion = 1
    private val viewTypeAnswer = 2
    /**
     * This is read only at bind time, and setting it does not notify, so rows already on screen
     * change only when they are bound again.
     */
    private var showTime = false
    fun getContext(): Context {
        return context
    }

    fun isShowTime(): Boolean {
        return showTime
    }

    fun setShowTime(showTime: Boolean) {
        this.showTime = showTime
    }

    init {
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * Only the appended range is announced, starting at the old size: 10 existing items plus 5 new
     * ones report an insert at position 10 with count 5.
     */
    fun appendItems(items: List<QuestionAndAnswerItem>) {
        val position: Int = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(position, items.size)
    }

    /**
     * The same list is cleared and refilled and everything is redrawn, so positions held from
     * before no longer point to the same items.
     */
    public fun replaceItems(items: List<QuestionAndAnswerItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Dispatch goes by holder class rather than by view type, and both branches bind the item at
     * the given position.
     */
    public override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemQuestionAndAnswerViewHolder) {
            holder.bind(items.get(position))
        } else if (holder is ItemQuestionViewHolder) {
            holder.bind(items.get(position))
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Any view type other than the question type gets the answered layout.
        if (viewType == viewTypeQuestion) {
            val itemView = inflater.inflate(R.layout.item_view_my_questions, parent, false)
            return ItemQuestionViewHolder(itemView)
        }
        val itemView = inflater.inflate(R.layout.item_view_my_questions_and_answers, parent, false)
        return ItemQuestionAndAnswerViewHolder(itemView)
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    public override fun getItemViewType(position: Int): Int {
        // Null or empty content means no answer yet, so the row uses the question layout. Any text
        // makes it an answered row.
        val content: CharSequence? = items.get(position).content
        if (content != null && !content.isEmpty()) {
            return viewTypeAnswer
        }
        return viewTypeQuestion
    }

    inner class ItemQuestionViewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private val journalistView: TextView
        private val questionView: TextView
        private val timeView: TextView

        constructor(itemView: View) : super(itemView) {
            timeView = itemView.findViewById(R.id.tv_time)
            journalistView = itemView.findViewById(R.id.tv_journalist_name)
            questionView = itemView.findViewById(R.id.tv_question)
        }

        fun getJournalistView(): TextView {
            return journalistView
        }

        fun getQuestionView(): TextView {
            return questionView
        }

        fun getTimeView(): TextView {
            return timeView
        }

        fun bind(item: QuestionAndAnswerItem) {
            journalistView.text = "@" + item.journalist
            val title = item.title
            // A missing or empty title is replaced with a fixed placeholder text.
            if (title == null || title.isEmpty()) {
                questionView.text = "参考附带材料"
            } else {
                questionView.text = item.title
            }
            // The time view is hidden, not just emptied, when showTime is false, so a reused row
            // does not show an earlier time.
            if (isShowTime()) {
                timeView.visibility = View.VISIBLE
                timeView.text = "提问时间：" + item.createTime
            } else {
                timeView.visibility = View.GONE
            }
        }
    }

    inner class ItemQuestionAndAnswerViewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private val answerView: TextView
        private val journalistView: TextView
        private val questionView: TextView
        private val timeView: TextView
        private val lineView: View
        private val articleTitleView: TextView

        constructor(itemView: View) : super(itemView) {
            timeView = itemView.findViewById(R.id.tv_time)
            answerView = itemView.findViewById(R.id.tv_answer)
            journalistView = itemView.findViewById(R.id.tv_journalist_name)
            questionView = itemView.findViewById(R.id.tv_question)
            lineView = itemView.findViewById(R.id.line)
            articleTitleView = itemView.findViewById(R.id.tv_article_title)
        }

        fun getLineView(): View {
            return lineView
        }

        fun getAnswerView(): TextView {
            return answerView
        }

        fun getArticleTitleView(): TextView {
            return articleTitleView
        }

        fun getJournalistView(): TextView {
            return journalistView
        }

        fun getQuestionView(): TextView {
            return questionView
        }

        fun getTimeView(): TextView {
            return timeView
        }

        fun bind(item: QuestionAndAnswerItem) {
            answerView.text = item.content
            journalistView.text = "@" + item.journalist
            val title = item.title
            if (title == null || title.isEmpty()) {
                questionView.text = "参考附带材料"
            } else {
                questionView.text = item.title
            }
            // Without a linked article, both the divider and the article title are hidden, so a
            // reused row does not show a previous article.
            if (item.article == null) {
                lineView.visibility = View.GONE
                articleTitleView.visibility = View.GONE
            } else {
                lineView.visibility = View.VISIBLE
                articleTitleView.visibility = View.VISIBLE
                val article = item.article
                val originalTitle = "原文" + " " + article!!.title
                val ssb = SpannableString(originalTitle)
                val styleSpan = ForegroundColorSpan(Color.parseColor("#447CE1"))
                // Indexes 0 to 2 cover the two-character label before the space. Only that label
                // is colored, and the article title keeps the view's own color.
                ssb.setSpan(styleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                articleTitleView.text = ssb
            }
            // Same time rule as the question-only holder, read from the adapter's shared flag on
            // each bind.
            if (isShowTime()) {
                timeView.visibility = View.VISIBLE
                timeView.text = "提问时间：" + item.createTime
            } else {
                timeView.visibility = View.GONE
            }
        }
    }
}
