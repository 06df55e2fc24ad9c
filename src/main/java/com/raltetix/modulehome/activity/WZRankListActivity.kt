/*
 * Shows a monthly ranking list split into four tabs. The activity's rankType field selects the tab
 * and is passed both to the adapter and as the first argument of loadRankItems, while the view
 * model's rankType and pageNumber carry the year and month. onCreate seeds the year and month from
 * the calendar, builds the list and its adapter, observes rankItems and loads tab 1. Each tab
 * handler restyles the tabs, builds a fresh adapter for the new tab and reloads, while the date
 * dialog and pull-to-refresh reload the current tab for the chosen month. bindRankItems passes
 * each emitted list to the current adapter and updates the month label.
 */
package com.raltetix.modulehome.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZRankListAdapter
import com.raltetix.modulehome.databinding.ActivityWzlistBinding
import com.raltetix.modulehome.dialog.TimePickerDialog
import com.raltetix.modulehome.viewmodel.WZRankListViewModel
import com.raltetix.request.bean.WZRankItem
import java.util.Calendar
import java.util.LinkedHashMap

class WZRankListActivity : BaseMVVMActivity<WZRankListViewModel>() {
   /**
    * Holds the last list received from the view model; it is only handed on to the adapter.
    */
   private var rankItems: List<WZRankItem>? = null
    /**
     * Tab number from 1 to 4, set by the select handlers; it is read whenever the adapter is built
     * and whenever items are loaded.
     */
    private var rankType:Int = 1
    /**
     * Replaced by setupRecyclerView on every tab change; it is first assigned in onCreate before
     * the observer can call setItems on it.
     */
    private lateinit var adapter: WZRankListAdapter
    inner class TabHandler {
        fun close() {
            finish()
        }
        fun showPicker() {
            val datePicker = TimePickerDialog(this@WZRankListActivity)
            datePicker.listener = object : TimePickerDialog.OnDateSelectListener {
                override fun onDateSelected(year: Int, month: Int) {
                    datePicker.dismiss()
                    // In this screen viewModel.rankType holds the year and viewModel.pageNumber holds the month,
                    // unlike the activity's own rankType field, which holds the tab number.
                    viewModel.rankType.value = year
                    viewModel.pageNumber.value = month
                    binding.refreshLayout.autoRefresh()
                }
            }
            datePicker.show()
        }
        fun selectTypeOne()
        {
            // Tab 1: its text turns dark (#222222), the other tab texts turn grey (#999999), and
            // only its indicator view stays visible.
            rankType = 1
            binding.tvTab1.setTextColor(Color.parseColor("#222222"))
            binding.tvTab2.setTextColor(Color.parseColor("#999999"))
            binding.tvTitle.setTextColor(Color.parseColor("#999999"))
            binding.tvTab3.setTextColor(Color.parseColor("#999999"))
            binding.viewTab1.visibility= View.VISIBLE
            binding.viewTab2.visibility= View.GONE
            binding.viewTab3.visibility= View.GONE
            binding.viewTab4.visibility= View.GONE
            // A new adapter is built because the adapter receives rankType when it is constructed;
            // the load that follows fetches the same year and month for the new tab.
            setupRecyclerView()
            viewModel.loadRankItems(rankType,viewModel.rankType.value!!,viewModel.pageNumber.value!!)
        }
        fun selectTypeTwo()
        {
            rankType = 2
            binding.tvTab1.setTextColor(Color.parseColor("#999999"))
            binding.tvTab2.setTextColor(Color.parseColor("#222222"))
            binding.tvTitle.setTextColor(Color.parseColor("#999999"))
            binding.tvTab3.setTextColor(Color.parseColor("#999999"))
            binding.viewTab1.visibility= View.GONE
            binding.viewTab2.visibility= View.VISIBLE
            binding.viewTab3.visibility= View.GONE
            binding.viewTab4.visibility= View.GONE
            setupRecyclerView()
            viewModel.loadRankItems(rankType,viewModel.rankType.value!!,viewModel.pageNumber.value!!)
        }
        fun selectTypeThree()
        {
            rankType = 3
            binding.tvTab1.setTextColor(Color.parseColor("#999999"))
            binding.tvTab2.setTextColor(Color.parseColor("#999999"))
            // For tab 3 the highlighted text is tvTitle, while tab 4 highlights tvTab3.
            binding.tvTitle.setTextColor(Color.parseColor("#222222"))
            binding.tvTab3.setTextColor(Color.parseColor("#999999"))
            binding.viewTab1.visibility= View.GONE
            binding.viewTab2.visibility= View.GONE
            binding.viewTab3.visibility= View.VISIBLE
            binding.viewTab4.visibility= View.GONE
            setupRecyclerView()
            viewModel.loadRankItems(rankType,viewModel.rankType.value!!,viewModel.pageNumber.value!!)
        }
        fun selectTypeFour()
        {
            rankType = 4
            binding.tvTab1.setTextColor(Color.parseColor("#999999"))
            binding.tvTab2.setTextColor(Color.parseColor("#999999"))
            binding.tvTitle.setTextColor(Color.parseColor("#999999"))
            binding.tvTab3.setTextColor(Color.parseColor("#222222"))
            binding.viewTab1.visibility= View.GONE
            binding.viewTab2.visibility= View.GONE
            binding.viewTab3.visibility= View.GONE
            binding.viewTab4.visibility= View.VISIBLE
            setupRecyclerView()
            viewModel.loadRankItems(rankType,viewModel.rankType.value!!,viewModel.pageNumber.value!!)
        }
    }
    companion object{
        private fun bindRankItems(activity: WZRankListActivity, items: List<WZRankItem>?)
        {
            // The label comes from pageNumber, which holds the month, e.g. 3 gives "3月榜单".
            activity.binding.tvEmpty.text = "${activity.viewModel.pageNumber.value.toString()}月榜单"
            activity.rankItems = items
            // Items go to whichever adapter is current when the list is emitted; a null list is
            // passed on unchanged.
            activity.adapter.setItems(activity.rankItems )

        }
        private fun reloadRanks(activity: WZRankListActivity, it: RefreshLayout)
        {
            // Ends the refresh indicator immediately; the reloaded list arrives through the
            // rankItems observer.
            it.finishRefresh()
            activity.viewModel.loadRankItems(
                    activity.rankType,
                    activity.viewModel.rankType.value!!,
                    activity.viewModel.pageNumber.value!!)
        }
    }
    /**
     * Casts the base class's dataBinding to this layout's generated binding type on every access.
     */
    private val binding: ActivityWzlistBinding
        get() = dataBinding as ActivityWzlistBinding

