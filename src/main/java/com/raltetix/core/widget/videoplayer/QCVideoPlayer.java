package com.raltetix.core.widget.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The inline video player: keeps its source, title and screen (0 normal, 1 list, 2 fullscreen)
 * and its play state, and plays through {@link IjkPlayerManager} into a {@link QCResizeTextureView}.
 * One player plays at a time ({@link PlayerRegistry}); the manager reports the media events back to
 * the current player through the on* methods below.
 */
public class QCVideoPlayer extends FrameLayout {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** ijkplayer's "video rendering started" info code. */
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    public String url;
    public String title;
    public int screen = SCREEN_LAYOUT_NORMAL;
    public int currentState = CURRENT_STATE_NORMAL;
    public int bufferProgress;

    protected final FrameLayout textureViewContainer;

    public QCVideoPlayer(Context context) {
        this(context, null);
    }

    public QCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Without a fixed height the player takes a 16:9 height for its width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && screen != SCREEN_WINDOW_FULLSCREEN) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Keeps the source and title; a player that was playing another source stops first. */
    public void setUp(String url, int screen, String title) {
        if (isCurrentPlayer() && this.url != null && !this.url.equals(url)) {
            release();
        }
        this.url = url;
        this.screen = screen;
        this.title = title;
        if (!isCurrentPlayer()) {
            setState(CURRENT_STATE_NORMAL);
        }
    }

    /** Plays the source set up last, stopping any other player; without a source the state is error. */
    public void startVideo() {
        if (url == null || url.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        if (isCurrentPlayer() && (currentState == CURRENT_STATE_PREPARING || currentState == CURRENT_STATE_PLAYING)) {
            return;
        }
        QCVideoPlayer full = PlayerRegistry.getFullscreenPlayer();
        if (full != this) {
            releaseAllVideos();
        }
        if (screen == SCREEN_WINDOW_FULLSCREEN) {
            PlayerRegistry.setFullscreenPlayer(this);
        } else {
            PlayerRegistry.setNormalPlayer(this);
        }
        addTextureView();
        IjkPlayerManager.URL = url;
        setState(CURRENT_STATE_PREPARING);
        if (IjkPlayerManager.TEXTURE.isAvailable()) {
            IjkPlayerManager.SAVED_SURFACE = IjkPlayerManager.TEXTURE.getSurfaceTexture();
            IjkPlayerManager.getInstance().prepare();
        }
    }

    /** Pauses a playing video, resumes a paused one, starts any other. */
    public void togglePlay() {
        IjkPlayerManager manager = IjkPlayerManager.getInstance();
        if (isCurrentPlayer() && currentState == CURRENT_STATE_PLAYING) {
            manager.mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (isCurrentPlayer() && currentState == CURRENT_STATE_PAUSE) {
            manager.mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        } else {
            startVideo();
        }
    }

    /** Stops this player if it is the one playing; the source stays set up. */
    public void release() {
        if (isCurrentPlayer()) {
            IjkPlayerManager.getInstance().releasePlayer();
            IjkPlayerManager.SAVED_SURFACE = null;
            if (PlayerRegistry.getNormalPlayer() == this) {
                PlayerRegistry.setNormalPlayer(null);
            }
            if (PlayerRegistry.getFullscreenPlayer() == this) {
                PlayerRegistry.setFullscreenPlayer(null);
            }
        }
        textureViewContainer.removeAllViews();
        setState(CURRENT_STATE_NORMAL);
    }

    /** Stops and forgets the source, for a recycled row that has no video. */
    public void reset() {
        release();
        url = null;
        title = null;
    }

    public boolean isCurrentPlayer() {
        return PlayerRegistry.getNormalPlayer() == this || PlayerRegistry.getFullscreenPlayer() == this;
    }

    public void setBufferProgress(int percent) {
        bufferProgress = percent;
        onStateChanged();
    }

    public void onPrepared(int width, int height) {
        post(() -> setState(CURRENT_STATE_PLAYING));
    }

    public void onInfo(int what, int extra) {
        if (what == MEDIA_INFO_VIDEO_RENDERING_START && currentState == CURRENT_STATE_PREPARING) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void onCompletion() {
        textureViewContainer.removeAllViews();
        IjkPlayerManager.SAVED_SURFACE = null;
        setState(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        IjkPlayerManager.getInstance().releasePlayer();
        textureViewContainer.removeAllViews();
        IjkPlayerManager.SAVED_SURFACE = null;
        setState(CURRENT_STATE_ERROR);
    }

    public void onSeekComplete() {
    }

    public void onVideoSizeChanged() {
        android.graphics.Point size = IjkPlayerManager.getInstance().getVideoSize();
        if (size != null && IjkPlayerManager.TEXTURE != null) {
            IjkPlayerManager.TEXTURE.setVideoSize(size);
        }
    }

    protected void addTextureView() {
        IjkPlayerManager.SAVED_SURFACE = null;
        QCResizeTextureView texture = new QCResizeTextureView(getContext());
        texture.setSurfaceTextureListener(IjkPlayerManager.getInstance());
        IjkPlayerManager.TEXTURE = texture;
        textureViewContainer.removeAllViews();
        textureViewContainer.addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    protected void setState(int state) {
        currentState = state;
        onStateChanged();
    }

    /** Subclasses show the state (cover, buttons, progress). */
    protected void onStateChanged() {
    }

    /** Opens a copy of this player over the whole activity, playing on in the same texture. */
    public void startWindowFullscreen() {
        Activity activity = VideoNetworkHelper.scanForActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        QCVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            return;
        }
        full.setUp(url, SCREEN_WINDOW_FULLSCREEN, title);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (isCurrentPlayer() && IjkPlayerManager.TEXTURE != null) {
            moveTexture(full);
            PlayerRegistry.setFullscreenPlayer(full);
            full.setState(currentState);
        } else {
            full.startVideo();
        }
    }

    private static void moveTexture(QCVideoPlayer to) {
        View texture = IjkPlayerManager.TEXTURE;
        if (texture.getParent() instanceof ViewGroup) {
            ((ViewGroup) texture.getParent()).removeView(texture);
        }
        to.textureViewContainer.addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    /** Leaves the fullscreen player, if one is open: the inline player plays on. True if it did. */
    public static boolean backPress() {
        QCVideoPlayer full = PlayerRegistry.getFullscreenPlayer();
        if (full == null) {
            return false;
        }
        PlayerRegistry.setFullscreenPlayer(null);
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        QCVideoPlayer normal = PlayerRegistry.getNormalPlayer();
        if (normal != null && IjkPlayerManager.TEXTURE != null) {
            moveTexture(normal);
            normal.setState(full.currentState);
        } else {
            IjkPlayerManager.getInstance().releasePlayer();
            IjkPlayerManager.SAVED_SURFACE = null;
        }
        return true;
    }

    /** Stops whatever plays, inline or fullscreen. */
    public static void releaseAllVideos() {
        QCVideoPlayer full = PlayerRegistry.getFullscreenPlayer();
        if (full != null && full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        QCVideoPlayer normal = PlayerRegistry.getNormalPlayer();
        PlayerRegistry.releaseAll();
        if (normal != null || full != null) {
            IjkPlayerManager.getInstance().releasePlayer();
        }
        IjkPlayerManager.SAVED_SURFACE = null;
    }
}
