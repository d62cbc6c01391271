/*
 * Callback for a fling, given the two motion events and velocities.
 */
package towin.xzs.v2.View.watch;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY);

}
