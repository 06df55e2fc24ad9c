/*
 * Wraps one IjkMediaPlayer behind a lazily created shared instance, building and releasing it on a
 * background HandlerThread while re-posting each of the six player callbacks to the main thread
 * for the optional MediaPlayerListener. The TextureView surface callback drives playback: the
 * first available texture is kept in a static field and triggers prepare, and later ones are
 * replaced by that stored texture on the static textureView. The worker reads the static videoUrl
 * and looping fields when the prepare message runs, so they must be set before prepare() is
 * called. Once prepared, the player is started from the main thread.
 */
package com.raltetix.modulehome.widget.shortvideo;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.raltetix.core.commonutils.LogUtils;
import com.raltetix.core.widget.videoplayer.QCResizeTextureView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 短视频管理器
 */
public class ShortVideoManager implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Also used as the name of the worker thread.
     */
    private static String TAG = ShortVideoManager.class.getSimpleName();
    public static final int MSG_PREPARE = 0;
    public static final int MSG_RELEASE = 2;

    /**
     * Created on the first getInstance() call and shared afterwards.
     */
    private static ShortVideoManager instance;
    /**
     * Replaced by the worker on every MSG_PREPARE and started from the main thread in onPrepared.
     */
    public IjkMediaPlayer player;
    public static String videoUrl;
    public static boolean looping;

    /**
     * The first surface texture seen; kept across views so playback can be reattached to the same
     * surface.
     */
    public static SurfaceTexture surfaceTexture;
    public static QCResizeTextureView textureView;

    HandlerThread handlerThread;
    PlayerHandler playerHandler;

    Handler mainHandler;
    private MediaPlayerListener listener;

    /**
     * new Handler() binds to the looper of the constructing thread, so callbacks reach the main
     * thread only if this runs there; the player made here is released by the first MSG_PREPARE.
     */
    public ShortVideoManager() {
        player = new IjkMediaPlayer();
        // 在线程A中创建的HandlerThread实例的handlerThread(含Looper)
        handlerThread = new HandlerThread(TAG);
        // The thread must be started first, since getLooper() returns null for a thread that is
        // not alive and otherwise waits until its looper exists.
        handlerThread.start();
        playerHandler = new PlayerHandler(handlerThread.getLooper());
        mainHandler = new Handler();
    }

    public static ShortVideoManager getInstance() {
        if (instance == null) {
            instance = new ShortVideoManager();
        }
        return instance;
    }

    /**
     * Queues MSG_RELEASE ahead of MSG_PREPARE; the worker handles messages in order, so the
     * current player is released before a new one is built.
     */
    public void prepare() {
        release();
        Message message = new Message();
        message.what = MSG_PREPARE;
        playerHandler.sendMessage(message);
    }

    public void release() {
        Message message = new Message();
        message.what = MSG_RELEASE;
        playerHandler.sendMessage(message);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBufferingUpdate(i);
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(what, extra);
                }
            }
        });
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInfo(what, extra);
                }
            }
        });

        return false;
    }

    /**
     * Reports readiness and the initial video size, then starts playback even when no listener is
     * set.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPrepared();
                    listener.onVideoSizeChanged(iMediaPlayer.getVideoWidth(), iMediaPlayer.getVideoHeight());
                }
                player.start();
            }
        });
    }

    /**
     * First call stores the texture and prepares; later calls put the stored texture back on
     * textureView so the same surface keeps showing the video.
     */
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture st, int i, int i1) {
        if (surfaceTexture == null) {
            surfaceTexture = st;
            prepare();
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    /**
     * Returning false for the stored texture stops the TextureView from releasing it, so it can be
     * reattached; any other texture returns true and is released by the view.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        return surfaceTexture != surface;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height);
                }
            }
        });
    }

    // 在分线程中处理消息
    public class PlayerHandler extends Handler {
        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            LogUtils.logInfoTagged(TAG, "MediaHandler.what=" + msg.what);

            // Releases any previous player and configures a fresh one, since a released player
            // cannot be reused.
            if (msg.what == MSG_PREPARE) {
                try {
                    if (player != null) {
                        player.release();
                    }
                    player = new IjkMediaPlayer();
                    // The first argument is the ijk option category: 4 is the player category and
                    // 1 the format category.
                    player.setOption(4, "mediacodec", 1); // 1开启 0关闭 播放音视频资源，要么用IjkMediaPlayer硬解，要么用系统平台。
                    player.setOption(1, "analyzeduration", 1); // 设置首字加载的慢，通过配置下面的参数缩短首字时间
                    player.setOption(4, "mediacodec-hevc", 1); // 开启265硬解码，设计到视频帧编码体系不同,硬解码播放有些机型会花屏，需要斟酌
                    player.setOption(1, "dns_cache_clear", 1);
                    player.setOption(4, "videotoolbox", 1);
                    player.setOption(4, "packet-buffering", 1); //启动时，是否立即播放置0表示可以
                    // 20 * 1024 * 1024 = 20971520 bytes, i.e. 20 MiB for both buffer limits.
                    player.setOption(4, "max_buffer_size",  20 * 1024 * 1024);
                    player.setOption(1, "buffer_size",  20 * 1024 * 1024);//设置缓冲区大小
                    player.setOption(1, "analyzemaxduration", 100); //设置获取视频信息时的最大时长
                    player.setOption(1, "flush_packets", 1); //设置视频刷新包，使能快速启动
                    player.setOption(4, "framedrop", 0); //设置丢针机制  1表示丢针，0表示不丢针，但容易导致画质模糊
                    player.setLooping(looping);
                    player.setOnPreparedListener(ShortVideoManager.this);
                    player.setOnCompletionListener(ShortVideoManager.this);
                    player.setOnBufferingUpdateListener(ShortVideoManager.this);
                    player.setScreenOnWhilePlaying(true);
                    player.setOnErrorListener(ShortVideoManager.this);
                    player.setOnInfoListener(ShortVideoManager.this);
                    player.setOnVideoSizeChangedListener(ShortVideoManager.this);
                    player.setDataSource(videoUrl);
                    // Renders into the shared static texture, so onSurfaceTextureAvailable must
                    // have stored it first.
                    player.setSurface(new Surface(surfaceTexture));
                    // Returns at once; onPrepared later arrives and is forwarded to the main
                    // thread, which starts playback.
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == MSG_RELEASE) {
                // The field keeps pointing at the released player until the next MSG_PREPARE
                // replaces it.
                if (player != null) {
                    player.release();
                }
            }
        }
    }

    /**
     * Read inside the main-thread runnables at delivery time; null only silences callbacks.
     */
    public void setMediaPlayerListener(MediaPlayerListener listener) {
        this.listener = listener;
    }
}
