/*
 * Lists DemeanorListBean entries as cards, each with a head image and two text lines, and opens
 * DemeanorDetailActivity with the tapped entry's id. The click listener is attached once per
 * ViewHolder when it is created, and it reads the holder's current position at click time, so
 * recycled holders open the entry they now show. headImageStyle chooses between a round square
 * avatar and a taller uncropped portrait.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.request.bean.DemeanorListBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class DemeanorAdapter(
    val context: Context,
    val data: List<DemeanorListBean>
) : RecyclerView.Adapter<DemeanorAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_demeanor, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not when the holder is created.
            val bean = data[holder.adapterPosition]
            val intent = Intent(context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", bean.id)
            context.startActivity(intent)
        }
        return holder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        // Style 0 sizes the view to dp_60 by dp_60 and crops it to a circle. Style 1 uses dp_60
        // wide by dp_90 tall with no crop. Any other value keeps the size and image left from the
        // holder's previous binding.
        if (bean.headImageStyle == 0) {
            val layoutParams: ViewGroup.LayoutParams = holder.headImageView.getLayoutParams()
            // The existing layout params are changed and then assigned back so the view lays
            // itself out again at the new size.
            layoutParams.width =context.resources.getDimensionPixelOffset(R.dimen.dp_60);
            layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.dp_60);
            holder.headImageView.layoutParams=layoutParams
            Glide.with(context)
                .load(bean.headImage)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default)
                .into(holder.headImageView)
        } else if (bean.headImageStyle == 1) {
            val layoutParams: ViewGroup.LayoutParams = holder.headImageView.getLayoutParams()
            layoutParams.width =context.resources.getDimensionPixelOffset(R.dimen.dp_60);
            layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.dp_90);
            holder.headImageView.layoutParams=layoutParams
            Glide.with(context)
                .load(bean.headImage)
                .placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default)
                .into(holder.headImageView)
        }
        // contentView is the tv_name view and receives displayName; nameView is tv_content and
        // receives jobName.
        holder.contentView.text = bean.displayName
        holder.nameView.text = bean.jobName
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val headImageView: ImageView
        val contentView: TextView
        val nameView: TextView

        init {
            headImageView = view.findViewById(R.id.iv_head)
            contentView = view.findViewById(R.id.tv_name)
            nameView = view.findViewById(R.id.tv_content)
        }
    }

}
