/*
 * Declares the typed binding for R.layout.fragment_detail_image. It exposes public handles to a
 * content view, the title, author, date, source and page-count texts, and a ViewPager, plus three
 * bindable variables: the article view model, a page change listener and a PagerAdapter. A
 * subclass supplies the abstract setters, and the getters read back the stored fields, which stay
 * null until set. All static inflate and bind overloads resolve to ViewDataBinding with that
 * layout id, using DataBindingUtil's default component unless one is passed.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;

public abstract class FragmentDetailImageBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView pageCountText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Written only through the subclass setters; the matching getter returns null before that.
     */
    @Bindable
    protected ArticleDetailViewModel mViewModel;
    @Bindable
    protected ViewPager.OnPageChangeListener mPagerListener;
    @Bindable
    protected PagerAdapter mPagerAdapter;

    /**
     * The views arrive already resolved and cast by the subclass; _localFieldCount is the number
     * of LiveData slots that subclass observes.
     */
    protected FragmentDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View contentView, TextView titleText, TextView authorText, TextView dateText,
        TextView sourceText, TextView pageCountText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.sourceText = sourceText;
        this.pageCountText = pageCountText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

    public abstract void setPagerListener(@Nullable ViewPager.OnPageChangeListener pagerListener);

    public abstract void setPagerAdapter(@Nullable PagerAdapter pagerAdapter);

    @Nullable
    public ArticleDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ViewPager.OnPageChangeListener getPagerListener() {
        return mPagerListener;
    }

    @Nullable
    public PagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    @NonNull
    public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and casts the result to
        // this binding type.
        return ViewDataBinding.<FragmentDetailImageBinding>inflateInternal(inflater, R.layout.fragment_detail_image, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.<FragmentDetailImageBinding>inflateInternal(inflater, R.layout.fragment_detail_image, null, false, component);
    }

    public static FragmentDetailImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes the view was inflated from
        // fragment_detail_image.
        return (FragmentDetailImageBinding)bind(component, view, R.layout.fragment_detail_image);
    }
}
