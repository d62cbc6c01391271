// Stand-in for the image cropper of android-imagepicker (com.linchaolong.android.imagepicker.cropper): shows an
// image fitted in the view, turned by the set degrees, with a crop window (rectangle or oval, optionally of a fixed
// aspect ratio) that is moved by dragging inside it and resized by dragging a corner; saves the window's part of the
// image to a Uri. Loading and saving run off the main thread; results come back to the listeners on it.
// The image is always fitted whole in the view: no zooming.
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends View {
    public enum ScaleType { FIT_CENTER }

    public enum CropShape { RECTANGLE, OVAL }

    public enum RequestSizeOptions { RESIZE_FIT }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Exception error;

        CropResult(Exception error) {
            this.error = error;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private int degrees;
    private int aspectX, aspectY;
    private boolean fullCropOver;
    private CropShape shape = CropShape.RECTANGLE;
    /** The crop window in the coordinates of the turned image. */
    private final RectF crop = new RectF();
    private OnSetImageUriCompleteListener imageListener;
    private OnCropImageCompleteListener cropListener;
    private int dragCorner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0xAA000000);
        border.setColor(0xFFFFFFFF);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        imageListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    /** No zooming here (see the top). */
    public void setAutoZoomEnabled(boolean enabled) {
    }

    /** One finger moves or resizes the window; there is no pinch. */
    public void setMultiTouchEnabled(boolean enabled) {
    }

    /** FIT_CENTER is the only way the image is shown. */
    public void setScaleType(ScaleType scaleType) {
    }

    /** No zooming here (see the top). */
    public void setMaxZoom(int maxZoom) {
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fullCropOver = false;
        resetCrop();
    }

    public void setCropShape(CropShape cropShape) {
        shape = cropShape;
        invalidate();
    }

    /** The window starts over the whole image and keeps no aspect ratio. */
    public void setFullCropOver() {
        fullCropOver = true;
        aspectX = aspectY = 0;
        resetCrop();
    }

    public void setRotatedDegrees(int degrees) {
        this.degrees = ((degrees % 360) + 360) % 360;
        resetCrop();
    }

    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                Exception error = null;
                try {
                    loaded = decode(uri);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = loaded;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            bitmap = result;
                            resetCrop();
                        }
                        if (imageListener != null) {
                            imageListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null) {
                throw new IllegalArgumentException("not an image: " + uri);
            }
            return decoded;
        }
    }

    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality) {
        saveCroppedImageAsync(saveUri, format, quality, 0, 0, RequestSizeOptions.RESIZE_FIT);
    }

    /** Saves the window's part of the image, shrunk to fit reqWidth x reqHeight when these are set. */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
                                      final int reqWidth, final int reqHeight, RequestSizeOptions options) {
        final Bitmap source = bitmap;
        final RectF window = new RectF(crop);
        final int turn = degrees;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    if (source == null) {
                        throw new IllegalStateException("no image loaded");
                    }
                    Matrix rotate = new Matrix();
                    rotate.setRotate(turn);
                    Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
                    Bitmap cropped = Bitmap.createBitmap(turned, Math.round(window.left), Math.round(window.top),
                            Math.max(1, Math.min(Math.round(window.width()), turned.getWidth() - Math.round(window.left))),
                            Math.max(1, Math.min(Math.round(window.height()), turned.getHeight() - Math.round(window.top))));
                    if (reqWidth > 0 && reqHeight > 0 && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
                        float scale = Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight());
                        cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                                Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                    }
                    try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                            : getContext().getContentResolver().openOutputStream(saveUri)) {
                        cropped.compress(format, quality, out);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(error);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cropListener != null) {
                            cropListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    private float imageWidth() {
        return degrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private float imageHeight() {
        return degrees % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    /** The window over the whole image, or the largest of the aspect ratio, 90% of it, centred. */
    private void resetCrop() {
        if (bitmap != null) {
            float w = imageWidth(), h = imageHeight();
            if (fullCropOver) {
                crop.set(0, 0, w, h);
            } else {
                float cw = w * 0.9f, ch = h * 0.9f;
                if (aspectX > 0 && aspectY > 0) {
                    ch = Math.min(ch, cw * aspectY / aspectX);
                    cw = ch * aspectX / aspectY;
                }
                crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
            }
        }
        invalidate();
    }

    /** Maps the turned image into the view, fitted and centred. */
    private void updateMatrix() {
        float w = imageWidth(), h = imageHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        matrix.setRotate(degrees);
        RectF turned = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(turned);
        matrix.postTranslate(-turned.left, -turned.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
    }

    private float scale() {
        return Math.min(getWidth() / imageWidth(), getHeight() / imageHeight());
    }

    private RectF viewWindow() {
        float s = scale();
        float dx = (getWidth() - imageWidth() * s) / 2, dy = (getHeight() - imageHeight() * s) / 2;
        return new RectF(dx + crop.left * s, dy + crop.top * s, dx + crop.right * s, dy + crop.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF window = viewWindow();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (shape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawOval(window, border);
        } else {
            outside.addRect(window, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawRect(window, border);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        float s = scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF window = viewWindow();
                float touch = 24 * getResources().getDisplayMetrics().density;
                float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.left, window.bottom}, {window.right, window.bottom}};
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(event.getX() - corners[i][0]) < touch && Math.abs(event.getY() - corners[i][1]) < touch) {
                        dragCorner = i;
                    }
                }
                if (dragCorner < 0 && !window.contains(event.getX(), event.getY())) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = (event.getX() - lastX) / s, dy = (event.getY() - lastY) / s;
                if (dragCorner < 0) {
                    dx = Math.max(-crop.left, Math.min(dx, imageWidth() - crop.right));
                    dy = Math.max(-crop.top, Math.min(dy, imageHeight() - crop.bottom));
                    crop.offset(dx, dy);
                } else {
                    resize(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Drags corner dragCorner (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right); the opposite one stays. */
    private void resize(float dx, float dy) {
        boolean right = (dragCorner & 1) == 1, bottom = dragCorner >= 2;
        float min = 32 / scale();
        float w = Math.max(min, crop.width() + (right ? dx : -dx));
        float h = Math.max(min, crop.height() + (bottom ? dy : -dy));
        float maxW = right ? imageWidth() - crop.left : crop.right;
        float maxH = bottom ? imageHeight() - crop.top : crop.bottom;
        w = Math.min(w, maxW);
        h = Math.min(h, maxH);
        if (aspectX > 0 && aspectY > 0) {
            h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        if (right) {
            crop.right = crop.left + w;
        } else {
            crop.left = crop.right - w;
        }
        if (bottom) {
            crop.bottom = crop.top + h;
        } else {
            crop.top = crop.bottom - h;
        }
    }
}
