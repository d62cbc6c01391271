/*
 * Compresses image files on one new background thread per call. Each path is either returned
 * unchanged when it is already within the limit, or decoded at a power-of-two sample size and
 * re-encoded as JPEG at falling quality into the app cache. The public overloads only fix the
 * limit at 100, 200, 500 or 1024 KB and wrap a single path in a list. compress runs the worker
 * loop and compressOne does the work for each file.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩：按长边缩小、再降质量，直到不超过目标大小（KB）；小于目标大小的原图直接返回。
 * 每张图回调一次 onSuccess/onError（主线程，按传入顺序）。
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1920;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void compressImage(Context context, String path, OnCompressListener listener) {
        compress(context, Collections.singletonList(path), 200, listener);
    }

    public static void compressImage(Context context, List<String> paths, OnCompressListener listener) {
        compress(context, paths, 200, listener);
    }

    public static void compressImage100(Context context, String path, OnCompressListener listener) {
        compress(context, Collections.singletonList(path), 100, listener);
    }

    public static void compressImage500(Context context, String path, OnCompressListener listener) {
        compress(context, Collections.singletonList(path), 500, listener);
    }

    public static void compressImage500(Context context, List<String> paths, OnCompressListener listener) {
        compress(context, paths, 500, listener);
    }

    public static void compressImage1024(Context context, String path, OnCompressListener listener) {
        compress(context, Collections.singletonList(path), 1024, listener);
    }

    public static void compressImage1024(Context context, List<String> paths, OnCompressListener listener) {
        compress(context, paths, 1024, listener);
    }

    private static void compress(Context context, List<String> paths, final int maxKb, final OnCompressListener listener) {
        final File dir = new File(context.getCacheDir(), "compress");
        // Copied so the caller can change its own list after this returns without affecting the
        // worker loop.
        final List<String> list = new ArrayList<>(paths);
        // onStart runs synchronously on the calling thread before any work; with an empty list it
        // is the only callback.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A failure on one path posts onError and the loop moves on, so each path yields
                // exactly one callback.
                for (final String path : list) {
                    try {
                        final File out = compressOne(path, dir, maxKb);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(out);
                            }
                        });
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private static File compressOne(String path, File dir, int maxKb) throws IOException {
        File src = new File(path);
        if (!src.exists()) {
            throw new IOException("file not found: " + path);
        }
        // The multiply is done in long. An original within the limit comes back as the source File
        // itself, which may not be a JPEG.
        if (src.length() <= maxKb * 1024L) {
            return src;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads width and height without allocating pixels. For a non-image
        // both stay negative, the sample stays 1 and the full decode below returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles until the scaled side fits. A 4000x3000 photo tries 4000, then 2000,
        // then 1000, so the sample is 4 and it decodes near 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // New options are needed so that inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality steps down from 90 by 10 to no lower than 10. If 10 is still too large, the loop
        // stops and the file is written anyway, so the output can exceed maxKb. With a 200 KB
        // limit and results of 350, 260 and then 190 KB, it stops at 70.
        while (bytes.size() > maxKb * 1024L && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        dir.mkdirs();
        // The nanoTime names keep outputs distinct, and the files stay in the compress cache
        // folder after the callback.
        File out = new File(dir, System.nanoTime() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
        return out;
    }
}
