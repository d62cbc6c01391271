// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the settings of one picker screen, then forResult starts it.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, Intent intent) {
        this.selector = selector;
        this.intent = intent;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureSelectorActivity.THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.MAX, maxSelectNum);
        return this;
    }

    /** PictureConfig.SINGLE (a tap picks and returns) or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureSelectorActivity.MODE, selectionMode);
        return this;
    }

    /** Offers taking a photo as the first tile. */
    public PictureSelectionModel isCamera(boolean camera) {
        intent.putExtra(PictureSelectorActivity.CAMERA, camera);
        return this;
    }

    /** Tiles shrink a little when tapped. */
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        intent.putExtra(PictureSelectorActivity.ZOOM_ANIM, zoomAnim);
        return this;
    }

    /** Suffix of a photo taken in the picker, e.g. PictureMimeType.JPEG. */
    public PictureSelectionModel imageFormat(String suffix) {
        intent.putExtra(PictureSelectorActivity.SUFFIX, suffix);
        return this;
    }

    /** Picked images get a smaller JPEG copy (LocalMedia.getCompressPath()). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.COMPRESS, compress);
        return this;
    }

    /** Media shown as already picked; they count towards maxSelectNum and are returned unless unticked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        intent.putExtra(PictureSelectorActivity.SELECTED, new ArrayList<>(selected));
        return this;
    }

    /** The picker compresses on a worker thread before it returns, either way. */
    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    /** Size the tiles' thumbnails are decoded at. */
    public PictureSelectionModel glideOverride(int width, int height) {
        intent.putExtra(PictureSelectorActivity.THUMB_WIDTH, width).putExtra(PictureSelectorActivity.THUMB_HEIGHT, height);
        return this;
    }

    public void forResult(int requestCode) {
        selector.start(intent, requestCode);
    }

    /** The callers' flag has no visible meaning in their code; the picker behaves as forResult(requestCode). */
    public void forResult(int requestCode, boolean flag) {
        forResult(requestCode);
    }
}
