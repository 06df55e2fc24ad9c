package com.raltetix.core.widget.media.model;

import java.io.Serializable;

/**
 * An image or a video of the device's media store, as the picker lists and hands it on. Items
 * order newest first.
 */
public class ImageItem implements Serializable, Comparable<ImageItem> {
    private String name;
    private String path;
    private long size;
    private int width;
    private int height;
    private String mimeType;
    private long addTime;
    private long id;
    private long duration;

    public String getName() {
        return name;
    }

    /** The name shown for the item: its file name. */
    public String getDisplayName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The media type: "video" or "image", from the MIME type. */
    public String getType() {
        return isVideo() ? "video" : "image";
    }

    public long getAddTime() {
        return addTime;
    }

    public long getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public int compareTo(ImageItem other) {
        return Long.compare(other.addTime, addTime);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    public static class ImageItemBuilder {
        private final ImageItem item = new ImageItem();

        public static ImageItemBuilder builder() {
            return new ImageItemBuilder();
        }

        public ImageItemBuilder name(String name) {
            item.name = name;
            return this;
        }

        public ImageItemBuilder path(String path) {
            item.path = path;
            return this;
        }

        public ImageItemBuilder size(long size) {
            item.size = size;
            return this;
        }

        public ImageItemBuilder width(int width) {
            item.width = width;
            return this;
        }

        public ImageItemBuilder height(int height) {
            item.height = height;
            return this;
        }

        public ImageItemBuilder mimeType(String mimeType) {
            item.mimeType = mimeType;
            return this;
        }

        public ImageItemBuilder addTime(long addTime) {
            item.addTime = addTime;
            return this;
        }

        public ImageItemBuilder id(long id) {
            item.id = id;
            return this;
        }

        public ImageItemBuilder duration(long duration) {
            item.duration = duration;
            return this;
        }

        public ImageItem build() {
            return item;
        }
    }
}
