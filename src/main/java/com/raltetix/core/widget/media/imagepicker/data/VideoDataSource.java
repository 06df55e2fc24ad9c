/*
 * Reads entries from the external MediaStore video table and turns each usable row into an
 * ImageItem, grouping items by parent directory. The overrides give the base class the content
 * URI, the column projection, a null selection and arguments, and a max count of 20. parseCursor
 * then fills the caller's flat item list and folder list from the cursor. Rows are filtered only
 * during parsing, by MIME type and path.
 */
package com.raltetix.core.widget.media.imagepicker.data;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.raltetix.core.widget.media.model.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class VideoDataSource extends CursorDataSource {

    /**
     * The order of these columns does not matter to parsing, since parseCursor looks up each
     * column by name.
     */
    private final String[] PROJECTION = {
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION
    };

    private static final String SELECTION = null;
    private static final String[] SELECTION_ARGS = null;

    private static final int MAX_RESULT_COUNT = 20;

    public VideoDataSource(FragmentActivity activity, String path) {
        super(activity, path);
    }

    @Override
    protected int getMaxCount() {
        return MAX_RESULT_COUNT;
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    @NonNull
    @Override
    protected String getSelection() {
        return SELECTION;
    }

    @Override
    protected String[] getSelectionArgs() {
        return SELECTION_ARGS;
    }

    @Override
    protected void parseCursor(Cursor cursor, ArrayList<ImageItem> allImages, ArrayList<ImageFolder> imageFolders) {
        // An empty cursor leaves both lists untouched.
        if (cursor.moveToFirst()) {
            // Indexes are resolved once, before the loop, and getColumnIndexOrThrow throws if a
            // column is absent.
            int nameIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int pathIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int sizeIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            int widthIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
            int heightIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
            int dateIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
            int mimeTypeIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
            int idIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int durationIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

            // 循环
            do {
                String mimeType = cursor.getString(mimeTypeIdx);
                // 不支持 tiff 格式
                if (TextUtils.isEmpty(mimeType) || mimeType.contains("tiff")) {
                    continue;
                }
                String path = cursor.getString(pathIdx);
                // Without a path there is no file to measure and no directory to group by, so the
                // row is dropped.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                long size = cursor.getLong(sizeIdx);
                File file = new File(path);
                // 数据库中大小为 0 时读取文件大小
                if (size == 0) {
                    size = file.length();
                }
                String name = cursor.getString(nameIdx);
                int w = cursor.getInt(widthIdx);
                int h = cursor.getInt(heightIdx);
                // DATE_ADDED is in seconds and is multiplied by 1000 in the builder to give
                // milliseconds, so 5 becomes 5000.
                long date = cursor.getLong(dateIdx);
                long id = cursor.getLong(idIdx);
                long duration = cursor.getLong(durationIdx);
                ImageItem imageItem = ImageItem.ImageItemBuilder.builder()
                        .name(name)
                        .path(path)
                        .size(size)
                        .width(w)
                        .height(h)
                        .mimeType(mimeType)
                        .addTime(date * 1000)
                        .id(id)
                        .duration(duration)
                        .build();
                // The item joins the flat list before the parent check, so a file with no parent
                // directory still appears there but in no folder.
                allImages.add(imageItem);
                File parentFile = file.getParentFile();
                if (parentFile == null) {
                    continue;
                }
                // A probe carrying only name and path is looked up through ImageFolder equality.
                // It is kept only when no matching folder exists.
                ImageFolder imageFolder = new ImageFolder();
                imageFolder.name = parentFile.getName();
                imageFolder.path = parentFile.getAbsolutePath();
                if (!imageFolders.contains(imageFolder)) {
                    ArrayList<ImageItem> images = new ArrayList<>();
                    images.add(imageItem);
                    // The first row seen for a directory becomes its cover, so covers follow the
                    // cursor's row order.
                    imageFolder.cover = imageItem;
                    imageFolder.images = images;
                    imageFolders.add(imageFolder);
                } else {
                    // Appends to the folder already listed, so items keep cursor order within each
                    // folder.
                    ImageFolder folder = imageFolders.get(imageFolders.indexOf(imageFolder));
                    folder.images.add(imageItem);
                }
            } while (cursor.moveToNext());
        }
    }
}
