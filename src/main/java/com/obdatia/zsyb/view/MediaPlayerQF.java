/*
 * Wraps one MediaPlayer at a time for video on a surface. The caller runs init(path), then
 * setDisplay and prepare, then play. After that, pause, seekTo and the position getters work on
 * the same player, and stop releases it. The mPrepared flag guards every call that needs a
 * prepared player, so calls made too early are ignored or read 0 instead of throwing. The two
 * listener methods are empty hooks for subclasses, and mSeekBar is only held here for them.
 */
package com.obdatia.zsyb.view;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import com.obdedex.lib.util.LogHelper;

/**
 * Plays a video on a SurfaceView and keeps a SeekBar in step; a subclass hears when a seek and the
 * playback complete.
 */
public class MediaPlayerQF implements MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener {

	protected final Activity mActivity;
	protected final SurfaceView mSurfaceView;
	protected final SeekBar mSeekBar;
	private MediaPlayer mPlayer;
	/**
	 * True only between a prepare() that succeeded and the next stop(); init resets it through
	 * stop().
	 */
	private boolean mPrepared;

	public MediaPlayerQF(Activity activity, SurfaceView surfaceView, SeekBar seekBar) {
		mActivity = activity;
		mSurfaceView = surfaceView;
		mSeekBar = seekBar;
	}

	/** Opens the video at path. */
	public void init(String path) {
		// Releases any earlier player first, so reopening never leaks one.
		stop();
		mPlayer = new MediaPlayer();
		mPlayer.setOnSeekCompleteListener(this);
		mPlayer.setOnCompletionListener(this);
		try {
			mPlayer.setDataSource(path);
		} catch (Exception e) {
			LogHelper.e("MediaPlayerQF", "open " + path + ": " + e.getMessage());
		}
	}

	public void setDisplay(SurfaceHolder holder) {
		if (mPlayer != null) {
			mPlayer.setDisplay(holder);
		}
	}

	public void prepare() {
		if (mPlayer == null) {
			return;
		}
		try {
			// Runs synchronously on the calling thread and blocks until the media is ready.
			mPlayer.prepare();
			mPrepared = true;
		} catch (Exception e) {
			LogHelper.e("MediaPlayerQF", "prepare: " + e.getMessage());
		}
	}

	public void play() {
		if (mPlayer != null && mPrepared) {
			mPlayer.start();
		}
	}

	/** Plays again in the normal (not full-screen) size. */
	public void normalScreenPlay() {
		play();
	}

	public void pause() {
		if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
			mPlayer.pause();
		}
	}

	public void stop() {
		if (mPlayer != null) {
			// stop() throws in states such as idle or just initialised; it is caught here so
			// release() still runs.
			try {
				mPlayer.stop();
			} catch (IllegalStateException e) {
				// never started
			}
			mPlayer.release();
			mPlayer = null;
			mPrepared = false;
		}
	}

	public boolean isPlaying() {
		return mPlayer != null && mPrepared && mPlayer.isPlaying();
	}

	public void seekTo(int position) {
		if (mPlayer != null && mPrepared) {
			mPlayer.seekTo(position);
		}
	}

	public int getDuration() {
		// Both getters answer 0 before prepare, which a seek bar can treat as an empty range.
		return mPlayer != null && mPrepared ? mPlayer.getDuration() : 0;
	}

	public int getCurrentDuration() {
		return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}
}
