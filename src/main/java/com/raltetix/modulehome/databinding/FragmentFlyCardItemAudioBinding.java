/*
 * Gives typed access to the audio card layout. It holds a play button, an image, a volume icon and
 * a seek area whose SeekBar sits between current-time and total-time labels, plus a title and a
 * see-detail label. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_fly_card_item_audio, using the default DataBindingComponent when none is
 * given. The bind overloads wrap a view that was already inflated. The protected constructor
 * receives the nine views after the concrete subclass has found them.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

public abstract class FragmentFlyCardItemAudioBinding extends ViewDataBinding {

	@NonNull
	public final ImageView audioPlay;

	@NonNull
	public final ImageView ivImage;

	@NonNull
	public final ImageView ivVolume;

	@NonNull
	public final LinearLayout llSeekArea;

	@NonNull
	public final SeekBar seekBar;

	@NonNull
	public final TextView tvCurrentTime;

	@NonNull
	public final TextView tvSeeDetail;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTotalTime;

	/**
	 * Parameters follow field order, not layout order, and several share a type, so a swapped
	 * argument still compiles; the subclass must pass each view in its matching position.
	 */
	protected FragmentFlyCardItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
			@NonNull ImageView audioPlay,
			@NonNull ImageView ivImage,
			@NonNull ImageView ivVolume,
			@NonNull LinearLayout llSeekArea,
			@NonNull SeekBar seekBar,
			@NonNull TextView tvCurrentTime,
			@NonNull TextView tvSeeDetail,
			@NonNull TextView tvTitle,
			@NonNull TextView tvTotalTime) {
		super(_bindingComponent, _root, _localFieldCount);
		this.audioPlay = audioPlay;
		this.ivImage = ivImage;
		this.ivVolume = ivVolume;
		this.llSeekArea = llSeekArea;
		this.seekBar = seekBar;
		this.tvCurrentTime = tvCurrentTime;
		this.tvSeeDetail = tvSeeDetail;
		this.tvTitle = tvTitle;
		this.tvTotalTime = tvTotalTime;
	}

	@NonNull
	public static FragmentFlyCardItemAudioBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFlyCardItemAudioBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		// Passes attachToRoot through unchanged; when it is false, root only supplies layout
		// parameters and the caller adds the view.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardItemAudioBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot,
			@Nullable final Object component) {
		// The cast is valid only for this layout id; any other id would produce a different
		// binding class.
		return ((FragmentFlyCardItemAudioBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_item_audio, root, attachToRoot, component));
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardItemAudioBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final Object component) {
		return ((FragmentFlyCardItemAudioBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_item_audio, null, false, component));
	}

	public static FragmentFlyCardItemAudioBinding bind(@NonNull final View view) {
		// Hands over DataBindingUtil's default component, which may be null.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentFlyCardItemAudioBinding bind(@NonNull final View view,
			@Nullable final Object component) {
		return (FragmentFlyCardItemAudioBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fly_card_item_audio);
	}
}
