/*
 * Shows the images of one picture set in a swipeable pager and lets the user save the image on the
 * current page. onViewCreated reads the PictureSetItem from the arguments, then initPager turns
 * its details into a list of URLs for PhotoPageAdapter. The set and a 1-based page number are
 * posted on the default EventBus on each resume and on each page change. Subscribers can tell the
 * two posts apart because one is the item and the other is an Int. currentPosition is shared
 * state: the page listener writes it, and both the save button and onResume read it.
 */
package com.raltetix.modulehome.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.PhotoPageAdapter
import com.raltetix.core.utils.ImageUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentPictureSetPreviewBinding
import com.raltetix.modulehome.viewmodel.PictureSetViewModel
import com.raltetix.request.bean.PictureSetItem
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class PictureSetPreviewFragment : BaseMVVMFragment<PictureSetViewModel>() {

    /**
     * Zero-based index of the page on screen. It starts at 0, so a resume before any swipe reports
     * page 1.
     */
    private var currentPosition = 0

    override fun getBindingVariables(): Map<Int, Any?>? = null

    private var pictureSet: PictureSetItem? = null

    override fun getLayoutId(): Int = R.layout.fragment_picture_set_preview

    override fun getViewModelClass(): Class<PictureSetViewModel> = PictureSetViewModel::class.java

    private val binding: FragmentPictureSetPreviewBinding
        get() = dataBinding as FragmentPictureSetPreviewBinding

    override fun onResume() {
        super.onResume()

        // The item is posted first and the page number second. For example, resuming on the third
        // page posts the set and then 3.
        if (pictureSet != null) {
            EventBus.getDefault().post(pictureSet)
            EventBus.getDefault().post(currentPosition + 1)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getSerializable overload is used. Older releases use the untyped
        // call and a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pictureSet = arguments?.getSerializable("INTENT_DATA", PictureSetItem::class.java)
        } else {
            pictureSet = arguments?.getSerializable("INTENT_DATA") as PictureSetItem
        }

        binding.imageView.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.save.visibility = View.GONE

        initPager()
    }

    private fun initPager() {
        binding.imageView.visibility = View.GONE
        binding.viewPager.visibility = View.VISIBLE
        binding.save.visibility = View.VISIBLE

        // URLs are added in the order of imageArticleDetail. The list stays empty when pictureSet
        // or its details are null, and the pager then has no pages.
        val list: MutableList<String> = ArrayList()

        pictureSet?.imageArticleDetail?.forEach {
            list.add(it.url)
        }

        val adapter = PhotoPageAdapter(list, context)

        binding.viewPager.adapter = adapter

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // The posted number is 1-based. Selecting index 4 stores 4 and posts 5.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                EventBus.getDefault().post(position + 1)
                LogUtils.logInfoTagged(
                    logTag, "OnPageChangeListener.position=$position"
                )
            }
        })

        binding.save.setOnClickListener {
            // getOrNull makes the click do nothing when the list has no entry at currentPosition,
            // for example when the list is empty.
            val url = list.getOrNull(currentPosition) ?: return@setOnClickListener
            ImageUtils.saveImage(
                requireContext(),
                url
            )
        }
    }
}
