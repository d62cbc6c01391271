/*
 * A NestedScrollView that takes over a touch gesture only when it has moved more vertically than
 * horizontally, leaving sideways drags to its children. Distances are summed over every move since
 * ACTION_DOWN. The isNeedScroll flag, true by default, turns interception of moves off when false.
 */
package towin.xzs.v2.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class SelfNestedScrollView extends NestedScrollView {
    /**
     * Running totals of absolute movement since the last ACTION_DOWN, plus the previous touch
     * point.
     */
    private float xDistance, yDistance, xLast, yLast;

    boolean isNeedScroll = true;

    public SelfNestedScrollView(Context context) {
        super(context);
    }

    public SelfNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset at the start of each gesture; DOWN still falls through to super, so the
                // base class sees the gesture start.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // The totals grow with back-and-forth motion too: moving right 5 and then left 5
                // adds 10 to xDistance.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                if(!isNeedScroll){
                    return false;
                }
                // With totals of x 3 and y 10 the view intercepts and scrolls; with x 10 and y 3,
                // or a tie, it returns false and the child keeps the gesture.
                if(xDistance == yDistance){
                    return false;
                }else if(xDistance > yDistance){
                    return false;
                }else if(xDistance < yDistance){
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
