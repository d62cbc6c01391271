/*
 * Every adapter view is laid side by side from x = 0 and shifted left by a scroll offset kept
 * within 0..maxOffset. Children are built only when there are none, so a new adapter or a data
 * change clears them and the next measure or layout builds them again. A drag moves the offset
 * directly, while flings and scrollTo drive an OverScroller whose position computeScroll copies
 * into the offset each frame. Each touch goes to the children first and then to a GestureDetector,
 * which also turns taps into item clicks.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list that lays its adapter's items out in one row and scrolls sideways (drag and fling);
 * a tap on an item goes to the OnItemClickListener. All items are created at once, which suits
 * the short lists (certificates, frames, colours) it shows.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels the row is shifted left; 0 puts the first item at the left edge.
     */
    private int offset;
    /**
     * Row width minus view width, never below 0; set only by layoutChildren, so before the first
     * layout it is 0 and setOffset clamps everything to 0.
     */
    private int maxOffset;
    private final OverScroller scroller;
    private final GestureDetector detector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch halts a running fling; returning true lets the detector go on to
                // report scroll, fling and tap.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Once a drag starts, a parent such as a vertical scroller cannot take the gesture
                // away.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is previous x minus current x, so a finger moving left (positive)
                // raises the offset and shows items further right.
                setOffset(offset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because the offset grows opposite to the finger; the fling
                // stays within 0..maxOffset.
                scroller.fling(offset, 0, (int) -velocityX, 0, 0, maxOffset, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Child index equals adapter position because every item is added in adapter
                // order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unhooked so its changes no longer reset this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // A new adapter starts at its first item.
        offset = 0;
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        View child = getChildAt(position);
        // getLeft is already shifted by -offset, so adding offset gives the row position: an item
        // at 300 with offset 120 has left 180, and 180 + 120 = 300.
        if (child != null) scrollTo(child.getLeft() + offset);
    }

    /** Scrolls smoothly so that x (px from the start of the row) is at the left edge. */
    public void scrollTo(int x) {
        scroller.forceFinished(true);
        // The target is not clamped here; each frame passes through setOffset, which clamps it.
        scroller.startScroll(offset, 0, x - offset, 0);
        postInvalidateOnAnimation();
    }

    private void reset() {
        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    private void fillIfNeeded() {
        if (getChildCount() > 0 || adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            // Without params an item wraps its width and fills the height.
            if (lp == null) lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // preventRequestLayout is true because this runs during measure or layout, where
            // another layout request is not wanted.
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillIfNeeded();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getLayoutParams().width;
            // Only a fixed pixel width is forced; WRAP_CONTENT and MATCH_PARENT are negative, so
            // those items get their natural width.
            child.measure(childWidth >= 0 ? MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // AT_MOST caps the tallest item, for example 120 px under a 100 px limit gives 100.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : heightMode == MeasureSpec.AT_MOST ? Math.min(maxHeight, heightSize) : maxHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fillIfNeeded();
        layoutChildren();
    }

    private void layoutChildren() {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x - offset, 0, x - offset + w, child.getMeasuredHeight());
            x += w;
        }
        // Three 100 px items in a 250 px view give x = 300 and maxOffset = 50.
        maxOffset = Math.max(0, x - getWidth());
        // After the content shrinks or the view widens, the offset can be past the end; it is
        // clamped and laid out again, and the second pass stops because offset now equals
        // maxOffset.
        if (offset > maxOffset) {
            offset = maxOffset;
            layoutChildren();
        }
    }

    private void setOffset(int value) {
        int clamped = Math.max(0, Math.min(value, maxOffset));
        // Layout and redraw happen only when the clamped value actually changes.
        if (clamped != offset) {
            offset = clamped;
            layoutChildren();
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame applies its position and asks for the next frame.
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first so their own press states work; the detector sees every
        // event, and the result is true if either handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        return detector.onTouchEvent(ev) || handled;
    }
}
