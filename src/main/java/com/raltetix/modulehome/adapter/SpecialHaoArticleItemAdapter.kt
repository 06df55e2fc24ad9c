/*
 * Presents a fixed list of HaoArticleItem as a RecyclerView with no end by reporting Int.MAX_VALUE
 * items and wrapping positions with a modulo. Each row shows the thumbnail, the title, the hao's
 * circular head image and name, and a subscribe control whose text, icon and colour follow
 * item.isSubscribed. Tapping the control requires login: an unsubscribed item calls HaoApi.getLike
 * straight away, while a subscribed one first asks for confirmation in a MessageInputDialog and
 * then calls unsubscribe. On success the item's flag is flipped and the whole adapter is redrawn.
 * Tapping the row opens ZhuantiNewsActivity for article type 16 and NewsDetailActivity otherwise.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.R
import com.raltetix.qcmedia.ui.IntentKeys
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.activity.ZhuantiNewsActivity
import com.raltetix.qcmedia.ui.dialogs.MessageInputDialog
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.bean.HaoArticleItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltetix.qcmedia.sdk.ApiFactory
import com.raltetix.qcmedia.sdk.callback.ApiCallback
import com.raltetix.qcmedia.sdk.api.HaoApi

/**
 * 自定义专题-号文章列表适配器
 */
class SpecialHaoArticleItemAdapter(val context: Context, mDatas: List<HaoArticleItem>) : RecyclerView.Adapter<SpecialHaoArticleItemAdapter.ItemViewHolder>() {

  /**
   * The list is held as given, not copied; the adapter changes only the isSubscribed flag of its
   * elements.
   */
  val items = mDatas
  private val inflater = LayoutInflater.from(context)

  /**
   * Used only for the hao head image.
   */
  private val imageOptions = RequestOptions().transform(CircleCrop(), CenterCrop())

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

