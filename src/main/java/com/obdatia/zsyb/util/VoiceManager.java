/*
 * One shared instance owns at most one MediaPlayer. Starting a new recording always releases the
 * old player first, and completion or failure releases it too.
 */
package com.obdatia.zsyb.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.obdedex.lib.util.LogHelper;

/** Plays one recording (a file or a URL) at a time. */
public class VoiceManager {

	private static VoiceManager sInstance;

	private MediaPlayer mPlayer;

	public static synchronized VoiceManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new VoiceManager();
		}
		return sInstance;
	}

	/** Stops what is playing and plays path. */
	public void startPlay(String path) {
		// The previous player is stopped and released before a new one is made, so two recordings
		// never overlap.
		stopPlay();
		try {
			mPlayer = new MediaPlayer();
			mPlayer.setDataSource(path);
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					stopPlay();
				}
			});
			// prepare is synchronous, so for a URL this call blocks the caller until the source is
			// ready.
			mPlayer.prepare();
			mPlayer.start();
		} catch (Exception e) {
			LogHelper.e("VoiceManager", "play " + path + ": " + e.getMessage());
			// On any failure the partly set-up player is released, leaving nothing playing.
			stopPlay();
		}
	}

	public void stopPlay() {
		if (mPlayer != null) {
			try {
				// stop throws if the player never reached a prepared or started state; release
				// runs either way.
				mPlayer.stop();
			} catch (IllegalStateException e) {
				// not started yet
			}
			mPlayer.release();
			mPlayer = null;
		}
	}

	public boolean isPlaying() {
		try {
			return mPlayer != null && mPlayer.isPlaying();
		} catch (IllegalStateException e) {
			return false;
		}
	}
}
