/*
 * Shows search results as at most three stacked sections (topics, activities, members), each row
 * holding its own vertical RecyclerView with a dedicated list adapter. setData stores a SearchBean
 * and its search key, then refreshes everything. getItemCount and getItemViewType derive the rows
 * from which of the three item lists are non-empty, and onBindViewHolder hands the matching list
 * to a section holder. The inner holders read the outer context and keyword, pass the keyword to
 * their nested adapter, and once a section has three or more items they show a link that opens
 * SearchMoreActivity with a title and the keyword. Nothing is shown until setData has been called.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.activity.SearchMoreActivity
import com.raltetix.qcquan.adapter.viewholder.NothingViewHolder
import com.raltetix.qcquan.request.bean.ActivityItem
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.SearchBean
import com.raltetix.qcquan.request.bean.TopicItem

/**
 * The context is used for inflating, for building the nested adapters and for starting activities
 * from click handlers.
 */
class SearchAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until setData; while it is null getItemCount returns 0, so no binding can reach the
     * non-null assertions in onBindViewHolder.
     */
    private var searchBean: SearchBean? = null
    /**
     * Copied from the bean's searchKey in setData and read at bind or click time by every section
     * holder and nested adapter, so it always matches the data last set.
     */
    private var keyword : String? = null

    /**
     * View types for the three sections; any other type falls through to the empty placeholder
     * holder in onCreateViewHolder.
     */
    companion object {
        const val TYPE_TOPIC = 0
        const val TYPE_ACTIVITY = 1
        const val TYPE_MEMBER = 2
    }

    /**
     * All three sections share one layout and differ only in holder class. An unrecognised type
     * inflates the nothing layout, and onBindViewHolder leaves that holder unbound because it
     * matches none of its branches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOPIC -> {
                val view = inflater.inflate(R.layout.item_view_search, parent, false)
                TopicSearchHolder(view)
            }
            TYPE_ACTIVITY -> {
                val view = inflater.inflate(R.layout.item_view_search, parent, false)
                ActivitySearchHolder(view)
            }
            TYPE_MEMBER -> {
                val view = inflater.inflate(R.layout.item_view_search, parent, false)
                MemberSearchHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_nothing, parent, false)
                NothingViewHolder(view)
            }
        }
    }

    /**
     * The holder type picks the list, so the non-null assertions rely on getItemViewType only
     * returning a section type whose list is non-empty. Position is not needed because each
     * section appears at most once.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopicSearchHolder -> {
                holder.bindItems(searchBean?.topics!!.items)
            }
            is ActivitySearchHolder -> {
                holder.bindItems(searchBean?.activities!!.items)
            }
            is MemberSearchHolder -> {
                holder.bindItems(searchBean?.members!!.items)
            }
        }
    }

    /**
     * One row per section whose list is non-null and non-empty, giving 0 to 3. For example, empty
     * topics, 2 activities and 5 members give 2 rows.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (searchBean?.topics != null && !searchBean?.topics?.items.isNullOrEmpty()) {
            count += 1
        }
        if (searchBean?.activities != null && !searchBean?.activities?.items.isNullOrEmpty()) {
            count += 1
        }
        if (searchBean?.members != null && !searchBean?.members?.items.isNullOrEmpty()) {
            count += 1
        }
        return count
    }

    // Sections come in the order topics, activities, members; empty ones are skipped
    override fun getItemViewType(position: Int): Int {
        // Each non-empty section before the target consumes one position. With topics empty and
        // activities and members present, position 1 skips the topic check, decrements past
        // activities to 0 and returns TYPE_MEMBER. This must stay in step with getItemCount's
        // counting.
        var index = position
        if (!searchBean?.topics?.items.isNullOrEmpty()) {
            if (index == 0) return TYPE_TOPIC
            index -= 1
        }
        if (!searchBean?.activities?.items.isNullOrEmpty()) {
            if (index == 0) return TYPE_ACTIVITY
            index -= 1
        }
        if (!searchBean?.members?.items.isNullOrEmpty()) {
            if (index == 0) return TYPE_MEMBER
        }
        // Only reached for a position past the last non-empty section, which getItemCount never
        // lets RecyclerView request.
        return super.getItemViewType(position)
    }

    /**
     * The keyword is stored before notifyDataSetChanged because the full rebind it triggers reads
     * it in every holder. Sections may appear or vanish, since the row count is recomputed.
     */
    fun setData(searchBean: SearchBean) {
        this.keyword = searchBean.searchKey
        this.searchBean = searchBean
        notifyDataSetChanged()
    }

    /**
     * Section for topics; tapping a topic routes through ARouter to the topic detail path, passing
     * the topic id.
     */
    inner class TopicSearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        private val moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more)
        private val moreView: TextView = itemView.findViewById(R.id.tv_more)

        /**
         * Each bind replaces the layout manager and builds a fresh TopicListAdapter, so a recycled
         * holder never keeps a previous result's list or listener.
         */
        fun bindItems(items: List<TopicItem>) {
            titleView.text = "话题"
            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = TopicListAdapter(context)
            adapter.itemClickListener = (object : OnItemClickListener<TopicItem> {
                override fun onItemClick(view: View, position: Int, item: TopicItem?) {
                    // Null items are ignored rather than navigating without an id.
                    if (item != null) {
                        ARouter.getInstance().build("/quanzi/TopicDetailActivity")
                            .withInt("INTENT_ID", item.id).navigation(context)
                    }
                }

                override fun onItemLongClick(view: View, position: Int, item: TopicItem?): Boolean {
                    return false
                }
            })
            adapter.keyword = keyword
            adapter.replaceItems(items)
            recyclerView.adapter = adapter
            // The more link appears only with three or more items. The else branch hides it again
            // when a recycled holder had shown it earlier.
            if (items.size >= 3) {
                moreLayout.visibility = View.VISIBLE
                moreView.setOnClickListener { view -> onMoreClick("话题", view) }
            } else {
                moreLayout.visibility = View.GONE
            }
        }

        /**
         * Opens the full result list for this section, passing the title and the outer keyword as
         * it is at click time.
         */
        private fun onMoreClick(title: String, view: View) {
            val intent = Intent(context, SearchMoreActivity::class.java)
            intent.putExtra("INTENT_TITLE", title)
            intent.putExtra("INTENT_KEY_SEARCH_KEY", keyword)
            context.startActivity(intent)
        }
    }

    /**
     * Section for activities; unlike the other two sections, it sets no item click listener on its
     * nested adapter.
     */
    inner class ActivitySearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        private val moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more)
        private val moreView: TextView = itemView.findViewById(R.id.tv_more)

        fun bindItems(items: List<ActivityItem>) {
            titleView.text = "活动"
            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = ActivityListAdapter(context)
            adapter.keyword = keyword
            adapter.replaceItems(items)
            recyclerView.adapter = adapter
            // Same three-item threshold as the topic section, with this section's own title passed
            // on.
            if (items.size >= 3) {
                moreLayout.visibility = View.VISIBLE
                moreView.setOnClickListener { view -> onMoreClick("活动", view) }
            } else {
                moreLayout.visibility = View.GONE
            }
        }

        private fun onMoreClick(title: String, view: View) {
            val intent = Intent(context, SearchMoreActivity::class.java)
            intent.putExtra("INTENT_TITLE", title)
            intent.putExtra("INTENT_KEY_SEARCH_KEY", keyword)
            context.startActivity(intent)
        }
    }

    /**
     * Section for members; tapping a member opens MemberHomeActivity with the member id as an
     * extra.
     */
    inner class MemberSearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        private val moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more)
        private val moreView: TextView = itemView.findViewById(R.id.tv_more)

        fun bindItems(items: List<ContactItem>) {
            titleView.text = "用户"
            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = ContactAdapter(context)
            adapter.itemClickListener = (object : OnItemClickListener<ContactItem> {
                override fun onItemClick(view: View, position: Int, item: ContactItem?) {
                    val intent = Intent(context, MemberHomeActivity::class.java)
                    intent.putExtra("INTENT_MEMBER_ID", item?.id)
                    context.startActivity(intent)
                }

                override fun onItemLongClick(view: View, position: Int, item: ContactItem?): Boolean {
                    return false
                }
            })
            adapter.replaceItems(items)
            adapter.keyword = keyword
            recyclerView.adapter = adapter
            // Same three-item threshold and more-link behaviour as the other two sections.
            if (items.size >= 3) {
                moreLayout.visibility = View.VISIBLE
                moreView.setOnClickListener { view -> onMoreClick("用户", view) }
            } else {
                moreLayout.visibility = View.GONE
            }
        }

        private fun onMoreClick(title: String, view: View) {
            val intent = Intent(context, SearchMoreActivity::class.java)
            intent.putExtra("INTENT_TITLE", title)
            intent.putExtra("INTENT_KEY_SEARCH_KEY", keyword)
            context.startActivity(intent)
        }
    }
}
