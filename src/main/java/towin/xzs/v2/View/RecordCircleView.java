/*
 * A press-and-hold record button drawn as up to four concentric filled circles. A touch inside the
 * square around the centre circle records a start time and starts a runnable that reposts itself.
 * Each pass grows the running radius by one thirtieth of the centre radius and wraps it back to
 * the centre radius once it passes 2.2 times that radius. onDraw caps each ring at its own level.
 * Lifting, cancelling or sliding out ends the hold through stopTouch, while reaching the time
 * limit ends it through overTime2stop, which also blocks touches until setCan_touch(true). The
 * CallBack gets start, the elapsed time on every step, and stop with whether the limit was hit.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import towin.xzs.v2.R;

public class RecordCircleView extends RelativeLayout {

    Paint paint_circle,paint1,paint2,paint3;
    RectF rectF = new RectF();
    float center_radio = 100f;//中心圆半径
    /**
     * Animated radius; every stop resets it to center_radio.
     */
    float run_radio = center_radio;
    /**
     * Past this radius the animation wraps back to center_radio; it equals radio_lv_4, so the
     * outer ring reaches its cap just before the wrap.
     */
    float radio_max = center_radio * 2.2f;
    float center_x;
    float center_y;
    /**
     * Caps for the four circles; with the default centre radius of 100 they are 120, 150, 180 and
     * 220.
     */
    float radio_lv_1 = center_radio * 1.2f;
    float radio_lv_2 = center_radio * 1.5f;
    float radio_lv_3 = center_radio * 1.8f;
    float radio_lv_4 = center_radio * 2.2f;
    /**
     * Set by onDraw once run_radio passes radio_lv_1, so the centre circle stays at radio_lv_1
     * after the radius wraps; only a stop clears it.
     */
    boolean isrunning = false;
    /**
     * True only between the first stillTouch of a hold and its stop, so MOVE and UP call stopTouch
     * once.
     */
    boolean isStart = false;
    /**
     * Zero means no hold is in progress; stillTouch relies on this to spot the first call.
     */
    long start_time;//开始时间
    private long max_millin_second = 15000;//毫秒
    boolean can_touch = true;//是否可以按


    public void setCan_touch(boolean can_touch) {
        this.can_touch = can_touch;
    }

    /**
     * Field initializers used a radius of 100, so every derived radius is recomputed here. A limit
     * below 100 is read as seconds (15 becomes 15000 ms), and 100 or more as milliseconds. Called
     * before layout, the touch rect is centred on 0,0 until onLayout rebuilds it.
     */
    public void setCenter_radio(float center_radio,long maxMillisecond,CallBack c) {
        this.callBack = c;
        this.center_radio = center_radio;
        radio_max = center_radio*2.2f ;
        run_radio = center_radio;
        radio_lv_1 = center_radio * 1.2f;
        radio_lv_2 = center_radio * 1.5f;
        radio_lv_3 = center_radio * 1.8f;
        radio_lv_4 = center_radio * 2.2f;
        if(maxMillisecond<100){//小于100说明单位是秒，单位转换成毫秒
            this.max_millin_second = maxMillisecond*1000;
        }else{//否则已经是毫秒了
            this.max_millin_second = maxMillisecond;
        }

        createTouchRect();
        postInvalidate();
    }

    public RecordCircleView(Context context) {
        super(context);
        // A ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);
        initPaint();
    }

    public RecordCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initPaint();
    }

    public RecordCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initPaint();
    }
    //初始化画笔
    public void initPaint(){
        paint_circle = new Paint();
        paint_circle.setColor(getResources().getColor(R.color.record_color1));
        paint_circle.setStrokeCap(Paint.Cap.ROUND);
        paint_circle.setStrokeWidth(10);// 设置画笔宽度
        paint_circle.setStyle(Paint.Style.FILL);//画笔属性是实心圆
        paint_circle.setAntiAlias(true);// 设置画笔为抗锯齿

        paint1 = new Paint();
        paint1.setColor(getResources().getColor(R.color.record_color2));
        paint1.setStrokeCap(Paint.Cap.ROUND);
        paint1.setStrokeWidth(10);// 设置画笔宽度
        paint1.setStyle(Paint.Style.FILL);//画笔属性是实心圆
        paint1.setAntiAlias(true);// 设置画笔为抗锯齿

        paint2 = new Paint();
        paint2.setColor(getResources().getColor(R.color.record_color3));
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeWidth(20);// 设置画笔宽度
        paint2.setStyle(Paint.Style.FILL);//画笔属性是实心圆
        paint2.setAntiAlias(true);// 设置画笔为抗锯齿

        paint3 = new Paint();
        paint3.setColor(getResources().getColor(R.color.record_color4));
        paint3.setStrokeCap(Paint.Cap.ROUND);
        paint3.setStrokeWidth(40);// 设置画笔宽度
        paint3.setStyle(Paint.Style.FILL);//画笔属性是实心圆
        paint3.setAntiAlias(true);// 设置画笔为抗锯齿
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Integer division, so an odd width drops the half pixel.
        center_x = getWidth()/2;
        center_y = getHeight()/2;
        createTouchRect();
    }

    private void createTouchRect(){
        // The half side equals center_radio, so the touch area is the square around the centre
        // circle, corners included.
        float distance = center_radio*2/2;
        rectF = new RectF(center_x-distance,center_y-distance,center_x+distance,center_y+distance);
    }

    //检测是否已达到最长时间
    private boolean checkOverTime(){
        // Called once per animation step, so running fires at that same rate.
        long elapsed = System.currentTimeMillis()-start_time;
        if(callBack!=null){
            callBack.running(elapsed);
        }
        if(elapsed>=max_millin_second){
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float r = run_radio;
        float r0 = (r>radio_lv_4)?radio_lv_4:r;
        // Largest circle first so each smaller one paints over it; with centre 100 and run_radio
        // 160 the radii are 160, 160, 150 and 120.
        canvas.drawCircle(center_x,center_y, r0,paint3);

        float r1 = (r>radio_lv_3)?radio_lv_3:r;
        canvas.drawCircle(center_x,center_y, r1,paint2);

        r = (r>radio_lv_2)?radio_lv_2:r;
        canvas.drawCircle(center_x,center_y, r,paint1);

        r = run_radio;
        if(run_radio > radio_lv_1||isrunning){
            isrunning = true;
            r = radio_lv_1;
        }
        canvas.drawCircle(center_x,center_y, r,paint_circle);
    }

    CallBack callBack;

    public interface CallBack{
        public void start();
        public void stop(boolean isMaxTime,long runTime);
        public void running(long runTime);
    }

    //按钮被按的效果制作
    public void stillTouch(){
        // Only the first call of a hold sets the start and fires start; later calls from the
        // runnable or from MOVE only repost.
        if(start_time==0){
            start_time = System.currentTimeMillis();
            isStart = true;
            if(callBack!=null){
                callBack.start();
            }
        }
        // Removing first keeps at most one pending copy of the runnable in the queue.
        removeCallbacks(runnable);
        post(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(checkOverTime()){//却定时间完成
                overTime2stop();
                return;
            }
            // With centre 100 the step is about 3.33, so it takes about 36 steps to pass 220 and
            // wrap.
            run_radio = run_radio + center_radio/30;
            if(run_radio>radio_max){
                run_radio = center_radio;
            }
            postInvalidate();
            // Reposts with no delay, so the pace is one step per turn of the message queue, not a
            // fixed interval.
            stillTouch();
        }
    };

    public void overTime2stop(){
        // Blocks onTouchEvent; the stop callback gets the elapsed time before start_time is
        // cleared.
        can_touch = false;
        if(callBack!=null){
            callBack.stop(true,System.currentTimeMillis()-start_time);
        }
        start_time = 0;
        removeCallbacks(runnable);
        run_radio = center_radio;
        isrunning = false;
        isStart = false;
        postInvalidate();
    }

    //停止点击效果制作
    public void stopTouch(){
        // Same reset as overTime2stop, but touches stay enabled and stop reports false.
        if(callBack!=null){
            callBack.stop(false,System.currentTimeMillis()-start_time);
        }
        start_time = 0;
        removeCallbacks(runnable);
        run_radio = center_radio;
        isrunning = false;
        isStart = false;
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!can_touch){
            // Events are still consumed while disabled, so views underneath do not receive them.
            return true;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                // A DOWN outside the square is ignored and starts nothing.
                if(rectF.contains(event.getX(),event.getY())){
                    stillTouch();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                if(rectF.contains(event.getX(),event.getY())){
                    stillTouch();
                }else if(isStart){
                    stopTouch();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:{
                if(isStart){
                    stopTouch();
                }
                break;
            }
        }
        // Returning true keeps MOVE and UP events of the gesture coming to this view.
        return true;
    }
}
