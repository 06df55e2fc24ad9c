/*
 * Turns ViewPager page positions into a vertical page layout: transformPage first resets each
 * transform property the base touches, then lets the subclass apply its own effect, then runs an
 * optional extra hook. Because every call starts from the same reset state, a subclass only sets
 * what differs, and values from an earlier frame never carry into the next.
 */
package com.raltetix.modulehome.widget.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class VerticalBaseTransformer implements ViewPager.PageTransformer {

    protected boolean shouldFadeAlpha(){
        return true;
    }

    /**
     * Subclasses returning true keep pages at zero vertical offset instead of the position-scaled
     * one.
     */
    protected boolean isYTranslationFixed() { return false; }

    protected static final float maxFloat(float a, float b){
        if(a<b)
            return b;
        return a;
    }

    @Override
    public void transformPage(View view, float position) {
        VerticalBaseTransformer.this.applyBaseTransform(view, position);
        VerticalBaseTransformer.this.applyTransformation(view, position);
        VerticalBaseTransformer.this.transformExtra(view, position);
    }

    protected void applyBaseTransform(View view, float position) {

        view.getWidth();
        int height = view.getHeight();

        view.setRotationX(0.0F);
        view.setRotationY(0.0F);
        view.setRotation(0.0F);
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        view.setPivotX(0.0F);
        view.setPivotY(0.0F);
        view.setTranslationX(0.0F);
        // Cancel the default horizontal paging offset so pages stack vertically
        float translationY = isYTranslationFixed() ? 0.0F : -(float)height * position;
        view.setTranslationY(translationY);

        if (shouldFadeAlpha()) {
            // A position of -1 or 1 is a whole page away, so with fading on, pages that far out
            // are hidden: 1.0 gives alpha 0 while 0.99 gives 1.
            if (position <= -1.0F || position >= 1.0F) {
                view.setAlpha(0.0F);
            } else {
                view.setAlpha(1.0F);
            }
        } else {
            view.setAlpha(1.0F);
        }
    }

    protected abstract void applyTransformation(View view, float position);

    protected void transformExtra(View view, float position) {
    }
}
