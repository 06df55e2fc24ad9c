/*
 * Gives typed access to a card layout with a StandardGSYVideoPlayer, a RoundRectLayout, and title,
 * description and see-detail labels. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_fly_card_item_text_video, supplying the
 * default DataBindingComponent when the caller gives none. The bind overloads wrap a view that was
 * already inflated from that layout. The concrete subclass finds the five views and passes them to
 * the protected constructor.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.RoundRectLayout;
import com.raltetix.modulehome.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class FragmentFlyCardItemTextVideoBinding extends ViewDataBinding {

	@NonNull
	public final StandardGSYVideoPlayer gsyVideoPlayer;

	@NonNull
	public final RoundRectLayout rrlVideo;

	@NonNull
	public final TextView tvDescription;

	@NonNull
	public final TextView tvSeeDetail;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Three parameters are TextViews, so only the caller's argument order decides which label
	 * becomes tvDescription, tvSeeDetail or tvTitle.
	 */
	protected FragmentFlyCardItemTextVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			@NonNull StandardGSYVideoPlayer gsyVideoPlayer,
			@NonNull RoundRectLayout rrlVideo,
			@NonNull TextView tvDescription,
			@NonNull TextView tvSeeDetail,
			@NonNull TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.gsyVideoPlayer = gsyVideoPlayer;
		this.rrlVideo = rrlVideo;
		this.tvDescription = tvDescription;
		this.tvSeeDetail = tvSeeDetail;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static FragmentFlyCardItemTextVideoBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFlyCardItemTextVideoBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardItemTextVideoBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot,
			@Nullable final Object component) {
		// The cast is valid because this layout id belongs to this binding type.
		return ((FragmentFlyCardItemTextVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_item_text_video, root, attachToRoot, component));
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardItemTextVideoBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final Object component) {
		// Without a parent the inflated root gets no layout parameters from one, and the caller
		// attaches it later.
		return ((FragmentFlyCardItemTextVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_item_text_video, null, false, component));
	}

	public static FragmentFlyCardItemTextVideoBinding bind(@NonNull final View view) {
		// Delegates with the default component, which may be null.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentFlyCardItemTextVideoBinding bind(@NonNull final View view,
			@Nullable final Object component) {
		return (FragmentFlyCardItemTextVideoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fly_card_item_text_video);
	}
}
