/*
 * Builds the player's controls in code over QCVideoPlayer and keeps them in step with its state.
 * The constructor adds the views once. onStateChanged then works out each control's visibility and
 * icon from currentState, screen, detailMode and title from scratch, so calling it again is
 * harmless. setUp passes url, screen and title to the parent, refreshes the controls and may start
 * playback at once. detailMode and autoPlay are plain fields read only by those two methods, so
 * set them before setUp for them to apply to it.
 */
package com.raltetix.core.widget.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The player with its controls: the cover image (thumbImageView) over the video until it plays, a
 * start/pause button, the title and back button (fullscreen only, none in detail mode), a
 * fullscreen button and the buffer progress. With autoPlay a video starts by itself once set up,
 * where {@link VideoNetworkHelper#canAutoPlay} allows it.
 */
public class QCVideoView extends QCVideoPlayer {

    public final ImageView thumbImageView;
    public final ImageView startButton;
    public final TextView titleTextView;
    public final ImageView backButton;
    public final ImageView fullscreenButton;
    public final ProgressBar bottomProgressBar;

    /** Detail pages show their own title: the player's title and back button stay hidden. */
    public boolean detailMode;
    /**
     * Read only inside setUp, so changing it after setUp has no effect until the next setUp call.
     */
    public boolean autoPlay;

    public QCVideoView(Context context) {
        this(context, null);
    }

    public QCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // 40 dp in pixels, shared by every button and the title row height. At density 2.0 it is
        // 80 px, and the buffer bar below gets size / 10 = 8 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);

        // Children are drawn in the order they are added, so the cover sits beneath every control
        // added after it.
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(v -> togglePlay());

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        backButton.setOnClickListener(v -> backPress());

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        // Shifts the title right by one button width so it does not overlap the back button in the
        // top-start corner.
        titleParams.leftMargin = size;
        addView(titleTextView, titleParams);

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        // One button both enters and leaves fullscreen. In fullscreen it takes the same backPress
        // path as the back button.
        fullscreenButton.setOnClickListener(v -> {
            if (screen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        });

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, size / 10, Gravity.BOTTOM));
        // Applies the initial visibility rules once all fields exist.
        onStateChanged();
    }

    @Override
    public void setUp(String url, int screen, String title) {
        super.setUp(url, screen, title);
        titleTextView.setText(title);
        onStateChanged();
        // Auto-start needs the flag, a non-empty url and Wi-Fi. Otherwise the player waits for a
        // tap on startButton.
        if (autoPlay && url != null && !url.isEmpty() && VideoNetworkHelper.canAutoPlay(getContext())) {
            startVideo();
        }
    }

    @Override
    protected void onStateChanged() {
        // the constructor of the parent calls no hook, but the fields are set only after it
        if (thumbImageView == null) {
            return;
        }
        boolean playing = currentState == CURRENT_STATE_PLAYING;
        // The cover shows in every state but playing and paused. Preparing keeps it up and hides
        // the start button, and error keeps it and swaps in the alert icon.
        boolean showCover = currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE;
        thumbImageView.setVisibility(showCover ? VISIBLE : GONE);
        startButton.setVisibility(currentState == CURRENT_STATE_PREPARING ? GONE : VISIBLE);
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause
                : currentState == CURRENT_STATE_ERROR ? android.R.drawable.ic_dialog_alert
                : android.R.drawable.ic_media_play);
        boolean fullscreen = screen == SCREEN_WINDOW_FULLSCREEN;
        titleTextView.setVisibility(!detailMode && (fullscreen || screen == SCREEN_LAYOUT_LIST)
                && title != null && !title.isEmpty() ? VISIBLE : GONE);
        backButton.setVisibility(fullscreen && !detailMode ? VISIBLE : GONE);
        bottomProgressBar.setVisibility(playing || currentState == CURRENT_STATE_PAUSE ? VISIBLE : GONE);
        // Buffering goes on the secondary track of a 0..100 bar, so a bufferProgress of 45 fills
        // 45%. The bar is visible only while playing or paused.
        bottomProgressBar.setSecondaryProgress(bufferProgress);
    }
}
