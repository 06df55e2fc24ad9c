package com.obdatia.zsyb.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/** The playback bar of the old screens' inline videos: one play/pause control over the player it is given. */
public class MediaController extends FrameLayout implements IMediaController {

	private MediaPlayerControl player;
	private final TextView toggle;

	public MediaController(Context context) {
		this(context, null);
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		toggle = new TextView(context);
		toggle.setPadding(24, 12, 24, 12);
		addView(toggle);
		toggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player == null) {
					return;
				}
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.start();
				}
				update();
			}
		});
		setVisibility(GONE);
	}

	private void update() {
		toggle.setText(player != null && player.isPlaying() ? "暂停" : "播放");
	}

	@Override
	public void setMediaPlayer(MediaPlayerControl player) {
		this.player = player;
		update();
	}

	@Override
	public void show() {
		update();
		setVisibility(VISIBLE);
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
	}
}
