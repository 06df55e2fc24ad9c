/*
 * Plays one audio stream at a time through a single IjkMediaPlayer held by a lazily created
 * singleton. prepare, start, pause and release are queued as messages to one background
 * HandlerThread, so those player calls run in the order they were made. Player callbacks set the
 * shared int state and are re-posted to the thread that built the manager, where every registered
 * listener receives them. start() sets startWhenPrepared, and once onPrepared has run the
 * listeners that flag queues a start message. Position, duration, seek and isPlaying call the
 * player directly on the caller's thread, under the same instance lock that msgPrepare and
 * msgRelease take when they replace or release the player.
 */
package com.raltetix.common.widget;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.raltetix.core.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 音频播放器管理类
 */
public class AudioPlayerManager implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnErrorListener {
    /**
     * getInstance creates this on its first call, with no locking around the null check.
     */
    private static AudioPlayerManager instance;
    /**
     * Volatile because msgPrepare replaces it on the handler thread while the synchronized getters
     * read it from other threads.
     */
    private volatile IjkMediaPlayer mediaPlayer;
    /**
     * Set by start() and cleared by msgStart; the runnable posted from onPrepared reads it to
     * decide whether to queue a start.
     */
    private boolean startWhenPrepared = false;
    /**
     * The posted callbacks walk this list by index, and register and unregister skip duplicates
     * and absent entries.
     */
    private ArrayList<MediaPlayerListener> listeners;
    public static String tag = "AudioPlayerManager";
    HandlerThread handlerThread;
    MediaHandler handler;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * first calls getInstance, and every listener callback runs there.
     */
    Handler mainHandler;

    public class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.logInfoTagged(tag, "MediaHandler.what=" + msg.what);
            switch (msg.what) {
                // Replaces the player with a fresh, configured one and begins asynchronous
                // preparation; onPrepared reports the result later.
                case msgPrepare:
                    try {
                        // The lock keeps the synchronized getters from reaching the player while
                        // it is being swapped.
                        synchronized (AudioPlayerManager.this) {
                            //先清空
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                            mediaPlayer = new IjkMediaPlayer();
                        }

                        //关闭硬解码
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
                        //延时
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fps", 20);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.setOnPreparedListener(AudioPlayerManager.this);
                        mediaPlayer.setOnCompletionListener(AudioPlayerManager.this);
                        mediaPlayer.setOnSeekCompleteListener(AudioPlayerManager.this);
                        mediaPlayer.setOnErrorListener(AudioPlayerManager.this);
                        //播放路径
                        mediaPlayer.setDataSource(sourceUrl);
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case msgStart:
                    // A start is accepted only in the prepared, paused or completed state; in the
                    // idle state it is dropped but startWhenPrepared stays set, so onPrepared
                    // queues it again once preparation finishes.
                    if (mediaPlayer != null &&
                            (state == statePrepared || state == statePaused || state == stateCompleted)) {
                        // Clearing the flag once started stops a later onPrepared from starting
                        // playback a second time.
                        startWhenPrepared = false;
                        mediaPlayer.start();
                        state = statePlaying;
                    }
                    break;
                case msgPause:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    // Set even when nothing was playing, so a pause sent right after preparation
                    // still leaves a state that msgStart accepts.
                    state = statePaused;
                    break;
                case msgRelease:
                    synchronized (AudioPlayerManager.this) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                    }
                    // mediaPlayer still points at the released instance; getCurrentPosition,
                    // getDuration, seekTo and isPlaying call it directly from the caller's
                    // thread.
                    state = stateIdle;
                    break;
            }
        }
    }

    /**
     * Message codes for the handler thread; only their distinctness matters.
     */
    private final static int msgPrepare = 300;
    private final static int msgStart = 301;
    private final static int msgPause = 302;
    private final static int msgRelease = 303;
    /**
     * Player state codes, compared only with ==.
     */
    private final int stateError = -1;
    private final int stateIdle = 0;
    private final int statePrepared = 1;
    private final int statePlaying = 2;
    private final int statePaused = 3;
    private final int stateCompleted = 4;

    /**
     * Volatile because it is written on the handler thread and on player callback threads and read
     * from callers.
     */
    private volatile int state = stateIdle;
    public static String sourceUrl;
    public static Map<String, String> extraHeaders;

    private AudioPlayerManager() {
        mediaPlayer = new IjkMediaPlayer();
        listeners = new ArrayList<>();
        handlerThread = new HandlerThread(tag);
        handlerThread.start();
        // HandlerThread.getLooper waits until the thread's looper exists, so the thread is started
        // first.
        handler = new MediaHandler(handlerThread.getLooper());
        mainHandler = new Handler();
    }

    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    /**
     * 获取视频当前播放的时间
     */
    public synchronized long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * 获取播放总时长
     */
    public synchronized long getDuration() {
        return mediaPlayer.getDuration();
    }

    public boolean isPaused() {
        return state == statePaused;
    }

    /**
     * Also sets state to playing when the player reports it, but leaves state unchanged when it
     * does not.
     */
    public synchronized boolean isPlaying() {
        boolean isPlaying = mediaPlayer.isPlaying();
        if (isPlaying) {
            state = statePlaying;
            return true;
        }
        return false;
    }

    public void pause() {
        handler.sendEmptyMessage(msgPause);
    }

    public void prepare() {
        // Queuing release before prepare keeps them in that order on the handler thread.
        release();
        handler.sendEmptyMessage(msgPrepare);
    }

    public void release() {
        handler.sendEmptyMessage(msgRelease);
    }

    @Override
    public void onCompletion(final IMediaPlayer player) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onCompletion(player);
                }
            }
        });
        state = stateCompleted;
    }

    @Override
    public boolean onError(final IMediaPlayer player, final int what, final int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onError(player, what, extra);
                }
            }
        });
        state = stateError;
        // Returning true marks the error as handled, so the player does not also report a
        // completion.
        return true;
    }

    @Override
    public void onPrepared(final IMediaPlayer player) {
        // Set before posting, so a start message queued by the posted runnable finds the prepared
        // state.
        state = statePrepared;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPrepared(player);
                }
                // Checked on the main thread after listeners run, so a start() called by a
                // listener's onPrepared sets the flag and leads to a second start message, which
                // msgStart then accepts again.
                if (startWhenPrepared) {
                    handler.sendEmptyMessage(msgStart);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(final IMediaPlayer player) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onSeekComplete(player);
                }
            }
        });
    }

    /**
     * @param msec the offset in milliseconds from the start to seek to
     */
    public synchronized void seekTo(long msec) {
        mediaPlayer.seekTo(msec);
    }

    public void start() {
        startWhenPrepared = true;
        // After an error the same sourceUrl is prepared again, and because startWhenPrepared is
        // already set, playback begins once onPrepared fires.
        if (state == stateError) {
            prepare();
            return;
        }
        handler.sendEmptyMessage(msgStart);
    }

    public void registerMediaPlayerListener(MediaPlayerListener listener) {
        // Uses equals, so registering the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterMediaPlayerListener(MediaPlayerListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

}
