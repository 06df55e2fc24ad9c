/*
 * Shows a list of contacts with a round avatar, a nickname and a follow toggle, and opens the
 * member's home screen when a row is tapped. Rows come from the public items list, which addItems
 * or replaceItems fill, and each holder binds one ContactItem. Tapping the toggle calls the follow
 * or unfollow endpoint. On HTTP 200 the callback flips isFans on the same ContactItem object held
 * in items, rebinds that row so bind redraws the toggle, and posts an EventBus event carrying the
 * member id. isLargeLayout picks the row layout and is read only when holders are created.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.raltetix.qcquan.api.ApiService
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.QuanZiEventBean
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

class MemberListAdapter(val context: Context) : RecyclerView.Adapter<MemberListAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    val items = ArrayList<ContactItem>()
    var isLargeLayout = false

    /**
     * Appends the new rows and notifies only their range, which starts at the old count; for
     * example, 10 rows plus 5 new ones gives an insertion at positions 10 to 14.
     */
    fun addItems(newItems: List<ContactItem>) {
        val position = itemCount
        items.addAll(newItems)
        notifyItemRangeInserted(position, newItems.size)
    }

    /**
     * Does a full refresh: the previous rows are dropped and every visible row is rebound.
     */
    fun replaceItems(newItems: List<ContactItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The flag is read only here, so it must be set before the RecyclerView creates holders;
        // holders that already exist keep their layout.
        if (isLargeLayout) {
            val itemView = inflater.inflate(R.layout.item_view_member_height_74, parent, false)
            return ItemViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.item_view_member_height_52, parent, false)
            return ItemViewHolder(itemView)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val avatarView: ImageView = itemView.findViewById(R.id.iv_image)
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val attentionView: TextView = itemView.findViewById(R.id.tv_attention)

        /**
         * Runs the request on the IO scheduler and handles the result on the main thread, where
         * the adapter may be touched. Any response other than 200 leaves the row unchanged.
         */
        private fun follow(item: ContactItem) {
            ApiManager.getInstance().create(ApiService::class.java)
                    .follow(item.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Response<Void>>() {
                        override fun onSuccess(t: Response<Void>?) {
                            if (t?.code() == 200) {
                                item.isFans = true
                                // layoutPosition is read when the response arrives, so the rebind
                                // targets the row's current place.
                                notifyItemChanged(layoutPosition)
                                // Code 1 marks a follow; unfollow posts code 2 with the same
                                // member id.
                                EventBus.getDefault().post(QuanZiEventBean(1, item.id))
                            }
                        }
                    })
        }

        private fun unfollow(item: ContactItem) {
            ApiManager.getInstance().create(ApiService::class.java)
                    .unfollow(item.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Response<Void>>() {
                        override fun onSuccess(t: Response<Void>?) {
                            if (t?.code() == 200) {
                                item.isFans = false
                                notifyItemChanged(layoutPosition)
                                EventBus.getDefault().post(QuanZiEventBean(2, item.id))
                            }
                        }
                    })
        }

        /**
         * Runs on every bind of a possibly recycled holder, so both branches set the text, colour,
         * background and icon. The listeners are replaced each time so they capture the current
         * item.
         */
        fun bind(item: ContactItem) {
            Glide.with(itemView).load(item.image).apply(RequestOptions().transform(CenterCrop(), CircleCrop())).into(avatarView)
            nameView.text = item.nickName
            if (item.isFans) {
                attentionView.text = "已关注"
                attentionView.setTextColor(Color.parseColor("#999999"))
                attentionView.background = ContextCompat.getDrawable(context, R.drawable.bg_round_line_999999)
                // Clears the add icon that a recycled row may still show from the unfollowed
                // state.
                attentionView.setCompoundDrawables(null, null, null, null)
            } else {
                attentionView.text = "关注"
                attentionView.setTextColor(Color.parseColor("#ff4d37"))
                attentionView.background = ContextCompat.getDrawable(context, R.drawable.bg_round_line_ff4d37)
                val addDrawable = ContextCompat.getDrawable(context, R.drawable.ic_add_36x36)
                val size = context.resources.getDimensionPixelOffset(R.dimen.dp_12)
                // setCompoundDrawables uses the drawable's own bounds, so they are first set to a
                // dp_12 square.
                addDrawable?.setBounds(0, 0, size, size)
                attentionView.setCompoundDrawables(addDrawable, null, null, null)
            }
            attentionView.setOnClickListener {
                // isFans is read at click time, so the toggle acts on the state left by any
                // earlier successful request.
                if (item.isFans) {
                    unfollow(item)
                } else {
                    follow(item)
                }
            }
            itemView.setOnClickListener {
                val intent = Intent(context, MemberHomeActivity::class.java)
                intent.putExtra("INTENT_MEMBER_ID", item.id)
                context.startActivity(intent)
            }
        }
    }
}
