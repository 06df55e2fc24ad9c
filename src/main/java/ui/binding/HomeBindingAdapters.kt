/*
 * Data-binding adapters for the home screen's views. Generated binding code calls each static
 * method when its layout attribute's value changes, and the method turns that value into widget
 * state: it shows or hides content widgets depending on whether their data has items, wires
 * adapters and listeners, sizes images and picks backgrounds. The methods share no state. Some
 * assume the view already carries a given adapter or background type.
 */
package ui.binding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.raltetix.core.binding.ViewBindingAdapters2
import com.raltetix.core.bean.SuspensionBean
import com.raltetix.core.commonutils.DimensionUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.widget.WholeStarView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.FragmentAdapter
import com.raltetix.modulehome.adapter.HorizontalMenuAdapter
import com.raltetix.modulehome.adapter.NewsFragmentAdapter
import com.raltetix.modulehome.widget.AutoViewFlipper
import com.raltetix.modulehome.widget.BottomNavigationWidget
import com.raltetix.modulehome.widget.GridGallery
import com.raltetix.modulehome.widget.TopTitleBarWidget
import com.raltetix.request.bean.ColumnItem
import com.raltetix.request.bean.FlashReport
import com.raltetix.request.bean.HorizontalMenu
import com.raltetix.request.bean.Module
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

object HomeBindingAdapters {
    /**
     * Runs with requireAll false, so a null adapter can arrive; the layout's current adapter is
     * then kept rather than cleared.
     */
    @BindingAdapter(value = ["adapter"], requireAll = false)
    @JvmStatic
    fun bindFlowLayoutAdapter(flowLayout: TagFlowLayout, adapter: TagAdapter<MutableList<String>>?) {
        if (adapter != null) {
            flowLayout.adapter = adapter;
        }
    }

    @BindingAdapter("refreshData")
    @JvmStatic
    fun bindFlashReportData(autoViewFlipper: AutoViewFlipper, flashReport: FlashReport?) {
        // The flipper is visible only when the report exists and has at least one item; a null
        // report and an empty list both hide it.
        if (flashReport != null){
            if (!flashReport.items.isNullOrEmpty()) {
                if (autoViewFlipper.visibility == GONE) {
                    autoViewFlipper.visibility = VISIBLE
                }
                autoViewFlipper.setData(flashReport)
            } else {
                autoViewFlipper.visibility = GONE
            }
        } else {
            autoViewFlipper.visibility = GONE
        }
    }

    @BindingAdapter("refreshData")
    @JvmStatic
    fun bindModuleData(gridGallery: GridGallery, module: Module?) {
        // Same visibility rule as the flash report: a null module or an empty item list hides the
        // gallery, otherwise it is shown and refilled.
        if (module != null) {
            if (!module.items.isNullOrEmpty()) {
                if (gridGallery.visibility == GONE) {
                    gridGallery.visibility = VISIBLE
                }
                gridGallery.setData(module)
            } else {
                gridGallery.visibility = GONE
            }
        } else {
            gridGallery.visibility = GONE
        }
    }

    /**
     * Both attributes are required. The menus are pushed into the adapter before it is set on the
     * grid, and the adapter is reassigned on every change.
     */
    @BindingAdapter(value = ["adapter","refreshList"], requireAll = true)
    @JvmStatic
    fun bindGridMenus(
        gridView: android.widget.GridView,
        adapter: HorizontalMenuAdapter?,
        refreshList: MutableList<HorizontalMenu>?
    ) {
        refreshList?:return
        adapter?:return
        adapter.setMenus(refreshList)
        gridView.adapter = adapter
    }

    @BindingAdapter("city")
    @JvmStatic
    fun bindCity(topTitleBarWidget: TopTitleBarWidget, city: String?) {
        // Null is passed straight through, unlike the listener bindings that skip null.
        topTitleBarWidget.setCity(city)
    }

    @BindingAdapter("refreshData")
    @JvmStatic
    fun bindFragmentList(viewPager: ViewPager, list: MutableList<Fragment>?) {
        LogUtils.logDebugTagged("Logger","ViewPagerAdapterBinding.list=$list")
        // The ViewPager must already hold a FragmentAdapter, because the cast throws for any other
        // adapter or for none. Each new list also jumps back to the first page.
        if (list != null) {
            val adapter = viewPager.adapter as FragmentAdapter
            adapter.setFragments(list)
            viewPager.setCurrentItem(0)
        }
    }

    @BindingAdapter("firstImageUrls")
    @JvmStatic
    fun bindFirstImage(imageView: ImageView, list: MutableList<String>?) {
        // Only the first URL is loaded; a null or empty list leaves the current image untouched.
        if (!list.isNullOrEmpty()) {
            ViewBindingAdapters2.bindImageUrl(imageView,list[0], null, null)
        }
    }