    val view = inflater.inflate(R.layout.item_view_special_hao_article, parent, false)
    return ItemViewHolder(view)
  }

  override fun getItemCount(): Int {
    // Reporting Int.MAX_VALUE lets the list scroll on while it holds at least one item; an empty
    // list reports 0, so onBindViewHolder never takes a modulo by zero.
    return if (items.isNotEmpty()) Int.MAX_VALUE else 0
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    // Wraps the position into the list, e.g. position 7 over 3 items binds items[1].
    holder.bind(items[position % items.size])
  }

  inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val image = itemView.findViewById<ImageView>(R.id.iv_image)
    val titleText = itemView.findViewById<TextView>(R.id.tv_title)
    val headImage = itemView.findViewById<ImageView>(R.id.iv_head)
    val nameText = itemView.findViewById<TextView>(R.id.tv_name)
    val subscribedLayout = itemView.findViewById<LinearLayout>(R.id.ll_subscribed)
    val addSubscribedIcon = itemView.findViewById<ImageView>(R.id.iv_add_subscribed)
    val subscribedText = itemView.findViewById<TextView>(R.id.tv_subscribed)

    fun bind(item: HaoArticleItem) {

      Glide.with(itemView).load(item.thumbnail).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(image)
      titleText.text = item.articleTitle

      Glide.with(itemView).load(item.haoImage).apply(imageOptions).into(headImage)
      nameText.text = item.haoName
      // Both branches set the text, the icon visibility and the colour, because a recycled holder
      // may still show the other state.
      if (item.isSubscribed) {
        subscribedLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_shape_round_line_999)
        addSubscribedIcon.visibility = View.GONE
        subscribedText.text = "已订阅"
        subscribedText.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
      } else {
        subscribedLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_shape_round_line_999)
        addSubscribedIcon.visibility = View.VISIBLE
        subscribedText.text = "订阅"
        subscribedText.setTextColor(ContextCompat.getColor(context, R.color.color_f5554d))
      }
      // Both listeners are replaced on every bind so that a recycled holder acts on the item it
      // now shows.
      subscribedLayout.setOnClickListener { onSubscribeClick(item, this, this@SpecialHaoArticleItemAdapter, it) }

      itemView.setOnClickListener { onItemClick(item, this@SpecialHaoArticleItemAdapter, it) }
    }
  }

  private fun onSubscribeClick(item: HaoArticleItem, holder: SpecialHaoArticleItemAdapter.ItemViewHolder, adapter: SpecialHaoArticleItemAdapter, view: View) {
    // Does nothing further when ensureLoggedIn returns false.
    if (!UserManager.ensureLoggedIn()) {
      return
    }
    if (item.isSubscribed) {
      val dialog = MessageInputDialog(holder.itemView.context)
      dialog.setTitle("确定取消订阅吗？")
      // The unsubscribe request runs only from the dialog's click listener, not when the dialog is
      // shown.
      dialog.setOnClickListener { onUnsubscribeConfirm(item, adapter, holder, it) }
      dialog.show()
    } else {
      val api = ApiFactory.create(HaoApi::class.java)
      api.getLike(item.haoId, object : ApiCallback<Any> {
        override fun onSuccess(data: Any?) {
          // The flag is set before the redraw; notifyDataSetChanged rebinds every row, which also
          // updates other positions that wrap to the same item object.
          item.isSubscribed = true
          adapter.notifyDataSetChanged()
          ToastUtils.showToast(holder.subscribedText.context, "订阅成功")
        }

        override fun onFailure(code: Int, msg: String) {
          // Only codes 400 and 404 show the returned message; any other failure code shows
          // nothing.
          when (code) {
            400 -> {
              ToastUtils.showToast(holder.subscribedText.context, msg)
            }
            404 -> {
              ToastUtils.showToast(holder.subscribedText.context, msg)
            }
          }
        }
      })
    }
  }

  /**
   * Called from the confirmation dialog; it follows the same path as subscribing but calls
   * unsubscribe and clears isSubscribed on success.
   */
  private fun onUnsubscribeConfirm(item: HaoArticleItem, adapter: SpecialHaoArticleItemAdapter, holder: SpecialHaoArticleItemAdapter.ItemViewHolder, s: String) {

    val api = ApiFactory.create(HaoApi::class.java)
    api.unsubscribe(item.haoId, object : ApiCallback<Any> {
      override fun onSuccess(data: Any?) {
        item.isSubscribed = false
        adapter.notifyDataSetChanged()
        ToastUtils.showToast(holder.subscribedText.context, "取消订阅成功")
      }

      override fun onFailure(code: Int, msg: String) {
        when (code) {
          400 -> {
            ToastUtils.showToast(holder.subscribedText.context, msg)
          }
          404 -> {
            ToastUtils.showToast(holder.subscribedText.context, msg)
          }
        }
      }
    })
  }

  /**
   * Both targets receive columnId and haoId and are started from the adapter's context. Type 16
   * passes articleId under SUBJECT_ID plus isContainClassify, while every other type passes it
   * under articleIdKey.
   */
  private fun onItemClick(item: HaoArticleItem, adapter: SpecialHaoArticleItemAdapter, view: View) {
    if (item.articleType == 16) {
      val intent = Intent()
      intent.setClass(adapter.context, ZhuantiNewsActivity::class.java)
      intent.putExtra(IntentKeys.SUBJECT_ID, item.articleId)
      intent.putExtra(IntentKeys.columnIdKey, item.columnId)
      intent.putExtra(IntentKeys.haoIdKey, item.haoId)
      intent.putExtra(IntentKeys.isContainClassifyKey, item.isContainClassify)
      adapter.context.startActivity(intent)
    } else {
      val intent = Intent()
      intent.setClass(adapter.context, NewsDetailActivity::class.java)
      intent.putExtra(IntentKeys.articleIdKey, item.articleId)
      intent.putExtra(IntentKeys.columnIdKey, item.columnId)
      intent.putExtra(IntentKeys.haoIdKey, item.haoId)
      adapter.context.startActivity(intent)
    }
  }
}
