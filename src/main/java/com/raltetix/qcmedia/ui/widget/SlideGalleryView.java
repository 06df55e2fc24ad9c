package com.raltetix.qcmedia.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltetix.qcmedia.sdk.bean.SlideItem;
import com.raltetix.qcmedia.ui.IntentKeys;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

/**
 * The slide header of the media home: one page per slide with its image and title. A slide with
 * a link opens the link in the web page screen; any other slide opens its article. Style type 2
 * shows the pages as cards with a margin between them; any other style fills the width.
 */
public class SlideGalleryView extends FrameLayout {
    private final ViewPager pager;
    private final TextView titleText;
    private final List<SlideItem> slides = new ArrayList<>();

    public SlideGalleryView(Context context) {
        super(context);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleText = new TextView(context);
        titleText.setTextColor(0xFFFFFFFF);
        titleText.setBackgroundColor(0x80000000);
        titleText.setSingleLine(true);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        titleText.setPadding(padding, padding / 2, padding, padding / 2);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    public List<SlideItem> getSlides() {
        return slides;
    }

    public void setSlides(List<SlideItem> items, int styleType) {
        slides.clear();
        slides.addAll(items);
        pager.setPageMargin(styleType == 2 ? (int) (10 * getResources().getDisplayMetrics().density) : 0);
        pager.setAdapter(new SlidePagerAdapter());
        showTitle(0);
    }

    private void showTitle(int position) {
        if (position < slides.size()) {
            titleText.setText(slides.get(position).getArticleTitle());
        }
    }

    private void openSlide(SlideItem item) {
        if (item.getUrl() != null && !item.getUrl().isEmpty()) {
            ARouter.getInstance().build("/home/WebViewActivity")
                    .withString(IntentKeys.EXTRA_LINK, item.getUrl())
                    .navigation(getContext());
        } else {
            ARouter.getInstance().build("/home/NewsDetailActivity")
                    .withInt(IntentKeys.articleIdKey, item.getArticleId())
                    .withInt(IntentKeys.haoIdKey, item.getHaoInfo() != null ? item.getHaoInfo().getId() : 0)
                    .navigation(getContext());
        }
    }

    private class SlidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final SlideItem item = slides.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(container.getContext(), imageView, item.getImageUrl());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSlide(item);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
