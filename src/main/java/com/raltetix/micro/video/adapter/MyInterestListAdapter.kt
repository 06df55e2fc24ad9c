/*
 * A RecyclerView adapter that shows followed users or accounts, each with an avatar, a name and a
 * follow toggle. Callers fill the list through addItems or replaceItems, and each row is drawn by
 * ItemViewHolder.bind from its MyInterestItem. Tapping the avatar opens a page chosen by item.type
 * through ARouter. Tapping the toggle sends a subscribe or unsubscribe request on the IO scheduler
 * and handles the reply on the main thread. A 200 reply flips the item's isSubscribe flag and
 * rebinds that row, which restyles the button.
 */
package com.raltetix.micro.video.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.ui.ImageLoader
import com.raltetix.micro.video.R
import com.raltetix.micro.video.request.bean.MyInterestItem
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import com.raltetix.micro.video.api.VideoApi

class MyInterestListAdapter constructor(
    val context: Context
) : RecyclerView.Adapter<MyInterestListAdapter.ItemViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This list is the only data source for getItemCount and binding, so changes must be followed
     * by a notify call to keep the RecyclerView in step.
     */
    private val items = ArrayList<MyInterestItem>()

    fun addItems(list: List<MyInterestItem>) {
        // The start index is read before addAll. For example, with 5 existing items and 3 new
        // ones, this reports an insert starting at index 5 with a count of 3.
        val positionStart = items.size
        items.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        val itemView = inflater.inflate(R.layout.item_view_my_interest, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    fun replaceItems(list: List<MyInterestItem>) {
        items.clear()
        items.addAll(list)
        // The whole list is swapped at once, so no per-item range can be reported.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once for each holder and reused on every bind.
         */
        val avatarView = itemView.findViewById(R.id.iv_user_head) as ImageView
        val nameView = itemView.findViewById(R.id.tv_user_name) as TextView
        val focusView = itemView.findViewById(R.id.tv_focus) as TextView

        fun bind(item: MyInterestItem) {
            ImageLoader.loadImage(itemView.context, avatarView, item.userImage)
            nameView.text = item.userName

            // Both branches set the background, padding, compound drawable, text colour and text,
            // because holders are recycled and any property left unset would carry over the other
            // state's look.
            if (item.isSubscribe) {
                val bg = GradientDrawable()
                bg.cornerRadius = context.resources.getDimension(R.dimen.dp_4)
                val strokeWidth =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_0_5)
                val color = ContextCompat.getColor(context, R.color.color_999999)
                bg.setStroke(strokeWidth, color)
                focusView.background = bg
                focusView.setPadding(0, 0, 0, 0)
                focusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                focusView.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                focusView.text = "已关注"
            } else {
                val bg = GradientDrawable()
                bg.cornerRadius = context.resources.getDimension(R.dimen.dp_4)
                val color = ContextCompat.getColor(context, R.color.color_f5554d)
                bg.setColor(color)
                focusView.background = bg
                val padding = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
                // Only the left padding is set, which gives space for the leading add icon drawn
                // in this state.
                focusView.setPadding(padding, 0, 0, 0)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_subscribe_add)
                focusView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                focusView.setTextColor(ContextCompat.getColor(context, R.color.white))
                focusView.text = "关注"
            }

            // type 1 opens a member's home page, type 2 a "hao" account page
            avatarView.setOnClickListener {
                // Any type other than 1 or 2 makes the avatar tap do nothing.
                when (item.type) {
                    1 -> {
                        ARouter.getInstance()
                            .build("/microvideo/PersonalHomeActivity")
                            .withInt("INTENT_MEMBER_ID", item.itemId)
                            .navigation(context)
                    }
                    2 -> {
                        ARouter.getInstance()
                            .build("/hao/HaoMainActivity")
                            .withInt("INTENT_ID", item.itemId)
                            .navigation(itemView.context)
                    }
                }
            }

            // isSubscribe is read when the tap happens, so the toggle follows any flag change made
            // by an earlier response.
            focusView.setOnClickListener {
                if (item.isSubscribe) {
                    unfollow(item)
                } else {
                    follow(item)
                }
            }

        }

        /**
         * The request body carries only the item type as JSON, and the id is passed as its own
         * argument. Because results are observed on the main thread, the adapter can be notified
         * directly.
         */
        private fun unfollow(item: MyInterestItem) {
            val json = JSONObject()
            json.put("type", item.type)
            ApiManager.getInstance()
                .create(VideoApi::class.java)
                .unsubscribe(item.itemId, ApiManager.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(response: Response<Void>?) {
                        // Only a non-null response with HTTP 200 changes the flag; any other
                        // response leaves the row as it was.
                        if (response != null && response.code() == 200) {
                            item.isSubscribe = false
                            // Rebinding the holder's current position makes bind redraw the button
                            // in the unfollowed style.
                            notifyItemChanged(layoutPosition)
                        }
                    }
                })
        }

        /**
         * This mirrors unfollow, but calls subscribe and sets the flag to true when the request
         * succeeds.
         */
        private fun follow(item: MyInterestItem) {
            val json = JSONObject()
            json.put("type", item.type)
            ApiManager.getInstance()
                .create(VideoApi::class.java)
                .subscribe(item.itemId, ApiManager.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(response: Response<Void>?) {
                        if (response != null && response.code() == 200) {
                            item.isSubscribe = true
                            notifyItemChanged(layoutPosition)
                        }
                    }
                })
        }

    }
}
