/*
 * Animates mirrored vertical bars that grow up and down from the view's vertical centre by random
 * lengths. One row of bars steps inward from the left side and a matching row from the right.
 * startRun posts a runnable that draws new lengths, asks for a redraw and reposts itself every
 * 1000/frames ms, until stopRun is called or the view leaves the window. setConfig changes the
 * timing, bar width, centre gap, bar count and color, then rebuilds the paint.
 */
package towin.xzs.v2.nj_english.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class MusicLineView extends View {
    /**
     * Redraws per second; startRun divides by it, so it must not be zero.
     */
    int frames = 6;
    int width = 16;
    /**
     * Subtracted from half the view width when placing the first bar.
     */
    int center_size = 250;
    int line_size = 6;
    String color = "#FFD161";

    Paint paint = new Paint();
    /**
     * Sized from line_size, and resized by setConfig. onDraw takes the bar count from this array's length.
     */
    float[] randomlist = new float[line_size];
    float XstartPoint;
    float YstartPoint;

    /**
     * Created on the constructing thread's Looper, so the runnable runs on that thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            createRandomList();
            postInvalidate();
            // Reposting itself keeps the animation running with no outer loop.
            startRun();
        }
    };

    public MusicLineView(Context context) {
        super(context);
        init();
    }

    public MusicLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MusicLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setConfig(int frames, int width, int center_size, int line_size, String color) {
        this.frames = frames;
        this.width = width;
        this.center_size = center_size;
        this.line_size = line_size;
        // A new array is allocated so that onDraw's loops use the new count; it is filled at once
        // from the current measured height.
        this.randomlist = new float[line_size];
        createRandomList();
        this.color = color;
        // Rebuilds the paint with the new width and color; Color.parseColor throws for a string it
        // cannot parse.
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(width);
        paint.setColor(Color.parseColor(color));
    }

    public void startRun() {
        // Removing first keeps repeated startRun calls from stacking several loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000 / frames);
    }

    public void stopRun() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        createRandomList();
    }

    private void createRandomList() {
        // Example: height 400 gives max 190 and min 20, so each length is drawn from [0, 170); min
        // narrows the range but is not added.
        float maxlength = getMeasuredHeight() / 2 - 10;
        float minlength = getMeasuredHeight() / 20;
        for (int i = 0; i < randomlist.length; i++) {
            randomlist[i] = new Random().nextFloat() * (maxlength - minlength);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        YstartPoint = getMeasuredHeight() / 2;
        XstartPoint = getMeasuredWidth() / 2;
        // Example: width 1080, center_size 250 and 6 bars give (540 - 250) / 6 / 2 ≈ 24.17, so the
        // bars start at x≈24.17 and ≈1055.83. Each later bar then moves inward by width + 20,
        // which is 36 with the defaults.
        float xleft = (XstartPoint - center_size) / randomlist.length / 2;
        float xright = getMeasuredWidth() - xleft;
        for (int i = 0; i < randomlist.length; i++) {
            canvas.drawLine(xleft, YstartPoint, xleft, YstartPoint + randomlist[i], paint);
            canvas.drawLine(xleft, YstartPoint, xleft, YstartPoint - randomlist[i], paint);
            xleft += width + 20;
        }
        for (int i = 0; i < randomlist.length; i++) {
            canvas.drawLine(xright, YstartPoint, xright, YstartPoint + randomlist[i], paint);
            canvas.drawLine(xright, YstartPoint, xright, YstartPoint - randomlist[i], paint);
            xright -= width + 20;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach clears the pending post, so the loop does not keep running for a view
        // that is off screen.
        stopRun();
    }
}
