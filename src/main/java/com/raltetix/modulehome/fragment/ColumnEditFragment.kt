/*
 * Shows a full-screen dialog for editing home channels. The top list holds the current channels
 * and can be reordered by dragging. The bottom list switches between three adapters: all extra
 * columns, the deleted columns and the local columns. When an item is picked in one list,
 * callbacks add it to the other lists by hand, because each adapter has its own list. Saving
 * writes the chosen ids to ACache, hands a new ColumnBean to the listener and closes the dialog,
 * but only when the channel adapter reports a change.
 */
package com.raltetix.modulehome.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.raltetix.modulehome.fragment.ItemEditCallback
import com.raltetix.core.commonutils.ACache
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ColumnEdidAdapter
import com.raltetix.modulehome.adapter.MoreColumnEditAdapter
import com.raltetix.modulehome.databinding.FragmentColumnEditBinding
import com.raltetix.modulehome.helper.RecyclerItemTouchHelperCallback
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.ColumnItem
import com.gyf.immersionbar.ImmersionBar

/**
 * columns.deleteColumns and columns.localColumns must be non-null, and columnPosition must be a
 * valid index into columns.columns; onViewCreated reads all three without checks.
 */
class ColumnEditFragment(columns: ColumnBean, private val columnPosition: Int) : DialogFragment() {
    /**
     * For the system, which makes a shown dialog again this way after a configuration change or a
     * process restore; the columns and the listener are gone then, so onCreate closes it.
     */
    constructor() : this(ColumnBean(0L, emptyList(), null, null), 0)

    /**
     * These adapters back the bottom list, one per tab; the tab click handlers swap them in and
     * out of moreColumnRecycler.
     */
    private var allColumnsAdapter: MoreColumnEditAdapter? = null
    private var deleteColumnsAdapter: MoreColumnEditAdapter? = null
    private var localColumnsAdapter: MoreColumnEditAdapter? = null

    private var listener: ColumnChangeListener? = null
    private var columnAdapter: ColumnEdidAdapter? = null

    private lateinit var binding: FragmentColumnEditBinding

    // Works on a copy of the passed-in bean
    private val columns: ColumnBean = columns.copy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it must run here in onCreate;
        // it applies the app theme instead of the default dialog look.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_column_edit, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Releases the ImmersionBar state that onViewCreated set up for this fragment.
        ImmersionBar.destroy(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog made again by the system is closing (see onCreate) and has no columns to show.
        if (savedInstanceState != null) return
        ImmersionBar.with(this)
                .statusBarColor(R.color.white, 0.2f)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .init()

        // The same ItemTouchHelper is attached to the channel list and also passed to its adapter.
        bindClickListeners()
        val itemTouchHelperCallback = RecyclerItemTouchHelperCallback()
        val helper = ItemTouchHelper(itemTouchHelperCallback)
        helper.attachToRecyclerView(binding.columnRecycler)

        // The listener is passed in its current state, so setListener must be called before the
        // view is created for the adapter to get it. The channel list is given as a new ArrayList,
        // and the channel at columnPosition is passed separately.
        columnAdapter = ColumnEdidAdapter(ArrayList(columns.columns), columns.columns[columnPosition], helper, listener)
        columnAdapter?.setItemEditListener(itemEditCallback)
        binding.columnRecycler.adapter = columnAdapter

        // The "all" list is the deleted columns followed by the local columns. Because it has its
        // own ArrayList, removing an item here does not change the per-tab adapters, and the
        // reverse holds too.
        allColumnsAdapter = MoreColumnEditAdapter(arrayListOf<ColumnItem>().apply {
            addAll(columns.deleteColumns!!)
            addAll(columns.localColumns!!)
        })
        allColumnsAdapter?.setItemEditListener(localColumnCallback)
        binding.moreColumnRecycler.adapter = allColumnsAdapter

        deleteColumnsAdapter = MoreColumnEditAdapter(ArrayList(columns.deleteColumns!!))
        deleteColumnsAdapter?.setItemEditListener(deleteColumnCallback)
        localColumnsAdapter = MoreColumnEditAdapter(ArrayList(columns.localColumns!!))
        localColumnsAdapter?.setItemEditListener(locationColumnCallback)
        // Hides the location tab when there are no local columns and no current channel has
        // columnType 3. For example, with types [1, 2] the tab is hidden, while [1, 3] keeps it.
        // itemEditCallback shows the tab again when a type 3 or 4 item is moved down.
        if (columns.localColumns == null || columns.localColumns!!.isEmpty()) {
            var has = false
            columns.columns.forEach {
                if (it.columnType == 3) {
                    has = true
                }
            }
            if (!has) {
                binding.locationChannelLayout.visibility = View.GONE
            }
        }
    }

