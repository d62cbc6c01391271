/*
 * Loads banner images with Glide, and skips the load when the context's activity is finishing or
 * destroyed.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide.with rejects a destroyed activity, so in that case the view is left unchanged.
        if (CheckUtil.isActivityRunning(context)) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
