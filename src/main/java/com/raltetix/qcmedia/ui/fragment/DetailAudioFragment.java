/*
 * Shows an audio article: once the article arrives, it hands the title and audio link to a
 * FloatBroadcastWindow, which the play button then controls, and fills the text, source,
 * read-count and avatar views. Position and duration are read from
 * AudioPlayerManager.getInstance(). mediaPlayerListener is registered with it in onResume and
 * removed in onPause, while onPlaybackCallback reacts to play-state changes. A ProgressHandler
 * polls the position every 500 ms to move the seek bar and time label. The seeking flag, shared
 * with the seek bar listener, pauses that polling while the user drags. Text and avatar sizes
 * follow a scale factor read from the arguments.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.common.widget.AudioPlayerManager;
import com.raltetix.common.widget.FloatBroadcastWindow;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.base.BaseNewDetailFragment;
import com.raltetix.core.widget.RoundImageView;
import com.bumptech.glide.Glide;

import app.image.ImageLoader;

import com.raltetix.common.widget.MediaPlayerListener;
import com.raltetix.common.widget.PlayStateListener;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 资讯详情-音频样式
 */
public class DetailAudioFragment extends BaseNewDetailFragment {

    private TextView currentPositionView, durationView;
    private SeekBar seekBar;
    private ImageView playButton;
    private TextView contentView;
    private TextView titleView;
    private TextView timeView;
    private TextView sourceView;
    private TextView readCountView;
    private TextView subscribedView;
    private TextView haoNameView;
    private RoundImageView haoHeadView;

    @Override
    public int getLayoutId() {
        return R.layout.qc_fragment_detail_audio;
    }

