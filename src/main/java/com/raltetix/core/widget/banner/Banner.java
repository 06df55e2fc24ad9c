/*
 * Wraps a ViewPager2 fed by a BannerAdapter and turns pager positions into item indexes with
 * getRealPosition before the indicator and listeners see them. In loop mode, pager position 0 and
 * the last position sit beyond the real items. Auto-turning is a single Runnable posted on this
 * view: start posts it only when auto loop is on, the lifecycle is started, the view is attached
 * and there are at least two items, and stop removes it. PageCallback stops the timer during a
 * drag, jumps from an edge page to its real page once scrolling settles, and restarts the timer.
 */
package com.raltetix.core.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.core.widget.banner.adapter.BannerAdapter;
import com.raltetix.core.widget.banner.config.BannerDefaults;
import com.raltetix.core.widget.banner.config.IndicatorOptions;
import com.raltetix.core.widget.banner.indicator.BaseIndicator;
import com.raltetix.core.widget.banner.listener.PageChangeListener;
import com.raltetix.core.widget.banner.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pages (a ViewPager2 fed by a {@link BannerAdapter}) that turns to the next page every
 * loop time while it is shown and its lifecycle is started, pauses while the user drags, and in a
 * looping banner goes on from the last page to the first. An indicator shows the current page;
 * page listeners get the item's index.
 */
public class Banner<T> extends FrameLayout {

    private final ViewPager2 viewPager;
    /**
     * Set once as the pager's transformer in the constructor, so setGalleryEffect and
     * setPageTransformer add to it rather than replacing each other.
     */
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private final List<PageChangeListener> pageChangeListeners = new ArrayList<>();
    private BannerAdapter<T, ?> adapter;
    private BaseIndicator indicator;
    private IndicatorOptions.Margins indicatorMargins = new IndicatorOptions.Margins(
            BannerDefaults.INDICATOR_MARGIN_LEFT, BannerDefaults.INDICATOR_MARGIN_TOP,
            BannerDefaults.INDICATOR_MARGIN_RIGHT, BannerDefaults.INDICATOR_MARGIN_BOTTOM);
    private int indicatorGravity = IndicatorOptions.GRAVITY_CENTER;
    /**
     * -1 means unset; updateIndicator only passes a width above 0 to the indicator.
     */
    private int indicatorSelectedWidth = -1;
    private Integer selectedIndicatorColor;
    private long loopTime = BannerDefaults.LOOP_TIME;
    private boolean autoLoop = true;
    /**
     * True by default, so a banner with no lifecycle observer still turns; the observer sets it to
     * false while its owner is stopped.
     */
    private boolean started = true;
    private int startPosition;

    /**
     * Advances one page and reposts itself, so once posted it keeps running every loopTime until
     * stop or start removes it.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            // In loop mode it always moves forward and leaves it to PageCallback to jump from the
            // last edge page back to the real first page. Without loop it steps up to count - 1
            // and then returns to 0 with an animated move; with 3 items that gives 0, 1, 2, 0.
            if (count > 1 && (adapter.isLooping() || viewPager.getCurrentItem() < count - 1)) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else if (count > 1) {
                viewPager.setCurrentItem(0);
            }
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        viewPager.registerOnPageChangeCallback(new PageCallback());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    public Banner<T> setAdapter(BannerAdapter<T, ?> adapter) {
        return setAdapter(adapter, true);
    }

    /** Shows the adapter's items from the start position; with loop the pages go round. */
    public Banner<T> setAdapter(BannerAdapter<T, ?> adapter, boolean loop) {
        this.adapter = adapter;
        // The loop flag reaches the adapter before the pager gets it, so the page count the pager
        // reads already matches the mode.
        adapter.setInfiniteLoop(loop);
        viewPager.setAdapter(adapter);
        // Clamps startPosition into 0..realCount-1; an empty adapter gives min(start, -1) = -1,
        // which is then raised to 0. For example, start 7 with 5 items shows item 4.
        int real = Math.max(0, Math.min(startPosition, adapter.getRealCount() - 1));
        // In loop mode item 0 sits at pager position 1, hence real + 1; false makes the move
        // without animation.
        viewPager.setCurrentItem(adapter.isLooping() ? real + 1 : real, false);
        updateIndicator();
        if (indicator != null) {
            // The indicator is also set here, so it is correct even when the pager reports no new
            // selection because it is already at that position.
            indicator.setCurrent(real);
        }
        // Before the view is attached, start posts nothing; onAttachedToWindow starts the timer
        // later.
        start();
        return this;
    }

    public BannerAdapter<T, ?> getAdapter() {
        return adapter;
    }

    /** The index of the item shown. */
    public int getCurrentPosition() {
        return adapter == null ? 0 : adapter.getRealPosition(viewPager.getCurrentItem());
    }

    /**
     * The old indicator is removed as a child first, so setting a new one replaces it.
     */
    public Banner<T> setIndicator(BaseIndicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        addView(indicator);
        updateIndicator();
        return this;
    }

    public BaseIndicator getIndicator() {
        return indicator;
    }

    public Banner<T> setIndicatorSelectedWidth(int width) {
        indicatorSelectedWidth = width;
        updateIndicator();
        return this;
    }

    public Banner<T> setIndicatorMargins(IndicatorOptions.Margins margins) {
        indicatorMargins = margins;
        updateIndicator();
        return this;
    }

