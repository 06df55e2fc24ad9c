/*
 * Gives typed access to the single StandardGSYVideoPlayer in the fragment_fly_card_item_video
 * layout, through the qcVideoView field. The inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and the overloads without a component use
 * DataBindingUtil's default one. The bind overloads wrap a view that was already inflated from the
 * layout. The concrete subclass passes the player it finds to the protected constructor.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class FragmentFlyCardItemVideoBinding extends ViewDataBinding {

	@NonNull
	public final StandardGSYVideoPlayer qcVideoView;

	/**
	 * Receives the player the subclass found in slot 1 and stores it in the final field.
	 */
	protected FragmentFlyCardItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			@NonNull StandardGSYVideoPlayer qcVideoView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.qcVideoView = qcVideoView;
	}

	@NonNull
	public static FragmentFlyCardItemVideoBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFlyCardItemVideoBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardItemVideoBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot,
			@Nullable final Object component) {
		// Inflates from this layout id and casts the result to this binding type.
		return ((FragmentFlyCardItemVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_item_video, root, attachToRoot, component));
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardItemVideoBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final Object component) {
		// Creates the view with no parent and leaves it unattached.
		return ((FragmentFlyCardItemVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_item_video, null, false, component));
	}

	public static FragmentFlyCardItemVideoBinding bind(@NonNull final View view) {
		// Passes the default component on to the overload that casts the bind result.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentFlyCardItemVideoBinding bind(@NonNull final View view,
			@Nullable final Object component) {
		return (FragmentFlyCardItemVideoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fly_card_item_video);
	}
}
