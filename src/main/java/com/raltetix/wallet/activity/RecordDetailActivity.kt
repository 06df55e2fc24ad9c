/*
 * Shows one withdraw or recharge record: the intent's record_type (0 withdraw, 1 recharge, default
 * 0) sets the title, and record_id (default "0") selects the record, which RecordViewModel loads
 * and bindRecord displays.
 */
package com.raltetix.wallet.activity

import android.os.Bundle
import com.raltetix.wallet.BR
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.wallet.R
import com.raltetix.wallet.databinding.ActivityRecordDetailBinding
import com.raltetix.wallet.http.bean.RecordDetailBean
import com.raltetix.wallet.viewmodel.RecordViewModel

class RecordDetailActivity : BaseMVVMActivity<RecordViewModel>() {

    private lateinit var binding: ActivityRecordDetailBinding
    private var recordType = 0
    private var recordId = "0"

    override fun getLayoutId(): Int = R.layout.activity_record_detail

    override fun getBindingVariables(): Map<Int, Any> {
        val variables = LinkedHashMap<Int, Any>()
        variables[BR.listener] = ContextHolder(this)
        return variables
    }

    override fun getViewModelClass() = RecordViewModel::class.java

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        binding = dataBinding as ActivityRecordDetailBinding
        initView()
        recordType = intent.getIntExtra("record_type", 0)
        recordId = intent.getStringExtra("record_id") ?: "0"
        // Any other type leaves the title unset but still loads the record.
        when (recordType) {
            0 -> viewModel.title.value = "提现详情"
            1 -> viewModel.title.value = "充值详情"
        }
        viewModel.recordDetail.observe(this, ::bindRecord)
        viewModel.loadDetail(recordType, recordId)
    }


    private fun bindRecord(recordDetailBean: RecordDetailBean) {
        //根据记录类型和状态显示金额与状态文字
        binding.titleText.text = "${if (recordType == 0) "-" else "+"}${recordDetailBean.amount}"
        // The sign follows the type, so an amount of 50 shows as -50 for a withdrawal and +50 for
        // a recharge; each status code has a different text per type, e.g. 2 is 已提现 for
        // withdrawals and 充值中 for recharges, and codes outside 1 to 4 show 未知.
        binding.detailText.text = when (recordDetailBean.status) {
            1 -> if (recordType == 0) "待审核" else "待支付"
            2 -> if (recordType == 0) "已提现" else "充值中"
            3 -> if (recordType == 0) "不通过" else "充值成功"
            4 -> if (recordType == 0) "部分通过" else "充值失败"
            else -> "未知"
        }
    }
}
