/*
 * Builds one RecyclerView list from a single VerificationBean, in this order: an optional header
 * image row, an optional header row, a floating title row that is always present, an optional
 * journalist-help section, a confirm section and a rumour section. Each of the last three sections
 * starts with a title row. The layout is never stored. getItemCount, getItemViewType,
 * onBindViewHolder and the position helpers each recompute it from the current bean by walking the
 * sections in the same order, so a change to any section rule must be repeated in all of them. The
 * click listener is handed to the floating title row and is also returned by getOnClickListener.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.FloatingTitleViewHolder
import com.raltetix.modulehome.viewholder.ItemBangbanHeaderImageHolder
import com.raltetix.modulehome.viewholder.ItemBangbanHeaderViewHolder
import com.raltetix.modulehome.viewholder.ItemBangbanTitleViewHolder
import com.raltetix.modulehome.viewholder.ItemConfirmViewHolder
import com.raltetix.modulehome.viewholder.ItemJournalistHelpViewHolder
import com.raltetix.modulehome.viewholder.ItemRumourViewHolder
import com.raltetix.modulehome.viewholder.NothingViewHolder
import com.raltetix.request.bean.VerificationBean

class VerificationAdapter(
        val context: Context,
        var bean: VerificationBean,
        private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val inflater = LayoutInflater.from(context)

    /**
     * These are the view type ids returned by getItemViewType and matched in onCreateViewHolder.
     * Any value not matched there, including viewTypeNothing, inflates the empty item_new_nothing
     * row.
     */
    private var viewTypeHeaderImage = 0
    private val viewTypeHeader = 1
    private val viewTypeTitle = 2
    private val viewTypeJournalistHelp = 3
    private val viewTypeConfirm = 4
    private val viewTypeRumour = 5
    private val viewTypeNothing = 6
    private val viewTypeFloatingTitle = 7

    /**
     * Counts the rows before the confirm title: the optional header rows, the floating title and,
     * when journalist help is enabled, its title plus one row per entry. With a header image, no
     * header row, journalist help on and three entries, the result is 1 + 1 + 1 + 3 = 6.
     */
    fun getHeaderItemCount(): Int {
        var count = 0
        if (bean.headerImage?.isNotEmpty() == true){
            count += 1
        }
        // The header row appears when either condition holds, and it is counted once even if both
        // are true.
        if (bean.rotationList?.isNotEmpty() == true || bean.isEnabledEntry) {
            count += 1
        }
        count += 1
        if (bean.isEnabledJournalistHelp) {
            count += 1  // header
            if (bean.journalistHelpList?.isNotEmpty() == true) {
                count += bean.journalistHelpList.size
            }
        }
        return count
    }

    /**
     * Counts only the header image and header rows, so the result is 0 to 2. That number is also
     * the position of the floating title row.
     */
    fun getHeaderCount(): Int {
        var count = 0
        if (bean.headerImage?.isNotEmpty() == true){
            count += 1
        }
        if (bean.rotationList?.isNotEmpty() == true || bean.isEnabledEntry) {
            count += 1
        }
        return count
    }

    /**
     * Starts from the same total as getHeaderItemCount, then adds 2 for the confirm and rumour
     * titles, which appear even when their lists are null or empty, and one row per confirm and
     * rumour entry. Example: a header image only, journalist help off, two confirms and one rumour
     * give 1 + 1 + 2 + 2 + 1 = 7.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (bean.headerImage?.isNotEmpty() == true){
            count += 1
        }
        if (bean.rotationList?.isNotEmpty() == true || bean.isEnabledEntry) {
            count += 1
        }
        count += 1
        if (bean.isEnabledJournalistHelp) {
            count += 1  // header
            if (bean.journalistHelpList?.isNotEmpty() == true) {
                count += bean.journalistHelpList.size
            }
        }
        count += 2
        if (bean.confirmList?.isNotEmpty() == true) {
            count += bean.confirmList.size
        }
        if (bean.rumourList?.isNotEmpty() == true) {
            count += bean.rumourList.size
        }
        return count
    }

    /**
     * Walks the sections in display order. It returns as soon as index falls inside a section and
     * otherwise subtracts that section's size. In the 7-row example, 0 is the header image, 1 the
     * floating title, 2 the confirm title, 3 and 4 the confirm entries, 5 the rumour title and 6
     * the rumour entry.
     */
    override fun getItemViewType(position: Int): Int {
        var index = position
        if (bean.headerImage?.isNotEmpty() == true) {
            if (index == 0) {
                return viewTypeHeaderImage
            } else {
                index -= 1
            }
        }
        if (bean.rotationList?.isNotEmpty() == true || bean.isEnabledEntry) {
            if (index == 0) {
                return viewTypeHeader
            } else {
                index -= 1
            }
        }
        if (index == 0) {
            return viewTypeFloatingTitle
        } else {
            index -= 1
        }
        // With journalist help enabled, the title row is emitted even when the list is null or
        // empty; in that case the entry check below subtracts 0.
        if (bean.isEnabledJournalistHelp) {
            if (index == 0) {
                return viewTypeTitle
            } else {
                index -= 1  // header
            }
            if (index < (bean.journalistHelpList?.size ?: 0)) {
                return viewTypeJournalistHelp
            } else {
                index -= bean.journalistHelpList?.size ?: 0
            }
        }
        if (index == 0) {
            return viewTypeTitle
        } else {
            index -= 1
        }
        if (index < (bean.confirmList?.size ?: 0)) {
            return viewTypeConfirm
        } else {
            index -= bean.confirmList?.size ?: 0
        }
        if (index == 0) {
            return viewTypeTitle
        } else {
            index -= 1
        }
        if (index < (bean.rumourList?.size ?: 0)) {
            return viewTypeRumour
        } else {
            index -= bean.rumourList?.size ?: 0
        }
        // Reached only for a position at or beyond getItemCount().
        return viewTypeNothing
    }

    /**
     * Returns the position of the first ItemBangbanTitleViewHolder row, directly after the
     * floating title, which equals getHeaderCount() + 1. That row is the journalist-help title
     * when enabled, otherwise the confirm title.
     */
    fun getFirstTitlePosition(): Int {
        var count = 1
        if (bean.headerImage?.isNotEmpty() == true) {
            count += 1
        }
        if (bean.rotationList?.isNotEmpty() == true || bean.isEnabledEntry) {
            count += 1
        }
        return count
    }

    fun getOnClickListener(): View.OnClickListener {
        return onClickListener
    }

    /**
     * Counts every row before the rumour title, so the result is that title's position. In the
     * 7-row example it is 1 + 1 + 1 + 2 = 5.
     */
    fun getItemCountBeforeRumour(): Int {
        var count = 0
        if (bean.headerImage?.isNotEmpty() == true){
            count += 1
        }
        if (bean.rotationList?.isNotEmpty() == true || bean.isEnabledEntry) {
            count += 1
        }
        count += 1
        if (bean.isEnabledJournalistHelp) {
            count += 1  // header
            if (bean.journalistHelpList?.isNotEmpty() == true) {
                count += bean.journalistHelpList.size
            }
        }
        count += 1
        if (bean.confirmList?.isNotEmpty() == true) {
            count += bean.confirmList.size
        }
        return count
    }

    /**
     * Every count and position method reads bean directly, so the whole layout is rebuilt from the
     * new bean with a full refresh.
     */
    fun updateBean(bean: VerificationBean) {
        this.bean = bean
        notifyDataSetChanged()
    }

    /**
     * Repeats the getItemViewType walk, but binds the holder when its class matches the section
     * being passed, and keeps subtracting section sizes. Confirm, rumour and journalist-help
     * holders each belong to one section, so index is then their offset in that list. All three
     * title rows share ItemBangbanTitleViewHolder, so they also need index == 0 to get the right
     * icon and label.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var index = position
        if (bean.headerImage?.isNotEmpty() == true) {
            if (holder is ItemBangbanHeaderImageHolder) {
                holder.loadHeaderImage(bean.headerImage)
            }
            index -= 1
        }
        if (bean.rotationList?.isNotEmpty() == true || bean.isEnabledEntry) {
            if (holder is ItemBangbanHeaderViewHolder) {
                holder.onBind(bean.displayCount, bean.rotationList)
                holder.bindEntryIcons(bean.isEnabledEntry, bean.isEnabledJournalistHelp)
            }
            index -= 1
        }
        if (holder is FloatingTitleViewHolder) {
            holder.bind(bean.isEnabledJournalistHelp, onClickListener)
        }
        // The decrement is unconditional, matching the floating title row that is always present.
        index -= 1
        if (bean.isEnabledJournalistHelp) {
            if (index == 0 && holder is ItemBangbanTitleViewHolder) {
                holder.bind(R.drawable.ic_journalist_help, "记者帮", 0)
            }
            index -= 1  // header
            if (bean.journalistHelpList?.isNotEmpty() == true) {
                if (holder is ItemJournalistHelpViewHolder) {
                    holder.bind(bean.journalistHelpList[index])
                }
                index -= bean.journalistHelpList.size
            }
        }
        if (index == 0 && holder is ItemBangbanTitleViewHolder) {
            holder.bind(R.drawable.ic_assistant, "帮办", 1)
        }
        index -= 1
        if (bean.confirmList?.isNotEmpty() == true) {
            if (holder is ItemConfirmViewHolder) {
                holder.bind(bean.confirmList[index])
            }
            index -= bean.confirmList.size
        }
        if (index == 0 && holder is ItemBangbanTitleViewHolder) {
            holder.bind(R.drawable.ic_verification, "辟谣", 2)
        }
        index -= 1
        if (bean.rumourList?.isNotEmpty() == true) {
            if (holder is ItemRumourViewHolder) {
                holder.bind(bean.rumourList[index])
            }
            index -= bean.rumourList.size
        }
    }

    /**
     * Confirm and rumour rows share the item_verification layout and differ only in their holder
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeHeaderImage) {
            val view = inflater.inflate(R.layout.item_verification_head_image, parent, false)
            return ItemBangbanHeaderImageHolder(view)
        }
        if (viewType == viewTypeHeader) {
            val view = inflater.inflate(R.layout.item_verification_head, parent, false)
            return ItemBangbanHeaderViewHolder(view)
        }
        if (viewType == viewTypeJournalistHelp) {
            val view = inflater.inflate(R.layout.item_view_journalist_help, parent, false)
            return ItemJournalistHelpViewHolder(view)
        }
        if (viewType == viewTypeTitle) {
            val view = inflater.inflate(R.layout.item_verification_title, parent, false)
            return ItemBangbanTitleViewHolder(view)
        }
        if (viewType == viewTypeConfirm) {
            val view = inflater.inflate(R.layout.item_verification, parent, false)
            return ItemConfirmViewHolder(view)
        }
        if (viewType == viewTypeRumour) {
            val view = inflater.inflate(R.layout.item_verification, parent, false)
            return ItemRumourViewHolder(view)
        }
        if (viewType == viewTypeFloatingTitle) {
            val view = inflater.inflate(R.layout.item_verification_floating_title, parent, false)
            return FloatingTitleViewHolder(view)
        }
        val view = inflater.inflate(R.layout.item_new_nothing, parent, false)
        return NothingViewHolder(view)
    }

    /**
     * Header holders have cancelJobs called when they are returned to the pool, before any later
     * rebind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemBangbanHeaderViewHolder) {
            holder.cancelJobs()
        }
    }
}
