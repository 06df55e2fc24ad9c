/*
 * Builds a home-screen title bar from a Nav config by inflating one of three layouts into itself
 * and caching that layout's child views in the matching group of per-style fields. Each style
 * applies a background image or colour and loads logos asynchronously with Glide into the shared
 * logo and slideRenderLogo fields. It also wires taps to search routing, protocol navigation or
 * the ItemClickListener. After bindNav has run, callers drive setRenderLogoAnimation with a scroll
 * fraction to swap logos, setDarkFont to recolour text, and setCity to fetch weather and write it
 * into the style-1 or style-3 views. Before bindNav, nav and every cached view are null, so those
 * calls change nothing on screen.
 */
package com.raltetix.modulehome.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.raltetix.core.bean.Nav
import com.raltetix.core.bean.NavSearchConfigBean
import com.raltetix.core.bean.WeatherBean
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.SwitchWeatherCityActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each layout is inflated with this widget as root and attachToRoot true, so the style's views
 * become direct children of this ConstraintLayout.
 */
class TopTitleBarWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Because inflate is called with attachToRoot true, LayoutInflater returns the root passed in,
     * so this holds the widget itself, or null when styleType matched no style.
     */
    private var contentView: View? = null
    /**
     * Set by bindNav; its styleType decides which per-style field group is populated and which
     * branch setRenderLogoAnimation, setDarkFont and loadWeather take.
     */
    var nav: Nav? = null
    /**
     * Filled only when the Glide logo load completes; until then it is null, and
     * setRenderLogoAnimation below the threshold passes that null to setImageDrawable, which
     * clears the logo.
     */
    var logo: Drawable? = null
    /**
     * Loaded only when one of the two slide-render flags is on; otherwise it stays null for the
     * whole lifetime of the widget.
     */
    var slideRenderLogo: Drawable? = null
    /**
     * Invoked from the scan icon in styles 2 and 3; style 1 never calls it.
     */
    private var itemClickListener: ItemClickListener? = null
    
    // Style 1 (Weather)
    private var topView1: View? = null
    /**
     * Receives either the background image or the solid background colour, depending on the branch
     * chosen in inflateStyle1.
     */
    private var titleLayout1: LinearLayout? = null
    private var weatherIcon1: ImageView? = null
    private var weatherCity1: TextView? = null
    private var tempText1: TextView? = null
    private var centerLogo1: ImageView? = null
    private var searchIcon1: ImageView? = null
    private var ribbonIcon1: ImageView? = null
    
    // Style 2 (Search)
    private var searchLayout2: FrameLayout? = null
    private var topView2: View? = null
    private var titleLayout2: LinearLayout? = null
    private var mineText2: TextView? = null
    private var rightFuncIcon2: ImageView? = null
    private var logoView2: ImageView? = null
    private var scanView2: ImageView? = null
    
    // Style 3 (Weather & Search)
    private var searchLayout3: FrameLayout? = null
    private var topView3: View? = null
    private var titleLayout3: LinearLayout? = null
    private var weatherLayout3: LinearLayout? = null
    private var weatherIcon3: ImageView? = null
    private var tempText3: TextView? = null
    private var logoView3: ImageView? = null
    private var scanView3: ImageView? = null
    
    /**
     * Split point for setRenderLogoAnimation: a fraction strictly above 0.5 shows slideRenderLogo,
     * and 0.5 or below shows logo.
     */
    private var slideThreshold = 0.5f

    /**
     * Replaces any earlier listener; passing null makes scan taps do nothing.
     */
    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Only styleType 1, 2 or 3 inflates anything; any other value leaves contentView null and all
     * per-style fields unset.
     */
    fun bindNav(nav: Nav) {
        this.nav = nav
        LogUtils.logDebugTagged("Logger", "TopTitleBarAdapterBinding.init nav=$nav")
        contentView = when (nav.styleType) {
            1 -> inflateStyle1(nav)
            2 -> inflateStyle2(nav)
            3 -> inflateStyle3(nav)
            else -> null
        }
    }

    /**
     * Weather style: city label, temperature, centred logo, search icon and optional ribbon;
     * returns the inflated root for contentView.
     */
    private fun inflateStyle1(nav: Nav): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_top_title_bar_weather, this, true)
        
        topView1 = view.findViewById(R.id.top_view1)
        titleLayout1 = view.findViewById(R.id.ll_top_title1)
        weatherIcon1 = view.findViewById(R.id.iv_weather_icon1)
        weatherCity1 = view.findViewById(R.id.tv_weather_city1)
        tempText1 = view.findViewById(R.id.text_temp1)
        centerLogo1 = view.findViewById(R.id.center_logo1)
        searchIcon1 = view.findViewById(R.id.iv_search1)
        ribbonIcon1 = view.findViewById(R.id.iv_ribbon1)
        
        // Sizes the top spacer to the status bar height so the bar's content starts below the
        // status bar.
        val params1 = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(context))
        topView1?.layoutParams = params1
        
        // A background image takes precedence; the solid colour is used only when there is no
        // enabled image and both slide-render flags are off; otherwise the layout keeps its own
        // background.
        if (nav.backgroundImage != null && nav.backgroundImage.isEnabled) {
            Glide.with(context).asBitmap().load(nav.backgroundImage.url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Applied only when the bitmap arrives, so the bar briefly shows its
                        // layout background first.
                        titleLayout1?.background = BitmapDrawable(resource)
                    }

                })
        } else if (!nav.isEnabledGlobalSlideRender && !nav.isEnabledMainColumnSlideRender) {
            // nav.backgroundColor must be a string Color.parseColor accepts, such as #RRGGBB;
            // otherwise it throws IllegalArgumentException.
            titleLayout1?.setBackgroundColor(Color.parseColor(nav.backgroundColor))
            topView1?.setBackgroundColor(Color.parseColor(nav.backgroundColor))
        }
        
        // Shows a fixed weather type's icon until loadWeather replaces it with the fetched type.
        WeatherIconHelper.setHomeWeatherIcon(weatherIcon1, "晴")
        if (weatherCity1 != null) {
            // The context is cast to Activity, so this widget must live in an Activity; the result
            // for request code 1001 goes to that Activity's onActivityResult, not to this widget.
            weatherCity1!!.setOnClickListener { v ->
                val intent = Intent()
                intent.setClass(context, SwitchWeatherCityActivity::class.java)
                (context as Activity).startActivityForResult(intent, 1001)
            }
        }
        
        // Only an exactly white colour gives grey text: #FFFFFF gives #666666, but #FFFFFE gives
        // white; the colour is parsed even when a background image is used.
        if (Color.parseColor(nav.backgroundColor) == Color.WHITE) {
            tempText1?.setTextColor(Color.parseColor("#666666"))
        } else {
            tempText1?.setTextColor(Color.WHITE)
        }
        
        // Stores the loaded drawable in logo as well as showing it, so setRenderLogoAnimation can
        // switch back to it later.
        Glide.with(context).asDrawable().load(nav.logo)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    logo = resource
                    centerLogo1?.setImageDrawable(resource)
                }

            })

        // The slide logo is only cached here; it appears only when setRenderLogoAnimation receives
        // a fraction above slideThreshold.
        if (nav.isEnabledGlobalSlideRender || nav.isEnabledMainColumnSlideRender) {
            Glide.with(context).asDrawable().load(nav.slideRenderLogo)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        slideRenderLogo = resource
                    }

                })
        }
        
        // The ribbon icon is shown and made tappable only when the ribbon exists and is enabled;
        // tapping opens its protocolValue.
        if (nav.ribbon != null && nav.ribbon.isEnabled) {
            ribbonIcon1?.visibility = View.VISIBLE
            // The !! requires the layout to contain iv_ribbon1.
            Glide.with(context).load(nav.ribbon.icon).into(ribbonIcon1!!)
            ribbonIcon1?.setOnClickListener { v ->
                ProtocolNavigator.openAheadingUrl(nav.ribbon.protocolValue)
            }
        } else {
            ribbonIcon1?.visibility = View.GONE
        }
        
        // Search opens the search screen through ARouter.
        if (searchIcon1 != null) {
            searchIcon1!!.setOnClickListener { v -> openSearch(v) }
        }
        
        return view
    }

    /**
     * Search style: rotating search hints, optional mine entry, sized logo, ribbon icon and scan
     * icon; returns the inflated root.
     */
    private fun inflateStyle2(nav: Nav): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_top_title_bar_search, this, true)
        
        titleLayout2 = view.findViewById(R.id.ll_top_title2)
        searchLayout2 = view.findViewById(R.id.search_layout2)
        topView2 = view.findViewById(R.id.top_view2)
        mineText2 = view.findViewById(R.id.tv_mine2)
        rightFuncIcon2 = view.findViewById(R.id.iv_right_func2)
        logoView2 = view.findViewById(R.id.iv_logo2)
        scanView2 = view.findViewById(R.id.iv_scan2)
        
        // The !! requires search_layout2 to be present in the layout.
        populateSearchItems(nav.search, searchLayout2!!)
        
        val params2 = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(context))
        topView2?.layoutParams = params2
        
        if (nav.backgroundImage != null && nav.backgroundImage.isEnabled) {
            Glide.with(context).asBitmap().load(nav.backgroundImage.url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        titleLayout2?.background = BitmapDrawable(resource)
                    }

                })
        } else if (!nav.isEnabledGlobalSlideRender && !nav.isEnabledMainColumnSlideRender) {
            titleLayout2?.setBackgroundColor(Color.parseColor(nav.backgroundColor))
            topView2?.setBackgroundColor(Color.parseColor(nav.backgroundColor))
        }
        
        // The mine entry is shown and routed to the mine page only when isEnabledTopMine is set.
        if (nav.isEnabledTopMine) {
            mineText2?.visibility = View.VISIBLE
            mineText2?.setOnClickListener { v ->
                ProtocolNavigator.openAheadingUrl("Aheading://Page/Mine")
            }
        } else {
            mineText2?.visibility = View.GONE
        }
        
        // Logo box height is fixed at dp_40 in pixels; width depends on logoSizeType. For example,
        // with a 120 px height, types 0 and 3 give 360×120, type 1 gives 120×120, type 2 gives
        // 240×120, and others wrap the width.
        val maxIconHeight = context.resources.getDimensionPixelSize(R.dimen.dp_40)
        val params = when (nav.logoSizeType) {
            0 -> LinearLayout.LayoutParams(maxIconHeight * 3, maxIconHeight)
            1 -> LinearLayout.LayoutParams(maxIconHeight, maxIconHeight)
            2 -> LinearLayout.LayoutParams(maxIconHeight * 2, maxIconHeight)
            3 -> LinearLayout.LayoutParams(maxIconHeight * 3, maxIconHeight)
            else -> LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, maxIconHeight)
        }
        // The left margin is set on the initial params; the type-4 branch below rebuilds the
        // params and repeats this margin.
        params.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_15)
        logoView2?.layoutParams = params
        
        // Loaded as a Bitmap rather than a Drawable so that its pixel size is known for the type-4
        // aspect-ratio width.
        Glide.with(context)
            .asBitmap()
            .load(nav.logo)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val logoDrawable = BitmapDrawable(context.resources, resource)
                    val w = logoDrawable.bitmap.width
                    val h = logoDrawable.bitmap.height

                    // Type 4 keeps the image's aspect ratio at fixed height. For example, with 120
                    // px height, a 300×100 bitmap gives 120/100×300 = 360 px width.
                    if (nav.logoSizeType == 4) {
                        val width = (maxIconHeight.toFloat() / h * w).toInt()
                        val p2 = LinearLayout.LayoutParams(width, maxIconHeight)
                        p2.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_15)
                        logoView2?.layoutParams = p2
                    }
                    
                    // Built with context resources so that the drawable's density matches the
                    // screen when setRenderLogoAnimation shows it.
                    logo = logoDrawable

                    logoView2?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        
        if (nav.isEnabledGlobalSlideRender || nav.isEnabledMainColumnSlideRender) {
            Glide.with(context).asDrawable().load(nav.slideRenderLogo)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        slideRenderLogo = resource
                    }

                })
        }

        // When the ribbon is enabled, the icon's visibility is left as the layout defines it and
        // only the image and tap are set; otherwise the icon is hidden.
        if (nav.ribbon != null && nav.ribbon.isEnabled) {
            Glide.with(context).load(nav.ribbon.icon).into(rightFuncIcon2!!)
            rightFuncIcon2?.setOnClickListener { v -> openRibbonProtocol(nav, v) }
        } else {
            rightFuncIcon2?.visibility = View.GONE
        }
        
        // Scan taps are forwarded to the ItemClickListener.
        scanView2?.setOnClickListener { v -> notifyItemClick(this, v) }
        // A tap anywhere in the search area, including the flipping hints, opens the search
        // screen.
        searchLayout2?.setOnClickListener { v -> openSearch(v) }
        
        return view
    }

    /**
     * Weather-and-search style: search hints, sized logo, scan icon, and a weather block that
     * doubles as the ribbon entry; returns the inflated root.
     */
    private fun inflateStyle3(nav: Nav): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_top_title_bar_weather_and_search, this, true)
        
        searchLayout3 = view.findViewById(R.id.search_layout3)
        topView3 = view.findViewById(R.id.top_view3)
        titleLayout3 = view.findViewById(R.id.ll_top_title3)
        weatherLayout3 = view.findViewById(R.id.ll_weather3)
        weatherIcon3 = view.findViewById(R.id.iv_weather_icon3)
        tempText3 = view.findViewById(R.id.text_temp3)
        logoView3 = view.findViewById(R.id.iv_logo3)
        scanView3 = view.findViewById(R.id.iv_scan3)
        
        // The !! requires search_layout3 to be present in the layout.
        populateSearchItems(nav.search, searchLayout3!!)
        
        val params3 = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(context))
        topView3?.layoutParams = params3
        
        if (nav.backgroundImage != null && nav.backgroundImage.isEnabled) {
            Glide.with(context).asBitmap().load(nav.backgroundImage.url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        titleLayout3?.background = BitmapDrawable(resource)
                    }

                })
        } else if (!nav.isEnabledGlobalSlideRender && !nav.isEnabledMainColumnSlideRender) {
            titleLayout3?.setBackgroundColor(Color.parseColor(nav.backgroundColor))
            topView3?.setBackgroundColor(Color.parseColor(nav.backgroundColor))
        }
        
        val maxIconHeight = context.resources.getDimensionPixelSize(R.dimen.dp_40)
        // Same sizing table as style 2, so the same worked numbers apply to logoView3.
        val params = when (nav.logoSizeType) {
            0 -> LinearLayout.LayoutParams(maxIconHeight * 3, maxIconHeight)
            1 -> LinearLayout.LayoutParams(maxIconHeight, maxIconHeight)
            2 -> LinearLayout.LayoutParams(maxIconHeight * 2, maxIconHeight)
            3 -> LinearLayout.LayoutParams(maxIconHeight * 3, maxIconHeight)
            else -> LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, maxIconHeight)
        }
        params.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_15)
        logoView3?.layoutParams = params
        
        Glide.with(context)
            .asBitmap()
            .load(nav.logo)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val logoDrawable = BitmapDrawable(context.resources, resource)

                    val w = logoDrawable.bitmap.width
                    val h = logoDrawable.bitmap.height
                    // Same type-4 aspect calculation as in style 2, applied to logoView3.
                    if (nav.logoSizeType == 4) {

                        val width = (maxIconHeight.toFloat() / h * w).toInt()
                        val layoutParams2 = LinearLayout.LayoutParams(width, maxIconHeight)
                        layoutParams2.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_15)
                        logoView3?.layoutParams = layoutParams2
                    }
                    
                    logo = logoDrawable
                    logoView3?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        
        if (nav.isEnabledGlobalSlideRender || nav.isEnabledMainColumnSlideRender) {
            Glide.with(context).asDrawable().load(nav.slideRenderLogo)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        slideRenderLogo = resource
                    }

                })
        }

        // Style 3 shows no ribbon icon; when the ribbon is enabled, tapping the weather block
        // opens its protocol, and otherwise that block has no click listener.
        if (nav.ribbon != null && nav.ribbon.isEnabled) {
            weatherLayout3?.setOnClickListener { v -> openRibbonProtocolStyle3(nav, v) }
        }

        // Same rule as style 1: only an exactly white colour gives grey temperature text.
        if (Color.parseColor(nav.backgroundColor) == Color.WHITE) {
            tempText3?.setTextColor(Color.parseColor("#666666"))
        } else {
            tempText3?.setTextColor(Color.WHITE)
        }
        
        scanView3?.setOnClickListener { v -> notifyItemClickStyle3(this, v) }
        searchLayout3?.setOnClickListener { v -> openSearchStyle3(v) }
        
        // Placeholder weather icon until loadWeather writes the fetched type into
        // iv_weather_icon3.
        WeatherIconHelper.setHomeWeatherIcon(weatherIcon3, "晴")
        return view
    }

    /**
     * Clears the container first, so calling this again replaces the hints instead of stacking
     * them. Two or more enabled items rotate in a ViewFlipper, exactly one enabled item is shown
     * as static text, and otherwise a default prompt from resources is shown. For example,
     * ["a","b"] flips, ["a"] shows "a", and a disabled config shows the prompt.
     */
    private fun populateSearchItems(searchConfig: NavSearchConfigBean?, container: ViewGroup) {
        container.removeAllViews()
        if (searchConfig != null && searchConfig.isEnabled && searchConfig.items.size > 1) {
            val viewFlipper = ViewFlipper(context)
            // Each hint stays for 3000 ms before the marquee animations swap it for the next one.
            viewFlipper.flipInterval = 3000
            viewFlipper.setAutoStart(true)
            viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in)
            viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out)
            
            for (item in searchConfig.items) {
                // Each hint fills the flipper so that its text is vertically centred in the search
                // box.
                val itemParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                itemParams.gravity = Gravity.CENTER
                
                val textView = TextView(context)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.text = item
                textView.layoutParams = itemParams
                viewFlipper.addView(textView)
            }
            
            container.addView(viewFlipper)
            // Starts flipping immediately in addition to autoStart, which only starts flipping
            // when the view is attached to a window.
            viewFlipper.startFlipping()
        } else {
            val singleText: String
            // Reached with zero or one item, or when the config is null or disabled; only an
            // enabled config with one item supplies the text.
            if (searchConfig != null && searchConfig.isEnabled && !searchConfig.items.isEmpty()) {
                singleText = searchConfig.items[0]
            } else {
                singleText = context.getString(R.string.input_search_content)
            }
            val itemParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            itemParams.gravity = Gravity.CENTER
            
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.text = singleText
            textView.layoutParams = itemParams
            container.addView(textView)
        }
    }

    /**
     * Single no-argument callback; it carries no information about which view was tapped.
     */
    interface ItemClickListener {
        fun onClick()
    }

    /**
     * Called only from a listener that is registered after nav.ribbon was checked to be non-null
     * and enabled.
     */
    private fun openRibbonProtocol(nav: Nav, v: View) {
        ProtocolNavigator.openAheadingUrl(nav.ribbon.protocolValue)
    }

    /**
     * Does nothing when no listener has been set.
     */
    private fun notifyItemClick(widget: TopTitleBarWidget, v: View) {
        itemClickListener?.onClick()
    }

    /**
     * Navigation relies on an ARouter route registered for /home/SearchActivity.
     */
    private fun openSearch(v: View?) {
        ARouter.getInstance().build("/home/SearchActivity").navigation()
    }

    /**
     * Behaves the same as openRibbonProtocol and is used by the style-3 weather block.
     */
    private fun openRibbonProtocolStyle3(nav: Nav, v: View) {
        ProtocolNavigator.openAheadingUrl(nav.ribbon.protocolValue)
    }

    /**
     * Behaves the same as notifyItemClick and is used by the style-3 scan icon.
     */
    private fun notifyItemClickStyle3(widget: TopTitleBarWidget, v: View) {
        itemClickListener?.onClick()
    }

    /**
     * Behaves the same as openSearch and is used by the style-3 search area.
     */
    private fun openSearchStyle3(v: View?) {
        ARouter.getInstance().build("/home/SearchActivity").navigation()
    }
    
    /**
     * A null or empty city falls back to a fixed default city name. The city label uses
     * AppConfig.nav rather than this widget's nav, so the two must agree, and weather is always
     * fetched.
     */
    fun setCity(str: String?) {
        var city = str
        if (city == null || city.isEmpty()) {
            city = "天津市"
        }
        val nav = AppConfig.nav
        if (nav.styleType == 1) {
            // Looks the view up by id instead of using weatherCity1, so a missing view is simply
            // skipped.
            val tvWeatherCity = findViewById<TextView?>(R.id.tv_weather_city1)
            tvWeatherCity?.text = city
        }
        loadWeather(city)
    }
    
    private fun loadWeather(city: String) {
        // The city name is mapped to a numeric code by WeatherIconHelper before the request is
        // made.
        val cityCode = WeatherIconHelper.getCityCode(city).toInt()
        // The request runs on the io scheduler and results are observed on the main thread, which
        // the view updates in onSuccess require.
        ApiManager.getInstance().create(ApiService::class.java)
            .getWeather(cityCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WeatherBean>() {
                override fun onSuccess(data: WeatherBean) {
                    val nav = this@TopTitleBarWidget.nav
                    // Style 3 gets two lines, for example min 18, max 26 and type T gives
                    // "18/26°\nT". Every other style takes the style-1 format "18℃~26℃", and in
                    // style 2 those ids are absent, so nothing changes.
                    if (nav != null && nav.styleType == 3) {
                        val temp = findViewById<TextView?>(R.id.text_temp3)
                        temp?.text = "${data.tempMin}/${data.tempMax}°\n${data.type}"
                        val icon = findViewById<ImageView?>(R.id.iv_weather_icon3)
                        WeatherIconHelper.setHomeWeatherIcon(icon, data.type)
                    } else {
                        val temp = findViewById<TextView?>(R.id.text_temp1)
                        temp?.text = "${data.tempMin}℃~${data.tempMax}℃"
                        val icon = findViewById<ImageView?>(R.id.iv_weather_icon1)
                        WeatherIconHelper.setHomeWeatherIcon(icon, data.type)
                    }
                }
            })
    }
    
    /**
     * 根据滑动偏移量动态切换 Logo
     */
    fun setRenderLogoAnimation(alpha: Float) {
        // Example: a fraction of 0.8 shows slideRenderLogo at alpha 0.8, 0.3 shows logo at alpha
        // 0.7, and 0.5 shows logo at alpha 0.5. With no nav bound, nothing happens.
        when (nav?.styleType) {
            1 -> {
                if (alpha > slideThreshold) {
                    centerLogo1?.setImageDrawable(slideRenderLogo)
                    centerLogo1?.alpha = alpha
                } else {
                    centerLogo1?.setImageDrawable(logo)
                    centerLogo1?.alpha = 1 - alpha
                }
            }

            2 -> {
                if (alpha > slideThreshold) {
                    logoView2?.setImageDrawable(slideRenderLogo)
                    logoView2?.alpha = alpha
                } else {
                    logoView2?.setImageDrawable(logo)
                    logoView2?.alpha = 1 - alpha
                }
            }

            3 -> {
                if (alpha > slideThreshold) {
                    logoView3?.setImageDrawable(slideRenderLogo)
                    logoView3?.alpha = alpha
                } else {
                    logoView3?.setImageDrawable(logo)
                    logoView3?.alpha = 1 - alpha
                }
            }
        }
    }
    
    /**
     * 切换标题栏文字颜色
     */
    fun setDarkFont(dark: Boolean) {
        // true sets the style's text to white; false sets grey #666666 for styles 1 and 3 and
        // #FCDBC9 for the style-2 mine entry. Style 1 also recolours the city label.
        if (dark) {
            when (nav?.styleType) {
                1 -> {
                    tempText1?.setTextColor(Color.WHITE)
                    weatherCity1?.setTextColor(Color.WHITE)
                }

                2 -> mineText2?.setTextColor(Color.WHITE)
                3 -> tempText3?.setTextColor(Color.WHITE)
            }
        } else {
            when (nav?.styleType) {
                1 -> {
                    tempText1?.setTextColor(Color.parseColor("#666666"))
                    weatherCity1?.setTextColor(Color.parseColor("#666666"))
                }

                2 -> mineText2?.setTextColor(Color.parseColor("#FCDBC9"))
                3 -> tempText3?.setTextColor(Color.parseColor("#666666"))
            }
        }
    }
}
