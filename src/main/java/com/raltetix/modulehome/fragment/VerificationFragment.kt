/*
 * Shows a verification list in a RecyclerView fed by VerificationViewModel, with a floating
 * three-tab bar that appears once the list scrolls past an in-list title row. onViewCreated reads
 * the arguments, attaches a scroll listener, observes viewModel.verification and then calls
 * loadVerification; pull-to-refresh calls the same load. The observer creates or updates the
 * adapter and, 500 ms later, measures the title row into floatingTitleTop. The scroll listener
 * compares that value with its summed scroll offset. Tab clicks and scrolling both end in
 * updateTabSelection, which highlights one of the three tabs.
 */
package com.raltetix.modulehome.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.AssistantActivity
import com.raltetix.modulehome.activity.VerificationSearchActivity
import com.raltetix.modulehome.adapter.VerificationAdapter
import com.raltetix.modulehome.databinding.FragmentVerificationBinding
import com.raltetix.modulehome.viewholder.FloatingTitleViewHolder
import com.raltetix.modulehome.viewholder.ItemBangbanTitleViewHolder
import com.raltetix.modulehome.viewholder.ItemConfirmViewHolder
import com.raltetix.modulehome.viewholder.ItemJournalistHelpViewHolder
import com.raltetix.modulehome.viewholder.ItemRumourViewHolder
import com.raltetix.modulehome.viewmodel.VerificationViewModel
import com.raltetix.request.bean.VerificationBean
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.LinkedHashMap

class VerificationFragment : BaseMVVMFragment<VerificationViewModel>(), View.OnClickListener {
    private var adapter: VerificationAdapter? = null
    /**
     * Kept as a field so onClick can scroll it and the scroll listener can ask for the first
     * visible position; because it outlives the view, onDestroyView detaches it.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    /**
     * Pixel top of the FloatingTitleViewHolder item, with 0 meaning not yet measured. For example,
     * a top of 600 and summed scrolls of 650 make the floating bar VISIBLE, while 550 leaves it
     * GONE.
     */
    private var floatingTitleTop = 0

    /**
     * Casts the base class's dataBinding, so it is only usable while the fragment's view exists.
     */
    private val binding: FragmentVerificationBinding
        get() = dataBinding as FragmentVerificationBinding

    override fun getLayoutId(): Int = R.layout.fragment_verification

    override fun getViewModelClass(): Class<VerificationViewModel> = VerificationViewModel::class.java

