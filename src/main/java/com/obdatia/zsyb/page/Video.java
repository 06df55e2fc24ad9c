/*
 * Plays one video, given by the video_url extra, on a full-screen SurfaceView through
 * MediaPlayerQF. onCreate builds the views and player and calls init(path), but playback starts in
 * surfaceCreated, which attaches the display, prepares and plays. A one-second timer posts
 * messages to the handler, which hides the loading bar and stops the timer once the player reports
 * playing. Seek bar drags are turned into a share of the duration and applied when the drag ends,
 * while lifecycle callbacks pause, resume and stop the player.
 */
package com.obdatia.zsyb.page;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.view.MediaPlayerQF;

import java.util.Timer;
import java.util.TimerTask;

public class Video extends Activity implements View.OnClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener
{
	private SurfaceHolder holder;
	private MediaPlayerQF mediaPlayer;
	private SurfaceView video;
	private ImageView play, fullScreen;// fullScreen full screen or normal play
	private SeekBar bar;
	private String time;
	private int progress;
	private LayoutInflater inflater;
	/**
	 * Last paused position, saved by pause() and reset to 0 by destroy().
	 */
	private long PROGRESS_VIDEO_SEEK = 0;
	private TextView videoTime;
	private Activity activity;
	private ProgressBar loadBar;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mediaplayer_default);

		String path = getIntent().getStringExtra("video_url");

		initView();
		initMeiaPlayer();
		play(path);
		time();
	}


	/**
	 * Loaded resources
	 */
	private void initView()
	{
		video = (SurfaceView) findViewById(R.id.mediaplayer_s);
		video.setOnClickListener(this);
		video.setFocusable(true);
		holder = video.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		play = (ImageView) findViewById(R.id.playviewcontrol);
		play.setOnClickListener(this);
		fullScreen = (ImageView) findViewById(R.id.playveidofullwindowornarmal);
		fullScreen.setOnClickListener(this);
		bar = (SeekBar) findViewById(R.id.playvedioseekbar);
		bar.setOnSeekBarChangeListener(this);
		loadBar = (ProgressBar) findViewById(R.id.progressBar_loadvideo);
		videoTime = (TextView) findViewById(R.id.video_time);
	}

	/**
	 * Every second, hide the loading bar once playback has started
	 */
	public void time()
	{
		// A daemon timer whose ticks only post message 1, so all view changes happen in the
		// handler on the UI thread.
		timer = new Timer(true);
		TimerTask task = new TimerTask()
		{

			@Override
			public void run()
			{
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		};
		timer.schedule(task, 1000, 1000);
	}


	/**
	 * initial playVideo
	 */
	public void initMeiaPlayer()
	{
		mediaPlayer = new MediaPlayerQF(this, video, bar)
		{

			@Override
			public void onSeekComplete(MediaPlayer mp)
			{
			}

			@Override
			public void onCompletion(MediaPlayer mp)
			{

				int time = mp.getCurrentPosition();
				// Only a completion at a nonzero position resets the play icon and fills the bar.
				if (mp.getCurrentPosition() != 0)
				{
					play.setImageResource(R.drawable.btn_play);
					bar.setProgress(bar.getMax());
				}

			}
		};
	}


	/**
	 * Load the video
	 */
	public void play(String path)
	{

		// A missing or empty video_url throws here, which aborts onCreate before time() starts.
		if (TextUtils.isEmpty(path))
		{
			throw new IllegalArgumentException("The Url is error,please check it out again ");
		}

		mediaPlayer.init(path);


	}

	// ProgressBar

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		loadBar.setVisibility(View.GONE);
		// Scales bar position to player time by proportion: with duration 120000 and max 100,
		// progress 25 gives 30000. Changes not made by the user also land here and hide the
		// loading bar.
		this.progress = mediaPlayer.getDuration() * progress / seekBar.getMax();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}


	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Seeks to the last value computed in onProgressChanged.
		mediaPlayer.seekTo(progress);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// Order matters: the display is attached before prepare, and play comes last.
		mediaPlayer.setDisplay(holder);
		mediaPlayer.prepare();

		mediaPlayer.play();
	}



	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{

	}


	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		switch (viewId)
		{
		case R.id.mediaplayer_s:

			if (mediaPlayer.isPlaying())
			{
				mediaPlayer.pause();
				play.setImageResource(R.drawable.btn_play);
			}
			else
			{
				mediaPlayer.play();
				play.setImageResource(R.drawable.btn_pause);

			}
			break;

		case R.id.playviewcontrol:
			if (mediaPlayer.isPlaying())
			{
				loadBar.setVisibility(View.GONE);
				play.setImageResource(R.drawable.btn_play);
				pauseView();
			}
			else {
				play.setImageResource(R.drawable.btn_pause);
				mediaPlayer.play();
			}
			break;

		// The full-screen button closes this screen and stops the player.
		case R.id.playveidofullwindowornarmal:
			finish();
			destroy();
			break;
		}
	}

	public void restart()
	{
		int tempOrientation = activity.getResources().getConfiguration().orientation;

		if (tempOrientation != 2)
		{
		} else
		{

		}
		mediaPlayer.play();
	}

	public void pauseView()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.pause();
		}
	}

	public void destroy()
	{

		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
		}
		PROGRESS_VIDEO_SEEK = 0;

	}

	public void pause()
	{
		if (mediaPlayer != null)
		{

			try
			{
				mediaPlayer.pause();
				// An exception from pause or from reading the position is swallowed, leaving the
				// earlier saved value in place.
				PROGRESS_VIDEO_SEEK = mediaPlayer.getCurrentDuration();
			} catch (Exception e)
			{

			}
		}
	}
	//Refresh data
	Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
			case 1:
				// Once playback runs, the loading bar is hidden and the timer is cancelled, so no
				// further ticks arrive.
				if (mediaPlayer.isPlaying())
				{
					loadBar.setVisibility(View.GONE);
					timer.cancel();
				}
				break;

			}
		}
	};


	@Override
	protected void onResume()
	{
		// Runs before super.onResume each time the screen comes back.
		mediaPlayer.normalScreenPlay();
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		pause();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		if (timer != null)
		{
			timer.cancel();
		}
		// Removes queued ticks so the handler does not reach the player after destroy().
		handler.removeMessages(1);
		destroy();
		super.onDestroy();
	}

}
