/*
 * Shows menu entries as cells with a name and an icon loaded by Glide, for any AdapterView.
 * setMenus replaces the backing list, getView binds one row and reuses recycled views through a
 * ViewHolder kept in the view tag, and a click hands that entry's protocolValue to
 * ProtocolNavigator.openAheadingUrl.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.request.bean.HorizontalMenu
import com.bumptech.glide.Glide

/**
 * 横向列表 Adapter 适配器
 */
class HorizontalMenuAdapter(private val context: Context) : BaseAdapter() {
    private val menus = ArrayList<HorizontalMenu>()

    override fun getCount(): Int {
        // Both branches give the list size, so an empty list yields 0.
        return if (menus.isNotEmpty()) menus.size else 0
    }

    /**
     * ArrayList indexing, so a position outside 0 until getCount throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Any = menus[position]

    /**
     * The ID is just the position, so IDs do not stay with an entry when setMenus reorders the
     * list.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val viewHolder: ViewHolder
        if (view == null) {
            // view is still null here, so the layout is inflated without any root.
            view = LayoutInflater.from(context).inflate(R.layout.item_grid_view, view as ViewGroup?, false)
            viewHolder = ViewHolder()
            viewHolder.setDescView(view!!.findViewById(R.id.item_grid_desc))
            viewHolder.setIconView(view.findViewById(R.id.item_grid_icon))
            // The holder is cached on the view so a recycled view skips the findViewById lookups.
            view.tag = viewHolder
        } else {
            // Assumes every convertView was created above and carries a ViewHolder tag; anything
            // else fails the cast.
            viewHolder = view.tag as ViewHolder
        }

        viewHolder.getDescView().text = menus[position].name
        Glide.with(context).load(menus[position].icon).into(viewHolder.getIconView())
        // The listener is replaced on each bind so a reused view reports its current position.
        view.setOnClickListener { onItemClick(position) }
        return view
    }

    /**
     * Both fields are lateinit, so calling a getter before its setter throws
     * UninitializedPropertyAccessException.
     */
    inner class ViewHolder {
        private lateinit var descView: TextView
        private lateinit var iconView: ImageView
        fun getDescView(): TextView {
            return descView
        }

        fun setDescView(view: TextView) {
            descView = view
        }

        fun getIconView(): ImageView {
            return iconView
        }

        fun setIconView(view: ImageView) {
            iconView = view
        }
    }

    /**
     * Item点击事件
     * @param position 行索引
     */
    private fun onItemClick(position: Int) {
        // The entry is looked up at click time by index, so it reflects the list contents at that
        // moment.
        val url = menus[position].protocolValue
        ProtocolNavigator.openAheadingUrl(url)
    }

    fun setMenus(lists: List<HorizontalMenu>) {
        menus.clear()
        menus.addAll(lists)
    }
}
