/*
 * Turns a list of home-feed entries into RecyclerView rows, with one row layout for each kind of
 * entry. getItemViewType reads each NewsListItem's type, and for some types a nested style or
 * thumbnail field, and returns a view-type constant. onCreateViewHolder turns that constant into
 * an inflated layout and a matching holder, and uses a placeholder holder for anything it does not
 * recognise. onBindViewHolder then picks the holder's class and passes it the one sub-object of
 * the item that it displays, along with shared pieces: the read-article DAO, the listeners, the
 * lifecycle owner and simpleMode. updateItems is the only path here that changes the list and also
 * notifies the RecyclerView.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.AdvertisingViewHolder
import com.raltetix.modulehome.viewholder.ColumnDoubleImgViewHolder
import com.raltetix.modulehome.viewholder.ColumnDoublePictureViewHolder
import com.raltetix.modulehome.viewholder.HaoArticleViewHolder
import com.raltetix.modulehome.viewholder.HaoMatrixViewHolder
import com.raltetix.modulehome.viewholder.HeaderCategoryViewHolder
import com.raltetix.modulehome.viewholder.HeaderFlashReportViewHolder
import com.raltetix.modulehome.viewholder.HeaderModuleViewHolder
import com.raltetix.modulehome.viewholder.HeaderRotationViewHolder
import com.raltetix.modulehome.viewholder.HeaderSlidesViewHolder
import com.raltetix.modulehome.viewholder.HotRankViewHolder
import com.raltetix.modulehome.viewholder.MoreLeadPortraitViewHolder
import com.raltetix.modulehome.viewholder.MoreLeadershipStyleViewHolder
import com.raltetix.modulehome.viewholder.NoImgViewHolder
import com.raltetix.modulehome.viewholder.NothingViewHolder
import com.raltetix.modulehome.viewholder.OneImgBigViewHolder
import com.raltetix.modulehome.viewholder.OneImgLeftViewHolder
import com.raltetix.modulehome.viewholder.OneImgRightViewHolder
import com.raltetix.modulehome.viewholder.OnePictureViewHolder
import com.raltetix.modulehome.viewholder.PersonalLeaderListViewHolder
import com.raltetix.modulehome.viewholder.ScrollAdvertisingViewHolder
import com.raltetix.modulehome.viewholder.SingleLeaderStyle1ViewHolder
import com.raltetix.modulehome.viewholder.SpecialListHorizontalBigViewHolder
import com.raltetix.modulehome.viewholder.SpecialListHorizontalNewViewHolder
import com.raltetix.modulehome.viewholder.SpecialListHorizontalSmallViewHolder
import com.raltetix.modulehome.viewholder.SpecialListVerticalViewHolder
import com.raltetix.modulehome.viewholder.SpecialShortVideoViewHolder
import com.raltetix.modulehome.viewholder.SubjectImageTimeViewHolder
import com.raltetix.modulehome.viewholder.TemplateViewHolder
import com.raltetix.modulehome.viewholder.ThreeImgViewHolder
import com.raltetix.modulehome.viewholder.TimeLineViewHolder
import com.raltetix.modulehome.viewholder.TwoImgViewHolder
import com.raltetix.modulehome.viewholder.VideoViewHolder
import com.raltetix.modulehome.viewholder.base.BaseArticleViewHolder
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.modulehome.viewmodel.PorcelainCardViewHolder
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.NewsListItem
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.ReadArticleDao

import com.raltetix.modulehome.callback.DrawableCallback
import com.raltetix.modulehome.callback.OnItemActionListener

/**
 * The class has no primary constructor: both constructors below are secondary, and all fields are
 * set in the three-argument one.
 */
class NewsListAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused by every inflate call in
     * onCreateViewHolder.
     */
    private var inflater: LayoutInflater
    /**
     * Fetched once from the AppDatabase singleton and handed to every BaseArticleViewHolder each
     * time one is bound.
     */
    private var newsDao: ReadArticleDao
    val context: Context
    /**
     * Only ScrollAdvertisingViewHolder and HeaderSlidesViewHolder receive this, and they receive
     * it in their constructors.
     */
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner
    /**
     * Copied into an article holder's clickInterceptor on each bind, so a new value reaches only
     * rows bound after it is set.
     */
    var listener: OnItemActionListener? = null
    /**
     * Given to HeaderSlidesViewHolder as backgroundListener each time a slide header is bound.
     */
    var slideListener: DrawableCallback? = null
    /**
     * Public and mutable; updateItems changes it and notifies the RecyclerView, so any other edit
     * needs its own notify call.
     */
    var items = ArrayList<NewsListItem>()
    /**
     * Used only when binding the slide header, where it is passed to bindSlide; the two-argument
     * constructor sets it to false.
     */
    val simpleMode: Boolean

    /**
     * Delegates with simpleMode = false.
     */
    constructor(context: Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner) : this(context, lifecycleOwner, false)

    constructor(context: Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner, simpleMode: Boolean) {
        this.context = context
        this.lifecycleOwner = lifecycleOwner
        this.simpleMode = simpleMode
        inflater = LayoutInflater.from(context)

        newsDao = AppDatabase.getInstance(context).readArticleDao
    }


    /**
     * Chooses a row layout for an article entry (NewsListItem.type 6), first by article.type and
     * then by thumbnailType. Article types 1, 2, 8, 32, 64 and 100–106 share one thumbnail table:
     * 1 no image, 2 one image on the left or right, 3 big image, 4 two images, 5 three images, and
     * 6 or 10000 a single picture. Any other thumbnail value gives TYPE_UNKNOWN, which becomes a
     * placeholder row. Any article type not listed falls back to VIEW_TYPE_NO_IMG, not to
     * TYPE_UNKNOWN. Example: type 8, thumbnailType 5 gives VIEW_TYPE_THREE_IMG (6).
     */
    private fun getItemViewTypeByArticle(article: ArticleItem): Int {
        return when (article.type) {
            1,
            2 -> {
                when (article.thumbnailType) {
                    1 -> VIEW_TYPE_NO_IMG
                    2 -> {
                        // A styleType of 1 places the single image on the left, and any other
                        // value places it on the right. The value is read on every lookup, so e.g.
                        // thumbnailType 2 with styleType 0 gives VIEW_TYPE_ONE_IMG_RIGHT (3).
                        if(AppConfig.article.styleType == 1)
                            VIEW_TYPE_ONE_IMG_LEFT
                        else
                            VIEW_TYPE_ONE_IMG_RIGHT
                    }
                    3 -> VIEW_TYPE_ONE_IMG_BIG
                    4 -> VIEW_TYPE_TWO_IMG
                    5 -> VIEW_TYPE_THREE_IMG
                    6, 10000 -> {
                        VIEW_TYPE_SINGLE_IMG_1_6
                    }
                    else -> TYPE_UNKNOWN

                }
            }
            // Video articles always get the video row; thumbnailType is not consulted.
            4 -> VIEW_TYPE_VIDEO
            8 -> {
                when (article.thumbnailType) {
                    1 -> VIEW_TYPE_NO_IMG
                    2 -> {
                        if(AppConfig.article.styleType == 1)
                            VIEW_TYPE_ONE_IMG_LEFT
                        else
                            VIEW_TYPE_ONE_IMG_RIGHT
                    }
                    3 -> VIEW_TYPE_ONE_IMG_BIG
                    4 -> VIEW_TYPE_TWO_IMG
                    5 -> VIEW_TYPE_THREE_IMG
                    6, 10000 -> {
                        VIEW_TYPE_SINGLE_IMG_1_6
                    }
                    else -> TYPE_UNKNOWN
                }
            }

            // These article types use the same thumbnail table as types 1, 2 and 8.
            32, 64, 100, 101, 102, 103, 104, 105, 106
                -> {
                val thumbnailType = article.thumbnailType
                when (thumbnailType) {
                    1 -> VIEW_TYPE_NO_IMG
                    2 -> {
                        if(AppConfig.article.styleType == 1)
                            VIEW_TYPE_ONE_IMG_LEFT
                        else
                            VIEW_TYPE_ONE_IMG_RIGHT
                    }
                    3 -> VIEW_TYPE_ONE_IMG_BIG
                    4 -> VIEW_TYPE_TWO_IMG
                    5 -> VIEW_TYPE_THREE_IMG
                    6, 10000 -> VIEW_TYPE_SINGLE_IMG_1_6
                    else -> TYPE_UNKNOWN
                }
            }

            16 -> {// 专题文章：列表样式 0 按缩略图类型区分，1 为图片时间样式
                // If subjectArticleDetail is null, the safe call yields null, which goes to the
                // else branch and gives TYPE_UNKNOWN, which in turn gives a placeholder row.
                when (article.subjectArticleDetail?.listStyleType) {
                0 ->
                    when (article.thumbnailType) {
                        1 -> VIEW_TYPE_NO_IMG
                        2 -> {
                            if(AppConfig.article.styleType == 1)
                                VIEW_TYPE_ONE_IMG_LEFT
                            else
                                VIEW_TYPE_ONE_IMG_RIGHT
                        }
                        3 -> VIEW_TYPE_ONE_IMG_BIG
                        4 -> VIEW_TYPE_TWO_IMG
                        5 -> VIEW_TYPE_THREE_IMG
                        6, 10000 -> VIEW_TYPE_SINGLE_IMG_1_6
                        else -> TYPE_UNKNOWN
                    }
                1 ->
                     VIEW_TYPE_SUBJECT_IMAGE_TIME
                else ->TYPE_UNKNOWN
            }
        }
            else -> VIEW_TYPE_NO_IMG
        }

    }

    /**
     * items is a non-null ArrayList, so this evaluates to items.size in every case, including 0
     * when the list is empty.
     */
    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items.size
    }

    /**
     * Maps an entry to a view type by NewsListItem.type. Type 6 is delegated to the article rules.
     * Types 8, 9 and 10 branch on specialColumn, singleLeader or leaders styles. The other listed
     * types map to fixed rows, and anything else gives TYPE_UNKNOWN (0). Example: type 10 with
     * leaders.style 3 gives VIEW_TYPE_SPECIAL_LIST_2, so onCreateViewHolder builds a
     * ColumnDoublePictureViewHolder. The position must be below items.size, because
     * items[position] is read without a check.
     */
    override fun getItemViewType(position: Int): Int {

        return when (items[position].type) {
            6 -> {

                getItemViewTypeByArticle(items[position].article)
            }
            // These four entry types map directly to one row each and read no nested fields.
            7 -> VIEW_TYPE_ADVERTISING
            18 ->VIEW_TYPE_SCROLL_ADVERTISING
            19 ->VIEW_TYPE_TEMPLATE
            17 ->VIEW_TYPE_TIMELINE
            8 -> {
                // For special columns, types 1 and 2 choose among four list styles by
                // specialColumn.style, while type 3 always uses the leadership-style row, whatever
                // its style.
                when (items[position].specialColumn.type) {
                    1, 2 ->
                        when (items[position].specialColumn.style) {
                            1 -> VIEW_TYPE_SPECIAL_LIST_VERTICAL_NEWS
                            2 -> VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_SMALL
                            3 -> VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_BIG_NEWS
                            4 -> VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_NEW
                            else -> TYPE_UNKNOWN
                        }
                    3 ->
                        VIEW_TYPE_MO_LEADERSHIP_STYLE
                    else -> TYPE_UNKNOWN
                }
            }

            13 -> VIEW_TYPE_SPECIAL_SHORT_VIDEO
            14 -> {
                    VIEW_TYPE_HAO_MATRIX
            }
            16 -> {
                    VIEW_TYPE_PORCELAIN_CARD
            }
            15 -> {
                    VIEW_TYPE_HAO_ARTICLE_LIST
            }
            9 -> {
                // A single leader uses style 0 for the list row and style 1 for the style-1 row;
                // any other style gives a placeholder.
                when (items[position].singleLeader.style) {
                    0 -> VIEW_TYPE_PERSONAL_LEADER_LIST
                    1 -> VIEW_TYPE_SINGLE_LEADER_STYLE_1

                    else -> TYPE_UNKNOWN
                }
            }
            10 -> {
                // Group leaders: style 1 is double image, style 2 is portraits, style 3 is the
                // double-picture row; any other style gives a placeholder.
                when (items[position].leaders.style) {
                    1 -> VIEW_TYPE_COLUMN_DOUBLE_IMG
                    2 -> VIEW_TYPE_MORE_LEAD_PORTRAIT
                    3 -> VIEW_TYPE_SPECIAL_LIST_2
                    else -> TYPE_UNKNOWN
                }
            }
            11 -> VIEW_TYPE_HOT_RANK

            // The header entry types 1, 12, 4, 3 and 5 map to the header constants, which start at
            // 91.
            1 -> VIEW_TYPE_HEADER_ROTATION
            12 -> VIEW_TYPE_HEADER_SLIDES
            4 -> VIEW_TYPE_HEADER_MODULE
            3 -> VIEW_TYPE_HEADER_FLASH_REPORT
            5 -> VIEW_TYPE_HEADER_CATEGORY
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * With load false, the list is replaced: null or empty input clears it, and the whole list is
     * redrawn. With load true, the input is appended after the current items and only the inserted
     * range is announced; null or empty input changes nothing and sends no notification. Example:
     * with 20 items, appending 10 calls notifyItemRangeInserted(20, 10).
     */
    fun updateItems(newsList: List<NewsListItem>?, load: Boolean) {
        if (!load) {
            if (newsList.isNullOrEmpty()) {
                items.clear()
            } else {
                items.clear()
                items.addAll(newsList)

            }
            // A full refresh is used because after a replace any position may hold a different
            // entry and view type.
            notifyDataSetChanged()

        } else {
            if (newsList.isNullOrEmpty()) {

            } else {
                // The old size is captured before addAll, so it is the index of the first inserted
                // row.
                val count = itemCount
                items.addAll(newsList)
                notifyItemRangeInserted(count, newsList.size)
            }
        }
    }

    /**
     * Binds by the holder's runtime class through an if/else chain, so the first matching branch
     * wins. The BaseArticleViewHolder branch is last, so a holder tested earlier is bound by its
     * own branch even if it also extends BaseArticleViewHolder. A holder that matches no branch
     * gets no data, apart from the adapter reference if it is a BaseViewHolder.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BaseViewHolder) {
            // The adapter reference is set on every bind, before the type-specific branch runs, so
            // it is already in place while the holder binds its data.
            holder.adapter = this
        }
        if (holder is HeaderRotationViewHolder) {
            holder.bind(item.rotationNews)
        } else if (holder is HeaderSlidesViewHolder) {
            // The listener is assigned before bindSlide, so it is already set while the slide
            // binds; simpleMode is forwarded on every bind.
            holder.backgroundListener = slideListener
            holder.bindSlide(item.slide, simpleMode)
        } else if (holder is HeaderModuleViewHolder) {
            holder.bindModule(item.module)
        } else if (holder is HeaderFlashReportViewHolder) {
            holder.bindFlashReport(item.flashReport)
        } else if (holder is HeaderCategoryViewHolder) {
            holder.bindCategories(item.categories)
        } else if (holder is AdvertisingViewHolder) {
            holder.bind(item.ad)
        } else if (holder is ColumnDoubleImgViewHolder) {
            holder.bind(item.leaders)
        } else if (holder is MoreLeadPortraitViewHolder) {
            holder.bindLeaders(item.leaders)
        } else if (holder is MoreLeadershipStyleViewHolder) {
            holder.bindSpecialColumn(item.specialColumn)
        } else if (holder is PersonalLeaderListViewHolder) {
            holder.bind(item.singleLeader)
        } else if (holder is SingleLeaderStyle1ViewHolder) {
            holder.bind(item.singleLeader)
        } else if (holder is SpecialListHorizontalSmallViewHolder) {
            // The vertical and the small horizontal special-list holders both use
            // setSpecialColumnInfn with the same specialColumn field.
            holder.setSpecialColumnInfn(item.specialColumn)
        } else if (holder is SpecialListVerticalViewHolder) {
            holder.setSpecialColumnInfn(item.specialColumn)
        } else if (holder is SpecialListHorizontalBigViewHolder) {
            holder.bindData(item.specialColumn)
        } else if (holder is ColumnDoublePictureViewHolder) {
            holder.bind(item.leaders)
        } else if (holder is SpecialListHorizontalNewViewHolder) {
            holder.bind(item.specialColumn)
        } else if (holder is OnePictureViewHolder) {
            holder.bind(item.article)
        } else if (holder is HotRankViewHolder) {
            holder.bind(item.hotRank)
        } else if (holder is SpecialShortVideoViewHolder) {
            holder.setData(item.shortVideos)
        } else if (holder is HaoMatrixViewHolder) {
            holder.bindData(item.haos)
        } else if (holder is HaoArticleViewHolder) {
            holder.bindData(item.haoArticles)
        } else if (holder is PorcelainCardViewHolder) {
            holder.bind(item.porcelainCard)
        } else if (holder is TimeLineViewHolder) {
            holder.bind(item.timeline)
        } else if (holder is SubjectImageTimeViewHolder) {
            holder.bind(item.article)
        } else if (holder is ScrollAdvertisingViewHolder) {
            holder.bind(item.scrollAd)
        }else if (holder is TemplateViewHolder) {
            holder.bind(item.template)
        } else if (holder is BaseArticleViewHolder) {
            // The DAO is assigned before bindItem, so it is available during binding;
            // clickInterceptor is assigned after bindItem returns.
            holder.readArticleDao = newsDao
            holder.bindItem(item.article)
            holder.clickInterceptor = listener
        }
    }

    /**
     * Each view-type constant maps to exactly one layout and holder class. The short-video and
     * hao-article-list types inflate the same item_special_short_video layout but use different
     * holder classes. TYPE_UNKNOWN, and any value not listed, falls through to the else branch, so
     * unrecognised data still yields a row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        var viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder

        when (viewType) {
            VIEW_TYPE_NO_IMG -> {
                // attachToRoot is false: the parent supplies layout params, and RecyclerView
                // attaches the view itself.
                val v = inflater.inflate(R.layout.item_news_text_noimg, parent, false)
                viewHolder = NoImgViewHolder(v)
            }
            VIEW_TYPE_ONE_IMG_LEFT -> {
                val v = inflater.inflate(R.layout.item_news_oneimg_left, parent, false)
                viewHolder = OneImgLeftViewHolder(v)
            }

            VIEW_TYPE_ONE_IMG_RIGHT -> {
                val v = inflater.inflate(R.layout.item_news_oneimg_right, parent, false)
                viewHolder = OneImgRightViewHolder(v)
            }
            VIEW_TYPE_ONE_IMG_BIG -> {
                val v = inflater.inflate(R.layout.item_news_oneimg_big, parent, false)
                viewHolder = OneImgBigViewHolder(v)
            }
            VIEW_TYPE_TWO_IMG -> {
                val v = inflater.inflate(R.layout.item_news_twoimg, parent, false)
                viewHolder = TwoImgViewHolder(v)
            }
            VIEW_TYPE_THREE_IMG -> {
                val v = inflater.inflate(R.layout.item_news_threeimg, parent, false)
                viewHolder = ThreeImgViewHolder(v)
            }
            VIEW_TYPE_VIDEO -> {
                val v = inflater.inflate(R.layout.item_news_video, parent, false)
                viewHolder = VideoViewHolder(v)
            }
            VIEW_TYPE_ADVERTISING -> {
                val v = inflater.inflate(R.layout.item_advertising, parent, false)
                viewHolder = AdvertisingViewHolder(v)
            }
            VIEW_TYPE_COLUMN_DOUBLE_IMG -> {
                val v = inflater.inflate(R.layout.item_column_double_image, parent, false)
                viewHolder = ColumnDoubleImgViewHolder(v)
            }

            VIEW_TYPE_MORE_LEAD_PORTRAIT -> {
                val v = inflater.inflate(R.layout.item_news_more_leadership_portrait, parent, false)
                viewHolder = MoreLeadPortraitViewHolder(v)
            }
            VIEW_TYPE_MO_LEADERSHIP_STYLE -> {
                val v = inflater.inflate(R.layout.item_news_more_leadership_style, parent, false)
                viewHolder = MoreLeadershipStyleViewHolder(v)
            }
            VIEW_TYPE_PERSONAL_LEADER_LIST -> {
                val v = inflater.inflate(R.layout.item_personal_leader_list, parent, false)
                viewHolder = PersonalLeaderListViewHolder(v)
            }

            VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_SMALL -> {
                val v = inflater.inflate(R.layout.item_special_list_horizontal_small, parent, false)
                viewHolder = SpecialListHorizontalSmallViewHolder(v)
            }
            VIEW_TYPE_SPECIAL_LIST_VERTICAL_NEWS -> {
                val v = inflater.inflate(R.layout.item_special_list_vertical_news, parent, false)
                viewHolder = SpecialListVerticalViewHolder(v)
            }
            VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_BIG_NEWS -> {
                val v = inflater.inflate(R.layout.item_special_list_horizontal_big_news, parent, false)
                viewHolder = SpecialListHorizontalBigViewHolder(v)
            }
            VIEW_TYPE_SPECIAL_LIST_2 -> {
                val v = inflater.inflate(R.layout.item_column_double_oic_vh, parent, false)
                viewHolder = ColumnDoublePictureViewHolder(v)
            }
            VIEW_TYPE_SINGLE_IMG_1_6 -> {
                val v = inflater.inflate(R.layout.item_image_32_7, parent, false)
                viewHolder = OnePictureViewHolder(v)
            }
            VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_NEW -> {
                val v = inflater.inflate(R.layout.item_special_list_horizontal_4_3, parent, false)
                viewHolder = SpecialListHorizontalNewViewHolder(v)
            }
            VIEW_TYPE_HOT_RANK -> {
                val v = inflater.inflate(R.layout.item_news_hot_rank, parent, false)
                viewHolder = HotRankViewHolder(v)
            }
            VIEW_TYPE_SPECIAL_SHORT_VIDEO -> {
                val v = inflater.inflate(R.layout.item_special_short_video, parent, false)
                viewHolder = SpecialShortVideoViewHolder(v)
            }
            VIEW_TYPE_HAO_MATRIX -> {
                val v = inflater.inflate(R.layout.item_view_hao_matrix, parent, false)
                viewHolder = HaoMatrixViewHolder(v)
            }
            VIEW_TYPE_HAO_ARTICLE_LIST -> {
                // The layout is shared with VIEW_TYPE_SPECIAL_SHORT_VIDEO; only the holder class
                // differs.
                val v = inflater.inflate(R.layout.item_special_short_video, parent, false)
                viewHolder = HaoArticleViewHolder(v)
            }
            VIEW_TYPE_PORCELAIN_CARD -> {
                val v = inflater.inflate(R.layout.item_view_porcelain_card, parent, false)
                viewHolder = PorcelainCardViewHolder(v)
            }
            VIEW_TYPE_TIMELINE -> {
                val v = inflater.inflate(R.layout.item_view_home_time_line, parent, false)
                viewHolder = TimeLineViewHolder(v)
            }
            VIEW_TYPE_SUBJECT_IMAGE_TIME -> {
                val v = inflater.inflate(R.layout.item_view_subject_image_time, parent, false)
                viewHolder = SubjectImageTimeViewHolder(v)
            }
            VIEW_TYPE_SCROLL_ADVERTISING -> {
                val v = inflater.inflate(R.layout.item_view_scroll_advertising, parent, false)
                // This holder and the slide header holder are the only ones built with the
                // adapter's lifecycleOwner.
                viewHolder = ScrollAdvertisingViewHolder(lifecycleOwner, v)
            }
            VIEW_TYPE_TEMPLATE -> {
                val v = inflater.inflate(R.layout.item_view_templatem, parent, false)
                viewHolder = TemplateViewHolder(v)
            }
            VIEW_TYPE_SINGLE_LEADER_STYLE_1 -> {
                val v = inflater.inflate(R.layout.item_personal_leader_style_1, parent, false)
                viewHolder = SingleLeaderStyle1ViewHolder(v)
            }
            //Header
            VIEW_TYPE_HEADER_ROTATION -> {
                val v = inflater.inflate(R.layout.item_news_header_rotation, parent, false)
                viewHolder = HeaderRotationViewHolder(v)
            }
            VIEW_TYPE_HEADER_SLIDES -> {
                val v = inflater.inflate(R.layout.item_news_header_slide, parent, false)
                // Receives lifecycleOwner at creation; its listener and simpleMode are supplied
                // later, during onBindViewHolder.
                viewHolder = HeaderSlidesViewHolder(lifecycleOwner, v)
            }
            VIEW_TYPE_HEADER_MODULE -> {
                val v = inflater.inflate(R.layout.item_news_header_module, parent, false)
                viewHolder = HeaderModuleViewHolder(v)
            }
            VIEW_TYPE_HEADER_FLASH_REPORT -> {
                val v = inflater.inflate(R.layout.item_news_header_flashreport, parent, false)
                viewHolder = HeaderFlashReportViewHolder(v)
            }
            VIEW_TYPE_HEADER_CATEGORY -> {
                val v = inflater.inflate(R.layout.item_news_header_category, parent, false)
                viewHolder = HeaderCategoryViewHolder(v)
            }
            else -> {
                // This placeholder row is used for TYPE_UNKNOWN (0) and for any view type not
                // handled above.
                val v = inflater.inflate(R.layout.item_new_nothing, parent, false)
                viewHolder = NothingViewHolder(v)
            }
        }

        return viewHolder
    }

    /**
     * When a BaseViewHolder row goes to the recycled pool, its cancelJob is called after the
     * framework's own handling. This happens before the holder can be bound to another position.
     */
    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BaseViewHolder) {
            holder.cancelJob()
        }
    }

    companion object {
        /**
         * No layout is assigned to 0, so TYPE_UNKNOWN always reaches the placeholder branch in
         * onCreateViewHolder.
         */
        private const val TYPE_UNKNOWN = 0

        /**
         * The header constants form a separate block starting at 91. The content constants below
         * are chained upward from 1 and end at 28 with VIEW_TYPE_SINGLE_LEADER_STYLE_1, so the two
         * blocks stay distinct only while the content chain stays below 91.
         */
        private const val VIEW_TYPE_HEADER_ROTATION = 91
        /**
         * Each header constant is one more than the previous one, giving slides 92, module 93,
         * flash report 94 and category 95.
         */
        private const val VIEW_TYPE_HEADER_SLIDES = VIEW_TYPE_HEADER_ROTATION + 1
        private const val VIEW_TYPE_HEADER_MODULE = VIEW_TYPE_HEADER_SLIDES + 1
        private const val VIEW_TYPE_HEADER_FLASH_REPORT = VIEW_TYPE_HEADER_MODULE + 1
        private const val VIEW_TYPE_HEADER_CATEGORY = VIEW_TYPE_HEADER_FLASH_REPORT + 1

        /**
         * 没有图片的文章
         */
        private const val VIEW_TYPE_NO_IMG = 1

        /**
         * 一张图片 左边
         */
        private const val VIEW_TYPE_ONE_IMG_LEFT = VIEW_TYPE_NO_IMG + 1

        /**
         * 一张图片 右边
         */
        private const val VIEW_TYPE_ONE_IMG_RIGHT = VIEW_TYPE_ONE_IMG_LEFT + 1
        /**
         * 一张大图
         */
        private const val VIEW_TYPE_ONE_IMG_BIG = VIEW_TYPE_ONE_IMG_RIGHT + 1
        /**
         * 两张图片的文章
         */
        private const val VIEW_TYPE_TWO_IMG = VIEW_TYPE_ONE_IMG_BIG + 1
        /**
         * 三张图片的文章
         */
        private const val VIEW_TYPE_THREE_IMG = VIEW_TYPE_TWO_IMG + 1
        /**
         * 视频新闻，固定视图
         */
        private const val VIEW_TYPE_VIDEO = VIEW_TYPE_THREE_IMG + 1
        /**
         * 广告
         */
        private const val VIEW_TYPE_ADVERTISING = VIEW_TYPE_VIDEO + 1
        /**
         * 栏目两个图片
         */
        private const val VIEW_TYPE_COLUMN_DOUBLE_IMG = VIEW_TYPE_ADVERTISING + 1

        /**
         * 多领导人 头像 样式2
         */
        private const val VIEW_TYPE_MORE_LEAD_PORTRAIT = VIEW_TYPE_COLUMN_DOUBLE_IMG + 1

        /**
         * 多领导人 列表
         */
        private const val VIEW_TYPE_MO_LEADERSHIP_STYLE = VIEW_TYPE_MORE_LEAD_PORTRAIT + 1

        /**
         * 个人领导人 列表 样式0
         */
        private const val VIEW_TYPE_PERSONAL_LEADER_LIST = VIEW_TYPE_MO_LEADERSHIP_STYLE + 1

        /**
         * 专题list 横向(小图) 样式2
         */
        private const val VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_SMALL = VIEW_TYPE_PERSONAL_LEADER_LIST + 1

        /**
         * 专题list 竖的 样式1
         */
        private const val VIEW_TYPE_SPECIAL_LIST_VERTICAL_NEWS = VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_SMALL + 1

        /**
         * 专题list 横向(大新闻) 样式3
         */
        private const val VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_BIG_NEWS = VIEW_TYPE_SPECIAL_LIST_VERTICAL_NEWS + 1
        /**
         * 两张图片组合
         */
        private const val VIEW_TYPE_SPECIAL_LIST_2 = VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_BIG_NEWS + 1
        /**
         * 一张图片
         */
        private const val VIEW_TYPE_SINGLE_IMG_1_6 = VIEW_TYPE_SPECIAL_LIST_2 + 1
        /**
         * 专题list 横向 样式4
         */
        private const val VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_NEW = VIEW_TYPE_SINGLE_IMG_1_6 + 1
        /**
         * 热门新闻
         */
        private const val VIEW_TYPE_HOT_RANK = VIEW_TYPE_SPECIAL_LIST_HORIZONTAL_NEW + 1
        /**
         * 微影
         */
        private const val VIEW_TYPE_SPECIAL_SHORT_VIDEO = VIEW_TYPE_HOT_RANK + 1
        /**
         * hao矩阵
         */
        private const val VIEW_TYPE_HAO_MATRIX = VIEW_TYPE_SPECIAL_SHORT_VIDEO + 1
        /**
         *hao文章list
         */
        private const val VIEW_TYPE_HAO_ARTICLE_LIST = VIEW_TYPE_HAO_MATRIX + 1

        /**
         *瓷都卡片
         */
        private const val VIEW_TYPE_PORCELAIN_CARD = VIEW_TYPE_HAO_ARTICLE_LIST + 1

        /**
         * 首页时间轴
         */
        private const val VIEW_TYPE_TIMELINE = VIEW_TYPE_PORCELAIN_CARD + 1

        /**
         *换肤 时间栏目
         */
        private const val VIEW_TYPE_SUBJECT_IMAGE_TIME = VIEW_TYPE_TIMELINE + 1
        /**
         *滚动广告
         */
        private const val VIEW_TYPE_SCROLL_ADVERTISING = VIEW_TYPE_SUBJECT_IMAGE_TIME + 1
        /**
         * Template
         */
        private const val VIEW_TYPE_TEMPLATE = VIEW_TYPE_SCROLL_ADVERTISING + 1

        /**
         * 单个领导人样式
         */
        private const val VIEW_TYPE_SINGLE_LEADER_STYLE_1 = VIEW_TYPE_TEMPLATE + 1

    }
}
