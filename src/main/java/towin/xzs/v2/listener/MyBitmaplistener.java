/*
 * Implementers get the finished Bitmap through the single onBitMap call.
 */
package towin.xzs.v2.listener;

import android.graphics.Bitmap;

/** 图片加载完成回调 */
public interface MyBitmaplistener {
    void onBitMap(Bitmap bitmap);
}
