package com.raltetix.core.widget.media.imagepicker.data;

import com.raltetix.core.widget.media.model.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of the media store with its items; folders are the same when their paths are.
 */
public class ImageFolder implements Serializable {
    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images = new ArrayList<>();

    /** @return an empty folder with the same name and path */
    public ImageFolder copyPath() {
        ImageFolder folder = new ImageFolder();
        folder.name = name;
        folder.path = path;
        return folder;
    }

    /** Adds the other folder's items; its cover becomes this one's if this has none. */
    public void merge(ImageFolder other) {
        if (cover == null) {
            cover = other.cover;
        }
        if (other.images != null) {
            images.addAll(other.images);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageFolder && path != null && path.equalsIgnoreCase(((ImageFolder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
