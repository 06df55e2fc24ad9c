package com.raltetix.core.widget.media.imagepicker.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.raltetix.core.widget.media.imagepicker.ImagePicker;
import com.raltetix.core.widget.media.imagepicker.PickerOptions;
import com.raltetix.core.widget.media.imagepicker.camera.MessageDialogFragment;
import com.raltetix.core.widget.media.model.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes one photo (or, when the options pick only videos, one video) with the device's camera app
 * and answers like the picker grid: RESULT_OK with the new item, kept in the app's cache. Without
 * a camera app it says so and closes.
 */
public class ImageTakeActivity extends FragmentActivity {

    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startCamera(takesVideo());
        }
    }

    protected boolean takesVideo() {
        return ImagePicker.getInstance().getOptions().getPickType() == PickerOptions.PickType.Video;
    }

    private void startCamera(boolean video) {
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        int maxDuration = ImagePicker.getInstance().getOptions().getMaxVideoDuration();
        if (video && maxDuration > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration);
        }
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            MessageDialogFragment.newInstance("没有可用的相机").show(getFragmentManager(), "camera");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        ImageItem item = resultCode == RESULT_OK && data != null ? saveResult(data) : null;
        if (item != null) {
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static long videoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held
            }
        }
    }

    /** The camera's photo (its bitmap) or video (its uri) as a file in the cache. */
    private ImageItem saveResult(Intent data) {
        long now = System.currentTimeMillis();
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        try {
            Uri uri = data.getData();
            Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (extra instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) extra;
                File file = new File(dir, "IMG_" + now + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return ImageItem.ImageItemBuilder.builder().name(file.getName()).path(file.getAbsolutePath())
                        .size(file.length()).width(bitmap.getWidth()).height(bitmap.getHeight())
                        .mimeType("image/jpeg").addTime(now).build();
            }
            if (uri != null) {
                boolean video = takesVideo();
                File file = new File(dir, (video ? "VID_" : "IMG_") + now + (video ? ".mp4" : ".jpg"));
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                return ImageItem.ImageItemBuilder.builder().name(file.getName()).path(file.getAbsolutePath())
                        .size(file.length()).mimeType(video ? "video/mp4" : "image/jpeg").addTime(now)
                        .duration(video ? videoDuration(file) : 0).build();
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