    /**
     * Hands the layout its presenter (the ClickHandler methods) and its refreshListener
     * (retryListener).
     */
    override fun getBindingVariables(): MutableMap<Int, Any> {
        val variables = LinkedHashMap<Int, Any>()
        variables[BR.presenter] = ClickHandler()
        variables[BR.refreshListener] = retryListener
        return variables
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = this
        // Without arguments the title, back arrow and header keep their view-model defaults and
        // top_view stays as inflated. With arguments, a missing title becomes "" and missing flags
        // become false, which hides top_view.
        if (arguments != null) {
            viewModel.title.setValue(requireArguments().getString("INTENT_PAGE_TITLE", ""))
            viewModel.backVisible.setValue(requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false))
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE")
            context.viewModel.headerVisible.setValue(showTitle)
            if (showTitle) {
                context.setupTopView(R.id.top_view)
            } else {
                view.findViewById<View>(R.id.top_view).setVisibility(View.GONE)
            }
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setLayoutManager(context.layoutManager)
        // Shows the floating tab bar once the list scrolls past the in-list title and keeps its tab in sync
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sum of every dy since the listener was attached; it is the only scroll offset used,
            // so it counts from wherever the list stood at that moment.
            var scrollY: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this.scrollY += dy
                // Measures lazily only while the top is unknown. The title is looked up at the
                // position just after the adapter's headers, and only a positive top is stored, so
                // a row already at or above the viewport top is not recorded.
                if (context.floatingTitleTop == 0) {
                    val viewHolderForLayoutPosition: RecyclerView.ViewHolder? = recyclerView.findViewHolderForLayoutPosition(if (context.adapter != null) context.adapter!!.getHeaderCount() else 0)
                    if (viewHolderForLayoutPosition is FloatingTitleViewHolder) {
                        val floatingTitleViewHolderTop: Int = viewHolderForLayoutPosition.itemView.getTop()
                        if (floatingTitleViewHolderTop > 0) {
                            context.floatingTitleTop = floatingTitleViewHolderTop
                        }
                    }
                }
                LogUtils.logErrorTagged(context.logTag, "floatingTitleViewHolderTop=" + context.floatingTitleTop)
                context.binding.floatingTitle.setVisibility(if (this.scrollY > context.floatingTitleTop) View.VISIBLE else View.GONE)
                LogUtils.logErrorTagged(context.logTag, "mmScrollY=" + this.scrollY + " ,dy=" + dy)
                // The first visible row decides the tab. A Bangban title row reports its own
                // conclusion, the three item holder types map to tabs 0, 1 and 2, and any other
                // row type leaves the selection unchanged.
                val viewHolderForAdapterPosition: RecyclerView.ViewHolder? = recyclerView.findViewHolderForLayoutPosition(context.layoutManager.findFirstVisibleItemPosition())
                if (viewHolderForAdapterPosition is ItemBangbanTitleViewHolder) {
                    context.updateTabSelection(viewHolderForAdapterPosition.getConclusion())
                } else if (viewHolderForAdapterPosition is ItemJournalistHelpViewHolder) {
                    context.updateTabSelection(0)
                } else if (viewHolderForAdapterPosition is ItemConfirmViewHolder) {
                    context.updateTabSelection(1)
                } else if (viewHolderForAdapterPosition is ItemRumourViewHolder) {
                    context.updateTabSelection(2)
                }
            }
        })
        // Serves both the first load and retries, so it always ends the pull-to-refresh animation
        // first. The bean is force-unwrapped, so a null value throws.
        context.viewModel.verification.observe(getViewLifecycleOwner(), Observer { verificationBean: VerificationBean? ->
            context.binding.refreshLayout.finishRefresh()
            // The colour is applied only when the string is non-null and non-empty;
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            if (!(verificationBean!!.backgroundColor == null || verificationBean.backgroundColor.length == 0)) {
                recyclerView.setBackgroundColor(Color.parseColor(verificationBean.backgroundColor))
            }
            // The adapter is a fragment field and can outlive a recreated view, whose new
            // RecyclerView starts without an adapter; the else branch updates the data and
            // reattaches it in that case.
            if (context.adapter == null) {
                context.adapter = VerificationAdapter(requireContext(), verificationBean, context)
                recyclerView.setAdapter(context.adapter)
            } else {
                context.adapter!!.updateBean(verificationBean)
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(context.adapter)
                }
            }
            // Measure the in-list title once the new items have been laid out
            view.postDelayed(Runnable {
                // Unlike the scroll listener, this stores whatever top it finds, including zero or
                // negative, and overwrites any earlier value. If the title row is not laid out
                // after 500 ms, the old value stays.
                val viewHolderForLayoutPosition: RecyclerView.ViewHolder? = recyclerView.findViewHolderForLayoutPosition(if (context.adapter != null) context.adapter!!.getHeaderCount() else 0)
                if (viewHolderForLayoutPosition is FloatingTitleViewHolder) {
                    val floatingTitleViewHolderTop: Int = viewHolderForLayoutPosition.itemView.getTop()
                    context.floatingTitleTop = floatingTitleViewHolderTop
                }
                LogUtils.logErrorTagged(context.logTag, "floatingTitleViewHolderTop=" + context.floatingTitleTop)
            }, 500)
        })


        val tvJournalistHelp: TextView = view.findViewById<TextView>(R.id.tv_journalist_help)
        val tvBangban: TextView = view.findViewById<TextView>(R.id.tv_bangban)
        val tvPiyao: TextView = view.findViewById<TextView>(R.id.tv_piyao)

        // The fragment itself handles these clicks, and onClick tells the three tabs apart by view
        // id.
        tvJournalistHelp.setOnClickListener(this)
        tvBangban.setOnClickListener(this)
        tvPiyao.setOnClickListener(this)

        context.viewModel.loadVerification()
    }

    /**
     * Pull-to-refresh only triggers a reload; the result arrives through the verification
     * observer, which finishes the refresh.
     */
    private val retryListener: OnRefreshListener = OnRefreshListener { refreshLayout: RefreshLayout -> viewModel.loadVerification() }

    /**
     * Bound to the layout as the presenter variable. Each method acts on the fragment's current
     * activity, and finishActivity does nothing once the fragment is detached.
     */
    inner class ClickHandler {
        /**
         * Starts AssistantActivity with no extras.
         */
        fun openAssistant() {
            val assistant: Intent = Intent(getActivity(), AssistantActivity::class.java)
            startActivity(assistant)
        }

        /**
         * Starts VerificationSearchActivity with no extras.
         */
        fun openSearch() {
            val search: Intent = Intent(getActivity(), VerificationSearchActivity::class.java)
            startActivity(search)
        }

        fun finishActivity() {
            val activity = getActivity()
            if (activity != null) {
                activity.finish()
            }
        }
    }

    /**
     * Each tab scrolls to the start of its section, leaving a dp_44 offset from the top, then
     * forces the floating bar visible and selects the tab. tv_journalist_help goes to
     * getFirstTitlePosition and tab 0, tv_bangban to getHeaderItemCount and tab 1, and tv_piyao to
     * getItemCountBeforeRumour and tab 2. With no adapter the target is position 0, and a null
     * view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        val id: Int? = if (v != null) v.id else null
        if (id == null || id != R.id.tv_journalist_help) {
            if (id == null || id != R.id.tv_bangban) {
                if (id != null && id == R.id.tv_piyao) {
                    layoutManager.scrollToPositionWithOffset(if (adapter != null) adapter!!.getItemCountBeforeRumour() else 0, resources.getDimensionPixelOffset(R.dimen.dp_44))
                    binding.floatingTitle.setVisibility(View.VISIBLE)
                    updateTabSelection(2)
                }
                return
            }
            layoutManager.scrollToPositionWithOffset(if (adapter != null) adapter!!.getHeaderItemCount() else 0, resources.getDimensionPixelOffset(R.dimen.dp_44))
            binding.floatingTitle.setVisibility(View.VISIBLE)
            updateTabSelection(1)
        } else {
            layoutManager.scrollToPositionWithOffset(if (adapter != null) adapter!!.getFirstTitlePosition() else 0, resources.getDimensionPixelOffset(R.dimen.dp_44))
            binding.floatingTitle.setVisibility(View.VISIBLE)
            updateTabSelection(0)
        }
    }

    /**
     * Looks up the tab views inside floatingTitle on every call. The selected tab gets
     * color_333333 and a visible underline, the other two get color_999999 and GONE underlines,
     * and any position outside 0 to 2 changes nothing.
     */
    private fun updateTabSelection(position: Int) {
        val tvJournalistHelp: TextView = binding.floatingTitle.findViewById(R.id.tv_journalist_help)
        val tvBangban: TextView = binding.floatingTitle.findViewById(R.id.tv_bangban)
        val tvPiyao: TextView = binding.floatingTitle.findViewById(R.id.tv_piyao)
        val bottomLineJournalistHelp: View = binding.floatingTitle.findViewById(R.id.bottom_line_journalist_help)
        val bottomLineBangban: View = binding.floatingTitle.findViewById(R.id.bottom_line_bangban)
        val bottomLinePiyao: View = binding.floatingTitle.findViewById(R.id.bottom_line_piyao)

        if (position == 0) {
            tvJournalistHelp.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            tvBangban.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            tvPiyao.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            bottomLineJournalistHelp.visibility = View.VISIBLE
            bottomLineBangban.visibility = View.GONE
            bottomLinePiyao.visibility = View.GONE
        } else if (position == 1) {
            tvJournalistHelp.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            tvBangban.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            tvPiyao.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            bottomLineJournalistHelp.visibility = View.GONE
            bottomLineBangban.visibility = View.VISIBLE
            bottomLinePiyao.visibility = View.GONE
        } else if (position == 2) {
            tvJournalistHelp.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            tvBangban.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            tvPiyao.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            bottomLineJournalistHelp.visibility = View.GONE
            bottomLineBangban.visibility = View.GONE
            bottomLinePiyao.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // A LayoutManager can be attached to only one RecyclerView at a time. Clearing it here
        // lets the field be set on the RecyclerView of the next created view.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.setLayoutManager(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
