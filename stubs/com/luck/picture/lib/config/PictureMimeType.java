// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the kinds of media to pick (LocalMedia.getMimeType()) and
// the file suffix of a photo taken in the picker.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String JPEG = ".JPEG";

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    private PictureMimeType() {
    }
}
