/*
 * Shows HaoMatrixItem entries in rows that repeat without end, each with an avatar, an optional
 * VIP badge, a name and a subscribe button. Every adapter position is mapped back onto mDatas by
 * modulo. The button checks login first, then calls HaoApi: unsubscribing goes through a
 * confirmation dialog, while subscribing sends getLike at once. A successful response flips
 * isSubscribed on the shared item and rebinds the adapter, which redraws the button from that
 * flag.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.bean.FuncSetting
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.R
import com.raltetix.qcmedia.ui.dialogs.MessageInputDialog
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.bean.HaoMatrixItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltetix.qcmedia.sdk.ApiFactory
import com.raltetix.qcmedia.sdk.callback.ApiCallback
import com.raltetix.qcmedia.sdk.api.HaoApi

class SpecialHaoMatrixItemAdapter(
    val context: Context,
    val mDatas: List<HaoMatrixItem>
) : RecyclerView.Adapter<SpecialHaoMatrixItemAdapter.ItemViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Built once and shared by every avatar load instead of being created on each bind.
     */
    private val glideOptions = RequestOptions().transform(CircleCrop(), CenterCrop())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_special_hao_matrix,parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Positions run up to Integer.MAX_VALUE, so the index wraps: with 3 items, position 7
        // binds 7 % 3 = 1, the second item. An empty list never gets here because getItemCount
        // returns 0, so the modulo never divides by zero.
        holder.bind(mDatas[position % mDatas.size])
    }

    override fun getItemCount() = if (mDatas.isNotEmpty()) Integer.MAX_VALUE else 0

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView = itemView.findViewById<ImageView>(R.id.iv_head)
        val vipBadgeView = itemView.findViewById<ImageView>(R.id.iv_is_vip)
        val nameText = itemView.findViewById<TextView>(R.id.tv_name)
        val subscribeLayout = itemView.findViewById<LinearLayout>(R.id.ll_subscribed)
        val addSubscribeIcon = itemView.findViewById<ImageView>(R.id.iv_add_subscribed)
        val subscribeText = itemView.findViewById<TextView>(R.id.tv_subscribed)

        fun bind(item: HaoMatrixItem) {
            Glide.with(itemView).load(item.image).apply(glideOptions).into(avatarView)

            vipBadgeView.visibility = if (item.isVIP) View.VISIBLE else View.GONE
            nameText.text = item.name

            // Both branches set the background, icon, text and color, because a recycled holder
            // keeps whatever the previous item left on these views.
            if (item.isSubscribed) {
                subscribeLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_shape_round_line_999)
                addSubscribeIcon.visibility = View.GONE
                subscribeText.text = "已订阅"
                subscribeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            } else {
                subscribeLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_shape_round_f5554d)
                addSubscribeIcon.visibility = View.VISIBLE
                subscribeText.text = "订阅"
                subscribeText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            // Listeners are set again on each bind so the lambda captures the item now shown, not
            // the one a recycled holder showed before.
            subscribeLayout.setOnClickListener {

                // Nothing is sent when ensureLoggedIn returns false.
                if (!UserManager.ensureLoggedIn()) return@setOnClickListener

                if (item.isSubscribed) {
                    val messageInputDialog = MessageInputDialog(itemView.context)
                    messageInputDialog.setTitle("确定取消订阅吗？")
                    // The unsubscribe request is sent only from this dialog callback.
                    messageInputDialog.setOnClickListener { _ ->
                        val api = ApiFactory.create(HaoApi::class.java)
                        api.unsubscribe(item.id, object : ApiCallback<Any> {
                            override fun onFailure(code: Int, msg: String) {
                                // Only codes 400 and 404 show the server message; other failures
                                // are silent and the flag stays unchanged.
                                if (code == 400 || code == 404)
                                    ToastUtils.showToast(subscribeText.context, msg)
                            }

                            override fun onSuccess(data: Any?) {
                                // The item is the same object held in mDatas, so later binds read
                                // this value. notifyDataSetChanged also redraws other visible
                                // positions that wrap to this item.
                                item.isSubscribed = false
                                notifyDataSetChanged()
                                ToastUtils.showToast(subscribeText.context, "取消订阅成功")
                            }
                        })
                    }
                    messageInputDialog.show()
                } else {
                    val api = ApiFactory.create(HaoApi::class.java)
                    api.getLike(item.id, object : ApiCallback<Any> {
                        override fun onFailure(code: Int, msg: String) {
                            if (code == 400 || code == 404)
                                ToastUtils.showToast(subscribeText.context, msg)
                        }

                        override fun onSuccess(data: Any?) {
                            item.isSubscribed = true
                            notifyDataSetChanged()
                            ToastUtils.showToast(subscribeText.context, "订阅成功")
                        }
                    })

                }
            }
            itemView.setOnClickListener {
                // A null or empty protocolType opens /hao/HaoMainActivity with the item id as
                // INTENT_ID. Otherwise the protocol fields go to ProtocolNavigator along with the
                // item name.
                if (TextUtils.isEmpty(item.protocolType)) ARouter.getInstance()
                    .build("/hao/HaoMainActivity")
                    .withInt("INTENT_ID", item.id).navigation(itemView.context)
                else {
                    // 协议跳转
                    val protocolData = FuncSetting(
                        2,
                        item.protocolType,
                        item.protocolValue
                    )
                    ProtocolNavigator.navigate(protocolData, item.name)
                }
            }
        }
    }
}
