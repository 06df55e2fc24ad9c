/*
 * Supplies a fixed list of prebuilt page views to a ViewPager, adding a page to the container when
 * it is instantiated and removing it when destroyed, with each view serving as its own page key.
 */
package com.obdatia.zsyb.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter
{
    private List<View> mPageViews;

    public ViewPagerAdapter(List<View> pageViews)
    {
        super();
        mPageViews = new ArrayList<View>();
        mPageViews = pageViews;
    }

    @Override
    public int getCount()
    {
        return mPageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the page view itself, so an identity comparison matches a page
        // to its key.
        return view == (object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        position = position % mPageViews.size();
        container.removeView(mPageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Wraps the position into the list's range, so with 3 pages position 7 gives page 1.
        position = position % mPageViews.size();
        // If addView fails, the stack trace is printed and the view is still returned as the page
        // key.
        try
        {
            container.addView(mPageViews.get(position));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mPageViews.get(position);
    }
}
