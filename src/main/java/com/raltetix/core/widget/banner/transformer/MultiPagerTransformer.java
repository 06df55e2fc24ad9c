package com.raltetix.core.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.core.widget.banner.util.DensityUtils;

/**
 * Pages away from the centre shrink down to minScale and stand marginDp from the next; the pager
 * keeps its neighbours laid out.
 */
public class MultiPagerTransformer implements ViewPager2.PageTransformer {

    private final int margin;
    private final float minScale;

    public MultiPagerTransformer(ViewPager2 viewPager, int marginDp, float minScale) {
        this.margin = DensityUtils.dp2px(marginDp);
        this.minScale = minScale;
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(2);
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = Math.max(minScale, 1f - Math.abs(position) * (1f - minScale));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // close the room the shrinking leaves, so pages stand margin apart
        page.setTranslationX(-position * (page.getWidth() * (1f - minScale) / 2f - margin));
    }
}
