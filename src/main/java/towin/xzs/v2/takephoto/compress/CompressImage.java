/*
 * Contract for an image compression job that reports its outcome through CompressListener with the
 * image list, plus a message on failure.
 */
package towin.xzs.v2.takephoto.compress;

import java.util.ArrayList;

import towin.xzs.v2.takephoto.model.TImage;

/**
 * 图片压缩接口
 */
public interface CompressImage {

    void compress();

    interface CompressListener {
        void onCompressSuccess(ArrayList<TImage> images);

        void onCompressFailed(ArrayList<TImage> images, String msg);
    }
}
