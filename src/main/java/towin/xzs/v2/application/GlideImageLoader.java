/*
 * Image loader handed to the customer-service SDK, backed by Glide. Only the application context
 * is stored, so loads are not tied to an activity's lifecycle. loadImageSync never returns a
 * bitmap, so every image comes through loadImage. loadImage loads a bitmap into a custom target
 * and reports success or failure to the listener.
 */
package towin.xzs.v2.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 客服 SDK 的图片加载（Glide）
 */
public class GlideImageLoader implements UnicornImageLoader {

    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    //同步取缓存中的图片，没有则返回 null，由 SDK 再调用 loadImage
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // CustomTarget accepts only positive sizes or SIZE_ORIGINAL. A zero or negative width or
        // height therefore switches both axes to the full original size.
        if (width <= 0 || height <= 0) {
            width = height = Target.SIZE_ORIGINAL;
        }
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // A failure reports no throwable, only null.
                    listener.onLoadFailed(null);
                }
            }

            // Nothing is held here to release, because the bitmap has already gone to the
            // listener.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
