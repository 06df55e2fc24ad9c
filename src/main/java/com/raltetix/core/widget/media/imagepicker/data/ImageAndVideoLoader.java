/*
 * Loads image and video folders from two separate cursor sources and reports one combined folder
 * list through the inherited listener. Each source reports to its own listener in the merger. That
 * listener stores its side's result and tries a merge, which goes ahead only once both sides have
 * arrived. load() clears both stored results first, so each load waits for fresh results from both
 * sources.
 */
package com.raltetix.core.widget.media.imagepicker.data;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageAndVideoLoader extends DataLoader {

    private CursorDataSource imageSource;
    private CursorDataSource videoSource;
    private final FolderMerger folderMerger;

    public ImageAndVideoLoader(FragmentActivity activity, String path) {
        imageSource = new ImageDataSource(activity, path);
        videoSource = new VideoDataSource(activity, path);
        folderMerger = new FolderMerger();
        imageSource.setLoadedListener(folderMerger.imageListener);
        videoSource.setLoadedListener(folderMerger.videoListener);
    }

    @Override
    public void load() {
        // Must run before the sources load, or a result left from the previous load would let
        // merge run with only one fresh side.
        folderMerger.clear();
        imageSource.load();
        videoSource.load();
    }


    /**
     * 合并imageFolder
     */
    private class FolderMerger {
        private List<ImageFolder> imageFolders, videoFolders;

        private DataLoader.OnLoadedListener imageListener = new DataLoader.OnLoadedListener() {
            @Override
            public void onLoaded(List<ImageFolder> imageFolders) {
                // A null result is stored as an empty list so merge can tell a side that arrived
                // empty from one that has not reported.
                FolderMerger.this.imageFolders = imageFolders == null ? Collections.emptyList() : imageFolders;
                merge();
            }
        };

        private DataLoader.OnLoadedListener videoListener = new DataLoader.OnLoadedListener() {
            @Override
            public void onLoaded(List<ImageFolder> videoFolders) {
                FolderMerger.this.videoFolders = videoFolders == null ? Collections.emptyList() : videoFolders;
                merge();
            }
        };

        /**
         * 合并
         */
        private void merge() {
            // Null marks a side that has not reported since the last clear, so the first callback
            // returns here and the second one merges.
            if (imageFolders == null || videoFolders == null) {
                return;
            }
            ArrayList<ImageFolder> imageFolderList = new ArrayList<>();
            // 使用了LinkedHashMap，希望顺序不发生变化
            Map<ImageFolder, ImageFolder> folderMap = new LinkedHashMap<>();
            // Folders are matched by ImageFolder equality, and the first match seeds a copyPath
            // copy that every matching folder is merged into. Example: images in A and B, videos
            // in B and C give A, B, C, with B holding both kinds.
            for (ImageFolder folder : imageFolders) {
                ImageFolder existFolder = folderMap.get(folder);
                if (existFolder == null) {
                    existFolder = folder.copyPath();
                    folderMap.put(folder, existFolder);
                }
                existFolder.merge(folder);
            }
            for (ImageFolder folder : videoFolders) {
                ImageFolder existFolder = folderMap.get(folder);
                if (existFolder == null) {
                    existFolder = folder.copyPath();
                    folderMap.put(folder, existFolder);
                }
                existFolder.merge(folder);
            }
            imageFolderList.addAll(folderMap.values());
            // 最后实现一个排序
            for (ImageFolder folder : imageFolderList) {
                Collections.sort(folder.images);
            }
            notifyLoaded(imageFolderList);
        }

        private void clear() {
            imageFolders = null;
            videoFolders = null;
        }
    }

}
