/*
 * A horizontal row holding a play/pause image and a seek bar. The player sets itself through
 * setMediaPlayer, and show and hide switch visibility. update reads the player's state to set the
 * icon and the bar position. Clicks toggle playback, and user drags on the bar seek in proportion
 * to the duration.
 */
package com.obdatia.zsyb.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pili.pldroid.player.IMediaController;

/**
 * The playback controls of a news video (a play/pause button and a seek bar) that a
 * PLVideoTextureView drives.
 */
public class MediaController extends LinearLayout implements IMediaController {

	private MediaPlayerControl mPlayer;
	private final ImageView mPlayButton;
	private final SeekBar mSeekBar;
	private View mAnchor;

	public MediaController(Context context) {
		this(context, null);
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		mPlayButton = new ImageView(context);
		// Sizes are raw pixels; the seek bar has width 0 and weight 1, so it takes the rest of the
		// row.
		addView(mPlayButton, new LayoutParams(96, 96));
		mSeekBar = new SeekBar(context);
		addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		mPlayButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer == null) {
					return;
				}
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
				} else {
					mPlayer.start();
				}
				// Refreshes the icon and the progress right after toggling.
				update();
			}
		});
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags seek, so the setProgress call in update never causes a seek.
				// With duration 60000 ms, max 100 and progress 25, the seek goes to 15000 ms.
				if (fromUser && mPlayer != null && mPlayer.getDuration() > 0) {
					mPlayer.seekTo(mPlayer.getDuration() * progress / seekBar.getMax());
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	@Override
	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
		update();
	}

	@Override
	public void show() {
		setVisibility(VISIBLE);
		update();
	}

	@Override
	public void hide() {
		setVisibility(GONE);
	}

	@Override
	public boolean isShowing() {
		return getVisibility() == VISIBLE;
	}

	@Override
	public void setAnchorView(View view) {
		mAnchor = view;
	}

	private void update() {
		// Nothing to show until setMediaPlayer has supplied a player.
		if (mPlayer == null) {
			return;
		}
		mPlayButton.setImageResource(mPlayer.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		long duration = mPlayer.getDuration();
		// Position 15000 of 60000 with max 100 gives 25; an unknown or zero duration gives 0.
		mSeekBar.setProgress(duration > 0 ? (int) (mSeekBar.getMax() * mPlayer.getCurrentPosition() / duration) : 0);
	}
}
