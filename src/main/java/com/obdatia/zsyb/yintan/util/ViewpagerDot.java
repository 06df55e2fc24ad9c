/*
 * Builds one dot View per page in the container, highlights the current page and adds a page
 * listener that recolours the dots on every page change.
 */
package com.obdatia.zsyb.yintan.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.obdedex.lib.util.DensityUtils;

/** The dots under a paged grid: one per page, the current one highlighted. */
public class ViewpagerDot {

	public static void addViewpagerDot(Context context, ViewPager viewPager, final LinearLayout dotsContainer, int count) {
		dotsContainer.removeAllViews();
		// With zero or one page the container is left empty.
		if (count <= 1) {
			return;
		}
		int size = DensityUtils.dp2px(context, 6);
		for (int i = 0; i < count; i++) {
			View dot = new View(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			// Half a dot on each side, so 6 dp dots sit 6 dp apart.
			lp.leftMargin = size / 2;
			lp.rightMargin = size / 2;
			dotsContainer.addView(dot, lp);
		}
		select(dotsContainer, viewPager.getCurrentItem());
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(dotsContainer, position);
			}
		});
	}

	/**
	 * Gives each dot a new oval drawable, the highlight colour at position and the other colour
	 * elsewhere; a position past the last dot highlights none.
	 */
	private static void select(LinearLayout dots, int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(i == position ? Color.parseColor("#E76414") : Color.parseColor("#CCCCCC"));
			dots.getChildAt(i).setBackground(d);
		}
	}
}
