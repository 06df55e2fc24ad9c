/*
 * Binds micro-video summaries into rows showing a cover, a title, optional view and like counts,
 * and an optional uploader avatar and name. In audit mode each row also shows a colored
 * review-status tag or a privacy icon. The public videos list is replaced by setVideos and
 * extended by appendVideos. updateVideo and removeVideo edit single entries, finding them through
 * indexOf and therefore the bean's equals. isAuditMode and isHideUserInfo are read inside bind, so
 * changing them affects rows only when they are next bound.
 */
package com.raltetix.micro.video.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.micro.video.R
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltetix.micro.video.listener.OnMicroVideoClickListener

@Suppress("DEPRECATION")
class MicroVideoListAdapter(val context: Context) : RecyclerView.Adapter<MicroVideoListAdapter.ItemViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Public backing list; changing it directly skips the adapter notifications that the methods
     * here send.
     */
    val videos: ArrayList<MicroVideoDetailBean> = ArrayList()
    /**
     * When null, row clicks do nothing.
     */
    var clickListener: OnMicroVideoClickListener? = null

    //是否显示审核状态
    var isAuditMode = false
    //是否隐藏 用户信息(头像、名称)
    var isHideUserInfo = false

    /**
     * 追加视频
     */
    fun appendVideos(lists: List<MicroVideoDetailBean>) {
        val startPosition = videos.size
        videos.addAll(lists)
        notifyItemRangeInserted(startPosition, lists.size)
    }

    /**
     * 更新视频
     */
    fun updateVideo(item: MicroVideoDetailBean) {
        // The item must equal an entry already in the list; otherwise indexOf returns -1 and the
        // indexed set throws.
        val position = getVideoPosition(item)
        videos[position] = item
        notifyItemChanged(position)
    }

    /**
     * 删除视频
     */
    fun removeVideo(item: MicroVideoDetailBean) {
        // The index is read before removal so the notification names the row's old position;
        // remove drops the first equal element.
        val position = getVideoPosition(item)
        videos.remove(item)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return videos.size;
    }

    /**
     * 根据位置获取微视频
     */
    fun getVideo(position: Int): MicroVideoDetailBean {
        return videos[position]
    }

    /**
     * 获取视频位置
     */
    fun getVideoPosition(item: MicroVideoDetailBean): Int {
        // Uses equals and returns the first match, or -1 when none is found.
        return videos.indexOf(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_video_list, parent, false)
        return ItemViewHolder(view);
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(videos[position])
    }

    /**
     * 设置视频
     */
    fun setVideos(lists: List<MicroVideoDetailBean>) {
        videos.clear()
        videos.addAll(lists)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.iv_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val seeNumView: TextView = itemView.findViewById(R.id.tv_see_num)
        val likeNumView: TextView = itemView.findViewById(R.id.tv_like_num)
        val userHeadView: ImageView = itemView.findViewById(R.id.iv_user_head)
        val userNameView: TextView = itemView.findViewById(R.id.tv_user_name)
        val statusView: TextView = itemView.findViewById(R.id.tv_status) //审核状态
        val privacyIcon: ImageView = itemView.findViewById(R.id.iv_privacy) //是否是私密视频或者隐藏

        fun bind(item: MicroVideoDetailBean) {
            Glide.with(itemView).load(item.cover).into(coverView) //视频封面
            // Three outcomes: in audit mode, public videos show the status tag and private ones
            // the privacy icon; outside audit mode both are hidden.
            if (isAuditMode) { //审核模式才显示审核状态
                if (item.isPublic) {//是否公开：是，才显示
                    statusView.visibility = View.VISIBLE
                    privacyIcon.visibility = View.GONE

                    //审核状态 1审核中 2已通过 3已驳回
                    val bg8: GradientDrawable = GradientDrawable().apply { setCornerRadius(context.resources.getDimension(R.dimen.dp_2)) } //圆角
                    when (item.auditStatus) {
                        1 -> { //审核中
                            statusView.text = "审核中"
                            bg8.setColor(Color.parseColor("#459EFF"))
                            statusView.background = bg8
                        }

                        2 -> { //已通过
                            statusView.text = "已通过"
                            bg8.setColor(Color.parseColor("#39DC92"))
                            statusView.background = bg8
                        }

                        3 -> { //已驳回
                            statusView.text = "已驳回"
                            bg8.setColor(Color.parseColor("#F5554D"))
                            statusView.background = bg8
                        }
                    }
                } else {
                    statusView.visibility = View.GONE
                    privacyIcon.visibility = View.VISIBLE
                }
            } else {
                statusView.visibility = View.GONE
                privacyIcon.visibility = View.GONE
            }

            titleView.text = item.title //视频标题
            // Visibility is set in both branches; e.g. a readCount of 120 shows "120人已看".
            if (item.isEnabledListReadCount) { //是否展示列表观看数
                seeNumView.visibility = View.VISIBLE
                seeNumView.text = "${item.readCount}人已看" //观看数
            } else {
                seeNumView.visibility = View.GONE
            }

            // The like count follows the same rule, e.g. a likeCount of 8 shows "8人点赞".
            if (item.isEnabledListLikeCount) { //是否展示列表点赞数
                likeNumView.visibility = View.VISIBLE
                likeNumView.text = "${item.likeCount}人点赞" //喜欢数
            } else {
                likeNumView.visibility = View.GONE
            }

            // Hides avatar and name together when set.
            if (isHideUserInfo) {
                userHeadView.visibility = View.GONE
                userNameView.visibility = View.GONE
            } else {
                // The avatar loads with a circle crop, and the default head drawable serves as
                // both placeholder and error image.
                userHeadView.visibility = View.VISIBLE
                userNameView.visibility = View.VISIBLE

                //用户头像
                Glide.with(itemView).load(item.userImage).apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(R.drawable.ic_head_default).error(R.drawable.ic_head_default).into(userHeadView)
                userNameView.text = item.userName //用户名
            }

            // Hands the receiver the live backing list, not a copy, together with the clicked
            // item.
            itemView.setOnClickListener {
                //点击视频
                clickListener?.onItemClick(item, videos)
            }
        }
    }


}
