package com.raltetix.core.widget.banner.listener;

/** Page events of a banner; positions are indexes into the banner's data. */
public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
