/*
 * Keeps one shared IjkMediaPlayer and drives it on a dedicated HandlerThread. prepare() queues a
 * release message and then a start message on the same looper, so the old player is always
 * released before the start message builds a new one. The start message sets the new player's
 * options and listeners, the static URL and a Surface made from SAVED_SURFACE, then prepares
 * asynchronously. Player callbacks are passed on to whichever player PlayerRegistry reports as
 * current, mostly by posting to mainThreadHandler. The static fields URL, SAVED_SURFACE,
 * SAVED_LOOPING and TEXTURE are shared state that callers set before a prepare or before a texture
 * becomes available.
 */
package com.raltetix.core.widget.videoplayer;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * One instance is registered as the TextureView listener and as every player listener, so all
 * surface and playback events come back to this object.
 */
public class IjkPlayerManager implements
        TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener
{

    public static String TAG = "JieCaoVideoPlayer";

    /**
     * Replaced with a fresh instance on every MSG_START, so a reference taken earlier can point to
     * a player that has already been released.
     */
    public IjkMediaPlayer mediaPlayer;
    /**
     * Created lazily by the first getInstance call and then reused for every later call.
     */
    private static IjkPlayerManager IJKMANAGER;

    public static Map<String, String> headers;
    /**
     * Set by the first onSurfaceTextureAvailable. While it is non-null, later textures are pointed
     * back at it instead of starting a new prepare, and onSurfaceTextureDestroyed keeps it alive.
     */
    public static SurfaceTexture SAVED_SURFACE;
    public static boolean SAVED_LOOPING; //循环播放
    /**
     * The view that gets SAVED_SURFACE back when a texture becomes available a second time, so it
     * must be set before that happens.
     */
    public static QCResizeTextureView TEXTURE;

    /**
     * Read on the handler thread when MSG_START runs, so the value at that moment is used, not the
     * value when prepare() was called.
     */
    public static String URL;

    // 播放器尺寸
    public int videoWidth = 0;
    /**
     * Both are reset to 0 at each start and filled in by onVideoSizeChanged. A value of 0 means
     * the size is not known yet.
     */
    public int videoHeight = 0;

    HandlerThread handlerThread;
    MediaHandler mHandler;
    Handler mainThreadHandler;

    /**
     * These are the only what values MediaHandler acts on; any other value is logged and otherwise
     * ignored.
     */
    public static final int MSG_START = 0; // 开始播放
    public static final int MSG_RELEASE = 2; // 释放掉


    /**
     * Unsynchronized lazy creation. The first call also decides which thread mainThreadHandler is
     * bound to.
     */
    static public IjkPlayerManager getInstance() {
        if (IJKMANAGER == null) {
            IJKMANAGER = new IjkPlayerManager();
        }
        return IJKMANAGER;
    }

    /**
     * 获取视频尺寸，未知时返回null
     */
    public Point getVideoSize() {
        // Both sides must be nonzero. For example, 1920 by 0 still returns null, as does any call
        // after a restart and before the first size callback.
        if (videoWidth != 0 && videoHeight != 0) {
            return new Point(videoWidth, videoHeight);
        }
        return null;
    }
    /**
     * new Handler() with no arguments binds to the looper of the calling thread, so constructing
     * on a thread without a looper throws. Player lifecycle work goes to the separate
     * HandlerThread named by TAG.
     */
    public IjkPlayerManager() {
        // 初始化播放
        mediaPlayer = new IjkMediaPlayer();
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mHandler = new MediaHandler(handlerThread.getLooper());
        mainThreadHandler = new Handler();
    }

    /**
     * Runs on the HandlerThread's looper, so start and release messages are handled one at a time,
     * in the order they were sent.
     */
    public class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            com.raltetix.core.commonutils.LogUtils.logInfoTagged(TAG, "MediaHandler.what=" + msg.what);
            switch (msg.what) {
                case MSG_START:
                    try {
                        // Cleared so getVideoSize returns null until the new stream reports its
                        // size.
                        videoWidth = 0;
                        videoHeight = 0;
                        // A second release may follow the one done by MSG_RELEASE, since prepare()
                        // always queues both.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }

                        // Options below must be set on this instance before setDataSource and
                        // prepareAsync.
                        mediaPlayer = new IjkMediaPlayer();
                        // 开启硬解码
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
                        // 针对h265开启硬解码
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1);
                        // 清除DNS缓存
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
                        // 启用硬件解码加速
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "videotoolbox", 1);

                        // disable start on prepared
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

                        // 禁用范围支持检测
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

                        // 跳过环路滤波
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100);
                        // Caps the bytes probed for stream detection at 10240.
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
                        // Looping is copied from SAVED_LOOPING at each start, so changing the flag
                        // only affects the next prepare.
                        mediaPlayer.setLooping(SAVED_LOOPING);
                        // Every callback is routed back to this manager, which then forwards it to
                        // the current view.
                        mediaPlayer.setOnPreparedListener(IjkPlayerManager.this);
                        mediaPlayer.setOnCompletionListener(IjkPlayerManager.this);
                        mediaPlayer.setOnBufferingUpdateListener(IjkPlayerManager.this);
                        mediaPlayer.setScreenOnWhilePlaying(true);
                        mediaPlayer.setOnSeekCompleteListener(IjkPlayerManager.this);
                        mediaPlayer.setOnErrorListener(IjkPlayerManager.this);
                        mediaPlayer.setOnInfoListener(IjkPlayerManager.this);
                        mediaPlayer.setOnVideoSizeChangedListener(IjkPlayerManager.this);

                        // Order matters: data source, then surface, then the asynchronous prepare.
                        // With start-on-prepared set to 0, playback begins only when onPrepared
                        // calls start.
                        mediaPlayer.setDataSource(URL);
                        mediaPlayer.setSurface(new Surface(SAVED_SURFACE));
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_RELEASE:
                    // Runs on the handler thread, after any message queued before it.
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    break;
            }
        }
    }

    /**
     * 准备播放
     */
    public void prepare() {
        // 先释放当前播放
        releasePlayer();
        // Sent after releasePlayer's message on the same looper, so the start runs only after the
        // release.
        Message message = new Message();
        message.what = MSG_START;
        mHandler.sendMessage(message);
    }
    /**
     * 释放播放
     */
    public void releasePlayer() {
        Message message = new Message();
        message.what = MSG_RELEASE;
        mHandler.sendMessage(message);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
        // The percent is captured as final and handed to the current view inside a runnable posted
        // to mainThreadHandler.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The current player is looked up when the runnable runs, not when the event
                // fired, and the fullscreen player takes priority. If no player is registered, the
                // event is dropped.
                if (PlayerRegistry.getCurrentPlayer() != null)
                    PlayerRegistry.getCurrentPlayer().setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerRegistry.getCurrentPlayer() != null)
                    PlayerRegistry.getCurrentPlayer().onCompletion();
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerRegistry.getCurrentPlayer() != null)
                    PlayerRegistry.getCurrentPlayer().onError(-1, what);
            }
        });
        // Returning true marks the error as handled, which in the IMediaPlayer listener contract
        // stops a completion callback from following it.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerRegistry.getCurrentPlayer() != null)
                    PlayerRegistry.getCurrentPlayer().onInfo(what, extra);
            }
        });

        // The info is reported as not handled; the view still receives what and extra through the
        // posted runnable.
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Unlike the other callbacks, this is called directly on the callback thread rather than
        // posted. The view gets the reported width and height before start is called.
        if (PlayerRegistry.getCurrentPlayer() != null)
            PlayerRegistry.getCurrentPlayer().onPrepared(iMediaPlayer.getVideoWidth(), iMediaPlayer.getVideoHeight());//重新设置宽高
        // Needed because start-on-prepared was set to 0 when the player was built.
        mediaPlayer.start();
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerRegistry.getCurrentPlayer() != null)
                    PlayerRegistry.getCurrentPlayer().onSeekComplete();
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.i(TAG, "onSurfaceTextureAvailable [" + PlayerRegistry.getCurrentPlayer().hashCode() + "] ");
        // The first available texture is saved and starts playback. Any later one makes TEXTURE
        // show the saved texture instead, so the running player keeps its surface and nothing is
        // prepared again.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            TEXTURE.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the texture. So while SAVED_SURFACE is
        // set, the texture outlives the view and can be reattached.
        return SAVED_SURFACE == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.i(TAG, "onSurfaceTextureSizeChanged [" + PlayerRegistry.getCurrentPlayer().hashCode() + "] ");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, final int width, final int height, int sar_num, int sar_den) {
        // Stored before posting, so getVideoSize already returns the new size when the view
        // handles onVideoSizeChanged.
        videoWidth = width;
        videoHeight = height;
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PlayerRegistry.getCurrentPlayer() != null)
                    PlayerRegistry.getCurrentPlayer().onVideoSizeChanged();
            }
        });
    }
}
