/*
 * Base for loaders that produce a list of image folders and pass it to the one listener that is
 * registered, if any.
 */
package com.raltetix.core.widget.media.imagepicker.data;

import java.util.List;

public abstract class DataLoader {
    private OnLoadedListener listener;

    public abstract void load();

    /**
     * The result is dropped when no listener is set.
     */
    void notifyLoaded(List<ImageFolder> imageFolders) {
        if (listener != null) {
            listener.onLoaded(imageFolders);
        }
    }

    public void setLoadedListener(OnLoadedListener listener) {
        this.listener = listener;
    }

    public interface OnLoadedListener {
        void onLoaded(List<ImageFolder> imageFolders);
    }

}
