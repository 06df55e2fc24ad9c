/*
 * Fetches a point ranking for the type given in the fragment arguments. It shows the ranked rows
 * in a RecyclerView and the user's own entry in a separate header. onViewCreated calls
 * loadRankList, whose request runs on the io scheduler and delivers to updateRankList on the main
 * thread. updateRankList splits off the last element for bindMyRank and hands the rest to the
 * adapter. The request's disposable sits in a CompositeDisposable that onDestroyView clears.
 */
package com.raltetix.modulelogin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseFragment
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.MyPointRankListAdapter
import com.raltetix.modulelogin.databinding.FragmentPointRankingBinding
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.PointRankItem
import com.raltetix.request.net.BaseObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PointRankingFragment : BaseFragment() {

    private lateinit var binding: FragmentPointRankingBinding

    /**
     * It is cleared rather than disposed, so the same container can accept requests again if the
     * view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * 加载排行榜列表
     * @param type
     */
    private fun loadRankList(type: Int) {
        // doOnSubscribe registers the subscription before any result arrives, so onDestroyView can
        // cancel a request that is still running.
        ApiManager.getInstance().getApiService()
            .getPointRanking(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : BaseObserver<List<PointRankItem>?>() {
                override fun onSuccess(data: List<PointRankItem>?) {
                    // The cast to ArrayList lets updateRankList remove the last element in place.
                    updateRankList(data as ArrayList<PointRankItem>?)
                }
            })
    }

    /**
     * 绑定列表数据
     * @param list 最后一项为我的排行
     */
    private fun updateRankList(list: ArrayList<PointRankItem>?) {
        // Null and empty responses both show the placeholder and leave the header row as it was.
        if(list == null || list.isEmpty()){
            binding.llEmptyData.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.llEmptyData.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The last element is the user's own entry, so 11 items give 10 list rows plus the header.
        // A single item leaves the adapter with an empty list.
        val myRank = list.removeAt(list.lastIndex)
        bindMyRank(myRank)
        binding.recyclerView.adapter = MyPointRankListAdapter(requireContext(), list)
    }

    /**
     * 绑定我的排行
     * @param item
     */
    private fun bindMyRank(item: PointRankItem){
        // Ranks 1 to 3 show a medal drawable and hide the text. Every other value shows its number
        // as text.
        when(item.ranking){
            1 -> {
                binding.ivRank.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
                binding.ivRank.setImageResource(R.drawable.ic_point_rank_first)
            }
            2 -> {
                binding.ivRank.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
                binding.ivRank.setImageResource(R.drawable.ic_point_rank_second)
            }
            3 -> {
                binding.ivRank.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
                binding.ivRank.setImageResource(R.drawable.ic_point_rank_third)
            }
            else -> {
                binding.ivRank.visibility = View.GONE
                binding.tvRank.visibility = View.VISIBLE
                // 101 shows "100+" and 100 shows "100". Zero or negative values print as they are.
                if(item.ranking > 100){
                    binding.tvRank.text = "100+"
                } else {
                    binding.tvRank.text = item.ranking.toString()
                }
            }
        }
        // CenterCrop fills the square before CircleCrop cuts it round. The default image serves as
        // placeholder, error image and thumbnail, and uses the same options as the avatar.
        val options = RequestOptions().transform(CenterCrop(), CircleCrop())
            .placeholder(com.raltetix.core.R.mipmap.default_image)
            .error(com.raltetix.core.R.mipmap.default_image)
        Glide.with(requireContext()).load(item.headImage)
            .apply(options)
            .thumbnail(
                Glide.with(requireContext())
                    .load(com.raltetix.core.R.mipmap.default_image)
                    .apply(options)
            )
            .into(binding.ivHead)
        binding.tvName.text = "我"
        binding.tvPoint.text = item.integral
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_ranking, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or a missing "type" key both fall back to 0.
        val type = arguments?.getInt("type", 0) ?: 0
        loadRankList(type)
    }

    override fun onDestroyView() {
        // The request is cleared before super, while the binding still refers to the old view.
        disposables.clear()
        super.onDestroyView()
    }

}
