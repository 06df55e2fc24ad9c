/*
 * A text badge, usually a count, overlaid on another view. With a target, construction wraps it:
 * an ordinary view is swapped in its parent for a FrameLayout at the same index with the same
 * layout params, holding the target and then the badge, and a TabWidget gets a full-size
 * FrameLayout added inside the chosen tab child. In both cases the badge starts GONE; without a
 * target it is shown at once. Showing builds the default rounded background if none exists and
 * applies FrameLayout params from `badgePosition` and the margins. Hiding sets GONE, and `toggle`
 * picks between the two from the `isShown` flag.
 */
package com.raltetix.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Badge View： 通过在Badge View上設定數字/文字等，放置在需要有提示數字的Tab上
 */
public class BadgeView extends AppCompatTextView {
    /**
     * Codes read by `applyPosition`; any other value leaves the params at WRAP_CONTENT with no
     * gravity or margins set.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;


    private static final int DEFAULT_MARGIN_DIP = 5;
    private static final int DEFAULT_LR_PADDING_DIP = 5;
    private static final int DEFAULT_CORNER_RADIUS_DIP = 90;

    private static final int DEFAULT_BORDER_WIDTH = 2;

    private static final int DEFAULT_BADGE_COLOR = Color.RED;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;

    /**
     * Static and reassigned in every `init`, so all badges share the fade pair built by the most
     * recently constructed one.
     */
    private static Animation fadeIn;
    private static Animation fadeOut;

    private Context context;
    private View target;
    private int badgePosition;
    private int horizontalBadgeMargin;
    private int verticalBadgeMargin;
    private int badgeColor;
    /**
     * Tracks only this class's show and hide calls, and the `isShown()` override returns it
     * instead of the framework's visibility check.
     */
    private boolean isShown;
    private GradientDrawable background;
    private int targetTabIndex;
    private boolean needWhiteStroke = true;

