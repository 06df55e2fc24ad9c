package com.raltetix.core.widget.media.imagepicker.data;

import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.raltetix.core.widget.media.model.ImageItem;

import java.util.ArrayList;

/**
 * Loads media of the media store on a worker thread, folder by folder, and reports the folders on
 * the main thread. The first folder holds every item; a path limits the query to that folder.
 */
public abstract class CursorDataSource extends DataLoader {
    private final FragmentActivity activity;
    private final String path;

    CursorDataSource(FragmentActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    protected abstract int getMaxCount();

    protected abstract Uri getContentUri();

    protected abstract String[] getProjection();

    protected abstract String getSelection();

    protected abstract String[] getSelectionArgs();

    protected abstract void parseCursor(Cursor cursor, ArrayList<ImageItem> allImages, ArrayList<ImageFolder> imageFolders);

    @Override
    public void load() {
        new Thread(() -> {
            ArrayList<ImageItem> allImages = new ArrayList<>();
            ArrayList<ImageFolder> imageFolders = new ArrayList<>();
            String selection = getSelection();
            String[] args = getSelectionArgs();
            if (path != null && !path.isEmpty()) {
                selection = (selection == null ? "" : selection + " AND ") + "_data like ?";
                String like = path + "%";
                if (args == null) {
                    args = new String[]{like};
                } else {
                    String[] more = new String[args.length + 1];
                    System.arraycopy(args, 0, more, 0, args.length);
                    more[args.length] = like;
                    args = more;
                }
            }
            try (Cursor cursor = activity.getContentResolver().query(getContentUri(), getProjection(),
                    selection, args, "date_added DESC")) {
                if (cursor != null) {
                    parseCursor(cursor, allImages, imageFolders);
                }
            } catch (RuntimeException e) {
                // an unreadable media store reports no media
            }
            while (getMaxCount() > 0 && allImages.size() > getMaxCount()) {
                allImages.remove(allImages.size() - 1);
            }
            if (!allImages.isEmpty()) {
                ImageFolder all = new ImageFolder();
                all.name = "全部";
                all.path = "/";
                all.cover = allImages.get(0);
                all.images = allImages;
                imageFolders.add(0, all);
            }
            activity.runOnUiThread(() -> notifyLoaded(imageFolders));
        }).start();
    }
}
