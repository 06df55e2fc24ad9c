// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): sets the window's status-bar colour, font shade and keyboard mode.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One settings object per activity (with(activity) and with(fragment) return the same one, and
 * {@link #reset()} clears its settings); {@link #init()} applies the settings to the activity's window.
 * With a status-bar view the content is laid out under a transparent status bar and that view,
 * given the status bar's height, carries the colour; without one the status bar itself is coloured.
 */
public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private Integer statusBarColor;
    private View statusBarView;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean keyboardEnable;
    private Boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    /** The settings of the activity that holds the fragment. */
    public static ImmersionBar with(android.support.v4.app.Fragment fragment) {
        return with(fragment.getActivity());
    }

    /** Back to the defaults: no colour, no status-bar view, light font, keyboard mode untouched. */
    public ImmersionBar reset() {
        statusBarColor = null;
        statusBarView = null;
        darkFont = false;
        darkFontAlpha = 0f;
        keyboardEnable = false;
        return this;
    }

    /** A colour resource. */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    /** A colour string such as "#e76414". */
    public ImmersionBar statusBarColor(String statusBarColor) {
        this.statusBarColor = Color.parseColor(statusBarColor);
        return this;
    }

    /** The view (by id, in the activity's layout) that stands in the status bar's place. */
    public ImmersionBar statusBarView(int viewId) {
        statusBarView = activity.findViewById(viewId);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Dark status-bar text; where the system can't draw it, the bar colour is darkened by {@code statusAlpha}. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkFontAlpha = statusAlpha;
        return this;
    }

    /** Resizes the window for the soft keyboard, so inputs at the bottom stay in sight. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Whether the page's content keeps clear of the status bar (false: drawn under it). */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows != null && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Below API 21 this stub leaves the status bar untouched, while ImmersionBar 2.x also
        // works from API 19 through a translucent status bar.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Integer color = statusBarColor;
        // Dark status-bar text comes only from the API 23 system flag here, while ImmersionBar
        // also sets it on some vendors' systems below API 23.
        boolean lightStatusBarFlag = darkFont && Build.VERSION.SDK_INT >= 23;
        if (color != null && darkFont && !lightStatusBarFlag && darkFontAlpha > 0f) {
            color = blendWithBlack(color, darkFontAlpha);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightStatusBarFlag ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (statusBarView != null) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = statusBarHeight();
                statusBarView.setLayoutParams(params);
            }
            if (color != null) {
                statusBarView.setBackgroundColor(color);
            }
        } else if (color != null) {
            window.setStatusBarColor(color);
        }
        decor.setSystemUiVisibility(flags);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int blendWithBlack(int color, float alpha) {
        float keep = 1f - alpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
