/*
 * Displays a video article. It reads the article id from the intent, asks ArticleDetailViewModel
 * to load it, and when the detail arrives it sets up the player, title, source and time line, and
 * the split-video list. Tapping the title or the player opens the news detail route with the same
 * id. The player is released on destroy.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.view.View
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.SplitVideoListAdapter
import com.raltetix.modulehome.databinding.ActivitySplitVideoDetailBinding
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.alibaba.android.arouter.launcher.ARouter

class SplitVideoDetailActivity : BaseMVVMActivity<ArticleDetailViewModel>() {

    /**
     * Created on first use, when it is assigned to the RecyclerView in onCreate.
     */
    private val listAdapter by lazy { SplitVideoListAdapter(this) }
    private val binding: ActivitySplitVideoDetailBinding
        get() = super.dataBinding as ActivitySplitVideoDetailBinding

    private var articleId = 0

    override fun getLayoutId(): Int = R.layout.activity_split_video_detail

    override fun getViewModelClass(): Class<ArticleDetailViewModel> = ArticleDetailViewModel::class.java

    override fun getBindingVariables(): Map<Int, Any> = mutableMapOf(
        BR.listener to ContextHolder(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // A missing extra gives 0, which is passed to loadArticleDetail unchanged.
        articleId = intent.getIntExtra("INTENT_KEY_ARTICLE_ID", 0)
        binding.recyclerView.adapter = listAdapter
        viewModel.articleDetail.observe(this) {

            // 横屏视频按宽高比调整播放器高度
            if (it.videoArticleDetail.width != 0 && it.videoArticleDetail.height != 0){
                // Only landscape videos are resized. Both the height-to-width ratio and zero are
                // passed through roundDecimal(2) and compared, and equal values leave the layout
                // untouched.
                if (it.videoArticleDetail.width > it.videoArticleDetail.height && (it.videoArticleDetail.height.toDouble() / it.videoArticleDetail.width).roundDecimal(2) != 0.0.roundDecimal(2)){
                    val params = binding.videoView.layoutParams
                    val videoWidth = resources.getDimensionPixelOffset(R.dimen.dp_345)
                    // Multiplies before dividing to keep integer precision. For 1920×1080 and a
                    // 690 px dimension: 1080*690/1920 = 388.
                    params?.height = it.videoArticleDetail.height * videoWidth / it.videoArticleDetail.width
                    binding.videoView.layoutParams = params
                }
            }

            binding.videoView.setUp(it.videoArticleDetail.link, 0, it.title)
            ImageLoader.loadImage(this, binding.videoView.thumbImageView, it.videoArticleDetail.cover)
            binding.videoView.setVisibility(View.VISIBLE)
            binding.tvTitle.text = it.title
            binding.tvSourceTime.text = "${it.source}    ${it.publishTime}"
            // A null style falls back to 1. The type is set before the items are added.
            listAdapter.viewType = it.videoArticleDetail.splitVideoArticleStyle ?: 1
            listAdapter.addArticles(it.videoArticleDetail.splitVideoArticleItems)
        }
        binding.tvTitle.setOnClickListener {
            openArticleDetail()
        }
        binding.videoView.setOnClickListener {
            openArticleDetail()
        }
        // Called after observe is registered, so the result reaches the observer above.
        viewModel.loadArticleDetail(articleId)
    }

    /**
     * Both the title and the player click listeners route here with the id read in onCreate.
     */
    private fun openArticleDetail() {
        ARouter.getInstance()
            .build("/home/NewsDetailActivity")
            .withInt("INTENT_KEY_ARTICLE_ID", articleId)
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player after the base class teardown.
        binding.videoView.release()
    }
}