    /** 0 left, 1 centre, 2 right. */
    public Banner<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        updateIndicator();
        return this;
    }

    public int getSelectedIndicatorColor() {
        return selectedIndicatorColor == null ? BannerDefaults.INDICATOR_SELECTED_COLOR : selectedIndicatorColor;
    }

    public void setSelectedIndicatorColor(int color) {
        selectedIndicatorColor = color;
        updateIndicator();
    }

    /** The item shown first when the adapter is set. */
    public int getStartPosition() {
        return startPosition;
    }

    /**
     * Takes effect only at the next setAdapter call; it does not move the pager.
     */
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Rebuilds the layout params on every call, placing the indicator at the bottom, aligned by
     * indicatorGravity, with the stored margins, then pushes the width, colour and count. Every
     * indicator setter calls it, so the order of the settings doesn't matter.
     */
    private void updateIndicator() {
        if (indicator == null) {
            return;
        }
        int horizontal = indicatorGravity == IndicatorOptions.GRAVITY_LEFT ? Gravity.START
                : indicatorGravity == IndicatorOptions.GRAVITY_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | horizontal);
        params.setMargins(indicatorMargins.leftMargin, indicatorMargins.topMargin,
                indicatorMargins.rightMargin, indicatorMargins.bottomMargin);
        indicator.setLayoutParams(params);
        if (indicatorSelectedWidth > 0) {
            indicator.setSelectedWidth(indicatorSelectedWidth);
        }
        if (selectedIndicatorColor != null) {
            indicator.setSelectedColor(selectedIndicatorColor);
        }
        // Uses the real item count, so the extra loop pages get no mark.
        indicator.setCount(adapter == null ? 0 : adapter.getRealCount());
    }

    /** Neighbouring pages show beside the current one, itemMargin dp apart and pageMargin dp in. */
    public Banner<T> setGalleryEffect(int itemMarginDp, int pageMarginDp) {
        // The padding on both sides of the inner RecyclerView lets the neighbouring pages show.
        // For example, item 10 and page 20 dp give 30 dp of padding on each side, 10 dp of which
        // the MarginPageTransformer uses as the gap between pages.
        int padding = DensityUtils.dp2px(itemMarginDp + pageMarginDp);
        // The pager's first child is its RecyclerView, which gets the padding and, with
        // clipToPadding off, draws pages into it; any other child is skipped.
        View inner = viewPager.getChildAt(0);
        if (inner instanceof RecyclerView) {
            inner.setPadding(padding, 0, padding, 0);
            ((RecyclerView) inner).setClipToPadding(false);
        }
        viewPager.setOffscreenPageLimit(2);
        // Every call adds another margin transformer, so calling it twice applies both margins.
        transformers.addTransformer(new MarginPageTransformer(DensityUtils.dp2px(itemMarginDp)));
        return this;
    }

    public Banner<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    /**
     * A turn already posted keeps its old delay; the new value applies from the next post.
     */
    public Banner<T> setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    /**
     * Turning auto loop off stops the timer at once. Turning it on waits for the next start, which
     * comes from an attach, a lifecycle start or a settled scroll.
     */
    public Banner<T> isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        if (!autoLoop) {
            stop();
        }
        return this;
    }

    public Banner<T> addOnPageChangeListener(PageChangeListener listener) {
        if (listener != null) {
            pageChangeListeners.add(listener);
        }
        return this;
    }

    /** Pages turn only while the owner is started; the owner's end stops them for good. */
    public Banner<T> addLifecycleObserver(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(@NonNull LifecycleOwner o) {
                    started = true;
                    start();
                }

                @Override
                public void onStop(@NonNull LifecycleOwner o) {
                    started = false;
                    stop();
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner o) {
                    started = false;
                    stop();
                    // The observer removes itself when the owner is destroyed, so the owner's
                    // lifecycle no longer holds this banner.
                    o.getLifecycle().removeObserver(this);
                }
            });
        }
        return this;
    }

    /**
     * A pending turn is always cleared first, so repeated calls never stack timers, and the full
     * delay starts again from now.
     */
    public void start() {
        removeCallbacks(loopTask);
        if (autoLoop && started && isAttachedToWindow() && adapter != null && adapter.getRealCount() > 1) {
            postDelayed(loopTask, loopTime);
        }
    }

    public void stop() {
        removeCallbacks(loopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private class PageCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * Skips a repeat onPageSelected for the same item, which occurs when a jump from an edge
         * page selects the matching real page.
         */
        private int lastReported = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (adapter == null) {
                return;
            }
            int real = adapter.getRealPosition(position);
            for (PageChangeListener listener : pageChangeListeners) {
                listener.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (adapter == null) {
                return;
            }
            // the pages before the first and after the last item stand for the last and first
            if (adapter.isLooping() && (position == 0 || position == adapter.getItemCount() - 1)
                    && viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                jumpToRealPage();
            }
            int real = adapter.getRealPosition(position);
            if (indicator != null) {
                indicator.setCurrent(real);
            }
            if (real != lastReported) {
                lastReported = real;
                for (PageChangeListener listener : pageChangeListeners) {
                    listener.onPageSelected(real);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (adapter == null) {
                return;
            }
            // A drag cancels the timer so the page doesn't turn under the user's finger; when
            // scrolling settles, the full delay starts again.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                stop();
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (adapter.isLooping()) {
                    jumpToRealPage();
                }
                start();
            }
            for (PageChangeListener listener : pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }

        /**
         * With itemCount 5, position 0 jumps to 3 and position 4 jumps to 1; other positions stay
         * where they are, and each jump happens without animation.
         */
        private void jumpToRealPage() {
            int position = viewPager.getCurrentItem();
            int last = adapter.getItemCount() - 1;
            if (position == 0) {
                viewPager.setCurrentItem(last - 1, false);
            } else if (position == last) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }
}
