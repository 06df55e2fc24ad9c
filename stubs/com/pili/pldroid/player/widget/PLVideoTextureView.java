// Stand-in for PLDroidPlayer's PLVideoTextureView: keeps its path, options and play state; decodes and draws no video.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnInfoListener;

/**
 * A video view without a decoder: start, pause and stopPlayback move its state; no frame is ever
 * drawn, so no rendering-start event is reported and the app's cover stays in place. A tap shows
 * or hides the attached controls.
 */
public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    /** setDisplayAspectRatio: scale the video to fit inside the view. */
    public static final int ASPECT_RATIO_FIT_PARENT = 1;

    private String videoPath;
    private AVOptions options;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLOnInfoListener onInfoListener;
    private int displayAspectRatio;
    private boolean looping;
    private boolean mirror;
    private boolean playing;
    private long position;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        playing = false;
        position = 0;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /** The view shown while the player buffers; this player never buffers, so it stays hidden. */
    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(videoPath != null);
        }
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setLooping(boolean looping) {
        // Only stored in this stub; the library's view replays from the start at the end when
        // looping, and mirrors the picture when set.
        this.looping = looping;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** Plays the path set last; without one nothing happens. */
    @Override
    public void start() {
        if (videoPath != null && !videoPath.isEmpty()) {
            playing = true;
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        position = 0;
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        // Always 0 in this stub; the library's view returns the stream's length in milliseconds
        // once it is known.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        // This value does not advance during play; only seekTo, setVideoPath and stopPlayback
        // change it. The library's view reports the real playback position.
        return position;
    }

    @Override
    public void seekTo(long pos) {
        position = Math.max(pos, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return mediaController != null || super.onTouchEvent(event);
    }
}
