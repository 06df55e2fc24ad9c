/*
 * Shows a text card with an optional thumbnail, a title that may start with a tag icon chosen by
 * item type, and the item's digest. A click on the card opens the article through
 * ArticleNavigator.
 */
package com.raltetix.modulehome.fragment

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import com.raltetix.core.view.CenterImageSpan
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentFlyCardTimeTextBinding
import com.raltetix.modulehome.fragment.base.BaseFlyCardItemFragment
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.FlyCardItem
import com.bumptech.glide.Glide

class FlyCardItemTextFragment : BaseFlyCardItemFragment() {
	
	private val binding get() = dataBinding as FragmentFlyCardTimeTextBinding
	
	/**
	 * 获取layout id
	 */
	override val layoutId: Int
		get() = R.layout.fragment_fly_card_time_text
	
	/**
	 * 绑定Item数据
	 * @param item
	 */
	override fun bindItem(item: FlyCardItem) {
		if (!item.thumbnails.isNullOrEmpty()) {
			binding.rrlImage.visibility = View.VISIBLE
			val url = item.thumbnails[0]
			val defaultImage = R.mipmap.default_image
			Glide.with(requireContext()).load(url).centerCrop().placeholder(defaultImage).error(defaultImage).into(binding.ivImage)
		} else {
			binding.rrlImage.visibility = View.GONE
		}
		// A tag is drawn only when isShowFlycardTag is set and the type is 2, 16 or 64, each with
		// its own drawable; for example, type 64 gets the link tag, while type 8 gives null and a
		// plain title.
		val imageSpan = if (item.isShowFlycardTag) {
			when (item.type) {
				2-> {
					val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_fly_card_title_tag_image)
					drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
					CenterImageSpan(drawable!!)
				}
				16-> {
					val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_fly_card_title_tag_zhuanti)
					drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
					CenterImageSpan(drawable!!)
				}
				64-> {
					val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_fly_card_title_tag_link)
					drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
					CenterImageSpan(drawable!!)
				}
				else-> null
			}
		} else null
		if (imageSpan != null) {
			// The span covers indices 0 to 4, so the image replaces the word "icon" and the
			// following space separates it from the title.
			val spannableString = SpannableString("icon ${item.title}")
			spannableString.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			binding.tvTitle.text = spannableString
		} else {
			binding.tvTitle.text = item.title
		}
		binding.tvDescription.text = item.digest
	}
	
	/**
	 * 初始化View
	 */
	override fun initView() {
		view?.setOnClickListener(this::onCardClick)
	}
	
	private fun onCardClick(view: View) {
		// If no item is bound, flyCardItem is null and the click does nothing.
		flyCardItem?.run {
			ArticleNavigator.openArticle(requireContext(), type, id, haoInfo)
		}
	}
}