    // layout variables: the tab handler used by the layout
    override fun getBindingVariables(): Map<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        map[BR.handler] = TabHandler()
        return map
    }

    override fun getLayoutId() = R.layout.activity_wzlist

    override fun getViewModelClass() = WZRankListViewModel::class.java
    fun setupRecyclerView()
    {
        // A vertical list that is not reversed.
        val layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.rvRank.layoutManager = layoutManager
        adapter = WZRankListAdapter(this, rankType)
        binding.rvRank.adapter = adapter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

       val calendar = Calendar.getInstance()
        viewModel.rankType.value = calendar.get(Calendar.YEAR)
        // Adding 1 to the zero-based Calendar.MONTH gives months 1 to 12; both values must be set
        // before any loadRankItems call, because they are unwrapped with !!.
        viewModel.pageNumber.value = calendar.get(Calendar.MONTH) + 1
        // The adapter must exist before the observer is registered, since bindRankItems uses the
        // lateinit adapter.
        setupRecyclerView()
        viewModel.rankItems.observe(this,{
            bindRankItems(this,it)
        })
       // The first load is for tab 1, the initial value of rankType.
       viewModel.loadRankItems(
              rankType,
              viewModel.rankType.value!!,
              viewModel.pageNumber.value!!)
        // A manual pull, or autoRefresh from the date dialog, reloads the current tab using the
        // stored year and month.
        binding.refreshLayout.setOnRefreshListener {
            reloadRanks(this,it)
        }

    }
}
