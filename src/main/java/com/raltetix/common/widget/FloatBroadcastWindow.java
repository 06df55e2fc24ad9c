/*
 * Shows a small floating window with a text line and play and close buttons, and reads text aloud
 * through AudioPlayerManager. withText fetches a speech token once, cuts the text into
 * 260-character pieces, builds one text-to-audio URL per piece into urls and plays them starting
 * at position 0. addUrl plays one given URL instead. After show() registers this object with the
 * player, onPrepared starts playback and onCompletion moves on to the next piece. A context has to
 * be attached first through getInstanceFromActivity or getInstanceFromContext, since the layout,
 * the window manager and the audio focus calls use it.
 */
package com.raltetix.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiService;
import com.raltetix.common.R;
import com.raltetix.core.commonutils.LogUtils;
import com.raltetix.core.commonutils.ScreenUtils;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.BaiDuYuYinBean;
import com.raltetix.request.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 后台播报window view
 */

public class FloatBroadcastWindow implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, MediaPlayerListener {
    private String tag = "ReportFloatWindow";
    private View floatView;
    private TextView contentText;
    private ImageView playButton;
    private ImageView closeButton;
    private Context context;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * One shared instance; the static windowAttached flag records whether its floatView is
     * currently added to the window manager.
     */
    private static FloatBroadcastWindow instance;
    private PlayStateListener stateListener;
    /**
     * show() sets this to true and dismiss() sets it to false; hide() alone leaves it unchanged.
     */
    public static boolean visible = false;
    /**
     * The token response, cached after the first successful fetch and reused for every later text.
     */
    private BaiDuYuYinBean bean;
    private static boolean windowAttached;