    private fun bindClickListeners() {
        binding.closeIcon.setOnClickListener {
            dismiss()
        }

        // Leaving edit mode saves the changes. persistColumns only closes the dialog if something
        // changed, so otherwise the dialog stays open. notifyDataSetChanged redraws every row for
        // the new mode.
        binding.tvEdit.setOnClickListener {
            columnAdapter?.apply {
                if (isEditMode) {
                    binding.tvEdit.text = getString(R.string.edit)
                    isEditMode = false
                    persistColumns()
                } else {
                    binding.tvEdit.text = getString(R.string.finish)
                    isEditMode = true
                }
                notifyDataSetChanged()
            }
        }

        // Each tab sets its own label dark and the others grey, shows only its own indicator, and
        // swaps the bottom adapter. The adapter objects are kept, so their contents survive tab
        // switches.
        binding.allChannelLayout.setOnClickListener {
            binding.tvAll.setTextColor(Color.parseColor("#222222"))
            binding.tagAllView.visibility = View.VISIBLE
            binding.tvLocation.setTextColor(Color.parseColor("#999999"))
            binding.tagLocationView.visibility = View.GONE
            binding.tvChoiceness.setTextColor(Color.parseColor("#999999"))
            binding.tagChoicenessView.visibility = View.GONE
            binding.moreColumnRecycler.adapter = allColumnsAdapter
        }

        binding.choicenessChannelLayout.setOnClickListener {
            binding.tvAll.setTextColor(Color.parseColor("#999999"))
            binding.tagAllView.visibility = View.GONE
            binding.tvLocation.setTextColor(Color.parseColor("#999999"))
            binding.tagLocationView.visibility = View.GONE
            binding.tvChoiceness.setTextColor(Color.parseColor("#222222"))
            binding.tagChoicenessView.visibility = View.VISIBLE
            binding.moreColumnRecycler.adapter = deleteColumnsAdapter
        }

        binding.locationChannelLayout.setOnClickListener {
            binding.tvAll.setTextColor(Color.parseColor("#999999"))
            binding.tagAllView.visibility = View.GONE
            binding.tvChoiceness.setTextColor(Color.parseColor("#999999"))
            binding.tagChoicenessView.visibility = View.GONE
            binding.tvLocation.setTextColor(Color.parseColor("#222222"))
            binding.tagLocationView.visibility = View.VISIBLE
            binding.moreColumnRecycler.adapter = localColumnsAdapter
        }
    }

    /**
     * Attached to the "all" adapter. When an item is picked there, it is also removed from the
     * list that matches its type: 1 or 2 goes to the deleted list, 3 or 4 to the local list, and
     * any other type touches neither. The item then becomes a channel.
     */
    private val localColumnCallback = object : ItemEditCallback() {
        override fun onItemRemoved(item: ColumnItem) {
            super.onItemRemoved(item)
            when (item.columnType) {
                1, 2 -> deleteColumnsAdapter?.removeItem(item)
                3, 4 -> localColumnsAdapter?.removeItem(item)
            }
            columnAdapter?.addChannel(item)
            // Outside edit mode, each pick is saved at once.
            if (columnAdapter?.isEditMode == false) {
                persistColumns()
            }
        }
    }

    /**
     * When the channel adapter reports a toggled item, the item is added back to the list for its
     * type and also to the "all" list, so both stay in step.
     */
    private val itemEditCallback = object : ItemEditCallback() {
        override fun onItemToggled(item: ColumnItem) {
            when (item.columnType) {
                1, 2 -> deleteColumnsAdapter?.addItem(item)
                3, 4 -> {
                    if (binding.locationChannelLayout.visibility == View.GONE) {
                        binding.locationChannelLayout.visibility = View.VISIBLE
                    }
                    localColumnsAdapter?.addItem(item)
                }
            }
            allColumnsAdapter?.addItem(item)
        }

        override fun onEditModeChanged() {
            // context may be null once the fragment is detached, so the label update is skipped
            // then.
            binding.tvEdit.text = context?.getString(R.string.finish)
        }
    }

    /**
     * Keeps the "all" list in step when an item is picked in the deleted tab.
     */
    private val deleteColumnCallback = object : ItemEditCallback() {
        override fun onItemRemoved(item: ColumnItem) {
            super.onItemRemoved(item)
            allColumnsAdapter?.removeItem(item)
            columnAdapter?.addChannel(item)
            if (columnAdapter?.isEditMode == false) {
                persistColumns()
            }
        }
    }

    /**
     * Keeps the "all" list in step when an item is picked in the local tab.
     */
    private val locationColumnCallback = object : ItemEditCallback() {
        override fun onItemRemoved(item: ColumnItem) {
            super.onItemRemoved(item)
            allColumnsAdapter?.removeItem(item)
            columnAdapter?.addChannel(item)
            if (columnAdapter?.isEditMode == false) {
                persistColumns()
            }
        }
    }

    private fun persistColumns() {
        columnAdapter?.apply {
            if (isDataChanged) {
                val aCache = ACache().apply {
                    // Each id is followed by a comma, so ids 5 and 9 give "5,9,".
                    var sb = StringBuilder()
                    getChannels().forEach {
                        sb.append(it.id).append(",")
                    }
                    putString("KEY_CACHE_HOME_COLUMNS_ID", sb.toString())
                    putString("KEY_CACHE_HOME_MORE_COLUMNS_ID", deleteColumnsAdapter?.joinIds())
                    putString("KEY_CACHE_LOCATION_COLUMNS_ID", localColumnsAdapter?.joinIds())
                }
                // The new bean is stamped with the current time and built from the three adapters'
                // current lists.
                listener?.onColumnsSaved(ColumnBean(System.currentTimeMillis(), getChannels(), localColumnsAdapter?.getItems(), deleteColumnsAdapter?.getItems()))
                dismiss()
            }
        }

    }

    /**
     * Must be called before the view is created; see onViewCreated.
     */
    fun setListener(listener: ColumnChangeListener) {
        this.listener = listener
    }


    /**
     * onColumnsSaved is called from persistColumns. onPageSelected is not called in this class,
     * but the listener is handed to ColumnEdidAdapter.
     */
    interface ColumnChangeListener {
        fun onColumnsSaved(columns: ColumnBean)

        fun onPageSelected(position: Int)
    }


}
