/*
 * Shows a full-screen, swipeable set of images built through ImageBrowserPopupBuilder. build()
 * puts the URL list and a clamped start index into the arguments and remembers the fragment
 * manager, and onCreate reads the arguments back. onViewCreated wires up a PhotoPageAdapter and
 * keeps currentIndex and the counter text in step with the selected page. When the save button is
 * tapped, it saves the current URL through ImageUtils.
 */
package com.raltetix.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.R
import com.raltetix.core.utils.ImageUtils
import com.raltetix.core.view.PhotoViewPager

/**
 * The full-screen image browser: the images side by side to swipe and zoom, the place of the
 * shown one ("2/5"), a button that saves it to the gallery; a tap on an image closes it.
 */
class ImageBrowserPopup : DialogFragment() {

    /**
     * Read from the arguments in onCreate, so a re-created dialog gets the list back.
     */
    private var urls: List<String> = emptyList()
    /**
     * The selected page. It starts at the argument index, follows swipes, and is what the save
     * button reads.
     */
    private var currentIndex = 0
    /**
     * Set by build(); showPopup does nothing while it is null.
     */
    private var hostFragmentManager: FragmentManager? = null

    /** Shows the browser in the fragment manager that the builder was given. */
    fun showPopup() {
        hostFragmentManager?.let { show(it, TAG) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        urls = arguments?.getStringArrayList(KEY_URLS) ?: emptyList()
        currentIndex = arguments?.getInt(KEY_INDEX) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.popup_image_browser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<PhotoViewPager>(R.id.viewPager)
        val indexView = view.findViewById<TextView>(R.id.tv_index)
        val adapter = PhotoPageAdapter(urls, context)
        adapter.onPhotoClickListener = View.OnClickListener { dismissAllowingStateLoss() }
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                indexView.text = "${position + 1}/${urls.size}"
            }
        })
        // The counter is also written directly, so it is correct when no page change fires, as
        // when the dialog opens on the first page.
        pager.currentItem = currentIndex
        indexView.text = "${currentIndex + 1}/${urls.size}"
        view.findViewById<View>(R.id.tv_save).setOnClickListener {
            // getOrNull skips the save when the list is empty and index 0 has no URL.
            urls.getOrNull(currentIndex)?.let { ImageUtils.saveImage(requireContext(), it) }
        }
    }

    class ImageBrowserPopupBuilder(private val fragmentManager: FragmentManager) {
        private val urls = ArrayList<String>()
        private var index = 0
        private var initialUrl: String? = null

        fun addImageUrls(list: List<String>?): ImageBrowserPopupBuilder = apply {
            list?.let { urls.addAll(it) }
        }

        /** Opens on the image at this place. */
        fun setCurrentIndex(index: Int): ImageBrowserPopupBuilder = apply { this.index = index }

        /** Opens on this image. */
        fun setInitialUrl(url: String?): ImageBrowserPopupBuilder = apply { initialUrl = url }

        fun build(): ImageBrowserPopup {
            // An initial URL found in the list wins over the index. A URL not in the list gives
            // -1, fails takeIf, and the index from setCurrentIndex is used instead.
            val start = initialUrl?.let { urls.indexOf(it) }?.takeIf { it >= 0 } ?: index
            val popup = ImageBrowserPopup()
            popup.arguments = Bundle().apply {
                putStringArrayList(KEY_URLS, urls)
                // Clamps the start index to the list: with 5 URLs and index 7 it opens on 4. With
                // no URLs the upper bound is coerced to 0, so the range 0..0 stays valid.
                putInt(KEY_INDEX, start.coerceIn(0, (urls.size - 1).coerceAtLeast(0)))
            }
            popup.hostFragmentManager = fragmentManager
            return popup
        }
    }

    companion object {
        const val TAG = "ImageBrowserPopup"
        private const val KEY_URLS = "urls"
        private const val KEY_INDEX = "index"
    }
}
