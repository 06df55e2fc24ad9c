package com.raltetix.core.widget.media.imagepicker.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.raltetix.core.widget.media.imagepicker.ImagePicker;
import com.raltetix.core.widget.videoplayer.QCVideoPlayer;
import com.raltetix.core.widget.videoplayer.QCVideoView;

/** Plays one picked video in the app's player. */
public class VideoPlayActivity extends FragmentActivity {

    QCVideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new QCVideoView(this);
        videoView.setBackgroundColor(Color.BLACK);
        videoView.detailMode = true;
        setContentView(videoView);
        videoView.setUp(getIntent().getStringExtra(ImagePicker.EXTRA_VIDEO_PATH), QCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        videoView.startVideo();
    }

    @Override
    protected void onDestroy() {
        QCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
