// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked image or video. getMimeType() is
// PictureMimeType.ofImage() or ofVideo(); getCompressPath() is set when the picker compressed the image.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final int mimeType;
    private String compressPath;

    public LocalMedia(String path, int mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public int getMimeType() {
        return mimeType;
    }

    /** The picker crops nothing, so this stays null. */
    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
