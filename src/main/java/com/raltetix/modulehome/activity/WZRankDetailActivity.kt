/*
 * Shows one item's monthly ranking detail: onCreate reads the id and rank from the intent, seeds
 * the view model's totalCount and loadingState with the current year and month, observes
 * rankDetail and requests the first load. Each emitted detail is drawn by the companion's
 * bindRankDetail, which fills the month label, the head image, a trophy or a numeric rank, and the
 * count and percentage texts. Picking a date in the dialog overwrites the year and month and
 * starts a pull-to-refresh, whose listener reloads with them. Every load unwraps those values with
 * !!, so they are set before the first load.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityWzrankDetailBinding
import com.raltetix.modulehome.dialog.TimePickerDialog
import com.raltetix.modulehome.viewmodel.WZRankListViewModel
import com.raltetix.request.bean.WZRankDetailBean
import com.bumptech.glide.Glide
import java.util.Calendar
import java.util.LinkedHashMap

class WZRankDetailActivity : BaseMVVMActivity<WZRankListViewModel>() {
    /**
     * Read from the "id" extra in onCreate; getIntExtra returns 0 when the extra is absent, so the
     * value is non-null from then on.
     */
    private var itemId: Int? = null
    /**
     * Read from the "rank" extra, with 0 as the default; values 1 to 3 select a trophy in
     * bindRankDetail, and any other value, including 0, is shown as a number.
     */
    private var rank: Int? = null
    inner class ClickHandler {
        fun close() {
            finish()
        }
        fun showPicker() {
            val datePicker = TimePickerDialog(this@WZRankDetailActivity)
            datePicker.listener = object : TimePickerDialog.OnDateSelectListener {
                override fun onDateSelected(year: Int, month: Int) {
                    datePicker.dismiss()
                    // On this screen totalCount holds the year and loadingState holds the month;
                    // both are set before autoRefresh so that the refresh listener reloads with
                    // the chosen date.
                    viewModel.totalCount.value = year
                    viewModel.loadingState.value = month
                    binding.refreshLayout.autoRefresh()
                }
            }
            datePicker.show()
        }
    }
    companion object{
        private fun bindRankDetail(activity: WZRankDetailActivity, bean: WZRankDetailBean)
        {
            // Builds the label from the month, e.g. loadingState 7 gives "7月榜单"; it reads the view
            // model, so it shows the month that was last stored there.
            activity.binding.actionText.text = "${activity.viewModel.loadingState.value.toString()}月榜单"


            Glide.with(activity).load(bean.headImage).placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default).into(activity.binding.headImage)

            // Ranks 1, 2 and 3 each get a trophy background with the text cleared; every other
            // rank falls through to the last branch.
            if (activity.rank != null && activity.rank ==1) {
                activity.binding.rankingText.setBackgroundResource(R.drawable.ic_trophy_one)
                activity.binding.rankingText.text = ""
            }
            else if (activity.rank != null && activity.rank ==2) {
                activity.binding.rankingText.setBackgroundResource(R.drawable.ic_trophy_two)
                activity.binding.rankingText.text = ""
            }
            else if (activity.rank != null && activity.rank ==3){
                activity.binding.rankingText.setBackgroundResource(R.drawable.ic_trophy_three)
                activity.binding.rankingText.text = ""
            }
            else
            {
                activity.binding.rankingText.setBackgroundResource(R.drawable.bg_shape_corner2_f2f5f7)
                // For example, rank 12 shows "12" on the plain rounded background.
                activity.binding.rankingText.text = activity.rank.toString()
            }


            activity.binding.nameText.text = bean.departmentName
            activity.binding.timeText.text = bean.createTime
            activity.binding.replyNumText.text = bean.replyCount.toString()
            // The percentages are shown as received with a % suffix, e.g. replyPercent 85 becomes
            // "85%".
            activity.binding.replyRateText.text = "${bean.replyPercent}%"
            activity.binding.timelyText.text = "${bean.timelyPercent}%"
            activity.binding.untimelyText.text = "${bean.noTimelyPercent}%"
            activity.binding.satisfiedText.text = "${bean.satisfiedPercent}%"
            activity.binding.dissatisfiedText.text = "${bean.noSatisfiedPercent}%"
        }
        private fun reloadRank(activity: WZRankDetailActivity, it: RefreshLayout)
        {
            // Ends the refresh indicator at once instead of waiting for the data; the result
            // reaches the screen through the rankDetail observer.
            it.finishRefresh()
            activity.viewModel.loadRankDetail(
                    activity.itemId!!,
                    activity.viewModel.totalCount.value!!,
                    activity.viewModel.loadingState.value!!)
        }


    }
    /**
     * Casts the base class's dataBinding to this layout's generated binding type on every access.
     */
    private val binding: ActivityWzrankDetailBinding
        get() = dataBinding as ActivityWzrankDetailBinding

    // layout variables: the click handler used by the layout
    override fun getBindingVariables(): Map<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        map[BR.handler] = ClickHandler()
        return map
    }

    override fun getLayoutId() = R.layout.activity_wzrank_detail

    override fun getViewModelClass() = WZRankListViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        itemId = intent.getIntExtra("id",0)
        rank = intent.getIntExtra("rank",0)
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the + 1, so January is 1; both values must be set
        // before the load below because its arguments are unwrapped with !!.
        viewModel.totalCount.value = calendar.get(Calendar.YEAR)
        viewModel.loadingState.value = calendar.get(Calendar.MONTH) + 1
        // The observer is registered before the first load, and each detail it receives is handed
        // to bindRankDetail.
        viewModel.rankDetail.observe(this,{
            bindRankDetail(this,it)
        })
        viewModel.loadRankDetail(
                itemId!!,
                viewModel.totalCount.value!!,
                viewModel.loadingState.value!!)

        // A manual pull, or autoRefresh from the date dialog, reloads using the stored id together
        // with the current year and month.
        binding.refreshLayout.setOnRefreshListener {
            reloadRank(this,it)
        }

    }
}
