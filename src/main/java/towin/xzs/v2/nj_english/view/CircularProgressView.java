/*
 * Draws a circular progress ring: a full track circle in the divider color, and on top of it an
 * arc sweeping mProgress percent of 360 degrees. The paints are set up once from XML attributes in
 * the constructor. onMeasure fits a square drawing rectangle inside the padding and applies any
 * attribute gradient, and onDraw then uses that rectangle and the paints. setProgress either
 * redraws at once or animates the value with an overshoot; the other setters change a paint's
 * width, color or shader and then invalidate.
 */
package towin.xzs.v2.nj_english.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

import towin.xzs.v2.R;

public class CircularProgressView extends View {

    private Paint mBackPaint;
    private Paint mCenterBackPaint;
    private Paint mProgPaint;
    private Paint mProgPaint2;
    /**
     * Square bounds for both arcs, rebuilt on each onMeasure and null until the first measure.
     */
    private RectF mRectF;
    private RectF mRectF2;
    /**
     * Read as a percentage: 100 draws a full circle.
     */
    private int mProgress;
    /**
     * Gradient colors for the progress arc; null means mProgPaint keeps its solid color.
     */
    private int[] mColorArray;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(arr.getDimension(R.styleable.CircularProgressView_cpb_backWidth, 5));
        mBackPaint.setColor(arr.getColor(R.styleable.CircularProgressView_cpb_backColor, Color.LTGRAY));

        mCenterBackPaint = new Paint();
        mCenterBackPaint.setStyle(Paint.Style.FILL);
        mCenterBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterBackPaint.setAntiAlias(true);
        mCenterBackPaint.setDither(true);
        mCenterBackPaint.setStrokeWidth(arr.getDimension(R.styleable.CircularProgressView_cpb_backWidth, 5));
        mCenterBackPaint.setColor(arr.getColor(R.styleable.CircularProgressView_cpb_backColor, Color.LTGRAY));

        //进度条
        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(arr.getDimension(R.styleable.CircularProgressView_cpb_progWidth, 10));
        mProgPaint.setColor(arr.getColor(R.styleable.CircularProgressView_cpb_progColor, Color.WHITE));
        //进度条背景
        mProgPaint2 = new Paint();
        mProgPaint2.setStyle(Paint.Style.STROKE);
        mProgPaint2.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint2.setAntiAlias(true);
        mProgPaint2.setDither(true);
        mProgPaint2.setStrokeWidth(arr.getDimension(R.styleable.CircularProgressView_cpb_progWidth, 10));
        mProgPaint2.setColor(context.getResources().getColor(R.color.cp_divider));

        int startColor = arr.getColor(R.styleable.CircularProgressView_cpb_progColorStartColor, Color.WHITE);
        int endColor = arr.getColor(R.styleable.CircularProgressView_cpb_progColorEndColor, Color.WHITE);
        // White doubles as "not set", so a gradient is kept only when both attributes are present
        // and neither is white.
        if (startColor != Color.WHITE && endColor != Color.WHITE) {
            mColorArray = new int[]{startColor, endColor};
        } else {
            mColorArray = null;
        }

        mProgress = arr.getInteger(R.styleable.CircularProgressView_cpb_progress, 0);

        // Every attribute is read before the TypedArray is recycled, as Android requires.
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int resultWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int resultHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The side of the square is the smaller content dimension.
        int result = resultWidth > resultHeight ? resultHeight : resultWidth;

        Paint maxPaint = mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint : mProgPaint;
        // The stroke is centred on the oval edge, so shrinking by the wider stroke keeps it
        // inside. Example: content 200x300 with strokes 5 and 10 gives 190, left = 5 +
        // paddingLeft, top = 55 + paddingTop.
        result -= maxPaint.getStrokeWidth();

        int left = (resultWidth - result) / 2 + getPaddingLeft();
        int top = (resultHeight - result) / 2 + getPaddingTop();
        int right = result + left;
        int bottom = result + top;
        mRectF = new RectF(left, top, right, bottom);
        int addSize = 22;
        mRectF2 = new RectF(left - addSize, top - addSize, right + addSize, bottom + addSize);
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient from the attributes goes to mProgPaint and spans the whole view.
            LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                    mColorArray, null, Shader.TileMode.REPEAT);
            mProgPaint.setShader(linearGradient);
        }
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Full circle in mProgPaint2 as the track under the progress arc.
        canvas.drawArc(mRectF, 0, 360, false, mProgPaint2);

        // Angles start at 3 o'clock and grow clockwise, so 275 is just past 12 and a negative
        // sweep runs back from there. Integer math: 25 gives -90 degrees, 33 gives -11880 / 100 =
        // -118.
        canvas.drawArc(mRectF, 275, -mProgress * 360 / 100, false, mProgPaint);//12点钟方向逆时针旋转
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * A duration of zero or less sets the value at once. Otherwise the value animates from the
     * current mProgress, and the overshoot briefly carries it past the target before settling.
     */
    public void setProgress(int progress, long duration) {
        if (duration <= 0) {
            setProgress(progress);
            return;
        }

        ValueAnimator a = ValueAnimator.ofInt(mProgress, progress);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes mProgress, so getProgress returns the animated value while the
                // animation runs.
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        a.setInterpolator(new OvershootInterpolator());
        a.setDuration(duration);
        a.start();
    }

    public void setBackWidth(int backWidth) {
        mBackPaint.setStrokeWidth(backWidth);
        invalidate();
    }

    public void setBackColor(int backColor) {
        // Takes a color resource id, not a color int, and resolves it through ContextCompat; the
        // same holds for the other color setters.
        mBackPaint.setColor(ContextCompat.getColor(getContext(), backColor));
        invalidate();
    }

    public void setProgWidth(int progWidth) {
        // The new width is drawn at once, but the rectangle that allows for the stroke is only
        // recomputed on the next measure.
        mProgPaint.setStrokeWidth(progWidth);
        invalidate();
    }

    public void setProgColor(int progColor) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), progColor));
        // The shader is cleared because a gradient shader would otherwise be drawn instead of the
        // solid color.
        mProgPaint.setShader(null);
        invalidate();
    }
    public void setProg2Color(int progColor) {
        mProgPaint2.setColor(ContextCompat.getColor(getContext(), progColor));
        mProgPaint2.setShader(null);
        invalidate();
    }

    public void setProgColor(int progStartColor, int progEndColor) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), progStartColor),
                ContextCompat.getColor(getContext(), progEndColor)};
        // This gradient runs vertically from y=0 to y=measured width with MIRROR tiling, using the
        // width at call time. The next onMeasure replaces it with its diagonal REPEAT gradient
        // built from the same mColorArray.
        Shader shader = new LinearGradient(0, 0, 0, getMeasuredWidth(),
                mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(shader);
        invalidate();
    }

    public void setProgColor(int[] progColors) {
        // Fewer than two colors are ignored, since LinearGradient needs at least two.
        if (progColors == null || progColors.length < 2) {
            return;
        }

        mColorArray = new int[progColors.length];
        for (int i = 0; i < progColors.length; i++) {
            mColorArray[i] = ContextCompat.getColor(getContext(), progColors[i]);
        }
        Shader shader = new LinearGradient(0, 0, 0, getMeasuredWidth(),
                mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(shader);
        invalidate();
    }
}
