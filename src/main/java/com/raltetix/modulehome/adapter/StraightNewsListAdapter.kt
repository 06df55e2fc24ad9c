/*
 * Feeds a RecyclerView of news articles and picks one of nine row layouts for each article.
 * getItemViewType maps each ArticleItem to an integer type, and onCreateViewHolder turns that type
 * into an inflated layout and holder. onBindViewHolder then fills the holder from the same
 * position in items. The read-article DAO is fetched once at construction and handed to every
 * BaseArticleViewHolder on bind, together with the current listener. setItems changes items and
 * sends the matching change notification.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.NoImgViewHolder
import com.raltetix.modulehome.viewholder.NothingViewHolder
import com.raltetix.modulehome.viewholder.OneImgBigViewHolder
import com.raltetix.modulehome.viewholder.OneImgLeftViewHolder
import com.raltetix.modulehome.viewholder.OneImgRightViewHolder
import com.raltetix.modulehome.viewholder.OnePictureViewHolder
import com.raltetix.modulehome.viewholder.ThreeImgViewHolder
import com.raltetix.modulehome.viewholder.TwoImgViewHolder
import com.raltetix.modulehome.viewholder.VideoViewHolder
import com.raltetix.modulehome.viewholder.base.BaseArticleViewHolder
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.NewsListItem
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.ReadArticleDao
import com.raltetix.modulehome.callback.OnItemActionListener

class StraightNewsListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays 0 in this class. 0 matches none of the type constants below, so onCreateViewHolder
     * gives such rows the NothingViewHolder layout.
     */
    private var defaultViewType = 0
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Public so callers can read the loaded articles. Positions in this list are the adapter
     * positions used by every override.
     */
    val items = ArrayList<ArticleItem>()
    private val dao: ReadArticleDao

    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder. They only need
     * to differ from each other and from defaultViewType.
     */
    private val typeNoImg = 1
    private val typeOneImgLeft = 2
    private val typeOneImgRight = 3
    private val typeOneImgBig = 4
    private val typeTwoImg = 5
    private val typeThreeImg = 6
    private val typeVideo = 7
    private val typePicture = 17
    private var newsItem: NewsListItem? = null

    /**
     * Read on each bind and copied into BaseArticleViewHolder rows, so rows bound before it is set
     * keep the earlier value until they are bound again.
     */
    var listener: OnItemActionListener? = null

    /**
     * The DAO is looked up once here and shared by every holder this adapter binds.
     */
    init {
        val database = AppDatabase.getInstance(context)
        dao = database.readArticleDao
    }

    override fun getItemViewType(position: Int): Int {
        // Only items with itemType 0 are styled from their content. Any other itemType falls to
        // defaultViewType and shows the empty layout.
        return if (items[position].itemType == 0) {
            items[position].viewTypeOf()
        } else {
            defaultViewType
        }
    }

    // 根据文章类型与缩略图类型确定列表项样式
    private fun ArticleItem.viewTypeOf(): Int {
        val type = type
        return when {
            // Article types 1, 2, 8, 16, 32, 64 and 100 to 106 are styled by thumbnailType. For
            // example, type 2 with thumbnailType 2 and AppConfig.article.styleType 1 gives
            // typeOneImgLeft, and any other styleType gives typeOneImgRight.
            type == 1 || type == 2 || type == 8 || type == 16 || type == 32 || type == 64 || type in 100..106 -> {
                when (thumbnailType) {
                    1 -> typeNoImg
                    2 -> if (AppConfig.article.styleType == 1) typeOneImgLeft else typeOneImgRight
                    3 -> typeOneImgBig
                    4 -> typeTwoImg
                    5 -> typeThreeImg
                    6, 10000 -> typePicture
                    else -> defaultViewType
                }
            }
            // Type 4 becomes a video row whatever its thumbnailType is.
            type == 4 -> typeVideo
            else -> {
                defaultViewType
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 rows.
        return if (items.isNotEmpty()) {
            items.size
        } else {
            0
        }
    }

    /**
     * With append false the list is replaced, or cleared when the input is null or empty, and then
     * fully refreshed. With append true, null or empty input changes nothing.
     */
    fun setItems(items: List<ArticleItem>?, append: Boolean) {
        if (!append) {
            if (items != null && items.isNotEmpty()) {
                this.items.clear()
                this.items.addAll(items)
            } else {
                this.items.clear()
            }
            notifyDataSetChanged()
        } else if (items != null && items.isNotEmpty()) {
            // The old count is the first inserted position: 20 rows plus 10 new ones notifies
            // positions 20 to 29.
            val index = itemCount
            this.items.addAll(items)
            notifyItemRangeInserted(index, items.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Picture rows are checked first and only get bind, without the DAO or listener that
        // BaseArticleViewHolder rows receive.
        if (holder is OnePictureViewHolder) {
            holder.bind(items[position])
            return
        }
        if (holder is BaseArticleViewHolder) {
            val item = items[position]
            holder.apply {
                // readArticleDao is assigned before bindItem runs, and clickInterceptor after it.
                readArticleDao = dao
                bindItem(item)
                clickInterceptor = listener
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeNoImg) {
            val itemView = inflater.inflate(R.layout.item_news_text_noimg, parent, false)
            NoImgViewHolder(itemView)
        } else if (viewType == typeOneImgLeft) {
            val itemView = inflater.inflate(R.layout.item_news_oneimg_left, parent, false)
            OneImgLeftViewHolder(itemView)
        } else if (viewType == typeOneImgRight) {
            val itemView = inflater.inflate(R.layout.item_news_oneimg_right, parent, false)
            OneImgRightViewHolder(itemView)
        } else if (viewType == typeOneImgBig) {
            val itemView = inflater.inflate(R.layout.item_news_oneimg_big, parent, false)
            OneImgBigViewHolder(itemView)
        } else if (viewType == typeTwoImg) {
            val itemView = inflater.inflate(R.layout.item_news_twoimg, parent, false)
            TwoImgViewHolder(itemView)
        } else if (viewType == typeThreeImg) {
            val itemView = inflater.inflate(R.layout.item_news_threeimg, parent, false)
            ThreeImgViewHolder(itemView)
        } else if (viewType == typeVideo) {
            val itemView = inflater.inflate(R.layout.item_news_video, parent, false)
            VideoViewHolder(itemView)
        } else if (viewType == typePicture) {
            val itemView = inflater.inflate(R.layout.item_image_32_7, parent, false)
            OnePictureViewHolder(itemView)
        } else {
            // Any unmatched view type, including defaultViewType, gets the empty item_new_nothing
            // layout.
            val itemView = inflater.inflate(R.layout.item_new_nothing, parent, false)
            NothingViewHolder(itemView)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

}
