/*
 * Reports taps on empty RecyclerView area that no item covers. Every intercepted touch event goes
 * to a gesture detector, and on a single tap with no child under it the listener is called with
 * the RecyclerView itself.
 */
package towin.xzs.v2.Utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 空白处（没有条目的地方）点击
 */
public class RecyclerMarginClickHelper {

    public static void setOnMarginClickListener(final RecyclerView recyclerView, final View.OnClickListener listener) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder returns null when no child view covers the tap point, such as
                // the space below the last item.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    listener.onClick(recyclerView);
                    return true;
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false never claims the event, so items still get their own clicks and
                // scrolling is unaffected.
                return false;
            }
        });
    }
}
