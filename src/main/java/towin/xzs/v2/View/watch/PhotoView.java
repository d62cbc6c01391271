/*
 * The image is drawn through drawMatrix, which is baseMatrix (fit into the padded view, centred)
 * followed by suppMatrix (user zoom and pan). Gestures change only suppMatrix, and each change
 * goes through apply. apply shifts the picture so it stays centred where it is smaller than the
 * view and leaves no gap at an edge where it is larger, then sets the image matrix. A new drawable
 * or size rebuilds baseMatrix and drops suppMatrix. The zoom is read from suppMatrix's x scale, so
 * 1 means fitted.
 */
package towin.xzs.v2.View.watch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable image: the picture is fitted to the view; pinch zooms (1x to 3x), double tap toggles
 * 2x, a drag pans the zoomed picture, and a single tap is a click. While zoomed it keeps the
 * touch from its parents (pager, pull-back layout) until the picture's edge is reached.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound of pinch zoom; 1 is the lower bound.
     */
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * Scratch array reused by getScale to avoid allocating on each event.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to control the drawing.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // With the scale at 2.5 and a factor of 1.5, 3.75 is clamped to 3, and the matrix
                // is scaled by 3 / 2.5 = 1.2 about the focus point.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fit size there is nothing to pan, so the drag is left unhandled.
                if (getScale() <= 1f) return false;
                // The value is copied because displayRect returns the shared rect, which the next
                // call overwrites.
                float before = displayRect().left;
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                // After apply's edge correction, a mostly horizontal drag that moved the left edge
                // less than 1 px has hit an edge, and the parent is then let intercept, for
                // example to turn the page.
                boolean stuck = Math.abs(displayRect().left - before) < 1f && Math.abs(dx) > Math.abs(dy);
                getParent().requestDisallowInterceptTouchEvent(!stuck);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    // Zooms to 2x about the tap point; apply then pulls the picture back so no gap
                    // shows.
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed only after the double-tap timeout, so a double tap never also clicks.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // At the start of each gesture parents are kept out only when zoomed, so at fit size a
            // pager can still swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        scaleDetector.onTouchEvent(event);
        // During a pinch the gesture detector is not fed, so the fingers do not also pan or tap.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // Always true so this view keeps receiving the rest of the gesture.
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the drawable into the view, centred, and drops any zoom. */
    private void reset() {
        if (suppMatrix == null) return; // called from the super constructor
        Drawable d = getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, an unknown or zero size, or an unmeasured view, baseMatrix stays
        // identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * The picture's bounds in view coordinates under the current drawMatrix; the same rect object
     * is returned each time.
     */
    private RectF displayRect() {
        Drawable d = getDrawable();
        rect.set(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the picture covering the view (or centred where it is smaller) and shows it. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF r = displayRect();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A 2000 px wide picture with left 50 in a 1000 px view gets dx = -50, closing the gap; a
        // 600 px one at left 100 gets (1000 - 600) / 2 - 100 = 100, which centres it.
        float dx = r.width() <= w ? (w - r.width()) / 2 - r.left : r.left > 0 ? -r.left : r.right < w ? w - r.right : 0;
        float dy = r.height() <= h ? (h - r.height()) / 2 - r.top : r.top > 0 ? -r.top : r.bottom < h ? h - r.bottom : 0;
        suppMatrix.postTranslate(dx, dy);
        // drawMatrix is rebuilt so the drawn matrix includes the correction.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