    public BadgeView(Context context) {
        this(context, (AttributeSet) null, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    public BadgeView(Context context, TabWidget target, int tabIndex) {
        this(context, null, android.R.attr.textViewStyle, target, tabIndex);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        init(context, target, tabIndex);
    }

    /**
     * 按badgePosition设置在父容器中的位置与边距
     */
    private void applyPosition() {
        // Fresh params are built on each show, so position or margin changes made while shown take
        // effect only on the next `show` call.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.setMargins(horizontalBadgeMargin, verticalBadgeMargin, 0, 0);
                break;
            case POSITION_TOP_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.setMargins(0, verticalBadgeMargin, horizontalBadgeMargin, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.setMargins(horizontalBadgeMargin, 0, 0, verticalBadgeMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp.setMargins(0, 0, horizontalBadgeMargin, verticalBadgeMargin);
                break;

            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
            default:
                break;
        }
        this.setLayoutParams(lp);
    }


    private void wrapTarget(View target) {
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(context);

        if (target instanceof TabWidget) {

            // For a tab host, the stored target becomes the tab child at `targetTabIndex`, which
            // must be a ViewGroup; the container fills it and holds only the badge, leaving the
            // tab's own children in place.
            this.target = ((TabWidget) target).getChildTabViewAt(targetTabIndex);
            ((ViewGroup) this.target).addView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            this.setVisibility(GONE);
            container.addView(this);

        } else {
            // The target must already sit in a ViewGroup. Its index is read before removal, so the
            // container takes the same slot with the target's original params, and the target is
            // re-added inside the container beneath the badge.
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);

            group.removeView(target);
            group.addView(container, index, lp);

            container.addView(target);

            this.setVisibility(GONE);
            container.addView(this);

            group.invalidate();
        }
    }


    /**
     * Truncates toward zero; at density 3, the 5 dp default margin becomes 15 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private GradientDrawable getDefaultBackground() {
        dpToPx(DEFAULT_CORNER_RADIUS_DIP);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gd.setColor(badgeColor);
        gd.setCornerRadius(DEFAULT_CORNER_RADIUS_DIP);
        // The white border is 4 raw pixels wide, not dp.
        if (needWhiteStroke)
            gd.setStroke(4, Color.WHITE);
        return gd;
    }

    private void hideBadge(boolean animation, Animation anim) {
        setVisibility(GONE);
        if (animation) {
            startAnimation(anim);
        }
        // Cleared whether or not an animation was given; the hide methods never check the current
        // state first.
        isShown = false;
    }

    private void init(Context context, View target, int tabIndex) {
        this.context = context;
        this.target = target;
        this.targetTabIndex = tabIndex;
        this.badgePosition = POSITION_TOP_RIGHT;
        this.horizontalBadgeMargin = dpToPx(DEFAULT_MARGIN_DIP);
        this.verticalBadgeMargin = this.horizontalBadgeMargin;
        this.badgeColor = DEFAULT_BADGE_COLOR;

        setTypeface(Typeface.DEFAULT_BOLD);

        int paddingPixels = dpToPx(DEFAULT_LR_PADDING_DIP);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        setTextColor(DEFAULT_TEXT_COLOR);

        fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(200);

        fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(200);

        isShown = false;

        if (this.target != null) {
            wrapTarget(this.target);
        } else {
            this.show();
        }
    }


    private void showBadge(boolean animation, Animation anim) {
        // The default drawable is used only when the view has no background at all. It is cached
        // in `background`, so repeated shows reuse it until a color or stroke setter rebuilds it.
        if (getBackground() == null) {
            if (background == null) {
                background = getDefaultBackground();
            }
            setBackgroundDrawable(background);
        }
        applyPosition();

        if (animation) {
            this.startAnimation(anim);
        }
        setVisibility(VISIBLE);
        isShown = true;
    }

    private void applyToggle(boolean isAnimated, Animation animIn, Animation animOut) {
        if (isShown) {
            // Animation runs only when requested and the matching Animation is non-null, so
            // `toggleWithAnimations` with a null side shows or hides instantly.
            hideBadge(isAnimated && animOut != null, animOut);
        } else {
            showBadge(isAnimated && animIn != null, animIn);
        }
    }


    public int decrement(int num) {
        // Counts may go below zero: text "1" with `decrement(2)` shows "-1".
        return increment(-num);
    }


    public void hide() {
        hideBadge(false, null);
    }


    public void hideWithAnimation(Animation anim) {
        hideBadge(true, anim);
    }

    public void hideWithFadeOut(boolean animation) {
        hideBadge(animation, fadeOut);
    }


    public int getBadgeBackgroundColor() {
        return badgeColor;
    }

    public int getBadgePosition() {
        return badgePosition;
    }


    public int getHorizontalBadgeMargin() {
        return horizontalBadgeMargin;
    }


    public View getTarget() {
        return target;
    }


    public int getVerticalBadgeMargin() {
        return verticalBadgeMargin;
    }


    public int increment(int num) {
        // Text that is empty or not a plain integer counts as 0: text "7" with `increment(3)`
        // gives "10", but "99+" with `increment(3)` gives "3". Sums beyond the int range wrap.
        CharSequence text = getText();
        int base = 0;
        if (text != null) {
            try {
                base = Integer.parseInt(text.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        base += num;
        setText(String.valueOf(base));
        return base;
    }

    @Override
    public boolean isShown() {
        return isShown;
    }


    public void setMargins(int marginHorizontal, int marginVertical) {
        this.horizontalBadgeMargin = marginHorizontal;
        this.verticalBadgeMargin = marginVertical;
    }


    public void show() {
        showBadge(false, null);
    }


    public void showWithAnimation(Animation anim) {
        showBadge(true, anim);
    }


    public void showWithFadeIn(boolean animation) {
        showBadge(animation, fadeIn);
    }


    public void toggle() {
        applyToggle(false, null, null);
    }


    public void toggleWithAnimations(Animation animIn, Animation animOut) {
        applyToggle(true, animIn, animOut);
    }


    public void toggleWithFade(boolean animation) {
        applyToggle(animation, fadeIn, fadeOut);
    }


    public void setBadgeBackgroundColor(int badgeColor) {

        // The rebuilt drawable is applied immediately.
        this.badgeColor = badgeColor;
        // The rebuild uses the current `needWhiteStroke` and replaces any background set from
        // outside, including a custom one.
        background = getDefaultBackground();
        setBackgroundDrawable(background);
    }


    public void setBadgeMargin(int badgeMargin) {
        // Only stored; `applyPosition` reads these at the next show.
        horizontalBadgeMargin = badgeMargin;
        verticalBadgeMargin = badgeMargin;
    }

    /**
     * @param layoutPosition One of POSITION_TOP_LEFT, POSITION_TOP_RIGHT,
     *                       POSITION_BOTTOM_LEFT, POSITION_BOTTOM_RIGHT, POSITION_CENTER.
     */
    public void setBadgePosition(int layoutPosition) {
        // Stored only, like the margins, and applied on the next show.
        this.badgePosition = layoutPosition;
    }

    /**
     * 是否需要白色边框
     */
    public void setNeedWhiteStroke(boolean needWhiteStroke) {
        this.needWhiteStroke = needWhiteStroke;
        // Like setBadgeBackgroundColor, this applies the rebuilt drawable immediately.
        GradientDrawable background = getDefaultBackground();
        this.background = background;
        setBackgroundDrawable(background);
    }

}
