package com.raltetix.core.widget.media.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.raltetix.core.widget.media.imagepicker.ui.ImageGridActivity;
import com.raltetix.core.widget.media.imagepicker.ui.ImagePreviewActivity;
import com.raltetix.core.widget.media.imagepicker.ui.VideoPlayActivity;
import com.raltetix.core.widget.media.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picker screens. The picker screens read the options set last here; they answer the
 * caller with RESULT_OK and the picked items, an ArrayList of {@link ImageItem} under
 * {@link #EXTRA_RESULT_ITEMS}.
 */
public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_INDEX = "extra_selected_index";
    public static final String EXTRA_VIDEO_PATH = "extra_video_path";

    private static ImagePicker instance;

    private PickerOptions options = PickerOptionsFactory.create();

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setOptions(PickerOptions options) {
        this.options = options == null ? PickerOptionsFactory.create() : options;
        return this;
    }

    public PickerOptions getOptions() {
        return options;
    }

    /** The image grid for one image at most, with a camera cell. */
    public static void openImagePicker(Activity activity, int requestCode) {
        openImagePicker(activity, requestCode, PickerOptionsFactory.create().setMultiMode(false).setSelectMax(1));
    }

    public static void openImagePicker(Activity activity, int requestCode, PickerOptions options) {
        getInstance().setOptions(options);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    /** As {@link #openImagePicker(Activity, int)}, started from a fragment: the answer goes to the fragment's onActivityResult. */
    public static void openImagePicker(Fragment fragment, int requestCode) {
        openImagePicker(fragment, requestCode, PickerOptionsFactory.create().setMultiMode(false).setSelectMax(1));
    }

    public static void openImagePicker(Fragment fragment, int requestCode, PickerOptions options) {
        getInstance().setOptions(options);
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ImageGridActivity.class), requestCode);
    }

    /** Shows the images from index on; the screen may drop some and answers with the rest. */
    public static void previewImage(Activity activity, List<ImageItem> images, int index, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_RESULT_ITEMS, new ArrayList<>(images));
        intent.putExtra(EXTRA_SELECTED_INDEX, index);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void previewVideo(Activity activity, ImageItem video) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, video.getPath());
        activity.startActivity(intent);
    }
}
