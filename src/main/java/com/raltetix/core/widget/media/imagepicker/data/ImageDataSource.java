package com.raltetix.core.widget.media.imagepicker.data;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.raltetix.core.widget.media.model.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The images of the media store, by folder.
 */
public class ImageDataSource extends CursorDataSource {

    private final String[] PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID
    };

    public ImageDataSource(FragmentActivity activity, String path) {
        super(activity, path);
    }

    @Override
    protected int getMaxCount() {
        return 0;
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    @Override
    protected String getSelection() {
        return null;
    }

    @Override
    protected String[] getSelectionArgs() {
        return null;
    }

    @Override
    protected void parseCursor(Cursor cursor, ArrayList<ImageItem> allImages, ArrayList<ImageFolder> imageFolders) {
        if (!cursor.moveToFirst()) {
            return;
        }
        do {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) {
                continue;
            }
            ImageItem imageItem = ImageItem.ImageItemBuilder.builder()
                    .name(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)))
                    .path(path)
                    .size(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)))
                    .width(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)))
                    .height(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)))
                    .mimeType(mimeType)
                    .addTime(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000)
                    .id(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)))
                    .build();
            allImages.add(imageItem);
            File parentFile = new File(path).getParentFile();
            if (parentFile == null) {
                continue;
            }
            ImageFolder imageFolder = new ImageFolder();
            imageFolder.name = parentFile.getName();
            imageFolder.path = parentFile.getAbsolutePath();
            int index = imageFolders.indexOf(imageFolder);
            if (index < 0) {
                imageFolder.cover = imageItem;
                imageFolder.images.add(imageItem);
                imageFolders.add(imageFolder);
            } else {
                imageFolders.get(index).images.add(imageItem);
            }
        } while (cursor.moveToNext());
    }
}
