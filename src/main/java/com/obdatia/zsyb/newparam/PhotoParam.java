/*
 * Pairs a photo type code with a path string; neither is checked, and the path is not turned into
 * a File here.
 */
package com.obdatia.zsyb.newparam;

public class PhotoParam {
    private int photoType;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }
}