    @BindingAdapter("hotSearchPosition")
    @JvmStatic
    fun bindHotSearchBackground(textView: TextView, position: Int) {
        // Ranks 1 to 3 get their own badge background and keep their existing text. Any other
        // value, including 0 or negatives, gets the plain rounded background and shows the number
        // itself, for example position 7 shows "7".
        if (position == 1){
            textView.background = textView.context.resources.getDrawable(R.drawable.icon_hot1)
        }else if (position == 2){
            textView.background = textView.context.resources.getDrawable(R.drawable.icon_hot2)
        }else if (position == 3){
            textView.background = textView.context.resources.getDrawable(R.drawable.icon_hot3)
        }else{
            textView.background = textView.context.resources.getDrawable(R.drawable.bg_shape_corner2_cccccc)
            textView.text = position.toString()
        }
    }

    @BindingAdapter("android:integral")
    @JvmStatic
    fun bindIntegral(textView: TextView, integral: Int?) {
        // A null value is shown as 0 followed by the unit label.
        textView.text = "${integral ?: 0} 积分"
    }

    @BindingAdapter("itemClick")
    @JvmStatic
    fun bindItemClick(bottomBar: BottomNavigationWidget, listener: BottomNavigationWidget.OnItemClickListener?) {
        // A null listener is ignored, so a listener that was set earlier stays attached.
        if(listener != null) bottomBar.setOnItemClickListener(listener)
    }

    @BindingAdapter(value = ["adapter","columnList"],requireAll = false)
    @JvmStatic
    fun bindNewsColumns(viewPager: ViewPager, adapter: NewsFragmentAdapter?, columnList: MutableList<ColumnItem>?) {
        LogUtils.logDebugTagged("Logger","ViewPagerAdapterBinding.setNewsFragment=$columnList")
        // The adapter is attached only the first time and is then reused; later changes only
        // replace its columns.
        if (adapter != null && columnList!= null) {
            if (viewPager.adapter == null) {
                viewPager.adapter = adapter
            }
            adapter.setColumns(columnList)
        }
    }

    @BindingAdapter("android:startColor")
    @JvmStatic
    fun bindStarColor(view: WholeStarView, colorString: String) {
        // The colour string is passed through unparsed; WholeStarView interprets it.
        view.setStarColor(colorString)
    }

    @BindingAdapter(value = ["signin"],requireAll = false)
    @JvmStatic
    fun bindSignInState(textView: TextView, signin: Boolean?) {
        if (signin == true) {
            textView.text = "已签到"
            // The TextView's background must be a GradientDrawable, or the cast throws. Its fill
            // colour is changed in place for the signed and unsigned states, and null counts as
            // not signed in.
            val drawable = textView.background as GradientDrawable
            drawable.setColor(Color.parseColor("#D9D9D9"))
        } else {
            textView.text = "签到"
            val drawable = textView.background as GradientDrawable
            drawable.setColor(Color.parseColor("#EC414D"))
        }

    }

    @BindingAdapter("android:startCount")
    @JvmStatic
    fun bindStarCountInt(view: WholeStarView, starCount: Int) {
        view.setStar(starCount.toDouble())
    }

    @BindingAdapter("android:startCount")
    @JvmStatic
    fun bindStarCountDouble(view: WholeStarView, starCount: Double) {
        view.setStar(starCount)
    }

    @BindingAdapter(value = ["suspensionSize"],requireAll = false)
    @JvmStatic
    fun bindSuspensionSize(imageView: ImageView, suspension: SuspensionBean?) {
        var params: ViewGroup.LayoutParams?
        val size = suspension?.iconSize
        // Icon size in dp is converted to pixels at full size; with no bean or no icon size, the
        // existing layout params are kept.
        if (size != null) {
            params = imageView.layoutParams
            params.width = DimensionUtils.dpToPx(imageView.context,size.width.toFloat())
            params.height = DimensionUtils.dpToPx(imageView.context,size.height.toFloat())
            imageView.layoutParams = params
        }
    }

    @BindingAdapter("itemClickListener")
    @JvmStatic
    fun bindTitleBarItemClick(view: TopTitleBarWidget, listener: TopTitleBarWidget.ItemClickListener?) {
        // Unlike bindItemClick, null is forwarded, so the widget may receive a null listener.
        view.setItemClickListener(listener)
    }

    @BindingAdapter("customWidthAndHeight")
    @JvmStatic
    fun bindGalleryItemSize(imageView: ImageView, customWidthAndHeight: Boolean) {
        // Three square cells share the screen width after the left and right insets and two
        // inter-item gaps are subtracted. For example, on a 1080-pixel-wide screen where those
        // offsets sum to 240 pixels, each side is 280. Integer division drops any remainder. The
        // boolean attribute only triggers the call and is not read.
        val width = ScreenUtils.getScreenWidth(imageView.context)
        LogUtils.logDebugTagged("Logger", "setWidthAndHeight.width=$width")
        val paddingLeft = imageView.context.resources.getDimensionPixelOffset(R.dimen.dp_53)
        val paddingRight = imageView.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
        val paddingS = imageView.context.resources.getDimensionPixelOffset(R.dimen.dp_5) * 2
        val size = (width - paddingS - paddingLeft - paddingRight) / 3
        imageView.layoutParams = ViewGroup.LayoutParams(size,size)
    }

}