    /**
     * The text most recently queued; showText compares against it so that asking for the same text
     * again does not restart playback.
     */
    private String currentText;
    /**
     * Audio URLs of the current text's pieces, with position indexing the one that is loaded now.
     */
    private ArrayList<String> urls = new ArrayList<String>();
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUtils.logInfoTagged(tag, "onAudioFocusChange.focusChange=" + focusChange);
            // Both permanent and transient loss of focus close the broadcast; every other focus
            // change is ignored.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 失去焦点时关闭播报
                    dismiss();
                    break;
            }
        }
    };

    FloatBroadcastWindow() {
    }

    /**
     * 通知播放状态变化
     */
    private void notifyStateChanged(boolean isPlaying) {
        if (stateListener != null) {
            stateListener.onPlayStateChanged(isPlaying);
        }
    }

    private void resetUrls() {
        position = 0;
        urls.clear();
    }

    public static void hide() {
        FloatBroadcastWindow inst = ensureInstance();
        // The flag keeps removeView from being called on a view that is not attached, which
        // WindowManager rejects with an exception.
        if (windowAttached) {
            if (inst.windowManager != null && inst.floatView != null) {
                inst.windowManager.removeView(inst.floatView);
            }
            windowAttached = false;
        }
        AudioPlayerManager.getInstance().unRegisterMediaPlayerListener(null);
    }

    private void getToken(final String text) {
        ApiService service = ApiManager.Companion.getInstance().create(ApiService.class);
        // The request runs on the io scheduler and its result arrives on the main thread; on
        // success the token is cached and showText runs again, now passing the bean check.
        service.getBaiduTtsToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaiDuYuYinBean>() {
            @Override
            protected void onSuccess(BaiDuYuYinBean bean) throws Exception {
                FloatBroadcastWindow.this.bean = bean;
                showText(text);
            }
        });
    }

    private static FloatBroadcastWindow ensureInstance() {
        if (instance == null) {
            instance = new FloatBroadcastWindow();
        }
        return instance;
    }

    private void attachContext(Context context) {
        // Layout params and window manager are rebuilt when the context changes or after dismiss;
        // the view is inflated once and reused across contexts.
        if (this.context != context || windowManager == null) {
            this.context = context;
            initLayoutParams();
            initViews();
        }
    }

    private void initViews() {
        // Inflated only once, so a new context gets the existing view and its click listeners.
        if (floatView == null) {
            floatView = View.inflate(context, R.layout.view_backstage_broadcast, null);
            closeButton = (ImageView) floatView.findViewById(R.id.iv_close);
            playButton = (ImageView) floatView.findViewById(R.id.iv_play);
            contentText = (TextView) floatView.findViewById(R.id.tv_content);
            contentText.setSelected(true);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay();
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void initLayoutParams() {
        LogUtils.logInfoTagged(tag, "initFloatWindow.mActivity=" + context);
        layoutParams = new WindowManager.LayoutParams();
        // An Activity's window manager takes an application window; any other context needs the
        // overlay type, which Android only allows with the overlay permission.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;//设置type参数
        } else {
            windowManager = (WindowManager) context.
                    getSystemService(Context.WINDOW_SERVICE);
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;//设置type参数
        }
        layoutParams.format = PixelFormat.RGBA_8888;//设置图片格式；效果为背景透明
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;//调整悬浮窗口显示的停靠位置为左侧置顶
        //设置flag参数
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.x = 0;// 以屏幕左上角为原点，设置x、y坐标 初始值
        // Puts the window near the bottom of the screen: with a 1920 px screen and R.dimen.dp_80
        // at 240 px, y is 1680.
        layoutParams.y = ScreenUtils.getScreenHeight(context)
                - context.getResources().getDimensionPixelSize(R.dimen.dp_80);
        layoutParams.alpha = 1f; //设置整个窗口的透明度 1.0 不透明 0.0 全透明。
        layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.dp_232);
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.dp_44);
    }

    /**
     * Without a token the text is parked until getToken returns; with one, new text rebuilds the
     * queue and starts the first piece, while repeated text only refreshes the view.
     */
    private void showText(String text) {
        if (bean == null) {
            getToken(text);
            return;
        }
        if (!text.equals(currentText)) {
            currentText = text;
            resetUrls();
            List<String> split = splitText(text);
            enqueueSegments(split);
            // Only the first piece starts here; each later piece is started from onCompletion.
            startPlayback(urls.get(position));
        }
        refreshView();
    }

    private void onResume() {

    }

    private int position = 0;
    /**
     * Speech parameters that are inserted as-is into every generated URL's query string.
     */
    private String speed = "5", pitch = "5", volume = "5", voice = "0";

    /**
     * Appends to urls without clearing it, so callers call resetUrls first; the token and each
     * piece are URL-encoded so that characters like & or spaces cannot break the query.
     */
    private void enqueueSegments(List<String> list) {
        LogUtils.logInfoTagged(tag, "method.position=" + position + ", list=" + list);
        String url;
        for (int i = 0; i < list.size(); i++) {
            url = "https://tsn.baidu.com/text2audio?lan=zh&ctp=1&cuid=YOUR_CUID&tok=" + Uri.encode(bean.getToken()) + "&tex="
                    + Uri.encode(list.get(i)) + "&vol=" + volume + "&per=" + voice + "&spd=" + speed + "&pit=" + pitch;
            urls.add(url);
        }
    }

    /**
     * Every icon change also reaches the state listener, so the listener tracks the same playing
     * flag as the button.
     */
    private void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.ic_backstage_broadcast_playing);
        } else {
            playButton.setImageResource(R.drawable.ic_backstage_broadcast_pause);
        }
        notifyStateChanged(isPlaying);
    }

    private void refreshView() {
        if (floatView != null) {
            contentText.setText(currentText);
        }
        // Asks the player directly, so right after a queued prepare or start it can still report
        // false until onPrepared switches the icon.
        boolean isPlaying = AudioPlayerManager.getInstance().isPlaying();
        LogUtils.logInfoTagged(tag, "refreshView.isPlaying=" + isPlaying);
        updatePlayIcon(isPlaying);
    }


    /**
     * Needs a non-null context; it releases the player, gives up audio focus and removes the view,
     * and the cleared windowManager makes show() rebuild it.
     */
    private void dismiss() {
        AudioPlayerManager.getInstance().release();
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(focusListener);
        hide();
        visible = false;
        // Clearing windowManager makes the next show() or attachContext rebuild it.
        windowManager = null;
    }

    private void startPlayback(String url) {
        // The player is prepared again only when the URL differs from the one already set, so a
        // repeated URL keeps the current playback.
        if (!url.equals(AudioPlayerManager.sourceUrl)) {
            AudioPlayerManager.sourceUrl = url;
            AudioPlayerManager.getInstance().prepare();
        }
        // Transient focus is requested on every call, including when the URL is unchanged.
        AudioManager am = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Returns null for empty input; a 600-character text gives pieces [0,260), [260,520) and
     * [520,600), so three entries.
     */
    private List<String> splitText(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int step = 260;
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < text.length(); i += step) {
            // 每次截取260个字
            int end = i + step;
            if (end > text.length()) {
                end = text.length();
            }
            list.add(text.substring(i, end));
        }
        return list;
    }

    /**
     * Creates the shared instance if needed and attaches the activity, rebuilding the layout
     * params when the context differs.
     */
    public static FloatBroadcastWindow getInstanceFromActivity(Activity activity) {
        FloatBroadcastWindow inst = ensureInstance();
        inst.attachContext(activity);
        return inst;
    }

    public static FloatBroadcastWindow getInstanceFromContext(Context context) {
        FloatBroadcastWindow inst = ensureInstance();
        inst.attachContext(context);
        return inst;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // With three URLs at position 0, playback advances to position 1; at position 2 the check
        // 3 < 3 fails and playback stops.
        LogUtils.logInfoTagged(tag, "onCompletion.urls=" + urls.size() + ", position=" + position);
        updatePlayIcon(false);
        if (position + 1 < urls.size()) {
            startPlayback(urls.get(++position));
            // The player has just completed, so this resolves to start(), which sets
            // startWhenPrepared and lets the queued prepare go on into playback.
            togglePlay();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        updatePlayIcon(false);
        // AudioPlayerManager ignores this return value; it makes its own onError return true.
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The manager's state is already prepared when it calls this, so the start message is
        // accepted.
        AudioPlayerManager.getInstance().start();
        updatePlayIcon(true);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {

    }

    /**
     * The icon changes at once, before the queued pause or start has run on the player thread.
     */
    public void togglePlay() {
        boolean isPlaying = AudioPlayerManager.getInstance().isPlaying();
        LogUtils.logInfoTagged(tag, "play.isPlaying=" + isPlaying);
        if (isPlaying) {
            AudioPlayerManager.getInstance().pause();
            updatePlayIcon(false);
        } else {
            AudioPlayerManager.getInstance().start();
            updatePlayIcon(true);
        }
    }

    public FloatBroadcastWindow withText(String text) {
        showText(text);
        return this;
    }

    /**
     * Replaces any queued pieces with this single URL, so onCompletion has no next item; an URL
     * already in the list only refreshes the view.
     */
    public FloatBroadcastWindow addUrl(String content, String url) {
        if (!urls.contains(url)) {
            resetUrls();
            currentText = content;
            urls.add(url);
            startPlayback(urls.get(position));
        }
        this.refreshView();
        return this;
    }

    public FloatBroadcastWindow setStateListener(PlayStateListener stateListener) {
        this.stateListener = stateListener;
        return this;
    }

    public void show() {
        visible = true;
        refreshView();
        // After dismiss the window manager is rebuilt for the same context.
        if (windowManager == null) {
            attachContext(context);
        }
        // The flag prevents a second addView for the same view, which WindowManager would reject.
        if (!windowAttached && windowManager != null) {
            windowManager.addView(floatView, layoutParams);
            windowAttached = true;
        }
        // Registering on every show is harmless because the manager ignores duplicates.
        AudioPlayerManager.getInstance().registerMediaPlayerListener(this);
    }
}
