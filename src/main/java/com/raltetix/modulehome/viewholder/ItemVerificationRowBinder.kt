/*
 * Shared by ItemConfirmViewHolder and ItemRumourViewHolder, so both kinds of verification fill the
 * same layout in one way and differ only in the state they pass. Views are looked up by id on
 * every call rather than held, which costs a search of the row each bind.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.VerificationDetailActivity

/**
 * Fills one row of item_verification as VerificationListAdapter does: the state's background and
 * icon (1 help request, 2 rumour), title, content and the linked article; a tap opens the
 * verification's detail, a tap on the article opens the article.
 */
internal fun bindVerificationRow(itemView: View, state: Int, id: Int, title: String?, content: String?,
                                 articleId: Int, articleImg: String?, articleTitle: String?) {
    val context = itemView.context
    val container: View = itemView.findViewById(R.id.rl_verification)
    val stateIcon: ImageView = itemView.findViewById(R.id.iv_state)
    // Any state other than 1 takes the rumour look, so 2 and any other value get the red
    // background and rumour icon.
    if (state == 1) {
        container.setBackgroundResource(R.drawable.bg_shape_fillet6_428eff_015eea)
        stateIcon.setImageResource(R.drawable.ic_confirm)
    } else {
        container.setBackgroundResource(R.drawable.bg_shape_fillet6_ff6c6c_ff0000)
        stateIcon.setImageResource(R.drawable.ic_rumour)
    }
    itemView.findViewById<TextView>(R.id.tv_title).text = title
    itemView.findViewById<TextView>(R.id.tv_content).text = content
    // A null or failing image URL leaves the default image in place.
    Glide.with(itemView).load(articleImg).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
        .into(itemView.findViewById(R.id.iv_news_img))
    itemView.findViewById<TextView>(R.id.tv_news_title).text = articleTitle
    // The state and id go as extras under the keys "state" and "id"; VerificationDetailActivity
    // has to read the same keys.
    itemView.setOnClickListener {
        context.startActivity(Intent(context, VerificationDetailActivity::class.java).putExtra("state", state).putExtra("id", id))
    }
    // The article block takes its own tap and routes by path with the article id, so tapping it
    // opens the article rather than the verification detail.
    itemView.findViewById<View>(R.id.include).setOnClickListener {
        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", articleId).navigation()
    }
}
