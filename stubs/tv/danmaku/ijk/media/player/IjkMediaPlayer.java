// Stand-in for ijkplayer's IjkMediaPlayer: keeps its source, options, play state and position; decodes nothing.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A media player without a decoder. prepareAsync reports prepared (duration and video size 0)
 * when a source is set, and an error when none is; start, pause and seekTo move the state and
 * the position; nothing ever completes by itself. Callbacks come on the looper of the thread that
 * created the player (the main looper when that thread has none), as the app expects.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** What an error callback reports when there is no source to prepare. */
    private static final int MEDIA_ERROR_NO_SOURCE = -1;

    private final Handler handler;
    private final Map<String, Object> options = new HashMap<>();

    private String dataSource;
    private Surface surface;
    private boolean looping;
    private boolean screenOnWhilePlaying;
    private boolean prepared;
    private boolean playing;
    private long position;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Options only go into a map that nothing reads, whereas the library hands them to its native
     * player, where they change how it opens and decodes media.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        dataSource = path;
        prepared = false;
        playing = false;
        position = 0;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        final String source = dataSource;
        handler.post(() -> {
            if (source == null || source.isEmpty()) {
                if (onErrorListener != null) {
                    onErrorListener.onError(this, MEDIA_ERROR_NO_SOURCE, 0);
                }
                return;
            }
            if (!source.equals(dataSource)) {
                return;
            }
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() throws IllegalStateException {
        if (prepared) {
            playing = true;
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        playing = false;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        position = Math.max(msec, 0);
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    /** Ends the player: no more callbacks, state back to idle. */
    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        surface = null;
        prepared = false;
        playing = false;
        position = 0;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /**
     * The position moves only through seekTo and stays put while playing, unlike the library,
     * whose position advances with playback.
     */
    @Override
    public long getCurrentPosition() {
        return position;
    }

    /**
     * Always 0, whereas the library reports the prepared media's length in milliseconds.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    /**
     * The surface is only kept, while the library draws the video frames onto it.
     */
    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * This listener, like the video size and info listeners, is stored but never called, whereas
     * the library calls them as buffering and playback go on.
     */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
