/*
 * Wraps Glide to load network images, resource ids and Uris into ImageViews, or to hand decoded
 * bitmaps back to a listener or target. Most display helpers skip a null or empty URL, write their
 * RequestOptions into the shared static field, and stop if CheckUtil reports that the context's
 * activity is not running; only then do they start a Glide request bound to that context. Most
 * helpers catch and print exceptions thrown while the request is being set up. The resize helpers
 * scale a bitmap to the screen width and use cropBitmap to cut off its bottom so it fits a
 * measured container.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import towin.xzs.v2.listener.MyBitmaplistener;

public class GlideUtil {
    /**
     * Shared by the display helpers and overwritten on most calls. The Uri overload also rebuilds
     * them on every call.
     */
    public static RequestOptions requestOptions;


    /**
     * With defaultPic 0 the options are empty, so Glide's defaults and the view's scale type
     * apply. Any other defaultPic adds center crop, uses that drawable as placeholder, error and
     * fallback image, and bypasses both the memory cache and the disk cache. The options are built
     * before the activity check, so the static field changes even when no load starts.
     */
    public static void displayImage(Context context, String imageUrl, ImageView imageView, int defaultPic){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions();
                if(defaultPic != 0) {
                    requestOptions = new RequestOptions().centerCrop().error(defaultPic).placeholder(defaultPic).fallback(defaultPic).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                }
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The runnable runs once for either outcome, on success or on failure. Both callbacks return
     * false, so Glide still puts the image or the error drawable into the view. The runnable must
     * be non-null when a callback fires.
     */
    public static void displayImage(Context context, String imageUrl, ImageView imageView, int defaultPic,Runnable runnable){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions();
                if(defaultPic != 0) {
                    requestOptions = new RequestOptions().centerCrop().error(defaultPic).placeholder(defaultPic).fallback(defaultPic).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                }
                if (!CheckUtil.isActivityRunning(context)) return;
                // addListener adds to the request's listeners, so the runnable fires alongside any
                // default listeners set on the manager.
                Glide.with(context).load(imageUrl).apply(requestOptions).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        runnable.run();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        runnable.run();
                        return false;
                    }
                }).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves out centerCrop, so the ImageView's own scale type decides the fit. Unlike the other
     * helpers, this one uses DiskCacheStrategy.RESOURCE, which keeps the decoded result on disk
     * while still bypassing the memory cache.
     */
    public static void displayImageFix(Context context, String imageUrl, ImageView imageView, int defaultPic){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions();
                if(defaultPic != 0) {
                    requestOptions = new RequestOptions().error(defaultPic).placeholder(defaultPic).fallback(defaultPic).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                }
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the three-argument displayImageFix, but it uses DiskCacheStrategy.NONE instead of
     * RESOURCE and runs the runnable after either success or failure.
     */
    public static void displayImageFix(Context context, String imageUrl, ImageView imageView, int defaultPic,Runnable runnable){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions();
                if(defaultPic != 0) {
                    requestOptions = new RequestOptions().error(defaultPic).placeholder(defaultPic).fallback(defaultPic).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                }
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).apply(requestOptions).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        runnable.run();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        runnable.run();
                        return false;
                    }
                }).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Corners are rounded with a 20-pixel radius only when defaultPic is nonzero. With 0 the
     * options stay empty and the image is shown with square corners.
     */
    public static void displayImageRounded(Context context, String imageUrl, ImageView imageView, int defaultPic){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions();
                if(defaultPic != 0) {
                    requestOptions = new RequestOptions().transform(new RoundedCorners(20)).
                            error(defaultPic).
                            placeholder(defaultPic).
                            fallback(defaultPic).
                            skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.NONE);
                }
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a resource id with no null or empty check, so every call whose activity is running
     * starts a load; the rounding again depends on defaultPic being nonzero.
     */
    public static void displayImageRounded(Context context, int imageUrl, ImageView imageView, int defaultPic){
        try {
            requestOptions = new RequestOptions();
            if(defaultPic != 0) {
                requestOptions = new RequestOptions().transform(new RoundedCorners(20)).
                        error(defaultPic).
                        placeholder(defaultPic).
                        fallback(defaultPic).
                        skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            if (!CheckUtil.isActivityRunning(context)) return;
            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounded variant that also calls the runnable once after either success or failure; both
     * callbacks return false, so the view still receives the image or the error drawable.
     */
    public static void displayImageRounded(Context context, String imageUrl, ImageView imageView, int defaultPic,Runnable runnable){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions();
                if(defaultPic != 0) {
                    requestOptions = new RequestOptions().transform(new RoundedCorners(20)).
                            error(defaultPic).
                            placeholder(defaultPic).
                            fallback(defaultPic).
                            skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.NONE);
                }
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).apply(requestOptions).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        runnable.run();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        runnable.run();
                        return false;
                    }
                }).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The options here hold the same settings as in the four-argument displayImage, in a different
     * order, so both helpers display the same result.
     */
    public static void displayBg(Context context, String imageUrl, ImageView imageView, int defaultPic){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions();
                if(defaultPic != 0){
                    requestOptions = new RequestOptions().error(defaultPic).
                            placeholder(defaultPic).
                            fallback(defaultPic).
                            skipMemoryCache(true).
                            centerCrop().
                            diskCacheStrategy(DiskCacheStrategy.NONE);
                }
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses Glide's defaults with no placeholder and leaves the shared requestOptions field
     * untouched.
     */
    public static void displayImage(Context context, String imageUrl, ImageView imageView){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * override(w, h) makes Glide decode to w by h pixels before the center crop. These options are
     * set whatever the other arguments are, with no placeholder and no caching.
     */
    public static void displayImage(Context context, String imageUrl, ImageView imageView, final int w, final int h){
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                requestOptions = new RequestOptions().centerCrop().override(w,h).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the resource as a GifDrawable. There is no try/catch here, so an exception during
     * setup reaches the caller.
     */
    public static void loadGif(Context context,int imageUrl,ImageView imageView){
        if (!CheckUtil.isActivityRunning(context)) return;
        Glide.with(context).asGif().load(imageUrl).into(imageView);
    }

    /**
     * defaultPic is applied even when it is 0, unlike the String overloads, which skip the
     * placeholder options in that case.
     */
    public static void displayImage(Context context, Uri imageUri, ImageView imageView, int defaultPic){
        try {
            if(imageUri != null && !"".equals(imageUri)){
                // Options are built on every call from this call's default picture.
                requestOptions = new RequestOptions().centerCrop().error(defaultPic).placeholder(defaultPic).fallback(defaultPic).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                if (!CheckUtil.isActivityRunning(context)) return;
                Glide.with(context).load(imageUri).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context is checked for existence before Glide.with is reached. clear cancels any pending
     * load for the view and releases the resource it holds.
     */
    public static void clear(Context context, ImageView imageView){
        try {
            if(!ActivityUtil.isContextExist(context))return;//防止对象回收
            if(imageView == null)return;
            if (!CheckUtil.isActivityRunning(context)) return;
            Glide.with(context).clear(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //获取bitmap 方式1
    public static void displayImage1(Context context, String imageUrl,MyBitmaplistener bitmapListener){
        // The activity check runs before the try, so an exception it throws is not caught here.
        // Both listener callbacks return false, so the SimpleTarget below still receives the
        // result. On failure bitmapListener is never called.
        if (!CheckUtil.isActivityRunning(context)) return;
        try {
            if(imageUrl != null && !"".equals(imageUrl)){
                Glide.with(context).asBitmap().listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                }).load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if(resource!=null){
                            bitmapListener.onBitMap(resource);
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取bitmap 方式2
    public static void  displayImageBitmap(Context context,String imageUrl,MyBitmaplistener bitmapListener){
        // Unlike displayImage1, this does not check for a null or empty URL. onLoadCleared is left
        // empty, so the target does nothing when Glide releases the bitmap.
        if (!CheckUtil.isActivityRunning(context)) return;
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if(resource!=null){
                            bitmapListener.onBitMap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    //获取bitmap 模版
    public static void displayImageBitmap(Context context, String imageUrl,SimpleTarget<Bitmap> simpleTarget){
        // The caller's target receives every callback, including failure and clearing, with no
        // extra handling here.
        if (!CheckUtil.isActivityRunning(context)) return;
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(simpleTarget);

    }

    //根据高度就行压缩
    public static void displayImageBitmap2RsizeByWidth(final Context mAContext, String str, final ImageView imageView, final LinearLayout body, final Runnable runnable){
        // The runnable runs only on failure. On success the view is sized to the screen width and
        // given a height based on the image's aspect ratio, capped at body's measured height, so
        // body must already be laid out. When the cap applies, the bottom of the image is cut off.
        // The activity and null-view checks are repeated in the callback because it runs after the
        // request was started.
        if (!CheckUtil.isActivityRunning(mAContext)) return;
        Glide.with(mAContext)
                .asBitmap()
                .load(str)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        runnable.run();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!CheckUtil.isActivityRunning(mAContext)) return;
                        if(imageView==null)return;
                        int bmpWidth = resource.getWidth();
                        int bmpHeight = resource.getHeight();
                        int mWidth = ScreenUtils.getWidth(mAContext);
                        // The multiplication comes before the division to keep integer precision.
                        // Example: a 1000×2000 bitmap on a 1080-wide screen gives 2000*1080/1000 =
                        // 2160.
                        int mHeight = bmpHeight * mWidth / bmpWidth;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = mWidth;
                        int zongmh = body.getMeasuredHeight();
                        // With the 2160 example and a body 1800 high, the else branch sets the
                        // height to 1800 and crops; a body 2400 high would show the full bitmap at
                        // 2160.
                        if(mHeight<zongmh) {
                            lp.height = mHeight;
                            if(imageView!=null) imageView.setImageBitmap(resource);
                        }else{
                            lp.height = zongmh;
                            if(imageView!=null) imageView.setImageBitmap(GlideUtil.cropBitmap(resource,mWidth,mHeight,zongmh));

                        }
                    }
                });
    }

    //根据高度就行压缩
    public static void displayImageBitmap2RsizeByWidth(Context mAContext, String str, ImageView imageView, View body){
        // Does not change the view's layout params. It always passes the bitmap through
        // cropBitmap, which returns the full height whenever the width-scaled height fits within
        // body's measured height.
        if (!CheckUtil.isActivityRunning(mAContext)) return;
        Glide.with(mAContext).asBitmap().load(str).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!CheckUtil.isActivityRunning(mAContext)) return;
                int bmpWidth = resource.getWidth();
                int bmpHeight = resource.getHeight();
                int mWidth = ScreenUtils.getWidth(mAContext);
                int mHeight = bmpHeight * mWidth / bmpWidth;
                int zongmh = body.getMeasuredHeight();
                if (!CheckUtil.isActivityRunning(mAContext)) return;
                imageView.setImageBitmap(GlideUtil.cropBitmap(resource,mWidth,mHeight,zongmh));
            }
        });
    }

    //根据高度就行压缩
    public static void displayImageBitmap2RsizeByWidth(Context mAContext, int str, ImageView imageView, View body){
        // Identical to the View-based String overload, but it loads a resource id instead of a
        // URL.
        if (!CheckUtil.isActivityRunning(mAContext)) return;
        Glide.with(mAContext).asBitmap().load(str).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!CheckUtil.isActivityRunning(mAContext)) return;
                int bmpWidth = resource.getWidth();
                int bmpHeight = resource.getHeight();
                int mWidth = ScreenUtils.getWidth(mAContext);
                int mHeight = bmpHeight * mWidth / bmpWidth;
                int zongmh = body.getMeasuredHeight();
                if (!CheckUtil.isActivityRunning(mAContext)) return;
                imageView.setImageBitmap(GlideUtil.cropBitmap(resource,mWidth,mHeight,zongmh));
            }
        });
    }

    //根据高度就行压缩 模版
    public static void displayImageBitmap2RsizeByWidth(Context context, String str, SimpleTarget<Bitmap> simpleTarget){
        // Template form: the caller's target does its own sizing and cropping.
        if (!CheckUtil.isActivityRunning(context)) return;
        Glide.with(context)
                .asBitmap()
                .load(str)
                .into(simpleTarget);
    }




    // 对图片进行大小裁剪
    private static  Bitmap cropBitmap(Bitmap bitmap,int mWidth,int mHeight,int zongmh) {
        // Cuts the part that extends past zongmh off the bottom and keeps the top. The excess,
        // measured at screen width, is scaled back to bitmap pixels by hbW / mWidth. Example: with
        // mHeight 2160, zongmh 1800, hbW 1000 and mWidth 1080, the excess is (360 * 0.926) = 333,
        // so 1000×1667 is kept. Math.max clamps a negative excess to 0, which keeps the whole
        // bitmap.
        int hbW = bitmap.getWidth();
        int hbH = bitmap.getHeight();
        int jixiaohb = Math.max(0, (int) ((mHeight-zongmh) * ((float) hbW / mWidth)));
        //裁剪掉图片下部区域
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0,   hbW, hbH-jixiaohb, null, false);
        return croppedBitmap;
    }

}