    /**
     * The seek bar listener is attached here, so drags are handled from the first layout. The
     * initial scale is read from the arguments under KEY_CACHE_DETAIL_CONTENT_SIZE, defaulting to
     * 1.0, and goes through onScaleChanged, so the first render and later changes share one code
     * path.
     */
    @Override
    public void initViews(View view) {
        currentPositionView = view.findViewById(R.id.tv_current_position);
        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        durationView = view.findViewById(R.id.tv_totle_duration);

        playButton = view.findViewById(R.id.iv_play_button);
        contentView = view.findViewById(R.id.tv_content);
        subscribedView = view.findViewById(R.id.tv_subscribed);
        sourceView = view.findViewById(R.id.tv_source);
        timeView = view.findViewById(R.id.tv_time);
        titleView = view.findViewById(R.id.tv_title);
        readCountView = view.findViewById(R.id.tv_read_count);
        haoNameView = view.findViewById(R.id.tv_hao_name);
        haoHeadView = (RoundImageView) view.findViewById(R.id.iv_hao_head);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // player is assigned only in onArticleLoaded, so taps before the article arrives
                // do nothing.
                if(player != null){
                    player.togglePlay();
                }
            }
        });

        float scale = getArguments().getFloat("KEY_CACHE_DETAIL_CONTENT_SIZE", 1.0f);
        onScaleChanged(scale);
    }

    /**
     * Multiplies each base size by scale: at 1.25 the content, source and name text become 17.5
     * sp, the title 20 sp and the time 15 sp. The avatar's width and height become the dp_32
     * dimension in pixels times scale, truncated to int. setLayoutParams is called again so the
     * new size is applied.
     */
    @Override
    public void onScaleChanged(float scale) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scale);
        sourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scale);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * scale);
        haoNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scale);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * scale);
        ViewGroup.LayoutParams layoutParams = haoHeadView.getLayoutParams();
        layoutParams.width = (int) (getResources().getDimension(R.dimen.dp_32) * scale);
        layoutParams.height = (int) (getResources().getDimension(R.dimen.dp_32) * scale);
        haoHeadView.setLayoutParams(layoutParams);
    }

    @Override
    public void onArticleLoaded(ArticleDetail articleDetail) {
        // The chained call registers onPlaybackCallback, passes the article's title and audio
        // link, and its result becomes the object the play button toggles.
        player = FloatBroadcastWindow
                .getInstanceFromActivity(requireActivity())
                .setStateListener(onPlaybackCallback)
                .addUrl(
                        articleDetail.getTitle(),
                        articleDetail.getAudioArticleDetail().getLink()
                );
        // The bar and labels start at zero and take whatever duration AudioPlayerManager reports
        // at this moment, cast from long to int; for example 185,000 ms gives a max of 185000 and
        // the label "03:05". onPrepared sets them again from the prepared player.
        seekBar.setProgress(0);
        currentPositionView.setText(formatTime(0));
        seekBar.setMax((int) AudioPlayerManager.getInstance().getDuration());
        durationView.setText(formatTime((int) AudioPlayerManager.getInstance().getDuration()));

        contentView.setText(articleDetail.getDigest());
        titleView.setText(articleDetail.getTitle());
        timeView.setText(articleDetail.getPublishTime());
        sourceView.setText("来源："+articleDetail.getSource());
        // Name and avatar are filled only when hao info is present; Glide loads the icon
        // asynchronously with a circular placeholder.
        if (articleDetail.getHaoInfo() != null) {
            haoNameView.setText(articleDetail.getHaoInfo().getName());
            Glide.with(getContext())
                    .load(articleDetail.getHaoInfo().getIcon())
                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop()
                    .into(haoHeadView);
        }
        // GONE rather than INVISIBLE, so the hidden read count takes no space in the layout.
        if (articleDetail.isShowReadCount()) {
            readCountView.setVisibility(View.VISIBLE);
            readCountView.setText("阅读量:"+articleDetail.getReadCount());
        } else {
            readCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stop icon while playing and the play icon otherwise; called from the play-state
     * callback, onError, onPause and onResume.
     */
    private void updatePlayButton(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.icon_audio_stop);
        } else {
            playButton.setImageResource(R.drawable.icon_audio_play);
        }
    }

    /**
     * Polling starts only on a change to playing. A change to paused updates the icon without
     * touching the handler; the loop is cleared in onPause and onError.
     */
    private PlayStateListener onPlaybackCallback =
            new PlayStateListener() {
                @Override
                public void onPlayStateChanged(boolean isPlaying) {
                    updatePlayButton(isPlaying);
                    if (isPlaying) {
                        startProgressUpdates();
                    }
                }
            };

    /**
     * Receives player events only while the fragment is resumed, since it is registered in
     * onResume and removed in onPause.
     */
    private MediaPlayerListener mediaPlayerListener = new MediaPlayerListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            seekBar.setProgress(0);
            currentPositionView.setText(formatTime(0));
            seekBar.setMax((int) iMediaPlayer.getDuration());
            durationView.setText(formatTime((int) iMediaPlayer.getDuration()));
        }

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            playButton.setImageResource(R.drawable.icon_audio_play);
        }

        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {

        }

        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            // Shows a toast, puts the button, both labels and the bar back to zero, and clears
            // pending handler messages so polling no longer overwrites the reset bar.
            ToastUtils.showToast(requireActivity(), "音频播放错误，请检查链接！");
            updatePlayButton(false);
            currentPositionView.setText(formatTime(0));
            durationView.setText(formatTime(0));
            seekBar.setProgress(0);
            if (progressHandler != null) {
                progressHandler.removeCallbacksAndMessages(null);
            }
            return false;
        }
    };

    /**
     * Null until onArticleLoaded runs.
     */
    private FloatBroadcastWindow player;
    /**
     * True from touch start until the seek on release; ProgressHandler skips position updates
     * while it is set, so the thumb is not pulled back under the user's finger.
     */
    private boolean seeking = false;
    /**
     * Last progress recorded during a drag, in the bar's units, which are milliseconds because the
     * max is set from the duration.
     */
    private int seekPosition = 0;
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only progress arriving while seeking is true is recorded and previewed in the time
            // label; progress set by the handler arrives while seeking is false and is ignored
            // here.
            if (seeking) {
                DetailAudioFragment.this.seekPosition = progress;
                currentPositionView.setText(formatTime(progress));
                seekBar.setProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            LogWrapper.i("DetailAudioFragment", "DetailAudioFragment.onStopTrackingTouch");
            // Seeks to the last dragged position, then clears the flag so the next handler tick
            // updates the bar again.
            if (seeking) {
                AudioPlayerManager.getInstance().seekTo(seekPosition);
                seeking = false;
            }
        }
    };
    /**
     * Holds the fragment through a WeakReference so queued messages do not keep it reachable. Once
     * the fragment has been collected, handleMessage sends nothing further and the loop ends.
     */
    private static class ProgressHandler extends Handler {
        private WeakReference<DetailAudioFragment> fragmentRef;

        public ProgressHandler(DetailAudioFragment fragment) {
            fragmentRef = new WeakReference<DetailAudioFragment>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null && fragmentRef.get() != null) {
                DetailAudioFragment f = fragmentRef.get();
                // While dragging, the position is not read, but the next message is still
                // scheduled, so updates resume right after release.
                if (!f.seeking) {
                    long currentPos = AudioPlayerManager.getInstance().getCurrentPosition();
                    f.currentPositionView.setText(f.formatTime((int) currentPos));
                    f.seekBar.setProgress((int) currentPos);
                }
                sendEmptyMessageDelayed(0, 500); // 递归实现进度更新
            }
        }
    }
    private ProgressHandler progressHandler;
    /**
     * Creates the handler lazily, then drops any pending message before sending one immediately.
     * Repeated calls from the play-state callback and onResume therefore keep a single 500 ms loop
     * instead of stacking several.
     */
    private void startProgressUpdates() {
        if (progressHandler == null) {
            progressHandler = new ProgressHandler(this);
        }
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.sendEmptyMessage(0);
    }
    /**
     * Seeks relative to the current position in whole seconds: at 30,000 ms with seconds = -10,
     * the target is 20,000 ms.
     */
    private void seekBy(int seconds) {
        int currentPosition = (int) AudioPlayerManager.getInstance().getCurrentPosition();
        int newPos = currentPosition + seconds * 1000;
        AudioPlayerManager.getInstance().seekTo(newPos);
    }

    /**
     * Formats milliseconds as mm:ss, zero-padding each part below 10: 125,000 gives min 2,
     * remainder 5,000, sec 5, so "02:05". Seconds come from integer division, so fractions are
     * dropped. Minutes of 100 or more print in full, as in "100:00".
     */
    private String formatTime(int timeMs) {
        StringBuilder time = new StringBuilder();
        int min = timeMs / (60 * 1000);
        int sec = Math.round((timeMs % (60 * 1000)) / 1000);
        if (min < 10) {
            time.append("0");
        }
        time.append(min).append(":");
        if (sec < 10) {
            time.append("0");
        }
        time.append(sec);
        return time.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unregisters the listener and stops polling while the fragment is not in front. If audio
        // is still playing, the static FloatBroadcastWindow.visible flag is set. The button shows
        // the play icon until onResume checks the state again.
        super.onPause();;
        AudioPlayerManager.getInstance().unRegisterMediaPlayerListener(mediaPlayerListener);
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (AudioPlayerManager.getInstance().isPlaying()) {
            FloatBroadcastWindow.visible = true;
        }
        updatePlayButton(false);
    }

    @Override
    public void onResume() {
        // Re-registers the listener, and if audio is already playing, restores the stop icon and
        // restarts polling, since onPause reset both.
        super.onResume();
        AudioPlayerManager.getInstance().registerMediaPlayerListener(mediaPlayerListener);
        if (AudioPlayerManager.getInstance().isPlaying()) {
            updatePlayButton(true);
            startProgressUpdates();
        }
    }
}
