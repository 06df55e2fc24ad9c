/*
 * Draws the column tabs on the home screen, with the selected tab larger, darker and underlined. A
 * tap stores the tab's position locally and writes it to the shared current LiveData, which is how
 * code outside the adapter learns of the change. setSelectedIndex moves the highlight from outside
 * and does not write current.
 */
package com.raltetix.modulehome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.WZHomeColumnItem

/**
 * 问政首页栏目适配器
 */
class WZHomeColumnAdapter(val context: Context,
                          val mDatas: List<WZHomeColumnItem>,
                            val current: MutableLiveData<Int>) : RecyclerView.Adapter<WZHomeColumnAdapter.ItemViewHolder>(){

    private val inflater = LayoutInflater.from(context)
    /**
     * Starts at 0, so the first tab is highlighted until a tap or setSelectedIndex changes it.
     */
    private var selectedIndex = 0

    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.titleView.text = mDatas[position].name
        // Both branches set the color, the size and the underline, because recycled views keep
        // whatever the previous bind set.
        if (selectedIndex == position) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_222222))
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            holder.bottomLine.visibility = View.VISIBLE
        }  else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            holder.bottomLine.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            selectedIndex = position
            // Setting value directly must happen on the main thread, which is where click
            // callbacks run.
            current.value = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_wz_home_column, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDatas.size;
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_name)
        val bottomLine = itemView.findViewById<View>(R.id.bottom_line)
    }

    /**
     * The index is not checked; a value outside 0 until getItemCount leaves every tab
     * unhighlighted.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

}
