/*
 * Stacks upcoming pages behind the current one: the current or outgoing page stays in place and
 * fades, while the next two pages shrink and sit lower by steps set by the two offsets, both
 * passed through DensityUtils.dp2px.
 */
package com.raltetix.modulehome.widget.transformer;

import android.view.View;

import com.raltetix.core.widget.banner.util.DensityUtils;

public class VerticalStackTransformer extends VerticalBaseTransformer {
    private int scaleOffset = 20;
    private int translationOffset = 10;

    public VerticalStackTransformer() {
    }

    public VerticalStackTransformer(int scaleOffset, int translationOffset) {
        this.scaleOffset = scaleOffset;
        this.translationOffset = translationOffset;
    }

    @Override
    protected void applyTransformation(View view, float position) {
        float scale;
        // Position -0.5 gives alpha 0.5, and translation 0 overrides the base offset, so the page
        // fades where it is.
        if (position <= 0.0F) {
            view.setAlpha(position + 1);
            view.setTranslationY(0);
            view.setClickable(true);
        } else if (position <= 2.f) {
            scale = (view.getWidth() - DensityUtils.dp2px(scaleOffset * position)) / (float) view.getWidth();
            view.setAlpha(1.0F);
            view.setClickable(false);
            view.setPivotX((float) view.getWidth() / 2.0F);
            view.setPivotY((float) view.getHeight() / 2.0F);
            view.setScaleX(scale);
            view.setScaleY(scale);
            // With the centered pivot, the middle term moves the shrunk page down by half its lost
            // height so its bottom edge meets the unscaled bottom, and the last term adds
            // dp2px(translationOffset) per position step.
            view.setTranslationY(-view.getHeight() * position + (view.getHeight() * 0.5f)*(1- scale) + (DensityUtils.dp2px(translationOffset) * position));
        }
    }


}
